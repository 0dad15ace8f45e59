/*
 * Tests the hospital details screen for the hospital set in GlobalData before the screen is built.
 * The tab views switch which layout is visible, and each tab's list shows this hospital's data.
 * The action buttons are checked by the intents they start, with the main looper idled after each
 * tap so that posted work runs first. The map and Waze links are checked to carry the same
 * coordinates.
 */
package com.app.prubsn.searchHospitals;

import static com.app.prubsn.FacilityRecords.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityHospitalInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityHospitalInfo screen;

    /** The nearest hospital, Bandar, chosen from the list as SearchHospitalsActivity does. */
    @Before
    public void setUp() {
        FacilityRecords.onPhone();
        DataBaseHandler db = new DataBaseHandler(app).open();
        GlobalData.selectedHospital = db.getHospital().getFirst();
        db.close();
        // The screen is built only after selectedHospital is set, since that is the hospital it
        // shows.
        screen = Robolectric.buildActivity(ActivityHospitalInfo.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, runs the work the click posted to the main looper, and then returns the next intent
     * started on the application.
     */
    private Intent tapAndFollow(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Checks a "lat,lng" pair against Bandar's coordinates to within 0.001 degree; the map and
     * Waze checks share it, so both must point at the same place.
     */
    private static void atBandar(String latLng) {
        String[] parts = latLng.split(",");
        assertEquals(3.1466, Double.parseDouble(parts[0]), 1e-3);
        assertEquals(101.6958, Double.parseDouble(parts[1]), 1e-3);
    }

    @Test
    public void tabsShowTheHospitalsInfoSpecialitiesRoomsAndDoctors() {
        assertEquals("Bandar Medical Centre", text(R.id.textViewHospName));
        assertEquals("03-2161 0001", text(R.id.TextViewPhone));
        assertEquals("1 Jalan Ampang Selangor", text(R.id.TextViewAddr));
        screen.findViewById(R.id.layoutSpecialityTab).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutSpeciality).getVisibility());
        // Opening another tab hides the info layout that was showing.
        assertEquals(View.GONE, screen.findViewById(R.id.layoutInfo).getVisibility());
        assertEquals(List.of("Cardiology", "General Surgery"), rows(screen.findViewById(R.id.listViewSpeciality)));
        screen.findViewById(R.id.layoutRoomTab).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutRoom).getVisibility());
        // Each room reads as type, the "RM " text and price.
        assertEquals(List.of("Single Bedded, RM , 350", "Twin Sharing, RM , 180"), rows(screen.findViewById(R.id.listViewRoom)));
        screen.findViewById(R.id.layoutDocTab).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutDoc).getVisibility());
        // Each doctor shows as name and speciality.
        assertEquals(List.of("Dr. Aminah Yusof, Cardiology", "Dr. Rajesh Kumar, General Surgery"),
                rows(screen.findViewById(R.id.ListViewDoc)));
    }

    @Test
    public void callMapWazeAndFeedbackStartTheirIntentsWithThisHospitalsData() {
        screen.findViewById(R.id.btnCall).performClick();
        // Calling goes through an alert dialog, and its positive button starts the call.
        Intent call = tapAndFollow(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03-2161 0001", call.getDataString());

        screen.findViewById(R.id.layoutMap).performClick();
        Intent map = tapAndFollow(ShadowDialog.getLatestDialog().findViewById(R.id.googleMapIcon));
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("www.google.com", map.getData().getHost());
        atBandar(map.getData().getQueryParameter("destination"));
        // The map dialog is opened a second time to reach the Waze icon.
        screen.findViewById(R.id.layoutMap).performClick();
        Intent waze = tapAndFollow(ShadowDialog.getLatestDialog().findViewById(R.id.wazeIcon));
        // Waze links use their own scheme and pass the coordinates in "ll" instead of
        // "destination".
        assertEquals("waze", waze.getData().getScheme());
        atBandar(waze.getData().getQueryParameter("ll"));

        Intent feedback = tapAndFollow(screen.findViewById(R.id.btnEmail));
        assertEquals(SubmitFeedBack.class.getName(), feedback.getComponent().getClassName());
        assertEquals("Bandar Medical Centre", feedback.getStringExtra("name"));
        // The hospital's id, 1, and the type "hospital" go to the feedback screen along with its
        // name.
        assertEquals(1, feedback.getIntExtra("id", 0));
        assertEquals("hospital", feedback.getStringExtra("type"));
    }
}
