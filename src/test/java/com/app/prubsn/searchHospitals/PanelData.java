package com.app.prubsn.searchHospitals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hosp_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Room_Details;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A small panel put in through the handler's insert methods, as the update job does (each insert
 * closes the database, so each gets its own open). From Kuala Lumpur (3.139, 101.6869), Bandar is
 * 1.32 km away, Damansara 7.37 km and Seksyen 22.93 km.
 */
public class PanelData {

    public static void load(Context c) {
        GlobalData.currentCityLat = 3.139;
        GlobalData.currentCityLng = 101.6869;
        GlobalData.searchByLocationFlag = false;
        GlobalData.searchManualLocation = false;
        GlobalData.searchByAnotherLocationFlag = false;
        area(c, 1, "Kuala Lumpur", 3.1390, 101.6869);
        area(c, 2, "Petaling Jaya", 3.1073, 101.6067);
        area(c, 3, "Shah Alam", 3.0733, 101.5185);
        hospital(c, 1, 1, "Bandar Medical Centre", 3.1466, 101.6958, "03-2161 0001", "http://bandar.example");
        hospital(c, 2, 2, "Damansara Specialist Hospital", 3.1179, 101.6238, "03-7722 0001", "-");
        hospital(c, 3, 3, "Seksyen Tujuh Hospital", 3.0738, 101.4906, "03-5511 0001", "-");
        doctor(c, 1, "Dr. Aminah Yusof", "Cardiology", "N");
        doctor(c, 2, "Dr. Tan Wei Ming", "Orthopaedic Surgery", "Y");
        doctor(c, 3, "Dr. Rajesh Kumar", "General Surgery", "Y");
        int[][] links = {{1, 1}, {1, 3}, {2, 2}, {3, 3}};
        for (int[] l : links) {
            Hosp_Doc hd = new Hosp_Doc();
            hd.setH_id(l[0]);
            hd.setD_id(l[1]);
            with(c, db -> db.insertHospDocData(hd));
        }
        room(c, 1, 1, "Single Bedded", "350");
        room(c, 2, 1, "Twin Sharing", "180");
        room(c, 3, 2, "Single Bedded", "280");
        room(c, 4, 3, "Four Bedded", "90");
        Clinic clinic = new Clinic();
        clinic.setClinic_id(1);
        clinic.setArea_id(2);
        clinic.setClinic_name("Klinik Sejahtera SS2");
        clinic.setClinic_lat(3.1186);
        clinic.setClinic_long(101.6197);
        with(c, db -> db.insertClinicData(clinic));
        Branch branch = new Branch();
        branch.setBranch_id(1);
        branch.setArea_id(2);
        branch.setBranch_name("Petaling Jaya Branch");
        branch.setBranch_lat(3.1040);
        branch.setBranch_long(101.6420);
        with(c, db -> db.insertBranchData(branch));
    }

    static void with(Context c, Consumer<DataBaseHandler> insert) {
        DataBaseHandler db = new DataBaseHandler(c).open();
        insert.accept(db);
        db.close();
    }

    static void area(Context c, int id, String name, double lat, double lng) {
        Area a = new Area();
        a.setArea_id(id);
        a.setCountryref_id(1);
        a.setArea_name(name);
        a.setArea_lat(lat);
        a.setArea_long(lng);
        with(c, db -> db.insertArea(a));
    }

    static void hospital(Context c, int id, int area, String name, double lat, double lng, String phone, String web) {
        Hospital h = new Hospital();
        h.setHos_id(id);
        h.setArea_id(area);
        h.setHos_name(name);
        h.setHos_lat(lat);
        h.setHos_long(lng);
        h.setHos_address1(id + " Jalan Ampang");
        h.setHos_address2("Selangor");
        h.setHos_address3("");
        h.setHos_website(web);
        h.setHos_phone1(phone);
        h.setHos_phone2("0");
        h.setHos_faxno("03-0000 000" + id);
        h.setHos_desc("Open 24 hours");
        with(c, db -> db.insertHospitalData(h));
    }

    static void doctor(Context c, int id, String name, String spec, String daySurgery) {
        Doctor d = new Doctor();
        d.setDoctor_id(id);
        d.setDoctor_name(name);
        d.setDoctor_spec(spec);
        d.setDoctor_Day_Surgery_Spec(daySurgery);
        with(c, db -> db.insertDoctorData(d));
    }

    static void room(Context c, int id, int hospital, String type, String cost) {
        Room_Details r = new Room_Details();
        r.setRoom_id(id);
        r.setHosp_id(hospital);
        r.setHosp_name("");
        r.setRoom_type(type);
        r.setRoom_cost(cost);
        with(c, db -> db.insertRoom_Details(r));
    }

    /** What each row of a list shows: its visible, non-empty texts joined by ", ". */
    public static List<String> rows(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            shown(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(", ", texts));
        }
        return rows;
    }

    private static void shown(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), texts);
    }
}
