package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Speciality;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

@SuppressLint("SdCardPath")
public class DataBaseHandler {

    /**
     * Every method requires this database to be open.
     */
    private SQLiteDatabase ourDatabase;


    /**
     * Returns the hospitals in one area, with distances measured from the given point, sorted by
     * the Hospital comparator. Rows that fail to read are left out.
     */
    public LinkedList<Hospital> getHospitalFromAreaId(int areaId, double currentCityLat, double currentCityLng) {

        String query = "select * from hospital where area_id='" + areaId + "'";
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                // Columns are read by position, so select * must return them in this order. Index
                // 8 goes to discount, not to the next field in sequence.
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                // A lat or long that does not parse as a float throws, and the outer catch drops
                // the whole row.
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(currentCityLat, currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    // When the distance is zero or negative, the hospital keeps its default
                    // distance.
                    if (distance[0] > 0) {
                        // metres to kilometres
                        hostemp.setDistance((distance[0] / 1000));
                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                }
                hosList.add(hostemp);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            // Hospital serves as the comparator. If sorting throws, the error is logged and the
            // list comes back in read order.
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }

    public LinkedList<Hospital> getHospitalFromFilter(String filter, int filterType) {

        // The filter string is a complete SQL statement run as given. It must return hospital rows
        // with columns in the positional order read below.
        String selectedFilter = filter + "";

        int kmFilter = filterType;
        GlobalData.printMessage("" + kmFilter + "" + "Current Selected" + selectedFilter);
        String query = selectedFilter;
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    // A distance of exactly zero, or a failed distance step, keeps the hospital
                    // out of the list for every filterType. For example, 4200 m gives 4.2 km,
                    // which passes types 0, 1 and 2. 7300 m gives 7.3 km, which passes only types
                    // 1 and 2.
                    if (distance[0] > 0) {
                        float distanceTemp = (distance[0] / 1000);
                        hostemp.setDistance(distanceTemp);
                        // 0: within 5 km, 1: within 10 km, 2: any distance
                        if (distanceTemp <= 5 && kmFilter == 0) {
                            hosList.add(hostemp);
                        } else if (distanceTemp <= 10 && kmFilter == 1) {
                            hosList.add(hostemp);
                        } else if (kmFilter == 2) {
                            hosList.add(hostemp);
                        }

                    }
                } catch (Exception e) {
                    // If the distance step throws, the hospital is still added, whatever
                    // filterType asks for.
                    GlobalData.printError(e);
                    hosList.add(hostemp);
                }

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }


    /**
     * Lists each specialty held by at least one doctor linked to a hospital, in ascending order.
     */
    public LinkedList<Speciality> getHospitalSpeciality() {

        String query = "select distinct(doctor.doctor_spec) from doctor,hosp_doc WHERE doctor.doctor_id = hosp_doc.d_id  order by doctor_spec asc";
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Speciality> specList = new LinkedList<Speciality>();

        int iRow = cursor.getColumnIndex("doctor_spec");
        int index = 0;

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            index = index + 1;
            try {
                Speciality spectemp = new Speciality();
                // Ids are 1-based positions in the sorted result, not database keys. The index is
                // incremented before the try, so a row that fails to read leaves a gap in the ids.
                spectemp.setSpeciality_id(index);
                spectemp.setSpec_name(getClearData(cursor.getString(iRow)));
                specList.add(spectemp);
            } catch (Exception e) {
                GlobalData.printError("Speciality Read:", e);
            }

            cursor.moveToNext();
        }
        cursor.close();
        return specList;
    }


    public void updateHospital(int hos_id, int area_id, String hos_name, double hos_lat, double hos_long, String hos_add1, String hos_add2, String hos_add3, String hos_website, String hos_phone1, String hos_phone2, String hos_fax, String hos_desc) {
        ContentValues cv = new ContentValues();

        cv.put("hos_id", hos_id);
        cv.put("area_id", area_id);
        cv.put("hos_name", hos_name);
        // Lat and long are stored as doubles here, while inserts store them as text from a float.
        cv.put("hos_lat", hos_lat);
        cv.put("hos_long", hos_long);
        cv.put("hos_address1", hos_add1);
        cv.put("hos_address2", hos_add2);
        cv.put("hos_address3", hos_add3);
        cv.put("hos_website", hos_website);
        cv.put("hos_phone1", hos_phone1);
        cv.put("hos_phone2", hos_phone2);
        cv.put("hos_faxno", hos_fax);
        cv.put("hos_desc", hos_desc);
        // Only the columns put above are changed. Mobile, pincode, timings, deposit and discount
        // keep their stored values.
        ourDatabase.update("hospital", cv, "hos_id=" + "'" + hos_id + "'", null);
        // The database is closed right after the update, so every later query through this handler
        // needs ourDatabase opened again first.
        this.ourDatabase.close();
    }

    /**
     * Returns the ids of hospitals from the given query that fall within the band set by
     * filterType. Distances are measured from the global current city.
     */
    public ArrayList<String> getHospital_Id_FromFilter(String filterText, int filterType) {

        String query = filterText + "";
        System.out.print(query);
        Cursor cursor = ourDatabase.rawQuery(query, null);
        ArrayList<String> hos_Id_List = new ArrayList<String>();

        // The query must select columns named hos_id, hos_lat and hos_long. A missing one gives
        // index -1, the reads below throw, and that row is skipped.
        int iRow_Hos_Id = cursor.getColumnIndex("hos_id");
        int iRow_Hos_Lat = cursor.getColumnIndex("hos_lat");
        int iRow_Hos_Lng = cursor.getColumnIndex("hos_long");

        int index = 0;
        GlobalData.printMessage("City(" + GlobalData.currentCityLat + "," + GlobalData.currentCityLng + ") ");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            // The index counts every row the query returned, including rows later dropped, so the
            // row-size log is not the list size.
            index = index + 1;
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(iRow_Hos_Id));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lat))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lng))));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    // Rows at zero distance are never listed. A failure in the distance step also
                    // drops the row here, unlike in getHospitalFromFilter.
                    if (distance[0] > 0) {
                        GlobalData.printMessage("Hos Id:" + index + " Distance: " + (distance[0] / 1000));
                        float distanceTemp = (distance[0] / 1000);
                        hostemp.setDistance(distanceTemp);
                        // 0: within 5 km, 1: within 10 km, 2: any distance
                        if (distanceTemp <= 5 && filterType == 0) {
                            // Ids are returned as decimal strings.
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (distanceTemp <= 10 && filterType == 1) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (filterType == 2) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        }
                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                }

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Table Row size:" + index);
        return hos_Id_List;
    }

    /**
     * Finds hospitals that have a doctor with the given specialization whose name contains
     * doc_name.
     */
    public ArrayList<Hospital> getHosFromDoctorName(String doc_name, String specialization) {

        // A hospital is returned once for each hosp_doc row that links it to a matching doctor, so
        // it can appear more than once.
        String query = "" +
                "select hospital.* from hosp_doc , hospital where hospital.hos_Id=hosp_doc.h_id and hosp_doc.d_id in " +
                "(select doctor_id from doctor,hosp_doc where doctor.doctor_id = hosp_doc.d_id and doctor_spec = ? and doctor_name like ?)";
        // Both values are bound as arguments. The specialization must match exactly, while
        // doc_name is wrapped in % to match anywhere in the name.
        Cursor cursor = ourDatabase.rawQuery(query, new String[]{String.valueOf(specialization), "%" + doc_name + "%"});
        ArrayList<Hospital> hosList = new ArrayList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    if (distance[0] > 0) {
                        hostemp.setDistance((distance[0] / 1000));
                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                }

                hosList.add(hostemp);
                Log.d("DB", "value of hospital_name from bean======" + hostemp.getHos_name());
                Log.d("DB", "value of hospital_name from bean======" + hostemp.getHos_id());
                Log.d("DB", "query string is+++++++++=" + query);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }


    /**
     * Same as getHospital_Id_FromFilter, but distances are measured from the given user
     * coordinates.
     */
    public ArrayList<String> getHospital_Id_FromFilterAnotherLocation(String filterText, int filterType, double userlatitute, double userlongitude) {

        String query = filterText + "";
        Cursor cursor = ourDatabase.rawQuery(query, null);
        ArrayList<String> hos_Id_List = new ArrayList<String>();

        int iRow_Hos_Id = cursor.getColumnIndex("hos_id");
        int iRow_Hos_Lat = cursor.getColumnIndex("hos_lat");
        int iRow_Hos_Lng = cursor.getColumnIndex("hos_long");

        int index = 0;
        // This logs the global city coordinates, but distances here are measured from the user
        // coordinates passed in.
        GlobalData.printMessage("City(" + GlobalData.currentCityLat + "," + GlobalData.currentCityLng + ") ");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            index = index + 1;
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(iRow_Hos_Id));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lat))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lng))));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(userlatitute, userlongitude, hostemp.getHos_lat(), hostemp.getHos_long());
                    if (distance[0] > 0) {
                        GlobalData.printMessage("Hos Id:" + index + " Distance: " + (distance[0] / 1000));
                        float distanceTemp = (distance[0] / 1000);
                        hostemp.setDistance(distanceTemp);
                        // 0: within 5 km, 1: within 10 km, 2: any distance
                        if (distanceTemp <= 5 && filterType == 0) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (distanceTemp <= 10 && filterType == 1) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (filterType == 2) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        }
                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                }

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Table Row size:" + index);
        return hos_Id_List;
    }

    public LinkedList<Hospital> getHospitalList(int hospitalid) {

        // No distance is computed here, so every returned hospital keeps its default distance when
        // sorted.
        String query = "select *  from hospital where hos_id=" + hospitalid;
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                hosList.add(hostemp);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }

    public LinkedList<Hospital> getHospitalListFromArea(int areaId) {

        // Like getHospitalFromAreaId, but without distances, so every hospital keeps its default
        // distance when sorted.
        String query = "select *  from hospital where area_id=" + areaId;
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                hosList.add(hostemp);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }

    /*********************************************   ADD  Methods for hospital   ***************************************************/

    public void addHospital(Hospital hosData) {

        // A null hospital is ignored. Insert errors are logged and not rethrown, so callers cannot
        // tell whether the row was written.
        if (hosData != null) {
            try {
                // hos_id is not listed, so the database assigns it.
                String query = "insert into hospital  ( area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, " +
                        "hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, " +
                        "hos_discount, hos_desc  ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

                GlobalData.printMessage("Hospital SQl:" + query);
                ourDatabase.execSQL(query, getHospitalInsertArgs(hosData));
            } catch (Exception e) {
                GlobalData.printError("Add Hospital ", e);
            }
        }
    }


    public void addHospitalList(LinkedList<Hospital> list) {

        // A null list throws here, outside any catch. Each row is inserted on its own, so a
        // failing row is logged and the rest still go in. Calling get(i) on a LinkedList walks
        // from one end each time.
        for (int i = 0; i < list.size(); i++) {

            try {
                Hospital hosData = list.get(i);
                if (hosData != null) {
                    try {
                        String query = "insert into hospital  ( area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc  ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

                        GlobalData.printMessage("Hospital SQl:" + query);
                        ourDatabase.execSQL(query, getHospitalInsertArgs(hosData));
                    } catch (Exception e) {
                        GlobalData.printError("Add Hospital ", e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Hospital", e);
            }

        }

    }


    /**
     * The order of these values must match the column list in the insert statements. Lat and long
     * go in as text, which is why the reads parse them with Float.parseFloat.
     */
    private Object[] getHospitalInsertArgs(Hospital hosData) {
        return new Object[]{
                hosData.getArea_id(),
                setClearData(hosData.getHos_name()),
                String.valueOf(hosData.getHos_lat()),
                String.valueOf(hosData.getHos_long()),
                setClearData(hosData.getHos_address1()),
                setClearData(hosData.getHos_address2()),
                setClearData(hosData.getHos_address3()),
                setClearData(hosData.getHos_pincode()),
                setClearData(hosData.getHos_phone1()),
                setClearData(hosData.getHos_phone2()),
                setClearData(hosData.getHos_mobile()),
                setClearData(hosData.getHos_faxno()),
                setClearData(hosData.getHos_starttiming()),
                setClearData(hosData.getHos_endtiming()),
                setClearData(hosData.getHos_deposit()),
                setClearData(hosData.getHos_discount()),
                setClearData(hosData.getHos_desc())
        };
    }


    /**
     * This removes every hospital row. Errors are logged, not thrown.
     */
    public void deleteHospital() {
        try {

            GlobalData.printMessage("Hospital SQl:" + "delete from hospital  ");
            ourDatabase.execSQL("delete from hospital  ");
        } catch (Exception e) {
            GlobalData.printError("delete Hospital ", e);
        }
    }


}
