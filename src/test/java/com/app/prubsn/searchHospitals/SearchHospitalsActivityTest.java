/*
 * Tests the hospital list that a search for "Jalan" opens. It covers the three matching hospitals
 * in order of distance, a tapped row opening its details, and the distance, room-cost and
 * speciality filters. Rows are compared as whole strings taken from the constants, so a change in
 * a name, the preferred tag or the distance text fails them. Filter choices persist from pass to
 * pass until they are tapped again or cleared.
 */
package com.app.prubsn.searchHospitals;

import static com.app.prubsn.FacilityRecords.distance;
import static com.app.prubsn.FacilityRecords.filter;
import static com.app.prubsn.FacilityRecords.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHospitalsActivityTest {

    /**
     * Only Bandar carries the preferred tag, which sits between the name and the distance.
     */
    private static final String BANDAR = "Bandar Medical Centre, Preferred, 1.32 km";
    private static final String DAMANSARA = "Damansara Specialist Hospital, 7.37 km";
    private static final String SEKSYEN = "Seksyen Tujuh Hospital, 22.93 km";

    private final Application app = RuntimeEnvironment.getApplication();
    private SearchHospitalsActivity screen;
    private ListView hospitals;

    @Before
    public void setUp() {
        FacilityRecords.put(app);
        screen = FacilityRecords.fromSearch(SearchHospitalsActivity.class, 0, "Jalan");
        hospitals = screen.findViewById(R.id.listViewHospitals);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void listsHospitalsNearestFirstAndATappedRowOpensItsDetails() {
        assertEquals(List.of(BANDAR, DAMANSARA, SEKSYEN), rows(hospitals));
        // The row view from the adapter is clicked directly, and the click both selects the
        // hospital in GlobalData and opens its details.
        hospitals.getAdapter().getView(1, null, hospitals).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityHospitalInfo.class.getName(), next.getComponent().getClassName());
        assertEquals("Damansara Specialist Hospital", GlobalData.selectedHospital.getHos_name());
    }

    @Test
    @Config(qualifiers = "de")
    public void distancesShowUnderALocaleWithADecimalComma() {
        assertEquals(List.of(BANDAR, DAMANSARA, SEKSYEN), rows(hospitals));
    }

    @Test
    public void distanceBandsKeepHospitalsWithinFiveOrTenKmAndAllRestoresTheList() {
        filter(screen, R.id.right_buton, () -> {
            distance(screen, R.id.layout1);
            // The band's label moves onto the distance button.
            assertEquals("With in 5km", ((Button) screen.findViewById(R.id.buttonDist)).getText().toString());
        });
        // The 5 km band keeps 1.32 km and drops 7.37 and 22.93 km.
        assertEquals(List.of(BANDAR), rows(hospitals));
        // The next band, 10 km, adds Damansara at 7.37 km.
        filter(screen, R.id.right_buton, () -> distance(screen, R.id.layout2));
        assertEquals(List.of(BANDAR, DAMANSARA), rows(hospitals));
        // The third band shows every hospital again.
        filter(screen, R.id.right_buton, () -> distance(screen, R.id.layout3));
        assertEquals(List.of(BANDAR, DAMANSARA, SEKSYEN), rows(hospitals));
    }

    @Test
    public void roomCostBandsAndSpecialitiesFilterAloneAndTogetherAndClearAllResets() {
        ListView specialities = screen.findViewById(R.id.listViewFacilities);
        assertEquals(List.of("Cardiology", "General Surgery", "Orthopaedic Surgery", "Paediatrics"), rows(specialities));
        filter(screen, R.id.right_buton, () -> tap(R.id.layoutCost1));
        // Only Seksyen has a room in the 0–100 band.
        assertEquals("band 0-100 alone", List.of(SEKSYEN), rows(hospitals));

        filter(screen, R.id.right_buton, () -> {
            // Tapping the 0–100 band a second time unticks it, leaving General Surgery alone,
            // which Bandar and Seksyen offer.
            tap(R.id.layoutCost1);
            specialities.performItemClick(null, 1, 1);
        });
        assertEquals("General Surgery alone", List.of(BANDAR, SEKSYEN), rows(hospitals));

        // General Surgery stays ticked from the previous pass; Bandar's single room at 350 falls
        // in 251–500, and Seksyen has no room there.
        filter(screen, R.id.right_buton, () -> tap(R.id.layoutCost3));
        assertEquals("band 251-500 and General Surgery", List.of(BANDAR), rows(hospitals));

        // Clear all drops both the cost band and the speciality.
        filter(screen, R.id.right_buton, () -> tap(R.id.buttonClearAll));
        assertEquals(List.of(BANDAR, DAMANSARA, SEKSYEN), rows(hospitals));
    }
}
