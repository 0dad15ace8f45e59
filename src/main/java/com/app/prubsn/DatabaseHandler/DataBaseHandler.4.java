package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Recentsearch;
import com.app.prubsn.bean.Service;
import com.app.prubsn.bean.Speciality;
import java.util.LinkedList;

/**
 * Every method works on ourDatabase as it stands, so it must be open before any call. Failures are
 * logged through GlobalData and never thrown to the caller, except from the reader methods before
 * their per-row try.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {

    private SQLiteDatabase 			ourDatabase;

//Hospital Table operations

	public void deleteHospital(int hospitalID){
		try{
			// The int id goes into the SQL as a plain number. When no row matches, nothing is
			// deleted and no error is raised.
			String sqlQuery = "delete from hospital"+
							" where hos_id="+hospitalID ;
		 GlobalData.printMessage("Hospital SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Hospital ",e);
		}
	}

	//Recentsearch Table operations

	public int getRecentsearchCount(){

		String counterQuery = "select count( RecentsearchId ) as total from Recentsearch \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		// The count query yields exactly one row, so this loop runs once. An empty table gives 0,
		// and so does a failed read.
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Recentsearch:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}
	public int getRecentsearchCount(String input){

		// 1 if a matching search string exists, otherwise 0
		String counterQuery = "select  rs_id    as total from Recentsearch where\trsearchstring like ?" ;
		// String.valueOf turns a null input into the text "null", which is then matched. The input
		// is the LIKE pattern itself, so any % or _ in it act as wildcards.
		Cursor c = ourDatabase.rawQuery(counterQuery, new String[] { String.valueOf(input) });
		int ctr=0;
		try{

		c.moveToFirst();
		ctr = c.isAfterLast() == false ? 1 : 0;
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	public LinkedList<Recentsearch> getRecentsearch() {

		 // Each distinct search string is returned once, ordered by rs_id from high to low. Values
		 // come back as stored, without getClearData.
		 Cursor cursor = ourDatabase.rawQuery("select distinct(rsearchstring) from recentsearch  order by rs_id desc", null);

		LinkedList<Recentsearch> recentsearchList = new LinkedList<Recentsearch>();


		// getColumnIndex gives -1 for a column not in the result. Reading that index throws inside
		// the per-row try, so the row is logged and skipped.
		int rsearchstring=		cursor.getColumnIndex("rsearchstring");


		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			// The try covers only this row, so one bad row is logged and the loop goes on to the
			// next.
			try {

			Recentsearch     recentsearch = new Recentsearch();
			recentsearch.setRsearchstring	(cursor.getString(rsearchstring));


			recentsearchList.add(recentsearch);
			} catch (Exception e) {
				GlobalData.printError("Recentsearch Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return recentsearchList;
	}

	public LinkedList<Recentsearch> getAllRecentsearch() {

		 Cursor cursor = ourDatabase.rawQuery("select * from recentsearch ", null);

		LinkedList<Recentsearch> recentsearchList = new LinkedList<Recentsearch>();


		int rs_id=		cursor.getColumnIndex("rs_id");
		int rsearchstring=		cursor.getColumnIndex("rsearchstring");


		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

			Recentsearch    recentsearch = new Recentsearch();
			recentsearch.setRs_id	(cursor.getInt(rs_id));
			recentsearch.setRsearchstring	(cursor.getString(rsearchstring));


			recentsearchList.add(recentsearch);
			} catch (Exception e) {
				GlobalData.printError("Recentsearch Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return recentsearchList;
	}

	public LinkedList<Recentsearch> getRecentsearchList(int rs_ID) {

		// This returns an empty list when no row has this id.
		String sqlQuery = "select *  from Recentsearch where rs_id="+rs_ID;



		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Recentsearch> recentsearchList = new LinkedList<Recentsearch>();


		int rs_id=		cursor.getColumnIndex("rs_id");
		int rsearchstring=		cursor.getColumnIndex("rsearchstring");

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				Recentsearch     recentsearch = new Recentsearch();
				recentsearch.setRs_id	(cursor.getInt(rs_id));
				recentsearch.setRsearchstring	(cursor.getString(rsearchstring));


				recentsearchList.add(recentsearch);
			} catch (Exception e) {
				GlobalData.printError("Recentsearch Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return recentsearchList;
	}



	/**
	 * A null argument is skipped silently, and insert errors are only logged.
	 */
	public void addRecentsearch(Recentsearch recentsearch){
		if(recentsearch!=null)
		try{
			String sqlQuery = "insert into Recentsearch  ( rsearchstring  ) values ( ? )" ;
		 GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
		 // The string is stored through setClearData. The readers of this table here return it
		 // without getClearData.
		 ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(recentsearch.getRsearchstring() ) });
		}
		catch (Exception e) {
			GlobalData.printError("Add Recentsearch ",e);
		}
	}
	public void addRecentsearchList(LinkedList<Recentsearch> recentsearchList){

		// Rows are inserted one by one with no transaction. A failing row is logged and the rest
		// still go in, and rows already added stay. The list itself must not be null, since size()
		// is called outside any try.
		for (int i = 0; i < recentsearchList.size(); i++) {
			try {
				Recentsearch recentsearch = recentsearchList.get(i);
				if(recentsearch!=null)
					try{
						String sqlQuery = "insert into Recentsearch  ( rsearchstring  ) values ( ? )" ;
						 GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
						 ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(recentsearch.getRsearchstring() ) });
					}
					catch (Exception e) {
						GlobalData.printError("Add Recentsearch ",e);
					}
			} catch (Exception e) {
				GlobalData.printError("Recentsearch", e);
			}
		}
	}

	public void deleteRecentsearch(){
		try{
			// With no where clause, this removes every recent search.
			String sqlQuery = "delete from Recentsearch  " ;
		 GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Recentsearch ",e);
		}
	}
	/**
	 * The id is an int, so it goes into the SQL as a plain number.
	 */
	public void deleteRecentsearch(int RecentsearchId){
		try{
		String sqlQuery = "delete from Recentsearch"+
						" where rs_id="+RecentsearchId ;
			GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
		ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Recentsearch ",e);
		}
	}

	//Service Table operations

	public int getServiceCount(){

		// This uses the single-row count pattern, with 0 returned when the table is empty or the
		// read fails.
		String counterQuery = "select count( ServiceId ) as total from Service \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Service:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	public LinkedList<Service> getService() {

		String sqlQuery = "select *  from Service ";

		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Service> serviceList = new LinkedList<Service>();


		int service_id=		cursor.getColumnIndex("service_id");
		int service_name=		cursor.getColumnIndex("service_name");
		int service_details=		cursor.getColumnIndex("service_details");


		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

			Service     service = new Service();
			service.setService_id	(cursor.getInt(service_id));
			// Service text is read back through getClearData, the counterpart of the setClearData
			// used in addService.
			service.setService_name	(getClearData(cursor.getString(service_name)));
			service.setService_details	(getClearData(cursor.getString(service_details)));


			serviceList.add(service);
			} catch (Exception e) {
				GlobalData.printError("Service Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return serviceList;
	}

	public LinkedList<Service> getServiceList(int service_ID) {

		String sqlQuery = "select *  from Service where service_id="+service_ID;

		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Service> serviceList = new LinkedList<Service>();


		int service_id=		cursor.getColumnIndex("service_id");
		int service_name=		cursor.getColumnIndex("service_name");
		int service_details=		cursor.getColumnIndex("service_details");

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				Service     service = new Service();
				service.setService_id	(cursor.getInt(service_id));
				service.setService_name	(getClearData(cursor.getString(service_name)));
				service.setService_details	(getClearData(cursor.getString(service_details)));


				serviceList.add(service);
			} catch (Exception e) {
				GlobalData.printError("Service Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return serviceList;
	}

	public void addService(Service service){
		if(service!=null)
			try{
				String sqlQuery = "insert into Service  ( service_name, service_details  ) values ( ?, ? )" ;
				GlobalData.printMessage("Service SQl:"+sqlQuery);
				// A null service is skipped without a log entry. Both fields pass through
				// setClearData before binding.
				ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(service.getService_name() ),
						setClearData(service.getService_details()) });
			}
			catch (Exception e) {
				GlobalData.printError("Add Service ",e);
			}
	}
	public void addServiceList(LinkedList<Service> serviceList){

		for (int i = 0; i < serviceList.size(); i++) {
			try {
				Service service = serviceList.get(i);
				if(service!=null)
					try{
						String sqlQuery = "insert into Service  ( service_name, service_details  ) values ( ?, ? )" ;
						 GlobalData.printMessage("Service SQl:"+sqlQuery);
						 ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(service.getService_name() ),
								 setClearData(service.getService_details()) });
					}
					catch (Exception e) {
						GlobalData.printError("Add Service ",e);
					}
			} catch (Exception e) {
				GlobalData.printError("Service", e);
			}
		}
	}

	/**
	 * With no where clause, this removes every service.
	 */
	public void deleteService(){
		try{
			String sqlQuery = "delete from Service  " ;
		 GlobalData.printMessage("Service SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Service ",e);
		}
	}
	/**
	 * This removes only the row with this service_id, and errors are only logged.
	 */
	public void deleteService(int service_ID){
		try{
		String sqlQuery = "delete from Service"+
						" where service_id="+service_ID ;
			GlobalData.printMessage("Service SQl:"+sqlQuery);
		ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Service ",e);
		}
	}

	//Speciality Table operations

	public int getSpecialityCount(){

		// This uses the single-row count pattern, with 0 returned when the table is empty or the
		// read fails.
		String counterQuery = "select count( SpecialityId ) as total from Speciality \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Speciality:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	public LinkedList<Speciality> getSpeciality() {
        // Each doctor_spec value appears once, however many doctors share it.
        String sqlQuery = "select distinct(doctor_spec) from doctor group by doctor_spec";
		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Speciality> specialityList = new LinkedList<Speciality>();


        int doctor_spec=		cursor.getColumnIndex("doctor_spec");


        // specialities are numbered in the order they are read
        int i = 0;
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				// The counter moves before the row is read, so a row whose read fails still uses
				// up a number: rows A, failed, C come back as 1 and 3.
				i++;
			Speciality     speciality = new Speciality();
				// These ids come from the counter, not from any stored column, so they follow the
				// order of the rows read and shift when the set of doctor_spec values changes.
				speciality.setSpeciality_id(i);
				speciality.setSpec_name(getClearData(cursor.getString(doctor_spec)));


			specialityList.add(speciality);
			} catch (Exception e) {
				GlobalData.printError("Speciality Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return specialityList;
	}

	public LinkedList<Speciality> getSpecialityList(int speciality_ID) {

        String sqlQuery = "select *  from Speciality where speciality_id='" + speciality_ID + "'";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Speciality> specialityList = new LinkedList<Speciality>();


		int speciality_id=		cursor.getColumnIndex("speciality_id");
		int spec_name=		cursor.getColumnIndex("spec_name");

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				Speciality     speciality = new Speciality();
				speciality.setSpeciality_id	(cursor.getInt(speciality_id));
				speciality.setSpec_name	(getClearData(cursor.getString(spec_name)));


				specialityList.add(speciality);
			} catch (Exception e) {
				GlobalData.printError("Speciality Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return specialityList;
	}

	public void addSpeciality(Speciality speciality){
		if(speciality!=null)
			try{
				String sqlQuery = "insert into Speciality  ( spec_name  ) values ( ? )" ;
				GlobalData.printMessage("Speciality SQl:"+sqlQuery);
				ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(speciality.getSpec_name() ) });
			}
			catch (Exception e) {
				GlobalData.printError("Add Speciality ",e);
			}
	}
	public void addSpecialityList(LinkedList<Speciality> specialityList){

		for (int i = 0; i < specialityList.size(); i++) {
			try {
				Speciality speciality = specialityList.get(i);
				if(speciality!=null)
					try{
						String sqlQuery = "insert into Speciality  ( spec_name  ) values ( ? )" ;
						 GlobalData.printMessage("Speciality SQl:"+sqlQuery);
						 ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(speciality.getSpec_name() ) });
					}
					catch (Exception e) {
						GlobalData.printError("Add Speciality ",e);
					}
			} catch (Exception e) {
				GlobalData.printError("Speciality", e);
			}
		}
	}

	/**
	 * With no where clause, this removes every speciality.
	 */
	public void deleteSpeciality(){
		try{
			String sqlQuery = "delete from Speciality  " ;
		 GlobalData.printMessage("Speciality SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Speciality ",e);
		}
	}
	/**
	 * This removes only the row with this speciality_id. The numbers made up by getSpeciality are
	 * not stored in this table.
	 */
	public void deleteSpeciality(int speciality_ID){
		try{
		String sqlQuery = "delete from Speciality"+
						" where speciality_id="+speciality_ID ;
			GlobalData.printMessage("Speciality SQl:"+sqlQuery);
		ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Speciality ",e);
		}
	}

	//Doctor Table operations

    public void updateDoctor(int id, String dName, String dSpec, String dDaySpec) {

        // Only rows whose doctor_id equals id are changed. The same id is written back, so the key
        // stays as it was.
        String sqlQuery = "doctor_id" + "=" + id;
        ContentValues args = new ContentValues();
        args.put("doctor_id", id);
        args.put("doctor_name", dName);
        args.put("doctor_spec", dSpec);
        args.put("day_surgery_spec", dDaySpec);
        ourDatabase.update("doctor", args, sqlQuery, null);
        // This closes the shared handle, so ourDatabase must be reopened before any other method
        // here is called.
        ourDatabase.close();
    }

	public void insertDoctorData(Doctor doc) {
        String sqlQuery = null;
        ContentValues initialValues = null;

        initialValues = new ContentValues();
        // doctor_id is taken from the bean rather than generated by the database.
        initialValues.put("doctor_id", doc.getDoctor_id());
        initialValues.put("doctor_name", doc.getDoctor_name());
        initialValues.put("doctor_spec", doc.getDoctor_spec());
        initialValues.put("day_surgery_spec", doc.getDoctor_Day_Surgery_Spec());

        sqlQuery = "doctor_id" + "=" + doc.getDoctor_id();
        ourDatabase.insert("doctor", sqlQuery, initialValues);
        Log.d("Insert Doc", initialValues.toString());
		// This closes the shared handle too, so a batch of inserts needs the database reopened
		// before each call.
		ourDatabase.close();
	}


    public LinkedList<Doctor> getDoctorFromClinic() {

        // A doctor linked to several clinic_doc rows is returned once per link. Results are sorted
        // by speciality, then by name.
        String sqlQuery = "select *  from doctor ," + " clinic_doc where  doctor.doctor_id=clinic_doc.d_id " + "order by doctor_spec,doctor_name asc";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
	
	
		int doctor_id=		cursor.getColumnIndex("doctor_id");
        int doctor_name = cursor.getColumnIndex("doctor_name");
        int doctor_spec = cursor.getColumnIndex("doctor_spec");
        int day_surgery_spec = cursor.getColumnIndex("day_surgery_spec");

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

			try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(cursor.getInt(doctor_id));
                // Name and speciality are returned as stored here, while getDoctor passes them
                // through getClearData.
                doctor.setDoctor_name(cursor.getString(doctor_name));
                doctor.setDoctor_spec(cursor.getString(doctor_spec));
                doctor.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec));

                doctorList.add(doctor);
                Log.d("DB", "value of doctor_name and id is" + doctor.getDoctor_id() + "=====" + doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }

        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorFromHospital() {

        // A doctor linked to several hosp_doc rows is returned once per link.
        String sqlQuery = "select *  from doctor ," + " hosp_doc where  doctor.doctor_id=hosp_doc.d_id " + "order by doctor_spec,doctor_name asc ";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();


		int doctor_id=		cursor.getColumnIndex("doctor_id");
        int doctor_name = cursor.getColumnIndex("doctor_name");
        int doctor_spec = cursor.getColumnIndex("doctor_spec");
        int day_surgery_spec = cursor.getColumnIndex("day_surgery_spec");


        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

			try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(cursor.getInt(doctor_id));
                doctor.setDoctor_name(cursor.getString(doctor_name));
                doctor.setDoctor_spec(cursor.getString(doctor_spec));
                doctor.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec));

                doctorList.add(doctor);

                Log.d("DB", "value of doctor_name and id is" + doctor.getDoctor_id() + "=====" + doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }

        cursor.close();
        return doctorList;
    }
	
	public int getDoctorCount(){

		// This is the same single-row count pattern as getRecentsearchCount, returning 0 on any
		// failure.
		String counterQuery = "select count( DoctorId ) as total from doctor \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Doctor:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	public LinkedList<Doctor> getDoctor() {

        // Selecting only these four columns keeps the indexes below tied to doctor columns alone.
        String sqlQuery = "select doctor_id,doctor_name, doctor_spec " + ", day_surgery_spec  from doctor order by doctor_spec,doctor_name asc  ";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
	
	
		int doctor_id=		cursor.getColumnIndex("doctor_id");
        int doctor_name = cursor.getColumnIndex("doctor_name");
        int doctor_spec = cursor.getColumnIndex("doctor_spec");
        int day_surgery_spec = cursor.getColumnIndex("day_surgery_spec");


        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

			try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(cursor.getInt(doctor_id));
                // Name and speciality pass through getClearData, but day_surgery_spec is returned
                // as stored.
                doctor.setDoctor_name(getClearData(cursor.getString(doctor_name)));
                doctor.setDoctor_spec(getClearData(cursor.getString(doctor_spec)));
                doctor.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec));

                doctorList.add(doctor);

                Log.d("DB", "value of doctor_name and id is" + doctor.getDoctor_id() + "=====" + doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }

        cursor.close();
        return doctorList;
    }
}
