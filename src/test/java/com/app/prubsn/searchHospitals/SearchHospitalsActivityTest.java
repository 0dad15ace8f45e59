package com.app.prubsn.searchHospitals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHospitalsActivityTest {

    private static final String BANDAR = "Bandar Medical Centre, 1.32 km";
    private static final String DAMANSARA = "Damansara Specialist Hospital, 7.37 km";
    private static final String SEKSYEN = "Seksyen Tujuh Hospital, 22.93 km";

    private final Application app = RuntimeEnvironment.getApplication();
    private SearchHospitalsActivity screen;
    private ListView hospitals;

    @Before
    public void setUp() {
        PanelData.load(app);
        screen = Robolectric.buildActivity(SearchHospitalsActivity.class).setup().get();
        hospitals = screen.findViewById(R.id.listViewHospitals);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    /** Opens the drawer, picks a row of the distance dialog and presses OK. */
    private void distance(int row) {
        tap(R.id.right_buton);
        tap(R.id.buttonDist);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        dialog.findViewById(R.id.buttonOK).performClick();
    }

    @Test
    public void listsHospitalsNearestFirstAndATappedRowOpensItsDetails() {
        assertEquals(List.of(BANDAR, DAMANSARA, SEKSYEN), PanelData.rows(hospitals));
        hospitals.getAdapter().getView(1, null, hospitals).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityHospitalInfo.class.getName(), next.getComponent().getClassName());
        assertEquals("Damansara Specialist Hospital", GlobalData.selectedHospital.getHos_name());
    }

    @Test
    public void distanceBandsKeepHospitalsWithinFiveOrTenKmAndAllRestoresTheList() {
        distance(R.id.layout1);
        assertEquals("With in 5km", ((Button) screen.findViewById(R.id.buttonDist)).getText().toString());
        tap(R.id.buttonDone);
        assertEquals(List.of(BANDAR), PanelData.rows(hospitals));
        distance(R.id.layout2);
        tap(R.id.buttonDone);
        assertEquals(List.of(BANDAR, DAMANSARA), PanelData.rows(hospitals));
        distance(R.id.layout3);
        tap(R.id.buttonDone);
        assertEquals(List.of(BANDAR, DAMANSARA, SEKSYEN), PanelData.rows(hospitals));
    }

    @Test
    public void roomCostBandsAndSpecialitiesFilterAloneAndTogetherAndClearAllResets() {
        ListView specialities = screen.findViewById(R.id.listViewFacilities);
        assertEquals(List.of("Cardiology", "General Surgery", "Orthopaedic Surgery"), PanelData.rows(specialities));
        tap(R.id.right_buton);
        tap(R.id.layoutCost1);
        tap(R.id.buttonDone);
        assertEquals("band 0-100 alone", List.of(SEKSYEN), PanelData.rows(hospitals));

        tap(R.id.right_buton);
        tap(R.id.layoutCost1);
        specialities.performItemClick(null, 1, 1);
        tap(R.id.buttonDone);
        assertEquals("General Surgery alone", List.of(BANDAR, SEKSYEN), PanelData.rows(hospitals));

        tap(R.id.right_buton);
        tap(R.id.layoutCost3);
        tap(R.id.buttonDone);
        assertEquals("band 251-500 and General Surgery", List.of(BANDAR), PanelData.rows(hospitals));

        tap(R.id.right_buton);
        tap(R.id.buttonClearAll);
        tap(R.id.buttonDone);
        assertEquals(List.of(BANDAR, DAMANSARA, SEKSYEN), PanelData.rows(hospitals));
    }
}
