package com.app.prubsn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * A small panel put into the app's database through DataBaseHandler's insert methods (the ones
 * the update job calls), with the current city in Kuala Lumpur. Distances from the city:
 * hospital 1 1.3 km, hospital 2 7.4 km; clinic 1 2.0 km, clinic 2 7.8 km; branch 1 3.5 km,
 * branch 2 6.3 km. Doctors: 1 Cardiology at hospital 1; 2 Orthopaedic (day surgery) at
 * hospital 2; 4 Paediatrics at hospital 2 and clinic 2; 5 General Practice at clinic 1.
 */
public final class FacilityRecords {

    public static void put(Context context) {
        GlobalData.currentCity = "Kuala Lumpur";
        GlobalData.currentCityLat = 3.139;
        GlobalData.currentCityLng = 101.6869;
        DataBaseHandler db = new DataBaseHandler(context);
        db.open().insertArea(area(1, "Kuala Lumpur", 3.139, 101.6869));
        db.open().insertArea(area(2, "Petaling Jaya", 3.1073, 101.6067));
        db.open().insertDoctorData(doctor(1, "Dr. Aminah Yusof", "Cardiology", "N"));
        db.open().insertDoctorData(doctor(2, "Dr. Tan Wei Ming", "Orthopaedic Surgery", "Y"));
        db.open().insertDoctorData(doctor(4, "Dr. Lim Siew Ling", "Paediatrics", "N"));
        db.open().insertDoctorData(doctor(5, "Dr. Farid Hassan", "General Practice", "N"));
        db.open().insertHospitalData(hospital(1, 1, "Bandar Medical Centre", 3.1466, 101.6958, "1"));
        db.open().insertHospitalData(hospital(2, 2, "Damansara Specialist Hospital", 3.1179, 101.6238, "0"));
        db.open().insertHospDocData(hospDoc(1, 1));
        db.open().insertHospDocData(hospDoc(2, 2));
        db.open().insertHospDocData(hospDoc(2, 4));
        db.open().insertClinicData(clinic(1, 1, "Klinik Keluarga Bangsar", 3.1300, 101.6710));
        db.open().insertClinicData(clinic(2, 2, "Klinik Sejahtera SS2", 3.1186, 101.6197));
        db.open().addClinic_Doc(clinicDoc(1, 5));
        db.addClinic_Doc(clinicDoc(2, 4));
        db.close();
        db.open().insertBranchData(branch(1, 1, "Kuala Lumpur Customer Centre", 3.1579, 101.7123, "1"));
        db.open().insertBranchData(branch(2, 2, "Petaling Jaya Branch", 3.1040, 101.6420, "0"));
    }

    /** Row N of a list as its adapter draws it (the view a finger taps). */
    public static View row(ListView list, int n) {
        return list.getAdapter().getView(n, null, list);
    }

    /** The texts a row shows, in layout order (the adapters renumber their views' ids). */
    public static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        if (row instanceof TextView && !(row instanceof Button)) {
            texts.add(((TextView) row).getText().toString());
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) row).getChildAt(i)));
            }
        }
        return texts;
    }

    private static Area area(int id, String name, double lat, double lng) {
        Area a = new Area();
        a.setArea_id(id);
        a.setCountryref_id(1);
        a.setArea_name(name);
        a.setArea_lat(lat);
        a.setArea_long(lng);
        return a;
    }

    private static Doctor doctor(int id, String name, String spec, String daySurgery) {
        Doctor d = new Doctor();
        d.setDoctor_id(id);
        d.setDoctor_name(name);
        d.setDoctor_spec(spec);
        d.setDoctor_Day_Surgery_Spec(daySurgery);
        return d;
    }

    private static Hospital hospital(int id, int area, String name, double lat, double lng, String preferred) {
        Hospital h = new Hospital();
        h.setHos_id(id);
        h.setArea_id(area);
        h.setHos_name(name);
        h.setHos_lat(lat);
        h.setHos_long(lng);
        h.setHos_address1(id + " Jalan Ampang");
        h.setHos_address2("Kuala Lumpur");
        h.setHos_address3("Wilayah Persekutuan");
        h.setHos_phone1("03-2161 000" + id);
        h.setHos_phone2(preferred);
        return h;
    }

    private static Hosp_Doc hospDoc(int hospital, int doctor) {
        Hosp_Doc hd = new Hosp_Doc();
        hd.setH_id(hospital);
        hd.setD_id(doctor);
        return hd;
    }

    private static Clinic clinic(int id, int area, String name, double lat, double lng) {
        Clinic c = new Clinic();
        c.setClinic_id(id);
        c.setArea_id(area);
        c.setClinic_name(name);
        c.setClinic_lat(lat);
        c.setClinic_long(lng);
        c.setClinic_address1(id + " Jalan Telawi");
        c.setClinic_address2("Kuala Lumpur");
        c.setClinic_address3("SELANGOR");
        c.setClinic_phone1("03-2283 000" + id);
        c.setClinic_faxno("-");
        c.setClinic_website("-");
        c.setOpenning_hours("Daily 8am-10pm");
        return c;
    }

    private static Clinic_Doc clinicDoc(int clinic, int doctor) {
        Clinic_Doc cd = new Clinic_Doc();
        cd.setC_id(clinic);
        cd.setD_id(doctor);
        return cd;
    }

    private static Branch branch(int id, int area, String name, double lat, double lng, String preferred) {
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
        return b;
    }
}
