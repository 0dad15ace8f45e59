package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Childrens;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Clinic_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Speciality;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * This class reads and writes the clinic, hospital, doctor and clinic_doc tables through the
 * SQLiteDatabase held in ourDatabase.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {

	private SQLiteDatabase ourDatabase;

	public LinkedList<Clinic> getClinicSearch(String nameVal) {
		String sql = "select * from clinic where " + "clinic_name like ? " +
				" or clinic_address1 like ? " +
				" or clinic_address2 like ? " +
				" or clinic_address3 like ? " +
				" or clinic_phone1 like ?";
		// Wrapping the text in % matches it anywhere in the field. The same pattern is bound once
		// for each of the five placeholders, and an empty nameVal becomes "%%".
		String pattern = "%" + nameVal + "%";
		String[] selectionArgs = new String[] { pattern, pattern, pattern,
				pattern, pattern };
		GlobalData.printMessage("getClinicSearch SQL:" + sql);
		Cursor cursor = ourDatabase.rawQuery(sql, selectionArgs);
		LinkedList<Clinic> clinicList = new LinkedList<Clinic>();

		// On an empty result moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			// Each row is read in its own try, so a row whose lat or long will not parse is logged
			// and dropped, and the loop goes on to the next row.
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cursor.getInt(0));
				clinic.setArea_id(cursor.getInt(1));
				clinic.setClinic_name(cursor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
				clinic.setClinic_address1(cursor.getString(5));
				clinic.setClinic_address2(cursor.getString(6));
				clinic.setClinic_address3(cursor.getString(7));
				clinic.setClinic_phone1(cursor.getString(8));
				// Indexes follow the column order of the clinic table under select *, so website
				// is read from 13 while mobile and fax come from 9 and 10. Columns 11 and 12 are
				// never read here.
				clinic.setClinic_website(cursor.getString(13));
				clinic.setClinic_mobile(cursor.getString(9));
				clinic.setClinic_faxno(cursor.getString(10));
				clinic.setClinic_preffered_flag(cursor.getString(14));
				clinic.setOpenning_hours(cursor.getString(15));
				// Only results[0] is ever used.
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						// The distance is divided by 1000 to give km, so 2500 becomes 2.5. A
						// clinic at the city point, or one whose distance fails, keeps the bean's
						// default distance.
						clinic.setDistance(((float) results[0]) / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
				clinicList.add(clinic);

				Log.d("DB", "clinic id is" + clinic.getClinic_id());
				Log.d("DB", "clinic name is" + clinic.getClinic_name());
			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		// The Clinic instance acts only as the comparator. If the sort fails, the error is logged
		// and the list is returned in cursor order.
		try {
			// Sort list with the bean's comparator
			Collections.sort(clinicList, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return clinicList;
	}

	public ArrayList<Childrens> getClinicFromDoctor(String doctorName,
			String speciality) {

		// A clinic linked to several matching doctors appears once per link, so the list can hold
		// duplicates.
		String SQL_Query1 = "select cli.* from clinic_doc cd "
				+ "inner join clinic cli " + "on cd.c_id=cli.clinic_id "
				+ "inner join doctor doc " + "on doc.doctor_id=cd.d_id "
				+ "where doc.doctor_name like ? and doc.doctor_spec like ?";
		String[] selectionArgs = new String[] { "%" + doctorName + "%",
				"%" + speciality + "%" };

		Cursor cursor = ourDatabase.rawQuery(SQL_Query1, selectionArgs);

		// Each clinic is wrapped in a Childrens so that clinic and hospital results share one list
		// type and one comparator.
		ArrayList<Childrens> clinicList = new ArrayList<Childrens>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Childrens parent = new Childrens();
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cursor.getInt(0));
				clinic.setArea_id(cursor.getInt(1));
				clinic.setClinic_name(cursor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));

				clinic.setClinic_address1(cursor.getString((5)));
				clinic.setClinic_address2(cursor.getString((6)));
				clinic.setClinic_address3(cursor.getString((7)));
				clinic.setClinic_phone1(cursor.getString((8)));
				clinic.setClinic_website(cursor.getString(13));
				clinic.setClinic_mobile(cursor.getString((9)));
				clinic.setClinic_faxno(cursor.getString((10)));

				clinic.setClinic_preffered_flag(cursor.getString((14)));
				clinic.setOpenning_hours(cursor.getString(15));
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						clinic.setDistance(((float) results[0]) / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
				parent.setChild(clinic);
				clinicList.add(parent);
				Log.d("DB", "ID: " + clinic.getClinic_id() + "Name: "
						+ clinic.getClinic_name());

			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sort list with the bean's comparator
			Collections.sort(clinicList, new Childrens());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return clinicList;
	}

	public ArrayList<Childrens> getHospitalFromDoctor(String doctorName,
			String speciality) {

		// Hospital fields pass through getClearData, while the clinic readers above store the raw
		// strings.
		String SQL_Query1 = "select hos.* from hosp_doc hd "
				+ "inner join hospital hos " + "on hd.h_id=hos.hos_id "
				+ "inner join doctor doc " + "on doc.doctor_id=hd.d_id "
				+ "where doc.doctor_name like ? and doc.doctor_spec like ?";
		String[] selectionArgs = new String[] { "%" + doctorName + "%",
				"%" + speciality + "%" };

		Cursor cursor = ourDatabase.rawQuery(SQL_Query1, selectionArgs);

		ArrayList<Childrens> hospitalList = new ArrayList<Childrens>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Childrens parent = new Childrens();
				Hospital hospital = new Hospital();
				hospital.setHos_id(cursor.getInt(0));
				hospital.setArea_id(cursor.getInt(1));

				hospital.setHos_name(getClearData(cursor.getString((2))));
				hospital.setHos_lat(Float.parseFloat(getClearData(cursor
						.getString((3)))));
				hospital.setHos_long(Float.parseFloat(getClearData(cursor
						.getString((4)))));
				hospital.setHos_address1(getClearData(cursor.getString((5))));
				hospital.setHos_address2(getClearData(cursor.getString((6))));
				hospital.setHos_address3(getClearData(cursor.getString((7))));
				hospital.setHos_phone1(getClearData(cursor.getString(9)));
				hospital.setHos_phone2(getClearData(cursor.getString(10)));
				hospital.setHos_mobile(getClearData(cursor.getString(11)));
				hospital.setHos_faxno(getClearData(cursor.getString((12))));
				hospital.setHos_website(getClearData(cursor.getString(13)));
				hospital.setHos_deposit(getClearData(cursor.getString(14)));
				// Column 8 holds the discount and the phones start at 9, so the hospital layout
				// differs from the clinic one.
				hospital.setHos_discount(getClearData(cursor.getString(8)));
				hospital.setHos_desc(getClearData(cursor.getString(15)));

				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, hospital.getHos_lat(),
							hospital.getHos_long());
					if (results[0] > 0) {
						hospital.setDistance(((float) results[0]) / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
				Log.d("DB",
						"Value of hos_name=====" + hospital.getHos_name());
				parent.setChild(hospital);
				hospitalList.add(parent);

			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sort list with the bean's comparator
			Collections.sort(hospitalList, new Childrens());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return hospitalList;
	}

	// Level 0: within 5 km, Level 1: within 10 km, Level 2: any distance
	public ArrayList<String> getClinic_Id_FromFilterAnotherLocation(
			String SQL_Query, int Level, double lat1, double lang1) {
		// SQL_Query runs as given with no bind arguments. Its result must have columns named
		// clinic_id, clinic_lat and clinic_long, because they are looked up by name rather than by
		// position.
		Cursor cursor = null;
		String SQl_SPL_Query = SQL_Query;

		SQl_SPL_Query = SQl_SPL_Query + "";
		cursor = ourDatabase.rawQuery(SQl_SPL_Query, null);

		ArrayList<String> ids = new ArrayList<String>();

		int Idx_ID = cursor.getColumnIndex("clinic_id");
		int Idx_Lat = cursor.getColumnIndex("clinic_lat");
		int Idx_Long = cursor.getColumnIndex("clinic_long");

		GlobalData.printMessage("City(" + GlobalData.currentCityLat + ","
				+ GlobalData.currentCityLng + ") ");
		cursor.moveToFirst();
		// item counts every row visited, including rows skipped on a read error, so the logged
		// size is the query's row count.
		int item = 0;
		while (cursor.isAfterLast() == false) {
			item++;
			try {
				Clinic clinic = new Clinic();

				clinic.setClinic_id(cursor.getInt(Idx_ID));
				clinic.setClinic_lat(Float.parseFloat(getClearData(cursor
						.getString(Idx_Lat))));
				clinic.setClinic_long(Float.parseFloat(getClearData(cursor
						.getString(Idx_Long))));

				float results[] = { 0, 0, 0, 0, 0 };
				try {
					// Distance is measured from the given lat1/lang1, unlike
					// getClinic_Id_FromFilter, which measures from the current city.
					results[0] = GlobalData.calculateDistance(lat1, lang1,
							clinic.getClinic_lat(), clinic.getClinic_long());
					// A distance of zero or less skips the row, so a clinic exactly at the
					// reference point is never returned, even at level 2.
					if (results[0] > 0) {
						GlobalData.printMessage("Hos Id:" + item
								+ " Distance: " + ((float) results[0]) / 1000f);
						float dis = ((float) results[0] / 1000f);
						clinic.setDistance(((float) results[0]) / 1000f);
						// The limits are inclusive, so 5.0 km passes level 0 and 10.0 km passes
						// level 1. Level 2 accepts every row that got this far, and any other
						// Level value adds nothing.
						if ((dis <= 5 && Level == 0)
								|| (dis <= 10 && Level == 1) || Level == 2) {
							// The id is read again from the cursor and kept as a decimal string.
							ids.add("" + cursor.getInt(Idx_ID));
						}
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Table Row size:" + item);
		return ids;
	}

	// Level 0: within 5 km, Level 1: within 10 km, Level 2: any distance
	public ArrayList<String> getClinic_Id_FromFilter(String SQL_Query, int Level) {
		Cursor cursor = null;
		String SQl_SPL_Query = SQL_Query;

		SQl_SPL_Query = SQl_SPL_Query + "";
		cursor = ourDatabase.rawQuery(SQl_SPL_Query, null);

		ArrayList<String> ids = new ArrayList<String>();

		int Idx_ID = cursor.getColumnIndex("clinic_id");
		int Idx_Lat = cursor.getColumnIndex("clinic_lat");
		int Idx_Long = cursor.getColumnIndex("clinic_long");

		GlobalData.printMessage("City(" + GlobalData.currentCityLat + ","
				+ GlobalData.currentCityLng + ") ");
		cursor.moveToFirst();
		int item = 0;
		while (cursor.isAfterLast() == false) {
			item++;
			try {
				Clinic clinic = new Clinic();

				clinic.setClinic_id(cursor.getInt(Idx_ID));
				clinic.setClinic_lat(Float.parseFloat(getClearData(cursor
						.getString(Idx_Lat))));
				clinic.setClinic_long(Float.parseFloat(getClearData(cursor
						.getString(Idx_Long))));
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						GlobalData.printMessage("Hos Id:" + item
								+ " Distance: " + ((float) results[0]) / 1000f);
						float dis = ((float) results[0] / 1000f);
						clinic.setDistance(((float) results[0]) / 1000f);
						if ((dis <= 5 && Level == 0)
								|| (dis <= 10 && Level == 1) || Level == 2) {
							ids.add("" + cursor.getInt(Idx_ID));
						}
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Table Row size:" + item);
		return ids;
	}

	/**
	 * A null clinic is ignored. Lat and long are bound as text so that the Float.parseFloat reads
	 * above get the same form back. Any SQL error, such as a constraint violation, is logged and
	 * not thrown.
	 */
	public void addClinic(Clinic clinic) {
		if (clinic == null)
			return;
		try {
			String SQl_Query = "insert into clinic  ( "
					+ "clinic_id, "
					+ "area_id, "
					+ "clinic_name, "
					+ "clinic_lat, "
					+ "clinic_long, "
					+ "clinic_address1, "
					+ "clinic_address2, "
					+ "clinic_address3, "
					+ "clinic_website, "
					+ "clinic_phone1, "
					+ "clinic_faxno, "
					+ "clinic_starttiming, "
					+ "clinic_endtiming) "
					+ "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
			// The order here must match the column list above one for one.
			Object[] bindArgs = new Object[] {
					clinic.getClinic_id(),
					clinic.getArea_id(),
					setClearData(clinic.getClinic_name()),
					String.valueOf(clinic.getClinic_lat()),
					String.valueOf(clinic.getClinic_long()),
					setClearData(clinic.getClinic_address1()),
					setClearData(clinic.getClinic_address2()),
					setClearData(clinic.getClinic_address3()),
					setClearData(clinic.getClinic_website()),
					setClearData(clinic.getClinic_phone1()),
					setClearData(clinic.getClinic_faxno()),
					setClearData(clinic.getClinic_starttiming()),
					setClearData(clinic.getClinic_endtiming()) };
			GlobalData.printMessage("Clinic SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query, bindArgs);
		} catch (Exception e) {
			GlobalData.printError("Add Clinic ", e);
		}
	}

	public ArrayList<Clinic> getClinicFromDoctorName(String doctorName,
			String speciality) {

		// The subquery picks the matching doctor ids and the outer join lists their clinics. A
		// clinic shared by several matching doctors is returned once per link.
		String selectQuery = "select clinic.* from clinic_doc, clinic where clinic.clinic_id=clinic_doc.c_id and clinic_doc.d_id in (select doctor_id from doctor,clinic_doc where doctor.doctor_id=clinic_doc.d_id and doctor_name like ? and doctor_spec like ?)";

		String[] selectionArgs = new String[] { "%" + doctorName + "%",
				"%" + speciality + "%" };
		Cursor cursor = ourDatabase.rawQuery(selectQuery, selectionArgs);

		ArrayList<Clinic> clinicList = new ArrayList<Clinic>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cursor.getInt(0));
				clinic.setArea_id(cursor.getInt(1));
				clinic.setClinic_name(cursor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
				clinic.setClinic_address1(cursor.getString((5)));
				clinic.setClinic_address2(cursor.getString((6)));
				clinic.setClinic_address3(cursor.getString((7)));
				clinic.setClinic_phone1(cursor.getString((8)));
				clinic.setClinic_website(cursor.getString(13));
				clinic.setClinic_mobile(cursor.getString((9)));
				clinic.setClinic_faxno(cursor.getString((10)));

				clinic.setClinic_preffered_flag(cursor.getString((14)));
				clinic.setOpenning_hours(cursor.getString(15));
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						clinic.setDistance(((float) results[0]) / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}

				clinicList.add(clinic);

				Log.d("DB", "Value of Clinic name" + clinic.getClinic_name());
				Log.d("DB",
						"Value of Clinic distance" + clinic.getDistance());

			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sort list with the bean's comparator
			Collections.sort(clinicList, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return clinicList;
	}

	public int getClinic_DocCount() {

		int iClinic_Doc_Total = 0;
		// The count query yields a single row. If that value cannot be read, the total falls back
		// to 0.
		String selectQuery = "select count( clinic_doc_id ) as total from clinic_doc 	";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
		try {
			cursor.moveToFirst();
			int total = 0;
			while (cursor.isAfterLast() == false) {
				try {
					total = cursor.getInt(0);
					GlobalData.printMessage("Total  clinic_Doc:"
							+ total);
				} catch (Exception dbex) {
					total = 0;
				}
				cursor.moveToNext();
			}
			cursor.close();
			iClinic_Doc_Total = total;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}
		return iClinic_Doc_Total;
	}

	/**
	 * The columns are read by position: 0 is the row id, 1 is c_id and 2 is d_id.
	 */
	public LinkedList<Clinic_Doc> getClinic_Doc() {
		String selectQuery = "select *  from clinic_doc ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Clinic_Doc> clinic_DocList = new LinkedList<Clinic_Doc>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Clinic_Doc clinic_Doc = new Clinic_Doc();
				clinic_Doc.setClinic_doc_id(cursor.getInt(0));
				clinic_Doc.setC_id(cursor.getInt(1));
				clinic_Doc.setD_id(cursor.getInt(2));

				clinic_DocList.add(clinic_Doc);

			} catch (Exception dbex) {
				GlobalData.printError("Clinic_Doc Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return clinic_DocList;
	}

	/**
	 * Rows are filtered on clinic_doc_id equal to doc_id.
	 */
	public LinkedList<Clinic_Doc> getClinic_DocList(int doc_id) {
		String selectQuery = "select *  from clinic_doc where clinic_doc_id="
				+ doc_id;

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Clinic_Doc> clinic_DocList = new LinkedList<Clinic_Doc>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Clinic_Doc clinic_Doc = new Clinic_Doc();
				clinic_Doc.setClinic_doc_id(cursor.getInt(0));
				clinic_Doc.setC_id(cursor.getInt(1));
				clinic_Doc.setD_id(cursor.getInt(2));

				clinic_DocList.add(clinic_Doc);

			} catch (Exception dbex) {
				GlobalData.printError("Clinic_Doc Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return clinic_DocList;
	}

	/**
	 * The update closes ourDatabase when it finishes, so any later query through this handler
	 * needs the handle opened again. clinicTime is stored in the openning_hours column, and
	 * latitude and longitude are stored as doubles.
	 */
	public void updateClinic(int clinic_id, int area_id, String clinicName,
			double latitude, double longitude, String address_1,
			String address_2, String address_3, String website, String phone_1,
			String fax_No, String clinicTime) {

		ContentValues values = new ContentValues();
		values.put("clinic_id", clinic_id);
		values.put("area_id", area_id);
		values.put("clinic_name", clinicName);
		values.put("clinic_lat", latitude);
		values.put("clinic_long", longitude);

		values.put("clinic_address1", address_1);
		values.put("clinic_address2", address_2);
		values.put("clinic_address3", address_3);
		values.put("clinic_website", website);
		values.put("clinic_phone1", phone_1);
		values.put("clinic_faxno", fax_No);
		values.put("openning_hours", clinicTime);
		// Updating row
		ourDatabase.update("clinic", values, "clinic_id='" + clinic_id + "'",
				null);
		ourDatabase.close();
	}

	/**
	 * There is one row per distinct specialty among doctors linked to a clinic.
	 */
	public LinkedList<Speciality> getClinicSpeciality() {
		String selectQuery = "select distinct(doctor.doctor_spec) "
				+ "from doctor,clinic_doc WHERE doctor.doctor_id = "
				+ "clinic_doc.d_id group by doctor.doctor_spec";
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Speciality> specialityList = new LinkedList<Speciality>();

		int iIdx_doctor_spec = cursor.getColumnIndex("doctor_spec");
		cursor.moveToFirst();
		int count = 0;
		while (!cursor.isAfterLast()) {
			count++;
			try {
				Speciality speciality = new Speciality();
				// The id is the 1-based position in this result, not a stored key, so it can shift
				// when the data changes.
				speciality.setSpeciality_id(count);
				speciality.setSpec_name(getClearData(cursor
						.getString(iIdx_doctor_spec)));
				specialityList.add(speciality);
				Log.d("DB",
						"Value of clinic speciality>>>>>>"
								+ speciality.getSpec_name());
			} catch (Exception dbex) {
				GlobalData.printError("Speciality Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return specialityList;
	}

	/**
	 * Failures are logged and not thrown, so the caller cannot tell whether a row was removed.
	 */
	public void deleteClinic(int clinicID) {
		try {
			String SQl_Query = "delete from clinic where clinic_id=" + clinicID;
			GlobalData.printMessage("Clinic SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query);
		} catch (Exception e) {
			GlobalData.printError("delete clinic ", e);
		}
	}

	/**
	 * Only the link rows are removed. The clinic and doctor rows stay.
	 */
	public void deleteClinicDoc(int clinic_id, int doctor_id) {
		try {
			String SQl_Query = "delete from clinic_doc where c_id = '"
					+ clinic_id + "' and d_id = '" + doctor_id + "'";
			GlobalData.printMessage("Clinic SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query);
		} catch (Exception e) {
			GlobalData.printError("delete clinic ", e);
		}
	}

	/**
	 * clinic_doc_id is not supplied, so the database assigns it. A null doc is ignored.
	 */
	public void addClinic_Doc(Clinic_Doc doc) {
		if (doc == null)
			return;
		try {
			String SQl_Query = "insert into clinic_doc  ( "
					+ "c_id, "
					+ "d_id "
					+ " ) "
					+ "values ( "
					+ " "
					+ doc.getC_id()
					+ ", "
					+ " "
					+ doc.getD_id()
					+ " "
					+ ")";
			GlobalData.printMessage("Clinic_Doc SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query);
		} catch (Exception e) {
			GlobalData.printError("Add Clinic_Doc ", e);
		}
	}

}
