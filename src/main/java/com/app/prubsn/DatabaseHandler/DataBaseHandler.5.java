package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.UserApproval;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressLint("SdCardPath")
public class DataBaseHandler {

	private SQLiteDatabase ourDatabase;


	public LinkedList<Doctor> getDoctor(int hId, boolean is_day_surgery) {
		/** Get Doctor Data for a Hospital **/

		final String selectQuery = " select doctor_id,doctor_name, doctor_spec, day_surgery_spec "
				+ " from doctor, hosp_doc  where "
				+ "  hosp_doc.d_id=doctor.doctor_id"
				+ " and h_id=" + hId + " order by doctor_spec  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index =cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int da_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)) );

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(da_index));

					// Only day surgery doctors are kept when requested
					if ( is_day_surgery )
					{

						if ( cursor.getString(da_index).equalsIgnoreCase("Y")) {
							DoctorList.add(item);
						}

					}
					else
					{
						DoctorList.add(item);
					}
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}


	public LinkedList<Doctor> getDoctorWithSpeciality(int hId, String doctor_spec_filter) {
		/** Get Doctor Data for a Hospital, optionally filtered by an SQL condition **/

		String selectQuery;

		if ( doctor_spec_filter.length() <= 0 )
		{
			selectQuery= " select doctor_id,doctor_name, doctor_spec , day_surgery_spec "
					+ " from doctor, hosp_doc  where "
					+ "  hosp_doc.d_id=doctor.doctor_id"
					+ " and h_id=" + hId + " order by doctor_spec  ";
		}
		else
		{
			selectQuery= " select doctor_id,doctor_name, doctor_spec, day_surgery_spec "
					+ " from doctor, hosp_doc  where "
					+ "  hosp_doc.d_id=doctor.doctor_id"
					+ " and h_id=" + hId + " and " + doctor_spec_filter
					+ "  order by doctor_spec  ";
		}

		GlobalData.printMessage("getDoctorWithSpeciality: " + selectQuery);
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index =cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int da_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)) );

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(da_index));

					DoctorList.add(item);
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}

	// getting All Doctor Ids for a Particular Hospital

	public ArrayList<String> getDoctorFromHosId(int hId) {

		final String selectQuery = " select doctor_id,doctor_name, doctor_spec "
				+ " from doctor, hosp_doc  where "
				+ "  hosp_doc.d_id=doctor.doctor_id" + " and h_id=" + hId
				+ " order by doctor_spec  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		ArrayList<String> DoctorList = new ArrayList<String>();

		int dur_index = cursor.getColumnIndex("doctor_id");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String _key;

			try {

					_key = (getClearData(cursor.getString(dur_index)));
					DoctorList.add(_key);

			} catch (Exception e) {
				GlobalData.printError("Doctor Read:", e);
			}

			cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}


	public LinkedList<Doctor> getDoctorFromArray(int hId) {
		/** Get Doctor Data for a Hospital **/

		final String selectQuery = " select doctor_id,doctor_name, doctor_spec"
				+ ", day_surgery_spec" +" from doctor, hosp_doc  where "
				+ "  hosp_doc.d_id=doctor.doctor_id" + " and h_id=" + hId
				+ " order by doctor_spec  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int dur_index = cursor.getColumnIndex("doctor_id");
		int dun_index = cursor.getColumnIndex("doctor_name");
		int dus_index = cursor.getColumnIndex("doctor_spec");
		int da_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				String _key;

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(dur_index));

					item.setDoctor_name(getClearData(cursor.getString(dun_index)));

					_key = (getClearData(cursor.getString(dus_index)));
					item.setDoctor_spec(_key);

					item.setDoctor_Day_Surgery_Spec(cursor.getString(da_index));

						DoctorList.add(item);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}


	/*
	 * Get Doctor List by search query
	 */

	public LinkedList<Doctor> getDoctorList(String searchquery ) {
		Cursor cursor = ourDatabase.rawQuery(searchquery, null);
		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index =cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int da_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)) );

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(da_index));

						DoctorList.add(item);
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();
		return DoctorList;

	}


	/*
	 * Get Doctor Id List by search query
	 */

	public ArrayList<String> getDoctor_Id_List(String searchquery ) {
		Cursor cursor = ourDatabase.rawQuery(searchquery, null);
		ArrayList<String> DoctorList = new ArrayList<String>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				try {

					String item;
					item = "" + cursor.getInt(doctor_id_index);

					DoctorList.add(item);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();
		return DoctorList;

	}

	/*
	 * Get Doctor Data
	 */

	public LinkedList<Doctor> getDoctorSearch() {

		final String selectQuery = "select doctor_id,"
				+ "doctor_name, doctor_spec , "
				+ "day_surgery_spec " + " from "
				+ "doctor ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int dur_index = cursor.getColumnIndex("doctor_id");
		int dun_index = cursor.getColumnIndex("doctor_name");
		int dus_index = cursor.getColumnIndex("doctor_spec");
		int da_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				String _key;

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(dur_index));

					item.setDoctor_name(getClearData(cursor.getString(dun_index)));

					_key = (getClearData(cursor.getString(dus_index)));

					item.setDoctor_spec(_key);

					item.setDoctor_Day_Surgery_Spec(cursor.getString(da_index));

					DoctorList.add(item);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	public LinkedList<Doctor> getDoctorSpeciality(int hId) {

		final String selectQuery = "select distinct("
				+ "doctor_spec) from doctor, "
				+ "hosp_doc"
				+ " where doctor.doctor_id=hosp_doc.d_id and h_id='" + hId
				+ "'" + "order by doctor_spec";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int dus_index = cursor.getColumnIndex("doctor_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_spec(cursor.getString(dus_index));
					DoctorList.add(doctor_data);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}

		cursor.close();
		return DoctorList;

	}


	public LinkedList<Doctor> getDoctorList(int id) {

		final String selectQuery = "select *  from doctor"
				+ " where doctor_id=" + id + " order by doctor_spec"
				+ "  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	public LinkedList<Doctor> getDoctorListFromHos(int hos_id) {

		final String selectQuery = "select *  from doctor "
				+ ", hosp_doc where  doctor"
				+ ".doctor_id=hosp_doc.d_id" + " and "
				+ "hosp_doc.h_id=='" + hos_id
				+ "'" + "order by doctor_spec";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);

					Log.d("DB", "Value of doctor name"
							+ doctor_data.getDoctor_name());
					Log.d("DB", "Value of doctor id"
							+ doctor_data.getDoctor_id());
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	public LinkedList<Doctor>  getDoctorListFromArea(int area_id) {
		final String selectQuery = "select doctor_id, doctor_name"
				+ " ,"
				+ "doctor_spec, day_surgery_spec from hospital ,"
				+ "doctor , hosp_doc where hosp_doc.h_id="
				+ "hospital.hos_id and hosp_doc.d_id=doctor_id and "
				+ "area_id='" + area_id + "'" + "order by "
				+ "doctor_spec";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();
		return DoctorList;

	}


	public LinkedList<Doctor> getDoctorListFromData(String name) {

		final String selectQuery = "select "
				+ "doctor_id"
				+ ", "
				+ "doctor_name"
				+ ","
				+ "doctor_spec,"
				+ "day_surgery_spec"
				+ " from "
				+ "doctor"
				+ " where "
				+ "doctor_name"
				+ " like ?";

		// The search text is bound as an argument instead of being pasted into the SQL
		Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[] { "%" + name + "%" });

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);

					Log.d("DB", "Value of doctor name"
							+ doctor_data.getDoctor_name());
					Log.d("DB", "Value of doctor id"
							+ doctor_data.getDoctor_id());
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	/*
	 * Add Doctor Entries
	 */
	public void addDoctor(Doctor Doctordata) {

		if (Doctordata != null) {
			try {
				String cbreason_entry = "insert into doctor"
						+ "  ( doctor_name, "
						+ "doctor_spec  " + " ) values (  " + " '"
						+ setClearData(Doctordata.getDoctor_name())
						+ "',  '" + setClearData(Doctordata.getDoctor_spec()) + "', '"
						+ Doctordata.getDoctor_id() + "'" + " )";

				GlobalData.printMessage("Doctor SQl:" + cbreason_entry);
				ourDatabase.execSQL(cbreason_entry);

			} catch (Exception e) {
				GlobalData.printError("Add Doctor ", e);
			}
		}
	}

	public void addDoctorList(LinkedList<Doctor> Doctordata) {

		for ( int a = 0; a < Doctordata.size();a++ )
		{
			try
			{
				Doctor item = Doctordata.get(a);

				if (item != null) {
					try {
						String cbreason_entry = "insert into doctor"
								+ "  ( doctor_name, "
								+ "doctor_spec  " + " ) values (  " + " '"
								+ setClearData(item.getDoctor_name())
								+ "',  '" + setClearData(item.getDoctor_spec()) + "'" + " )";

						GlobalData.printMessage("Doctor SQl:" + cbreason_entry);
						ourDatabase.execSQL(cbreason_entry);

					} catch (Exception e) {
						GlobalData.printError("Add Doctor ", e);
					}
				}
			}catch (Exception e )
			{
				GlobalData.printError("Doctor", e);
			}
		}
	}

	/*
	 * Delete Doctor
	 */

	public void deleteDoctor() {
		try {

			String cbreason_entry = "delete from doctor  ";

			GlobalData.printMessage("Doctor SQl:" + cbreason_entry);
			ourDatabase.execSQL(cbreason_entry);
		} catch (Exception e) {
			GlobalData.printError("delete Doctor ", e);
		}
	}

	public void deleteDoctor(int value) {
		try {

			String cbreason_entry = "delete from doctor where "
					+ "doctor_id=" + value;

			GlobalData.printMessage("Doctor SQl:" + cbreason_entry);
			ourDatabase.execSQL(cbreason_entry);
		} catch (Exception e) {
			GlobalData.printError("delete Doctor ", e);
		}
	}

	public int getUserApprovalCount() {

		String deleteQuery = "select " + "count( UserApprovalId"
				+ " ) as total" + " from UserApproval" + " \t";

		Cursor cursor = ourDatabase.rawQuery(deleteQuery, null);
		int dur_index;

		int total = 0;
		try {
			dur_index = cursor.getColumnIndex("total");

			cursor.moveToFirst();

				int count = 0;
				while (!cursor.isAfterLast()) {
					try {
						count = cursor.getInt(dur_index);
						GlobalData.printMessage("Total  UserApproval:"
								+ count);
					} catch (Exception e) {
						count = 0;
					}

					cursor.moveToNext();
				}
			cursor.close();
			total = count;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}

		return total;
	}

	/*
	 * Get UserApproval
	 */

	public LinkedList<UserApproval> getUserApproval() {
		final String selectQuery = "select *  from userapproval"
				+ " ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<UserApproval> UserApprovalList = new LinkedList<UserApproval>();

		int uas_index = cursor
				.getColumnIndex("ua_id");
		int uapf_index = cursor
				.getColumnIndex("userapprovalflag");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				try {
					UserApproval uapdata = new UserApproval();

					uapdata.setUa_id(cursor.getInt(uas_index));
					uapdata.setUserapprovalflag(cursor.getInt(uapf_index));
					UserApprovalList.add(uapdata);

				} catch (Exception e) {
					GlobalData.printError("UserApproval Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return UserApprovalList;

	}


	public LinkedList<UserApproval> getUserApprovalList(int id) {
		final String selectQuery =  "select *  from userapproval where "
				+ "ua_id=" + id;

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<UserApproval> UserApprovalList = new LinkedList<UserApproval>();

		int uas_index = cursor
				.getColumnIndex("ua_id");
		int uapf_index = cursor
				.getColumnIndex("userapprovalflag");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				try {
					UserApproval uapdata = new UserApproval();

					uapdata.setUa_id(cursor.getInt(uas_index));
					uapdata.setUserapprovalflag(cursor.getInt(uapf_index));
					UserApprovalList.add(uapdata);

				} catch (Exception e) {
					GlobalData.printError("UserApproval Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return UserApprovalList;

	}

	/*
	 * Add UserApproval Entries
	 */
	public void addUserApproval(UserApproval UserApprovaldata) {

		if (UserApprovaldata != null) {
			try {
				String cbreason_entry = "insert into userapproval"
						+ "  ( userapprovalflag  " + " ) values (  "
						+ UserApprovaldata.getUserapprovalflag() + " )";

				GlobalData.printMessage("UserApproval SQl:" + cbreason_entry);
				ourDatabase.execSQL(cbreason_entry);

			} catch (Exception e) {
				GlobalData.printError("Add UserApproval ", e);
			}
		}
	}

	public void addUserApprovalList(LinkedList<UserApproval> UserApprovaldata) {

		for ( int a = 0; a < UserApprovaldata.size();a++ )
		{
			try
			{
				UserApproval item = UserApprovaldata.get(a);

				if (item != null) {
					try {
						String cbreason_entry = "insert into userapproval"
								+ "  ( userapprovalflag  " + " ) values (  "
								+ item.getUserapprovalflag() + " )";

						GlobalData.printMessage("UserApproval SQl:" + cbreason_entry);
						ourDatabase.execSQL(cbreason_entry);

					} catch (Exception e) {
						GlobalData.printError("Add UserApproval ", e);
					}
				}
			}catch (Exception e )
			{
				GlobalData.printError("UserApproval", e);
			}
		}
	}

	/*
	 * Delete UserApproval
	 */

	public void deleteUserApproval() {
		try {

			String cbreason_entry = "delete from userapproval  ";

			GlobalData.printMessage("UserApproval SQl:" + cbreason_entry);
			ourDatabase.execSQL(cbreason_entry);
		} catch (Exception e) {
			GlobalData.printError("delete UserApproval ", e);
		}
	}

	public void deleteUserApproval(int value) {
		try {

			String cbreason_entry = "delete from userapproval where "
					+ "ua_id=" + value;

			GlobalData.printMessage("UserApproval SQl:" + cbreason_entry);
			ourDatabase.execSQL(cbreason_entry);
		} catch (Exception e) {
			GlobalData.printError("delete UserApproval ", e);
		}
	}

	public int getRoom_DetailsCount() {

		String countQuery = "select " + "count( Room_DetailsId"
				+ " ) as total" + " from Room_Details" + " \t";

		Cursor cursor = ourDatabase.rawQuery(countQuery, null);
		int dur_index;

		int total = 0;
		try {
			dur_index = cursor.getColumnIndex("total");

			cursor.moveToFirst();

				int count = 0;
				while (!cursor.isAfterLast()) {
					try {
						count = cursor.getInt(dur_index);
						GlobalData.printMessage("Total  Room_Details:"
								+ count);
					} catch (Exception e) {
						count = 0;
					}

					cursor.moveToNext();
				}
			cursor.close();
			total = count;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}

		return total;
	}
}
