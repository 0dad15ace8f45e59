package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Room_Details;
import java.util.Collections;
import java.util.LinkedList;

/*
 * Queries that read, add, update and delete room details, branches and clinics
 * in the local SQLite database.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {
	/**
	 * Every method uses this handle, and it must be open before any of them is called.
	 */
	private SQLiteDatabase ourDatabase;

	public LinkedList<Room_Details> getRoom_Details1(int id) {
		String str = "select *  from room_details where clinic_id="
				+ id;

		Cursor cusor = ourDatabase.rawQuery(str, null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		// Columns are looked up by name here, so their order does not matter. A missing column
		// gives index -1, the getter throws, and that row is logged and skipped. room_id is not
		// read, so every returned room keeps its default id.
		int rhosp_id = cusor.getColumnIndex("hosp_id");
		int rhosp_name = cusor.getColumnIndex("hosp_name");
		int rroom_type = cusor.getColumnIndex("room_type");
		int rroom_cost = cusor.getColumnIndex("room_cost");
		
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setHosp_id(cusor.getInt(rhosp_id));
				room.setHosp_name(getClearData(cusor.getString(rhosp_name)));
				room.setRoom_type(getClearData(cusor.getString(rroom_type)));
				room.setRoom_cost(getClearData(cusor.getString(rroom_cost)));
				
				GlobalData.printMessage("Cost"
						+ getClearData(cusor.getString(rroom_cost)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	public LinkedList<Room_Details> getRoom_Details() {
		// SQLite table names are case-insensitive, so Room_Details and room_details name the same
		// table.
		Cursor cusor = ourDatabase.rawQuery("select *  from Room_Details ",
				null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		int rroom_id = cusor.getColumnIndex("room_id");
		int rhosp_id = cusor.getColumnIndex("hosp_id");
		int rhosp_name = cusor.getColumnIndex("hosp_name");
		int rroom_type = cusor.getColumnIndex("room_type");
		int rroom_cost = cusor.getColumnIndex("room_cost");
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setRoom_id(cusor.getInt(rroom_id));
				room.setHosp_id(cusor.getInt(rhosp_id));
				room.setHosp_name(getClearData(cusor.getString(rhosp_name)));
				room.setRoom_type(getClearData(cusor.getString(rroom_type)));
				room.setRoom_cost(getClearData(cusor.getString(rroom_cost)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	/**
	 * Reads columns by position: 0 room_id, 1 hosp_id, 2 hosp_name, 3 room_type, 4 room_cost.
	 * Unlike the name-based readers, the text values are stored without getClearData; only the
	 * logged cost goes through it.
	 */
	public LinkedList<Room_Details> getRoom_Details(int id) {

		String str = "select *  from room_details where hosp_id="
				+ id;
		Cursor cusor = ourDatabase.rawQuery(str, null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setRoom_id(cusor.getInt(0));
				room.setHosp_id(cusor.getInt(1));
				room.setHosp_name(cusor.getString(2));
				room.setRoom_type(cusor.getString(3));
				room.setRoom_cost(cusor.getString(4));
				GlobalData.printMessage("Cost"
						+ getClearData(cusor.getString(4)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	/**
	 * Returns the same rows and mapping as getRoom_Details(int).
	 */
	public LinkedList<Room_Details> getRoom_DetailsList(int hosp_id) {
		Cursor cusor = ourDatabase.rawQuery(
				"select *  from room_details where hosp_id =" + hosp_id
						+ "", null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setRoom_id(cusor.getInt(0));
				room.setHosp_id(cusor.getInt(1));
				room.setHosp_name(cusor.getString(2));
				room.setRoom_type(cusor.getString(3));
				room.setRoom_cost(cusor.getString(4));
				GlobalData.printMessage("Cost"
						+ getClearData(cusor.getString(4)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	/**
	 * A null room is ignored. Only the three text columns are written, each through setClearData;
	 * room_id and hosp_id are left to the table's defaults.
	 */
	public void addRoom_Details(Room_Details room) {

		if (room != null) {
			try {

				String sqlQuery = "insert into Room_Details  ( hosp_name, room_type, room_cost  ) values ( "
						+ " '"
						+ setClearData(room.getHosp_name())
						+ "', "
						+ " '"
						+ setClearData(room.getRoom_type())
						+ "', "
						+ " '"
						+ setClearData(room.getRoom_cost())
						+ "' "
						+ ")";

				GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
				ourDatabase.execSQL(sqlQuery);

			} catch (Exception ex) {
				GlobalData.printError("Add Room_Details ", ex);
			}
		}
	}

	/**
	 * The list itself must not be null, because size() is called outside any try. Each element is
	 * inserted on its own, and a failure is logged without stopping the rest or undoing earlier
	 * inserts. Null entries are skipped.
	 */
	public void addRoom_DetailsList(LinkedList<Room_Details> room_details) {
		for (int i = 0; i < room_details.size(); i++) {
			try {
				Room_Details room = room_details.get(i);

				// Set Room_Details Data in Database
				if (room != null) {
					try {
						String sqlQuery = "insert into Room_Details  ( hosp_name, room_type, room_cost  ) values ( "
								+ " '"
								+ setClearData(room.getHosp_name())
								+ "', "
								+ " '"
								+ setClearData(room.getRoom_type())
								+ "', "
								+ " '"
								+ setClearData(room.getRoom_cost()) + "' " + ")";
						GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
						ourDatabase.execSQL(sqlQuery);
					} catch (Exception ex) {
						GlobalData.printError("Add Room_Details ", ex);
					}
				}
			} catch (Exception ex) {
				GlobalData.printError("Room_Details", ex);
			}
		}
	}

	public void insertRoom_Details(Room_Details details) {
		ContentValues cv = new ContentValues();
		cv.put("room_id", details.getRoom_id());
		cv.put("hosp_id", details.getHosp_id());
		cv.put("hosp_name", details.getHosp_name());
		cv.put("room_type", details.getRoom_type());
		cv.put("room_cost", details.getRoom_cost());
		// Unlike addRoom_Details, this writes room_id and hosp_id as well, and passes the strings
		// without setClearData.
		ourDatabase.insert("room_details", null, cv);
		// The handle is closed here, so this must be the last call on this handler until
		// ourDatabase is opened again.
		ourDatabase.close();

	}

	public void deleteRoom_Details() {
		try {
			String sqlQuery = "delete from Room_Details  ";
			GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception ex) {

			GlobalData.printError("delete Room_Details ", ex);
		}
	}

	public void deleteRoom_Details(int room_id) {
		// Removes every row in Room_Details; the overload below removes only the matching room_id.
		try {
			String sqlQuery = "delete from Room_Details where room_id="
					+ room_id;
			GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception ex) {

			GlobalData.printError("delete Room_Details ", ex);
		}
	}

	public LinkedList<Branch> getBranch() {
		Cursor cusor = ourDatabase.rawQuery("select *  from branch ", null);
		LinkedList<Branch> branches = new LinkedList<Branch>();
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch = new Branch();
				branch.setBranch_id(cusor.getInt(0));
				branch.setArea_id(cusor.getInt(1));
				branch.setBranch_name(cusor.getString(2));
				// A null or non-numeric latitude or longitude makes parseFloat throw, and the
				// outer catch drops the whole row from the result rather than returning a branch
				// without coordinates.
				branch.setBranch_lat(Float.parseFloat(cusor.getString(3)));
				branch.setBranch_long(Float.parseFloat(cusor.getString(4)));
				branch.setBranch_address1(cusor.getString(5));
				branch.setBranch_address2(cusor.getString(6));
				branch.setBranch_address3(cusor.getString(7));
				// Columns are read by position, so the branch table's column order is part of the
				// contract: 13 is website, 14 the preferred flag and 15 the operation hours.
				// Adding or reordering columns shifts these silently.
				branch.setBranch_website(cusor.getString(13));
				branch.setBranch_phone1(cusor.getString(8));
				branch.setBranch_mobile(cusor.getString(9));
				branch.setBranch_faxno(cusor.getString(10));
				branch.setBranch_operationhours(cusor.getString(15));

				branch.setBranch_pref_flag(cusor.getString(14));

				float dis[] = { 0 };
				try {
					dis[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng,
							branch.getBranch_lat(), branch.getBranch_long());

					// A zero or negative distance leaves the branch's distance unset instead of
					// storing 0. A positive result is divided by 1000, so 2500 becomes 2.5.
					if (dis[0] > 0) {

						branch.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				branches.add(branch);
			} catch (Exception ex) {
				GlobalData.printError("Branch Read:", ex);
			}
			// moveToNext sits outside the per-row try so a row that fails to parse is skipped and
			// the loop still advances.
			cusor.moveToNext();
		}
		cusor.close();
		try {
			// Branch is passed as its own Comparator, so the order comes from Branch's compare. If
			// sorting throws, the error is logged and the list is returned in cursor order.
			Collections.sort(branches,new Branch());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return branches;
	}

	public void deleteBranch(int branch_id) {
		try {
			String sqlQuery = "delete from branch where branch_id="
					+ branch_id;
			GlobalData.printMessage("Branch SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception ex) {
			GlobalData.printError("delete branch ", ex);
		}
	}

	public LinkedList<Branch> getBranchListFromArea(int mareaId) {
		// Only branch_id and branch_name are filled in. A branch joined to several hosp_doc rows
		// appears once per row, and the list keeps the SQL name order with no distance or sort.
		String str = "select branch_id, branch_name from hospital ,branch , hosp_doc where hosp_doc.h_id=hospital.hos_id and hosp_doc.d_id=branch_id and area_id="
				+ mareaId + " order by branch_name  ";
		Cursor cusor = ourDatabase.rawQuery(str, null);
		LinkedList<Branch> branch = new LinkedList<Branch>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch_properties = new Branch();

				branch_properties.setBranch_id(cusor.getInt(0));
				branch_properties.setBranch_name(cusor.getString(1));

				branch.add(branch_properties);
			} catch (Exception ex) {
				GlobalData.printError("Doctor Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return branch;
	}
	
	
	/**
	 * Same mapping as getBranch, but the distance is measured from the given coordinates instead
	 * of GlobalData.currentCityLat and currentCityLng.
	 */
	public LinkedList<Branch> getBranchFromAreaId( int areaId,double currentLatitude,double currentLongitude)
	{
		Cursor cusor = ourDatabase.rawQuery("select * from branch where area_id='"
				+ areaId + "'", null);
		LinkedList<Branch> branches = new LinkedList<Branch>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch = new Branch();
				branch.setBranch_id(cusor.getInt(0));
				branch.setArea_id(cusor.getInt(1));
				branch.setBranch_name(cusor.getString(2));
				branch.setBranch_lat(Float.parseFloat(cusor.getString(3)));
				branch.setBranch_long(Float.parseFloat(cusor.getString(4)));
				branch.setBranch_address1(cusor.getString(5));
				branch.setBranch_address2(cusor.getString(6));
				branch.setBranch_address3(cusor.getString(7));
				branch.setBranch_website(cusor.getString(13));
				branch.setBranch_phone1(cusor.getString(8));
				branch.setBranch_mobile(cusor.getString(9));
				branch.setBranch_faxno(cusor.getString(10));
				branch.setBranch_operationhours(cusor.getString(15));
				branch.setBranch_pref_flag(cusor.getString(14));
				float dis[] = { 0 };

				try {
					dis[0] = GlobalData
							.calculateDistance(currentLatitude,currentLongitude, branch
									.getBranch_lat(), branch.getBranch_long());

					if (dis[0] > 0) {

						branch.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				branches.add(branch);
			} catch (Exception ex) {
				GlobalData.printError("Branch Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(branches,new Branch());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return branches;
	}
	
	public LinkedList<Branch> getBranchSearch(String search_term) {
		// The search term is bound as an argument, not spliced into the SQL
		String term = "%" + search_term + "%";
		String str = "select * from branch "
				+ "where branch_name like ?"
				+ "  or branch_address1 like ?"
				+ "  or branch_address2 like ?"
				+ "  or branch_address3 like ?"
				+ "  or branch_phone1 like ?";

		GlobalData.printMessage("getBranchSearch SQL:" + str);
		Cursor cusor = ourDatabase.rawQuery(str, new String[] { term, term,
				term, term, term });
		LinkedList<Branch> branches = new LinkedList<Branch>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch = new Branch();
				branch.setBranch_id(cusor.getInt(0));
				branch.setArea_id(cusor.getInt(1));
				branch.setBranch_name(cusor.getString(2));
				branch.setBranch_lat(Float.parseFloat(cusor.getString(3)));
				branch.setBranch_long(Float.parseFloat(cusor.getString(4)));
				branch.setBranch_address1(cusor.getString(5));
				branch.setBranch_address2(cusor.getString(6));
				branch.setBranch_address3(cusor.getString(7));
				branch.setBranch_website(cusor.getString(13));
				branch.setBranch_phone1(cusor.getString(8));
				branch.setBranch_mobile(cusor.getString(9));
				branch.setBranch_faxno(cusor.getString(10));
				branch.setBranch_operationhours(cusor.getString(15));
				branch.setBranch_pref_flag(cusor.getString(14));

				float dis[] = { 0 };
				try {
					dis[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng,
							branch.getBranch_lat(), branch.getBranch_long());

					if (dis[0] > 0) {

						branch.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				branches.add(branch);
			} catch (Exception ex) {
				GlobalData.printError("Branch Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(branches,new Branch());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return branches;
	}
	
	public void updateBranch(int branch_id, int area_id, String branch_name,
			double branch_lat, double branch_long, String branch_address1,
			String branch_address2, String branch_address3,
			String branch_website, String branch_phone1, String branch_faxno,
			String opening_hours, String prefered_flag) {

		ContentValues cv = new ContentValues();
		// branch_id is written back with the same value it is matched on. branch_mobile is not in
		// the values, so the stored mobile number is kept.
		cv.put("branch_id", branch_id);
		cv.put("area_id", area_id);
		cv.put("branch_name", branch_name);
		cv.put("branch_lat", branch_lat);
		cv.put("branch_long", branch_long);
		cv.put("branch_address1", branch_address1);
		cv.put("branch_address2", branch_address2);
		cv.put("branch_address3", branch_address3);
		cv.put("branch_website", branch_website);
		cv.put("branch_phone1", branch_phone1);
		cv.put("branch_faxno", branch_faxno);
		cv.put("OPERATION_HOURS", opening_hours);
		cv.put("branch_preffered_flag", prefered_flag);
		ourDatabase.update("branch", cv,
				"branch_id='" + branch_id + "'", null);
		// As in insertRoom_Details, the handle is closed after the update.
		ourDatabase.close();
	}

	public void addBranch(Branch branch) {
		// Set Branch Data in Database
		if (branch != null) {
			try {
				// The preferred flag is not inserted, so it takes the table default. Latitude and
				// longitude are written as quoted text, which matches the readers parsing them
				// with parseFloat.
				String sqlQuery = "insert into branch  ( branch_id, area_id, branch_name, branch_lat, branch_long, branch_address1, branch_address2, branch_address3, branch_website, branch_phone1, branch_mobile, branch_faxno, OPERATION_HOURS) values ( "
						+ " "
						+ branch.getBranch_id()
						+ ", "
						+ branch.getArea_id()
						+ ", "
						+ " '"
						+ setClearData(branch.getBranch_name())
						+ "', "
						+ " '"
						+ branch.getBranch_lat()
						+ "', "
						+ " '"
						+ branch.getBranch_long()
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_address1())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_address2())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_address3())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_website())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_phone1())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_mobile())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_faxno())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_operationhours())
						+ "' " + ")";

				GlobalData.printMessage("Branch SQl:" + sqlQuery);
				ourDatabase.execSQL(sqlQuery);

			} catch (Exception ex) {
				GlobalData.printError("Add Branch ", ex);
			}
		}
	}

	/**
	 * Same positional layout as the branch readers, except that column 8 is the phone and 13 the
	 * website. Rows with unparseable coordinates are dropped in the same way.
	 */
	public LinkedList<Clinic> getClinic() {
		Cursor cusor = ourDatabase.rawQuery("select * from clinic", null);
		LinkedList<Clinic> clinics = new LinkedList<Clinic>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cusor.getInt(0));
				clinic.setArea_id(cusor.getInt(1));
				clinic.setClinic_name(cusor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cusor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cusor.getString(4)));
				clinic.setClinic_address1(cusor.getString(5));
				clinic.setClinic_address2(cusor.getString(6));
				clinic.setClinic_address3(cusor.getString(7));
				clinic.setClinic_phone1(cusor.getString(8));
				clinic.setClinic_website(cusor.getString(13));
				clinic.setClinic_mobile(cusor.getString(9));
				clinic.setClinic_faxno(cusor.getString(10));
				clinic.setClinic_preffered_flag(cusor.getString(14));
				clinic.setOpenning_hours(cusor.getString(15));

				float dis[] = { 0 };
				try {
					dis[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng,
							clinic.getClinic_lat(), clinic.getClinic_long());

					if (dis[0] > 0) {

						clinic.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				clinics.add(clinic);
				// Logged only for rows that were parsed and added.
				Log.d("DB", "clinic id is" +clinic.getClinic_id());
			} catch (Exception ex) {
				GlobalData.printError("Clinic Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(clinics,new Clinic());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return clinics;
	}
	
	/**
	 * Distance is measured from the given coordinates rather than the current city.
	 */
	public LinkedList<Clinic> getClinicFromAreaId(int areaId,double currentLatitude,double currentLongitude)
	{
		Cursor cusor = ourDatabase.rawQuery("select * from clinic where area_id='"
				+ areaId + "'", null);
		LinkedList<Clinic> clinics = new LinkedList<Clinic>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cusor.getInt(0));
				clinic.setArea_id(cusor.getInt(1));
				clinic.setClinic_name(cusor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cusor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cusor.getString(4)));
				clinic.setClinic_address1(cusor.getString(5));
				clinic.setClinic_address2(cusor.getString(6));
				clinic.setClinic_address3(cusor.getString(7));
				clinic.setClinic_phone1(cusor.getString(8));
				clinic.setClinic_website(cusor.getString(13));
				clinic.setClinic_mobile(cusor.getString(9));
				clinic.setClinic_faxno(cusor.getString(10));
				clinic.setClinic_preffered_flag(cusor.getString(14));
				clinic.setOpenning_hours(cusor.getString(15));
				float dis[] = { 0 };

				try {
					dis[0] = GlobalData
							.calculateDistance(currentLatitude,currentLongitude, clinic
									.getClinic_lat(), clinic.getClinic_long());

					if (dis[0] > 0) {

						clinic.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				clinics.add(clinic);
			} catch (Exception ex) {
				GlobalData.printError("Clinic Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(clinics,new Clinic());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return clinics;
		
		
	}

	
}
