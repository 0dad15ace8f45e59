/*
 * Drives the branch screens over the records that FacilityRecords.onPhone prepares. search reaches
 * the list as the search screen would, passing 3 and the query text. FacilityRecords helpers read
 * rows, texts and names, return the next started Intent, and apply filter choices. The tests check
 * row contents, distance text, the detail screen's call and map actions, and how filter choices
 * travel to the list and back.
 */
package com.app.prubsn.branch;

import static com.app.prubsn.FacilityRecords.distance;
import static com.app.prubsn.FacilityRecords.filter;
import static com.app.prubsn.FacilityRecords.names;
import static com.app.prubsn.FacilityRecords.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BranchJobTest {

    @Before
    public void panel() {
        FacilityRecords.onPhone();
    }

    /** The list screen that the search screen opens for a branch search. */
    private static SearchBranchActivity search(String text) {
        return FacilityRecords.fromSearch(SearchBranchActivity.class, 3, text);
    }

    @Test
    public void branchFromListShowsDetailsWithCallAndMap() {
        ListView list = search("Jalan").findViewById(R.id.listViewBranch);
        // Row 0 lists name, area, a Preferred label and the distance to two decimals.
        assertEquals(Arrays.asList("Kuala Lumpur Customer Centre", "Wilayah Persekutuan", "Preferred", "3.49 km"),
                FacilityRecords.texts(FacilityRecords.row(list, 0)));
        // The click records an Intent, and next() returns it so the detail screen is built with
        // its extras.
        FacilityRecords.row(list, 1).performClick();
        ActivityBranchInfo info = Robolectric.buildActivity(ActivityBranchInfo.class, next()).setup().get();

        assertEquals("Petaling Jaya Branch", ((TextView) info.findViewById(R.id.textViewHospName)).getText().toString());
        assertEquals("2 Jalan Sultan Ismail Kuala Lumpur Wilayah Persekutuan",
                ((TextView) info.findViewById(R.id.TextViewAddr)).getText().toString());
        // This branch has no preferred label, unlike row 0.
        assertEquals(View.GONE, info.findViewById(R.id.layoutPrefer).getVisibility());
        info.findViewById(R.id.btnCall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03-2116 0002", call.getDataString());
        info.findViewById(R.id.layoutMap).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.googleMapIcon).performClick();
        // The map icon starts an Intent whose destination query is "latitude,longitude", compared
        // here to three decimals.
        String[] destination = next().getData().getQueryParameter("destination").split(",");
        assertEquals(3.104, Double.parseDouble(destination[0]), 1e-3);
        assertEquals(101.642, Double.parseDouble(destination[1]), 1e-3);
    }

    @Test
    @Config(qualifiers = "de")
    public void distancesShowUnderALocaleWithADecimalComma() {
        ListView list = search("Jalan").findViewById(R.id.listViewBranch);
        assertEquals("3.49 km", FacilityRecords.texts(FacilityRecords.row(list, 0)).get(3));
    }

    @Test
    public void filterByAreaAndDistanceAndClearAll() {
        SearchBranchActivity screen = search("Jalan");
        ListView list = screen.findViewById(R.id.listViewBranch);
        ListView areas = screen.findViewById(R.id.listViewStates);
        assertEquals(Arrays.asList("Kuala Lumpur", "Petaling Jaya", "Shah Alam"), names(areas));
        // Picks area row 1 (Petaling Jaya), which leaves only its branch.
        filter(screen, R.id.right_button, () -> areas.performItemClick(null, 1, 1));
        assertEquals(Arrays.asList("Petaling Jaya Branch"), names(list));
        // A distance choice with the area still set leaves no branch.
        filter(screen, R.id.right_button, () -> distance(screen, R.id.layout1));
        assertEquals(Arrays.asList(), names(list));
        // Clear All drops the area and the same distance then keeps only the branch at 3.49 km,
        // and a final Clear All lists both again.
        filter(screen, R.id.right_button, () -> {
            screen.findViewById(R.id.buttonClearAll).performClick();
            distance(screen, R.id.layout1);
        });
        assertEquals(Arrays.asList("Kuala Lumpur Customer Centre"), names(list));
        filter(screen, R.id.right_button, () -> screen.findViewById(R.id.buttonClearAll).performClick());
        assertEquals(Arrays.asList("Kuala Lumpur Customer Centre", "Petaling Jaya Branch"), names(list));
    }

    @Test
    public void filterScreenHandsOnItsChoicesAndRestoresThem() {
        SearchBranchFilterActivity screen = Robolectric.buildActivity(SearchBranchFilterActivity.class).setup().get();
        ((ListView) screen.findViewById(R.id.listViewStates)).performItemClick(null, 1, 1);
        distance(screen, R.id.layout2);
        screen.findViewById(R.id.buttonDone).performClick();
        Intent list = next();
        assertEquals(SearchBranchActivity.class.getName(), list.getComponent().getClassName());
        // CLEAR_TOP returns to the list activity already on the stack instead of stacking a new
        // one above the filter.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(" area_id like 2", list.getStringExtra("area"));
        // The default 2 differs from the expected 1, so a missing extra fails.
        assertEquals(1, list.getIntExtra("currentSelected", 2));
        assertEquals(Arrays.asList(1), list.getIntegerArrayListExtra("position"));

        // Building the filter again from the Intent it sent must restore the distance label and
        // the checked area row.
        SearchBranchFilterActivity again = Robolectric.buildActivity(SearchBranchFilterActivity.class, list).setup().get();
        assertEquals("With in 10km", ((Button) again.findViewById(R.id.buttonDist)).getText().toString());
        ListView areas = again.findViewById(R.id.listViewStates);
        assertTrue(((CheckBox) FacilityRecords.row(areas, 1).findViewById(R.id.checkBoxset)).isChecked());
    }
}
