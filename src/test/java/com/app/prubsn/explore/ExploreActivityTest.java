/*
 * Checks the area explorer. Typed text narrows the area list, and tapping an area starts the
 * results screen for the kind chosen in the spinner, with distances measured from that area. One
 * screen is reused for all four kinds, and each tap's started intent is taken in turn from the
 * application's queue.
 */
package com.app.prubsn.explore;

import static com.app.prubsn.FacilityRecords.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.branch.SearchBranchActivity;
import com.app.prubsn.clinic.SearchClinicActivity;
import com.app.prubsn.doctor.SearchDoctorActivity;
import com.app.prubsn.searchHospitals.SearchHospitalsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExploreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void typedTextNarrowsAreasAndTappedAreaOpensTheChosenKindMeasuredFromIt() {
        FacilityRecords.put(app);
        ExploreActivity screen = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        ListView areas = screen.findViewById(R.id.listViewArea);
        // All three areas show while nothing is typed.
        assertEquals(List.of("Kuala Lumpur", "Petaling Jaya", "Shah Alam"), rows(areas));
        ((EditText) screen.findViewById(R.id.editTextSearch)).setText("Pet");
        assertEquals(List.of("Petaling Jaya"), rows(areas));

        // Position 0 is Petaling Jaya because the typed filter is still in place; the later taps
        // rely on it too.
        areas.performItemClick(null, 0, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchHospitalsActivity.class.getName(), next.getComponent().getClassName());
        SearchHospitalsActivity list = Robolectric.buildActivity(SearchHospitalsActivity.class, next).setup().get();
        ListView hospitals = list.findViewById(R.id.listViewHospitals);
        // The distance here is 2.23 km, against 7.37 km for the same hospital in other tests,
        // because it is measured from the tapped area.
        assertEquals(List.of("Damansara Specialist Hospital, 2.23 km"), rows(hospitals));

        Spinner kind = screen.findViewById(R.id.spinnerLocation);
        // Spinner positions 1, 2 and 3 pick doctors, clinics and branches, and each tap fills that
        // kind's static list in GlobalData.
        kind.setSelection(1);
        areas.performItemClick(null, 0, 0);
        assertEquals(SearchDoctorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Dr. Tan Wei Ming", GlobalData.searchdoctorAllList.getFirst().getDoctor_name());
        kind.setSelection(2);
        areas.performItemClick(null, 0, 0);
        assertEquals(SearchClinicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Klinik Sejahtera SS2", GlobalData.searchClinicAllList.getFirst().getClinic_name());
        kind.setSelection(3);
        areas.performItemClick(null, 0, 0);
        assertEquals(SearchBranchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Petaling Jaya Branch", GlobalData.searchBranchAllList.getFirst().getBranch_name());
        // The branch distance is a raw double, checked to within 0.01 km.
        assertEquals(3.90, GlobalData.searchBranchAllList.getFirst().getDistance(), 0.01);
    }
}
