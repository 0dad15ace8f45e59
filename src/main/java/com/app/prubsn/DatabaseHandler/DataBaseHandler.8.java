package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Clinic_Doc;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Feedback;
import com.app.prubsn.bean.Hosp_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Update_version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;

/*
 * *
 * * DataBase Class
 *
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {

    /**
     * copyDataBase writes the file here, under the same name the helper opens, so the two must
     * stay in step.
     */
    private static String DB_PATH = "/data/data/com.app.prubsn/databases/";
    private SQLiteDatabase ourDatabase;
    private final Context ourContext;

    //--Add clinic Doc--

    public void addClinic_DocList(LinkedList<Clinic_Doc> clinic_docList) {
        // Each row is inserted on its own; a failing row is logged and the loop carries on, so
        // earlier rows stay inserted.
        for (int i = 0; i < clinic_docList.size() ; i++) {
            try {
                Clinic_Doc  clinic_doc=clinic_docList.get(i);
                // Null entries in the list are skipped.
                if (clinic_doc!=null){
                    try {

                        // Ids are written into the statement as numeric literals.
                        String sqlInsertQuery ="insert into clinic_doc  ( c_id, d_id  ) values (  "
                                +clinic_doc.getC_id() +",  "
                                +clinic_doc.getD_id() +" )";

                        GlobalData.printMessage("Clinic_doc SQl:" + sqlInsertQuery);

                        ourDatabase.execSQL(sqlInsertQuery);

                    } catch (Exception e) {
                        GlobalData.printError("Add Clinic_doc ",e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Clinic_doc",e);
            }
        }
    }

    //--Delete clinic Doc--

    public void deleteClinic_Doc(){
        try {
            // With no where clause, this empties the whole clinic_doc table.
            String delteQuery ="delete from clinic_doc  ";
            GlobalData.printMessage("clinic_doc SQl:" + delteQuery);

            ourDatabase.execSQL(delteQuery);
        } catch (Exception e) {
            GlobalData.printError("delete clinic_doc ",e);
        }
    }

    public void deleteClinic_Doc(int id){
        try {
            String delteQuery ="delete from clinic_doc where clinic_doc_id="+id;
            GlobalData.printMessage("clinic_Doc SQl:" + delteQuery);

            ourDatabase.execSQL(delteQuery);
        } catch (Exception e) {
            GlobalData.printError("delete clinic_Doc ",e);
        }
    }

    //-ret doctor id-
    public LinkedList<Doctor> getDoctorListFromClinic(int id) {
        Cursor c = null;
        // Columns are read back by position, so indexes 0 to 3 must follow this select order;
        // distinct drops a doctor listed twice for the same clinic.
        c = ourDatabase.rawQuery("select distinct doctor_id,doctor_name,doctor_spec, "+
                "day_surgery_spec from 'doctor',clinic_doc where doctor.doctor_id = clinic_doc.d_id and " +
                "clinic_doc.c_id = '"+id+"'", null);
        LinkedList<Doctor> listDoctor = new LinkedList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(c.getInt(0));
                doctor.setDoctor_name(c.getString(1));
                doctor.setDoctor_spec(c.getString(2));
                doctor.setDoctor_Day_Surgery_Spec(c.getString(3));
                listDoctor.add(doctor);

                Log.d("DB","value of doctor_id:" +
                        doctor.getDoctor_id()+"\nValue of doctor name:"+ doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:",e);
            }
        }
        c.close();
        return listDoctor;
    }

    public LinkedList<Doctor> getDoctorSpeciality1(int id) {
        LinkedList<Doctor> listdoctor = new LinkedList<>();
        // Gives one Doctor per distinct speciality in alphabetical order, with only doctor_spec
        // set.
        Cursor cursor= ourDatabase.rawQuery("select distinct(doctor_spec) from doctor, " +
                "clinic_doc where doctor.doctor_id=clinic_doc.d_id " +
                "and c_id='"+id+"'order by doctor_spec",null);
        int spec = cursor.getColumnIndex("doctor_spec");
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            try {
                Doctor doctor = new Doctor();
                doctor.setDoctor_spec(cursor.getString(spec));
                listdoctor.add(doctor);
            }catch (Exception e){
                GlobalData.printError("Doctor Read:", e);
            }
        }
        cursor.close();
        return listdoctor;
    }

    public void insertFeedback(int id, String type, String rating, String comment, String date){
        ContentValues contentValues =new ContentValues();
        contentValues.put("id",id);
        contentValues.put("type", type);
        contentValues.put("rating", rating);
        contentValues.put("date", date);
        contentValues.put("comment", comment);
        ourDatabase.insert("feedback", null, contentValues);
        // Closes the shared connection after one insert; the handler must be reopened before its
        // next query.
        ourDatabase.close();
    }

    public void updateFeedbackValues(int id, String type, String rating, String comment, String date){
        ContentValues contentValues =new ContentValues();
        contentValues.put("id", id);
        contentValues.put("type", type);
        contentValues.put("rating", rating);
        contentValues.put("date", date);
        contentValues.put("comment", comment);
        // Updates every feedback row whose id matches; no rows change if none match.
        ourDatabase.update("feedback", contentValues, "id='"+id+"'", null);
        ourDatabase.close();
    }

    public ArrayList<Feedback> getData()
    {
        ArrayList<Feedback> arrayList = new ArrayList<>();
        Cursor cursor=ourDatabase.rawQuery("select * from feedback",null);
        // Reads columns by position, so this relies on the feedback table's column order being id,
        // type, rating, date, comment.
        for (cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            try{
                Feedback feedback =new Feedback();
                feedback.setId(cursor.getInt(0));
                feedback.setType(cursor.getString(1));
                feedback.setRating(cursor.getString(2));
                feedback.setDate(cursor.getString(3));
                feedback.setComment(cursor.getString(4));
                arrayList.add(feedback);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        cursor.close();
        return arrayList;

    }

    public void updateClinicDoc(int cid,int did){
        ContentValues contentValues =new ContentValues();
        contentValues.put("c_id",cid);
        contentValues.put("d_id",did);
        // Updates every row for this clinic, so all its doctor links end up pointing at the same
        // d_id.
        ourDatabase.update("clinic_doc", contentValues, "c_id='"+cid+"'", null);
        ourDatabase.close();
    }

    public void updateRoomDetails(int room_id,int hospital_id,String hospital_Name,String roomType,String roomcost){
        ContentValues contentValues =new ContentValues();
        contentValues.put("room_id",room_id);
        contentValues.put("hosp_id",hospital_id);
        contentValues.put("hosp_name",hospital_Name);
        contentValues.put("room_type",roomType);
        contentValues.put("room_cost",roomcost);
        ourDatabase.update("room_details", contentValues, "room_id='"+room_id+"'", null);
        ourDatabase.close();
    }

    public void insertVersionValues(String timeStamp,int version_id)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("version_id", version_id);
        contentValues.put("timestamp", timeStamp);
        ourDatabase.insert("update_versions", null, contentValues);
        ourDatabase.close();
    }
    public void UpdateVersionValues(String timeStamp,int version_id)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("version_id", version_id);
        contentValues.put("timestamp", timeStamp);
        // Matches on version_id, so every row with this version gets the new timestamp.
        ourDatabase.update("update_versions",contentValues,"version_id='"+version_id+"'",null);
        ourDatabase.close();
    }

    public int getLatestVersionId(){

        // Stays 0 when update_versions is empty or the read throws.
        int id = 0;

        // The subquery picks the highest version_id, so at most the rows holding that maximum are
        // returned.
        String selectQuery = "select version_id from update_versions where version_id = (select max(version_id) from update_versions)";

        Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

        try {
            cursor.moveToFirst();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                try {
                    if (cursor.moveToFirst()) {
                        id = cursor.getInt(0);
                    }

                } finally {
                    cursor.close();
                }
            }
            cursor.close();

        } catch (Exception e) {
            GlobalData.printMessage("Error:" + e);
            GlobalData.printError(e, "");
        }

        return id;
    }

    public  String getLatestTimeStamp(int version_id){
        // Returned unchanged (empty) when no row has this version_id.
        String timestamp="";
        String selectQuery ="select timestamp from update_versions where version_id="+version_id;
        Cursor cursor=ourDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            try {
                if (cursor.moveToFirst()) {
                    timestamp = cursor.getString(0);
                }

            } finally {
                cursor.close();
            }
        }

        return  timestamp;
    }

    public ArrayList<Update_version> getLatestVersionDetail(){
        Update_version updateVersion;
        ArrayList<Update_version> updateVersionArray = new ArrayList<Update_version>();
        String selectQuery = "select version_id from update_versions where version_id = (select max(version_id) from update_versions)";

        Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

        try {
            cursor.moveToFirst();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                try {
                    updateVersion = new Update_version();
                    // The query above selects only version_id, so reads by position here depend on
                    // which columns it returns.
                    updateVersion.setVersion_id(cursor.getInt(1));
                    updateVersion.setTimestamp(cursor.getString(2));

                } catch (Exception e) {
                }
            }
            cursor.close();

        } catch (Exception e) {
            GlobalData.printMessage("Error:" + e);
            GlobalData.printError(e, "");
        }

        return updateVersionArray;
    }

    //*****************Insert doctor hospital  table*******************
    public void insertHospDocData(Hosp_Doc hosp_doc)
    {
        ContentValues contentValues =new ContentValues();
        contentValues.put("h_id",hosp_doc.getH_id());
        contentValues.put("d_id",hosp_doc.getD_id());
        ourDatabase.insert("hosp_doc", null, contentValues);
        ourDatabase.close();
    }

    //*****************Insert hospital Data*******************
    public void insertHospitalData(Hospital hospital)
    {
        ContentValues contentValues =new ContentValues();
        contentValues.put("hos_id",hospital.getHos_id());
        contentValues.put("area_id",hospital.getArea_id());
        contentValues.put("hos_name",hospital.getHos_name());
        contentValues.put("hos_lat",hospital.getHos_lat());
        contentValues.put("hos_long",hospital.getHos_long());
        contentValues.put("hos_address1",hospital.getHos_address1());
        contentValues.put("hos_address2",hospital.getHos_address2());
        contentValues.put("hos_address3",hospital.getHos_address3());
        contentValues.put("hos_website",hospital.getHos_website());
        contentValues.put("hos_phone1",hospital.getHos_phone1());
        contentValues.put("hos_phone2",hospital.getHos_phone2());
        contentValues.put("hos_faxno",hospital.getHos_faxno());
        contentValues.put("hos_desc", hospital.getHos_desc());

        ourDatabase.insert("hospital", "hos_id="+hospital.getHos_id(), contentValues);
        ourDatabase.close();
    }

    //*****************Insert Clinic Data*******************
    public void insertClinicData(Clinic clinic)
    {
        ContentValues contentValues =new ContentValues();
        contentValues.put("clinic_id", clinic.getClinic_id());
        contentValues.put("area_id",clinic.getArea_id());
        contentValues.put("clinic_name",clinic.getClinic_name());
        contentValues.put("clinic_lat", clinic.getClinic_lat());
        contentValues.put("clinic_long",clinic.getClinic_long());
        contentValues.put("clinic_address1",clinic.getClinic_address1());
        contentValues.put("clinic_address2",clinic.getClinic_address2());
        contentValues.put("clinic_address3",clinic.getClinic_address3());
        contentValues.put("clinic_website",clinic.getClinic_website());
        contentValues.put("clinic_phone1",clinic.getClinic_phone1());
        contentValues.put("clinic_mobile",clinic.getClinic_mobile());
        contentValues.put("clinic_faxno",clinic.getClinic_faxno());
        contentValues.put("openning_hours",clinic.getOpenning_hours());

        ourDatabase.insert("clinic", null, contentValues);
        ourDatabase.close();
    }

    //*****************Insert branch  *******************
    public void insertBranchData(Branch branch)
    {
        ContentValues contentValues =new ContentValues();
        contentValues.put("branch_id", branch.getBranch_id());
        contentValues.put("area_id",branch.getArea_id());
        contentValues.put("branch_name",branch.getBranch_name());
        contentValues.put("branch_lat", branch.getBranch_lat());
        contentValues.put("branch_long",branch.getBranch_long());
        contentValues.put("branch_address1",branch.getBranch_address1());
        contentValues.put("branch_address2",branch.getBranch_address2());
        contentValues.put("branch_address3",branch.getBranch_address3());
        contentValues.put("branch_website",branch.getBranch_website());
        contentValues.put("branch_phone1",branch.getBranch_phone1());
        // Left out when null, so the column takes its table default instead of an explicit value.
        if (branch.getBranch_mobile()!=null) {
            contentValues.put("branch_mobile", branch.getBranch_mobile());
        }
        contentValues.put("branch_faxno",branch.getBranch_faxno());
        contentValues.put("OPERATION_HOURS",branch.getBranch_operationhours());
        contentValues.put("branch_preffered_flag",branch.getBranch_pref_flag());

        ourDatabase.insert("branch", null, contentValues);
        ourDatabase.close();
    }

    //*****************Insert Area  *******************
    public void insertArea(Area area)
    {
        ContentValues contentValues =new ContentValues();
        contentValues.put("area_id", area.getArea_id());
        contentValues.put("countryref_id",area.getCountryref_id());
        contentValues.put("area_name",area.getArea_name());
        contentValues.put("area_lat", area.getArea_lat());
        contentValues.put("area_long",area.getArea_long());

        ourDatabase.insert("area", null, contentValues);
        ourDatabase.close();
    }

    //************for Select all Data*****************
    public ArrayList<Area> getAreaList() {
        ArrayList<Area> listArea = new ArrayList<Area>();
        Cursor cursor = ourDatabase.rawQuery("select * from area", null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            try {
                Area area = new Area();
                area.setArea_id(cursor.getInt(0));
                area.setCountryref_id(cursor.getInt(1));
                area.setArea_name(cursor.getString(2));
                try
                {
                    // A missing or non-numeric coordinate is logged here, and the area is still
                    // added without its coordinates set.
                    area.setArea_lat(Double.parseDouble(cursor.getString(3)));
                    area.setArea_long(Double.parseDouble(cursor.getString(4)));
                }catch (Exception e)
                {
                    GlobalData.printError(e);
                }

                listArea.add(area);

            } catch (Exception e) {
                GlobalData.printError("Area Read:",e);
            }
        }
        cursor.close();
        return listArea;
    }


    //for Position
    public ArrayList<String> getBranch_Id_FromFilterAnotherLocation(String sqLiteQueryBuilder, int radiousIndex, double lat, double lng) {
        ArrayList<String> listBranch = new ArrayList<>();
        // The caller supplies the full query; it must return branch columns by position, with 0 to
        // 7, 9, 10 and 12 read below.
        String filterQuery =""+sqLiteQueryBuilder;
        Cursor cursor= ourDatabase.rawQuery(filterQuery,null);
        float[] results =new float[5];

        GlobalData.printMessage("City("+GlobalData.currentCityLat+","+GlobalData.currentCityLng+") ");
        int count=0;
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            count++;
            try {
                Branch branch =new Branch();
                branch.setBranch_id(cursor.getInt(0));
                branch.setArea_id(cursor.getInt(1));
                branch.setBranch_name(cursor.getString(2));
                // A row whose latitude or longitude does not parse throws here, is logged, and is
                // left out of the result.
                branch.setBranch_lat(Float.parseFloat(cursor.getString(3)));
                branch.setBranch_long(Float.parseFloat(cursor.getString(4)));

                branch.setBranch_address1(cursor.getString(5));
                branch.setBranch_address2(cursor.getString(6));
                branch.setBranch_address3(cursor.getString(7));
                branch.setBranch_mobile(cursor.getString(9));

                branch.setBranch_faxno(cursor.getString(10));
                branch.setBranch_website(cursor.getString(12));


                try{
                    // The branch distance is measured from the lat/lng passed in; only results[0]
                    // is used.
                    results[0] = GlobalData.calculateDistance(lat, lng
                            , branch.getBranch_lat(), branch.getBranch_long());
                    // Rows with a distance of 0 or less are left out here, unlike
                    // getBranch_Id_FromFilter, which keeps them.
                    if (results[0] > 0) {

                        GlobalData.printMessage("Hos Id:" + count + " " +
                                "Distance: " + (results[0]) / 1000);
                        // Dividing by 1000 treats the distance as metres, giving kilometres; for
                        // example 7300 gives 7.3, kept for radiousIndex 1 but not 0.
                        float distance = results[0] / 1000;
                        branch.setDistance(distance);

                        // radiousIndex 0 keeps branches up to 5 km, 1 up to 10 km, and 2 any
                        // distance; any other value keeps none.
                        if (distance <= 5 && radiousIndex==0) {
                            // Ids are returned as strings, in cursor order.
                            listBranch.add("" + cursor.getInt(0));
                        } else if (distance <= 10 && radiousIndex==1) {
                            listBranch.add("" + cursor.getInt(0));
                        } else if (radiousIndex==2) {
                            listBranch.add("" + cursor.getInt(0));
                        }
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }


            } catch (Exception e) {
                GlobalData.printError("Branch Read:", e);
            }

        }
        cursor.close();
        GlobalData.printMessage("Table Row size:"+count);
        return listBranch;
    }

    //for Position
    public ArrayList<String> getBranch_Id_FromFilter(String sqLiteQueryBuilder, int radiousIndex) {
        ArrayList<String> listBranch = new ArrayList<>();
        String filterQuery =""+sqLiteQueryBuilder;
        Cursor cursor= ourDatabase.rawQuery(filterQuery,null);
        float[] results =new float[5];

        GlobalData.printMessage("City("+GlobalData.currentCityLat+","+GlobalData.currentCityLng+") ");
        int count=0;
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            count++;
            try {
                Branch branch =new Branch();
                branch.setBranch_id(cursor.getInt(0));
                branch.setArea_id(cursor.getInt(1));
                branch.setBranch_name(cursor.getString(2));
                branch.setBranch_lat(Float.parseFloat(cursor.getString(3)));
                branch.setBranch_long(Float.parseFloat(cursor.getString(4)));

                branch.setBranch_address1(cursor.getString(5));
                branch.setBranch_address2(cursor.getString(6));
                branch.setBranch_address3(cursor.getString(7));
                branch.setBranch_mobile(cursor.getString(9));

                branch.setBranch_faxno(cursor.getString(10));
                branch.setBranch_website(cursor.getString(12));


                try{
                    // Distances here are measured from the current city in GlobalData rather than
                    // from a given point.
                    results[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng
                            , branch.getBranch_lat(), branch.getBranch_long());
                    if (results[0] > 0) {

                        GlobalData.printMessage("Hos Id:" + count + " " +
                                "Distance: " + (results[0]) / 1000);
                        float distance = results[0] / 1000;
                        branch.setDistance(distance);

                        if (distance <= 5 && radiousIndex==0) {
                            listBranch.add("" + cursor.getInt(0));
                        } else if (distance <= 10 && radiousIndex==1) {
                            listBranch.add("" + cursor.getInt(0));
                        } else if (radiousIndex==2) {
                            listBranch.add("" + cursor.getInt(0));
                        }
                    } else {
                        // A distance of 0 or less keeps the branch whatever radiousIndex is.
                        listBranch.add("" + cursor.getInt(0));
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }

            } catch (Exception e) {
                GlobalData.printError("Clinic Read:", e);
            }

        }
        cursor.close();
        GlobalData.printMessage("Table Row size:"+count);

        return listBranch;
    }

    public ArrayList<String> getBranch_Id_List(String sqLiteQueryBuilder) {
        ArrayList<String> listBranch = new ArrayList<>();
        Cursor cursor= ourDatabase.rawQuery(sqLiteQueryBuilder,null);
        // The query must select a column named area_id; these are area ids, one per row,
        // duplicates kept.
        int AreaId = cursor.getColumnIndex("area_id");
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            try {
                listBranch.add("" + cursor.getInt(AreaId));
            } catch (Exception e) {
                GlobalData.printError("Branch Read:", e);
            }
        }
        cursor.close();
        return listBranch;
    }



    //************************OPEN DATABASE CLASS*******************************
    private class DbHelper extends  SQLiteOpenHelper
    {
        public DbHelper(Context context){

            // Version 8 is the schema version SQLiteOpenHelper compares against the file; raising
            // it triggers onUpgrade, which replaces the whole database.
            super(context, "PRUSBNDB.db", null, 8);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // Keeps the database in rollback-journal mode, so it stays a single file and no
            // separate write-ahead log sits beside the file that copyDataBase writes over.
            db.disableWriteAheadLogging();
        }


        //for Create table
        @Override
        public void onCreate(SQLiteDatabase db) {

        /*Create updateVersion Table */
            String createUpdateVersion = "CREATE TABLE IF NOT EXISTS update_versions ("
                    +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    +"version_id NUMERIC,"
                    +"timestamp TEXT)";
            // This table is created on the helper's connection before copyDataBase writes the
            // bundled file over the same path.
            db.execSQL(createUpdateVersion);

            try
            {
                copyDataBase();
                GlobalData.printMessage("Database Created");
            }catch (IOException e)
            {
                GlobalData.printError(e);
            }
        }

        //called when the database version increases
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            GlobalData.printMessage("Database Drop");
            if(newVersion>oldVersion){
                // On any version increase the database file is deleted and replaced by the bundled
                // copy, so rows written on the device (feedback, update_versions) do not survive
                // the upgrade.
                ourContext.deleteDatabase("PRUSBNDB.db");
                try {
                    copyDataBase();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


        public void createDataBase() throws IOException {
            boolean dbExist = checkDataBase();
            GlobalData.printMessage("Table exist : "+dbExist);
            if (!dbExist) {
                GlobalData.printMessage("Not exist : ");
                // Opening the database first makes the helper create the databases folder and
                // file, so the FileOutputStream in copyDataBase has a path to write to.
                this.getReadableDatabase();
                try {
                    GlobalData.printMessage("Copy File : ");
                    copyDataBase();
                } catch (IOException e) {
                    GlobalData.printMessage("Error copying database");
                    // A failed copy is raised as an Error, not an IOException, so it is not caught
                    // by ordinary exception handlers in callers.
                    throw new Error("Error copying database");
                }
            }
        }

        /**
         * Check if the database already exist to avoid re-copying the file each
         * time you open the application.
         * @return true if it exists, false if it doesn't
         */
        private boolean checkDataBase() {
            SQLiteDatabase checkDB = null;

            try {
                String myPath = DB_PATH + "PRUSBNDB.db";
                File dbFile = new File(myPath);
                if (dbFile.exists()){
                    checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
                }

            } catch (SQLiteException e) {
                GlobalData.printError(e);
            }
            if (checkDB != null) {
                checkDB.close();
            }
            // True only when the file exists and also opens read-only; a file that fails to open
            // counts as missing and is copied again.
            return checkDB == null ? false : true;
        }

        /**
         * Copies the database from the raw resource to the database
         * in the system folder, from where it can be accessed and handled.
         * This is done by transferring bytestream.
         * */
        private void copyDataBase() throws IOException {
            //Open the bundled db as the input stream
            InputStream myInput = ourContext.getResources().openRawResource(R.raw.pbtb);
            // Path to the db file
            String outFileName = DB_PATH + "PRUSBNDB.db";
            // Open the db file as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read reports end of stream; FileOutputStream
            // truncates first, so the old file contents are fully replaced.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }
    }

}
