/*
 * Tests the doctor search list, the two doctor details screens and the doctor filters. Each search
 * builds the list through FacilityRecords. Tapping a row starts a details screen whose expandable
 * list groups the doctor's practices into hospitals and clinics, and tapping a practice selects it
 * in GlobalData and opens that facility's details. The filter test keeps one list screen across
 * passes, so a choice stays in force until cleared. Its last check shows the facility-kind filter
 * also narrowing the groups on the details screen.
 */
package com.app.prubsn.doctor;

import static com.app.prubsn.FacilityRecords.distance;
import static com.app.prubsn.FacilityRecords.filter;
import static com.app.prubsn.FacilityRecords.names;
import static com.app.prubsn.FacilityRecords.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Speciality;
import com.app.prubsn.clinic.ActivityClinicInfo;
import com.app.prubsn.searchHospitals.ActivityHospitalInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorJobTest {

    @Before
    public void panel() {
        FacilityRecords.onPhone();
        // GlobalData's flags are static fields, so they are reset before each test to keep a value
        // left by an earlier test from steering these screens.
        GlobalData.clinic_flag = GlobalData.hospital_flag = false;
        GlobalData.clinic_doc_flag = GlobalData.hospital_doc_flag = false;
    }

    /** The list screen that the search screen opens for a doctor search. */
    private static SearchDoctorActivity search(String text) {
        return FacilityRecords.fromSearch(SearchDoctorActivity.class, 1, text);
    }

    /**
     * Sorts in place and returns the same list, for checks where the row order is not the point.
     */
    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }

    /**
     * Class name of the screen that the last tap started, read through next().
     */
    private String nextScreen() {
        return next().getComponent().getClassName();
    }

    @Test
    public void doctorDetailsListPractisesThatOpenTheirDetails() {
        ListView list = search("Lim").findViewById(R.id.listViewDoctor);
        FacilityRecords.row(list, 0).performClick();
        Intent next = next();
        DoctorActivityInfo1 info = Robolectric.buildActivity(DoctorActivityInfo1.class, next).setup().get();

        assertEquals("Dr. Lim Siew Ling", ((TextView) info.findViewById(R.id.textViewDocName)).getText().toString());
        ExpandableListView practises = info.findViewById(R.id.lvExp);
        ExpandableListAdapter groups = practises.getExpandableListAdapter();
        // Two groups: the hospitals and the clinics where this doctor practises.
        assertEquals(2, groups.getGroupCount());
        // Child views are built straight from the adapter without expanding the group, then
        // clicked.
        View hospital = groups.getChildView(0, 0, true, null, practises);
        assertEquals("Damansara Specialist Hospital", ((TextView) hospital.findViewById(R.id.textViewHOSName)).getText().toString());
        assertEquals("7.37 km", ((TextView) hospital.findViewById(R.id.textViewKM)).getText().toString());
        hospital.performClick();
        // The tap both selects the hospital in GlobalData and opens its details, and both results
        // are checked.
        assertEquals(ActivityHospitalInfo.class.getName(), nextScreen());
        assertEquals(2, GlobalData.selectedHospital.getHos_id());
        // Group 1, child 0 is the clinic practice.
        groups.getChildView(1, 0, true, null, practises).performClick();
        assertEquals(ActivityClinicInfo.class.getName(), nextScreen());
        assertEquals("Klinik Sejahtera SS2", GlobalData.selectedClinic.getClinic_name());
    }

    @Test
    @Config(qualifiers = "de")
    public void practiseDistancesShowUnderALocaleWithADecimalComma() {
        FacilityRecords.row(search("Lim").findViewById(R.id.listViewDoctor), 0).performClick();
        DoctorActivityInfo1 info = Robolectric.buildActivity(DoctorActivityInfo1.class, next()).setup().get();
        ExpandableListView practises = info.findViewById(R.id.lvExp);
        View hospital = practises.getExpandableListAdapter().getChildView(0, 0, true, null, practises);
        assertEquals("7.37 km", ((TextView) hospital.findViewById(R.id.textViewKM)).getText().toString());
    }

    @Test
    public void aDoctorWithNoDaySurgeryValueOpensHisDetails() {
        // Only id, name and speciality are set and day surgery is left unset; the row tap must
        // still start the details screen carrying the name.
        Doctor wong = new Doctor();
        wong.setDoctor_id(6);
        wong.setDoctor_name("Dr. Wong Kah Seng");
        wong.setDoctor_spec("Dermatology");
        // The record is written before the search runs, so the search list can include it.
        DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication()).open();
        db.insertDoctorData(wong);
        db.close();

        FacilityRecords.row(search("Wong").findViewById(R.id.listViewDoctor), 0).performClick();
        assertEquals("Dr. Wong Kah Seng", next().getStringExtra("doctor_name"));
    }

    @Test
    public void secondDetailsScreenShowsTheChosenDoctor() {
        ListView list = search("Lim").findViewById(R.id.listViewDoctor);
        FacilityRecords.row(list, 0).performClick();
        // This screen is built without the started intent, so what it shows has to come from state
        // the row tap left behind.
        DoctorActivityInfo info = Robolectric.buildActivity(DoctorActivityInfo.class).setup().get();

        assertEquals("Paediatrics", ((TextView) info.findViewById(R.id.textViewInfo)).getText().toString());
        ExpandableListView practises = info.findViewById(R.id.lvExp);
        ExpandableListAdapter groups = practises.getExpandableListAdapter();
        // Groups on this screen are plain titles, hospitals first and clinics second.
        assertEquals(Arrays.asList("Hospital", "Clinic"), Arrays.asList(groups.getGroup(0), groups.getGroup(1)));
        groups.getChildView(1, 0, true, null, practises).performClick();
        assertEquals(ActivityClinicInfo.class.getName(), nextScreen());
        assertEquals(2, GlobalData.selectedClinic.getClinic_id());
    }

    /**
     * Clicks every speciality row whose name matches and passes the real row view, unlike the
     * clinic test, which passes null.
     */
    private static void tick(SearchDoctorActivity screen, String speciality) {
        ListView specialities = screen.findViewById(R.id.listViewFacilities);
        for (int i = 0; i < specialities.getCount(); i++) {
            if (((Speciality) specialities.getItemAtPosition(i)).getSpec_name().equals(speciality)) {
                specialities.performItemClick(FacilityRecords.row(specialities, i), i, i);
            }
        }
    }

    @Test
    public void filterBySpecialityDistanceDaySurgeryAndFacilityKind() {
        // "Dr" matches all five doctors, as the count after clear all confirms.
        SearchDoctorActivity screen = search("Dr");
        ListView list = screen.findViewById(R.id.listViewDoctor);
        filter(screen, R.id.right_buton, () -> {
            tick(screen, "Cardiology");
            tick(screen, "Orthopaedic Surgery");
            distance(screen, R.id.layout1);
        });
        // The orthopaedic surgeon's only hospital is 7.4 km away.
        assertEquals(Arrays.asList("Dr. Aminah Yusof"), names(list));
        // Only the distance band changes, to layout2; both specialities stay ticked and the wider
        // band adds a second doctor.
        filter(screen, R.id.right_buton, () -> distance(screen, R.id.layout2));
        assertEquals(Arrays.asList("Dr. Aminah Yusof", "Dr. Tan Wei Ming"), sorted(names(list)));
        filter(screen, R.id.right_buton, () -> {
            screen.findViewById(R.id.buttonClearAll).performClick();
            // Clear all drops the specialities and the distance, and then day surgery is ticked on
            // its own.
            screen.findViewById(R.id.checkedTextView).performClick();
        });
        assertEquals(Arrays.asList("Dr. Rajesh Kumar", "Dr. Tan Wei Ming"), sorted(names(list)));
        filter(screen, R.id.right_buton, () -> {
            tick(screen, "Cardiology");
            tick(screen, "General Surgery");
        });
        // Day surgery stays ticked and applies to both specialities.
        assertEquals(Arrays.asList("Dr. Rajesh Kumar"), names(list));
        filter(screen, R.id.right_buton, () -> screen.findViewById(R.id.buttonClearAll).performClick());
        // With every filter cleared, the list returns to all 5 doctors.
        assertEquals(5, list.getCount());

        // Restricting to clinics leaves only the doctors who practise at a clinic.
        filter(screen, R.id.right_buton, () -> screen.findViewById(R.id.btnClinic).performClick());
        assertEquals(Arrays.asList("Dr. Farid Hassan", "Dr. Lim Siew Ling"), sorted(names(list)));
        // The row is found by name because this test does not fix the display order.
        FacilityRecords.row(list, names(list).indexOf("Dr. Lim Siew Ling")).performClick();
        DoctorActivityInfo1 info = Robolectric.buildActivity(DoctorActivityInfo1.class,
                next()).setup().get();
        ExpandableListAdapter groups = ((ExpandableListView) info.findViewById(R.id.lvExp)).getExpandableListAdapter();
        // The clinic-only choice carries into the details screen: the same doctor showed two
        // groups unfiltered, and here only the clinic group.
        assertEquals(1, groups.getGroupCount());
        assertEquals("Clinic", ((com.app.prubsn.bean.Parent) groups.getGroup(0)).getTitle());
    }
}
