package com.app.prubsn.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.AppRunner;
import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Speciality;
import com.app.prubsn.clinic.ActivityClinicInfo;
import com.app.prubsn.searchHospitals.ActivityHospitalInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorJobTest {

    private Application app;

    @Before
    public void panel() {
        app = RuntimeEnvironment.getApplication();
        AppRunner.phone(app);
        FacilityRecords.put(app);
        GlobalData.clinic_flag = GlobalData.hospital_flag = false;
        GlobalData.clinic_doc_flag = GlobalData.hospital_doc_flag = false;
    }

    /** The doctor search of SearchActivity: its query into GlobalData, then the list screen. */
    private SearchDoctorActivity search(String text) {
        DataBaseHandler db = new DataBaseHandler(app);
        GlobalData.searchLocation = text;
        GlobalData.searchdoctorAllList = db.open().getDoctorListFromData(text);
        db.close();
        GlobalData.searchByLocationFlag = true;
        return Robolectric.buildActivity(SearchDoctorActivity.class).setup().get();
    }

    /** The names the list shows, in row order. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(FacilityRecords.texts(FacilityRecords.row(list, i)).get(0));
        }
        return names;
    }

    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }

    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void doctorDetailsListPractisesThatOpenTheirDetails() {
        ListView list = search("Lim").findViewById(R.id.listViewDoctor);
        FacilityRecords.row(list, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        DoctorActivityInfo1 info = Robolectric.buildActivity(DoctorActivityInfo1.class, next).setup().get();

        assertEquals("Dr. Lim Siew Ling", ((TextView) info.findViewById(R.id.textViewDocName)).getText().toString());
        ExpandableListView practises = info.findViewById(R.id.lvExp);
        ExpandableListAdapter groups = practises.getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        View hospital = groups.getChildView(0, 0, true, null, practises);
        assertEquals("Damansara Specialist Hospital", ((TextView) hospital.findViewById(R.id.textViewHOSName)).getText().toString());
        assertEquals("7.37 km", ((TextView) hospital.findViewById(R.id.textViewKM)).getText().toString());
        hospital.performClick();
        assertEquals(ActivityHospitalInfo.class.getName(), nextScreen());
        assertEquals(2, GlobalData.selectedHospital.getHos_id());
        groups.getChildView(1, 0, true, null, practises).performClick();
        assertEquals(ActivityClinicInfo.class.getName(), nextScreen());
        assertEquals("Klinik Sejahtera SS2", GlobalData.selectedClinic.getClinic_name());
    }

    @Test
    public void secondDetailsScreenShowsTheChosenDoctor() {
        ListView list = search("Lim").findViewById(R.id.listViewDoctor);
        FacilityRecords.row(list, 0).performClick();
        DoctorActivityInfo info = Robolectric.buildActivity(DoctorActivityInfo.class).setup().get();

        assertEquals("Paediatrics", ((TextView) info.findViewById(R.id.textViewInfo)).getText().toString());
        ExpandableListView practises = info.findViewById(R.id.lvExp);
        ExpandableListAdapter groups = practises.getExpandableListAdapter();
        assertEquals(Arrays.asList("Hospital", "Clinic"), Arrays.asList(groups.getGroup(0), groups.getGroup(1)));
        groups.getChildView(1, 0, true, null, practises).performClick();
        assertEquals(ActivityClinicInfo.class.getName(), nextScreen());
        assertEquals(2, GlobalData.selectedClinic.getClinic_id());
    }

    private static void tick(SearchDoctorActivity screen, String speciality) {
        ListView specialities = screen.findViewById(R.id.listViewFacilities);
        for (int i = 0; i < specialities.getCount(); i++) {
            if (((Speciality) specialities.getItemAtPosition(i)).getSpec_name().equals(speciality)) {
                specialities.performItemClick(FacilityRecords.row(specialities, i), i, i);
            }
        }
    }

    /** Opens the filter drawer, runs the given taps there, and presses Done. */
    private static void filter(SearchDoctorActivity screen, Runnable choices) {
        screen.findViewById(R.id.right_buton).performClick();
        choices.run();
        screen.findViewById(R.id.buttonDone).performClick();
    }

    private static void distance(SearchDoctorActivity screen, int row) {
        screen.findViewById(R.id.buttonDist).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
    }

    @Test
    public void filterBySpecialityDistanceDaySurgeryAndFacilityKind() {
        SearchDoctorActivity screen = search("Dr");
        ListView list = screen.findViewById(R.id.listViewDoctor);
        filter(screen, () -> {
            tick(screen, "Cardiology");
            tick(screen, "Orthopaedic Surgery");
            distance(screen, R.id.layout1);
        });
        // The orthopaedic surgeon's only hospital is 7.4 km away.
        assertEquals(Arrays.asList("Dr. Aminah Yusof"), names(list));
        filter(screen, () -> distance(screen, R.id.layout2));
        assertEquals(Arrays.asList("Dr. Aminah Yusof", "Dr. Tan Wei Ming"), sorted(names(list)));
        filter(screen, () -> {
            screen.findViewById(R.id.buttonClearAll).performClick();
            screen.findViewById(R.id.checkedTextView).performClick();
        });
        assertEquals(Arrays.asList("Dr. Tan Wei Ming"), names(list));
        filter(screen, () -> screen.findViewById(R.id.buttonClearAll).performClick());
        assertEquals(4, list.getCount());

        filter(screen, () -> screen.findViewById(R.id.btnClinic).performClick());
        assertEquals(Arrays.asList("Dr. Farid Hassan", "Dr. Lim Siew Ling"), sorted(names(list)));
        FacilityRecords.row(list, names(list).indexOf("Dr. Lim Siew Ling")).performClick();
        DoctorActivityInfo1 info = Robolectric.buildActivity(DoctorActivityInfo1.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ExpandableListAdapter groups = ((ExpandableListView) info.findViewById(R.id.lvExp)).getExpandableListAdapter();
        assertEquals(1, groups.getGroupCount());
        assertEquals("Clinic", ((com.app.prubsn.bean.Parent) groups.getGroup(0)).getTitle());
    }
}
