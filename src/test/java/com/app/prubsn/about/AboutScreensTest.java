/*
 * Covers the home page's About, Contact, Emergency and Useful information screens. open taps a
 * view, then builds the recorded activity from its Intent so extras reach it, while tap only
 * captures the Intent, for actions that leave the app. Contact and emergency checks compare
 * against GlobalData's values rather than copies of them. The tips test expands list groups and
 * counts the visible rows. The checklist test compares the copied file with the bundled asset byte
 * for byte.
 */
package com.app.prubsn.about;

import static com.app.prubsn.FacilityRecords.names;
import static com.app.prubsn.FacilityRecords.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.prubsn.AppRunner;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.HomePageActivity;
import com.app.prubsn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** Jobs 15-18: the home page's About, Contact, Emergency and Useful information screens. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    private Application app;
    private ActivityController<HomePageActivity> home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRunner.phone(app);
        // Sends the home screen's update check to port 1 on the local host instead of the
        // configured service.
        GlobalData.checkUpdate = "https://localhost:1/isUpdateAvailable?";
        // Keeps the controller so tearDown can pause the same home activity.
        home = Robolectric.buildActivity(HomePageActivity.class).setup();
    }

    @After
    public void tearDown() {
        home.pause();
    }

    /** Taps the view on the screen and starts the activity it asks for, as the system would. */
    private Activity open(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // Returns the oldest start not yet read, which is the one the click just made if earlier
        // ones were consumed.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Runs any work the new screen posted during setup before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aboutScreenOpens() throws Exception {
        Activity about = open(home.get(), R.id.ButtonAbout);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("About", ((TextView) about.findViewById(R.id.textViewTitle)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.textViewInfo)).getText().toString().startsWith("Panel Navigator helps you find"));
    }

    @Test
    public void contactActionsUseTheContactValues() throws Exception {
        Activity contact = open(home.get(), R.id.ButtonEmail);
        Intent call = tap(contact, R.id.buttonCall);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial Intent is ACTION_CALL with "tel:" plus GlobalData.contactCall.
        assertEquals("tel:" + GlobalData.contactCall, call.getDataString());
        Intent mail = tap(contact, R.id.buttonEmailUs);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + GlobalData.contactEmail, mail.getDataString());
        assertEquals(GlobalData.contactWebsite, tap(contact, R.id.buttonWebsite).getDataString());
        Intent facebook = tap(contact, R.id.buttonFacebook);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(GlobalData.contactFacebook, facebook.getDataString());
    }

    /** Each emergency button shows its number and calls it. */
    @Test
    public void emergencyButtonsShowAndCallTheirNumbers() throws Exception {
        Activity emergency = open(home.get(), R.id.ButtonEmergency);
        // ids and numbers pair by index, so button i must show and call number i.
        int[] ids = {R.id.buttonPolice, R.id.buttonFire, R.id.buttonCivil, R.id.buttonPrivate, R.id.buttonOr};
        String[] numbers = {GlobalData.emergencyCallPolice, GlobalData.emergencyCallFire, GlobalData.emergencyCallCivil,
                GlobalData.emergencyCallPrivate, GlobalData.emergencyCallOr};
        for (int i = 0; i < ids.length; i++) {
            Button button = emergency.findViewById(ids[i]);
            // The laid-out label ends with two spaces and the number.
            assertTrue(button.getLayout().getText().toString().endsWith("  " + numbers[i]));
            Intent call = tap(emergency, ids[i]);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:" + numbers[i], call.getDataString());
        }
    }

    /** Job 18: each row and its arrow open the same page. */
    @Test
    public void usefulInfoRowsAndArrowsOpenTheirPages() throws Exception {
        Activity info = open(home.get(), R.id.layoutUsefulInfo);
        // Each inner pair and the class at the same index in pages belong together.
        int[][] rowAndArrow = {{R.id.layoutHospAddProcess, R.id.btnArrow}, {R.id.layoutHospDischargeProcess, R.id.btnArrow1},
                {R.id.layoutCardWaiting, R.id.btnArrow2}, {R.id.layoutTipsAndAwareness, R.id.btnArrow3},
                {R.id.layoutPaymentChannel, R.id.btnArrow4}, {R.id.layoutPreInsuranceCheck, R.id.btnArrow7}};
        Class<?>[] pages = {HospitalAddmissionActivity.class, HospitalDischargeActivity.class, CardWaitingActivity.class,
                TipsAndAwareness1.class, PaymentChannelActivity.class, PreinsuranceInfo.class};
        for (int i = 0; i < pages.length; i++) {
            for (int id : rowAndArrow[i]) {
                assertEquals(pages[i], open(info, id).getClass());
            }
        }
    }

    /** The tips show three sections; a tap on one opens its items under it (4, 11 and 2). */
    @Test
    public void tipsShowThreeSectionsThatOpenOnATap() throws Exception {
        Activity tips = open(open(home.get(), R.id.layoutUsefulInfo), R.id.layoutTipsAndAwareness);
        ExpandableListView list = tips.findViewById(R.id.lvExp);
        assertEquals(List.of("Complimentary Hospital Alliance Services", "Day Surgery", "Pre-Planned Admission"), names(list));
        // Entry g is the visible row count after group g opens. Groups open from last to first, so
        // headers above stay at the index passed: group 2 adds 2 rows (3 to 5), group 1 adds 11
        // (to 16), group 0 adds 4 (to 20).
        int[] rowsAfterTap = {20, 16, 5};
        for (int group = 2; group >= 0; group--) {
            list.performItemClick(row(list, group), group, group);
            assertEquals(rowsAfterTap[group], names(list).size());
        }
        List<String> shown = names(list);
        // With all open, group 0 is row 0 and its four items are 1 to 4. Day Surgery is row 5 with
        // items 6 to 16, and Pre-Planned Admission is row 17 with items 18 and 19.
        assertEquals("Day Surgery", shown.get(5));
        assertTrue(shown.get(6).startsWith("As medical technologies are advancing"));
        assertEquals("Pre-Planned Admission", shown.get(17));
        assertTrue(shown.get(19).startsWith("For example:"));
    }

    /**
     * The checklist row and its arrow copy the bundled PDF and ask a viewer to open the copy,
     * which stays in the app's files: the viewer is given it through the file provider, with a
     * read grant.
     */
    @Test
    public void claimChecklistCopiesThePdfForAViewer() throws Exception {
        Activity info = open(home.get(), R.id.layoutUsefulInfo);
        byte[] pdf;
        // Reads the bundled asset once to compare with each copy.
        try (InputStream in = app.getAssets().open("ClaimRequirementChecklist.pdf")) {
            pdf = in.readAllBytes();
        }
        for (int id : new int[]{R.id.layoutClaimReq, R.id.btnArrow6}) {
            Intent view = tap(info, id);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            // The viewer gets a content URI from the app's file provider, not a file path.
            assertEquals("content://com.app.prubsn.fileprovider/files/ClaimRequirementChecklist.pdf", view.getDataString());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // After each tap the copy in the app's files directory must equal the asset byte for
            // byte.
            assertArrayEquals(pdf, Files.readAllBytes(new File(app.getFilesDir(), "ClaimRequirementChecklist.pdf").toPath()));
        }
    }
}
