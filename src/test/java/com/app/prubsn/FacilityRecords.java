package com.app.prubsn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Clinic_Doc;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hosp_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Room_Details;
import com.app.prubsn.search.SearchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A small panel put into the app's database through DataBaseHandler's insert methods (the ones
 * the update job calls, each with its own open as the update job does), with the
 * current city in Kuala Lumpur (3.139, 101.6869). Distances from the city: hospital 1 (Bandar)
 * 1.32 km, hospital 2 (Damansara) 7.37 km, hospital 3 (Seksyen) 22.93 km; clinic 1 2.0 km,
 * clinic 2 7.8 km; branch 1 3.5 km, branch 2 6.3 km. Doctors: 1 Cardiology at hospital 1;
 * 2 Orthopaedic (day surgery) at hospital 2; 3 General Surgery (day surgery) at hospitals 1 and 3;
 * 4 Paediatrics at hospital 2 and clinic 2; 5 General Practice at clinic 1.
 */
public final class FacilityRecords {

    public static void put(Context c) {
        GlobalData.currentCity = "Kuala Lumpur";
        GlobalData.currentCityLat = 3.139;
        GlobalData.currentCityLng = 101.6869;
        GlobalData.searchByLocationFlag = false;
        GlobalData.searchManualLocation = false;
        GlobalData.searchByAnotherLocationFlag = false;
        area(c, 1, "Kuala Lumpur", 3.139, 101.6869);
        area(c, 2, "Petaling Jaya", 3.1073, 101.6067);
        area(c, 3, "Shah Alam", 3.0733, 101.5185);
        doctor(c, 1, "Dr. Aminah Yusof", "Cardiology", "N");
        doctor(c, 2, "Dr. Tan Wei Ming", "Orthopaedic Surgery", "Y");
        doctor(c, 3, "Dr. Rajesh Kumar", "General Surgery", "Y");
        doctor(c, 4, "Dr. Lim Siew Ling", "Paediatrics", "N");
        doctor(c, 5, "Dr. Farid Hassan", "General Practice", "N");
        hospital(c, 1, 1, "Bandar Medical Centre", 3.1466, 101.6958, "03-2161 0001", "http://bandar.example", "1");
        hospital(c, 2, 2, "Damansara Specialist Hospital", 3.1179, 101.6238, "03-7722 0001", "-", "0");
        hospital(c, 3, 3, "Seksyen Tujuh Hospital", 3.0738, 101.4906, "03-5511 0001", "-", "0");
        int[][] hospDocs = {{1, 1}, {1, 3}, {2, 2}, {2, 4}, {3, 3}};
        for (int[] l : hospDocs) {
            Hosp_Doc hd = new Hosp_Doc();
            hd.setH_id(l[0]);
            hd.setD_id(l[1]);
            with(c, db -> db.insertHospDocData(hd));
        }
        room(c, 1, 1, "Single Bedded", "350");
        room(c, 2, 1, "Twin Sharing", "180");
        room(c, 3, 2, "Single Bedded", "280");
        room(c, 4, 3, "Four Bedded", "90");
        clinic(c, 1, 1, "Klinik Keluarga Bangsar", 3.1300, 101.6710, "-");
        clinic(c, 2, 2, "Klinik Sejahtera SS2", 3.1186, 101.6197, "http://sejahtera.example");
        int[][] clinicDocs = {{1, 5}, {2, 4}};
        for (int[] l : clinicDocs) {
            Clinic_Doc cd = new Clinic_Doc();
            cd.setC_id(l[0]);
            cd.setD_id(l[1]);
            with(c, db -> db.addClinic_Doc(cd));
        }
        branch(c, 1, 1, "Kuala Lumpur Customer Centre", 3.1579, 101.7123, "1");
        branch(c, 2, 2, "Petaling Jaya Branch", 3.1040, 101.6420, "0");
    }

    /** The application made a phone (AppRunner.phone), then the panel put in. */
    public static void onPhone() {
        Application app = RuntimeEnvironment.getApplication();
        AppRunner.phone(app);
        put(app);
    }

    /** Types into a screen's search field and presses the keyboard's search key; returns the screen started. */
    public static Intent typeAndSearch(Activity screen, String text) {
        EditText field = screen.findViewById(R.id.editTextSearch);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list screen that the search screen opens for the kind chosen in its spinner and the text typed. */
    public static <T extends Activity> T fromSearch(Class<T> screen, int kind, String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((Spinner) search.findViewById(R.id.spinnerLocation)).setSelection(kind);
        return Robolectric.buildActivity(screen, typeAndSearch(search, text)).setup().get();
    }

    /** Opens a list screen's filter drawer with the given button, runs the given taps there, and presses Done. */
    public static void filter(Activity screen, int drawerButton, Runnable choices) {
        screen.findViewById(drawerButton).performClick();
        choices.run();
        screen.findViewById(R.id.buttonDone).performClick();
    }

    /** Opens the distance dialog, picks a row of it and presses OK. */
    public static void distance(Activity screen, int row) {
        screen.findViewById(R.id.buttonDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
    }

    /** The screen started last, once the main thread has run what it was given. */
    public static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Row N of a list as its adapter draws it (the view a finger taps). */
    public static View row(ListView list, int n) {
        return list.getAdapter().getView(n, null, list);
    }

    /** The names a list shows (each row's first text), in row order. */
    public static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
            names.add(texts(row(list, i)).get(0));
        }
        return names;
    }

    /** The visible, non-empty texts a row shows, in layout order (the adapters renumber their views' ids). */
    public static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        shown(row, texts);
        return texts;
    }

    /** What each row of a list shows: its texts joined by ", ". */
    public static List<String> rows(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.join(", ", texts(row(list, i))));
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

    private static void with(Context c, Consumer<DataBaseHandler> insert) {
        DataBaseHandler db = new DataBaseHandler(c).open();
        insert.accept(db);
        db.close();
    }

    private static void area(Context c, int id, String name, double lat, double lng) {
        Area a = new Area();
        a.setArea_id(id);
        a.setCountryref_id(1);
        a.setArea_name(name);
        a.setArea_lat(lat);
        a.setArea_long(lng);
        with(c, db -> db.insertArea(a));
    }

    private static void doctor(Context c, int id, String name, String spec, String daySurgery) {
        Doctor d = new Doctor();
        d.setDoctor_id(id);
        d.setDoctor_name(name);
        d.setDoctor_spec(spec);
        d.setDoctor_Day_Surgery_Spec(daySurgery);
        with(c, db -> db.insertDoctorData(d));
    }

    private static void hospital(Context c, int id, int area, String name, double lat, double lng, String phone,
                                 String web, String preferred) {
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
        h.setHos_phone2(preferred);
        h.setHos_faxno("03-0000 000" + id);
        h.setHos_desc("Open 24 hours");
        with(c, db -> db.insertHospitalData(h));
    }

    private static void room(Context c, int id, int hospital, String type, String cost) {
        Room_Details r = new Room_Details();
        r.setRoom_id(id);
        r.setHosp_id(hospital);
        r.setHosp_name("");
        r.setRoom_type(type);
        r.setRoom_cost(cost);
        with(c, db -> db.insertRoom_Details(r));
    }

    private static void clinic(Context c, int id, int area, String name, double lat, double lng, String web) {
        Clinic cl = new Clinic();
        cl.setClinic_id(id);
        cl.setArea_id(area);
        cl.setClinic_name(name);
        cl.setClinic_lat(lat);
        cl.setClinic_long(lng);
        cl.setClinic_address1(id + " Jalan Telawi");
        cl.setClinic_address2("Kuala Lumpur");
        cl.setClinic_address3("SELANGOR");
        cl.setClinic_phone1("03-2283 000" + id);
        cl.setClinic_faxno("-");
        cl.setClinic_website(web);
        cl.setOpenning_hours("Daily 8am-10pm");
        with(c, db -> db.insertClinicData(cl));
    }

    private static void branch(Context c, int id, int area, String name, double lat, double lng, String preferred) {
        Branch b = new Branch();
        b.setBranch_id(id);
        b.setArea_id(area);
        b.setBranch_name(name);
        b.setBranch_lat(lat);
        b.setBranch_long(lng);
        b.setBranch_address1(id + " Jalan Sultan Ismail");
        b.setBranch_address2("Kuala Lumpur");
        b.setBranch_address3("Wilayah Persekutuan");
        b.setBranch_phone1("03-2116 000" + id);
        b.setBranch_operationhours("Mon-Fri 9am-5pm");
        b.setBranch_pref_flag(preferred);
        with(c, db -> db.insertBranchData(b));
    }
}
