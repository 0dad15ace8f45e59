/*
 * Runs the home screen's data update against StubService, which serves change sets from a
 * temporary JSON file that tests write and rewrite. launch builds home and settle waits until its
 * background check and the posted UI work are done. prompt finds the Yes/No dialog, and tap
 * presses a button and settles again. records dumps every table through DataBaseHandler as sorted
 * lines, so one string compares the whole database. timeStampValue shows the point from which each
 * launch asks for changes.
 */
package com.app.prubsn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Clinic_Doc;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hosp_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Room_Details;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job 6, the data update: home's check, the prompt, the download against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    /** What the two change sets of update-changes.json leave, one line a record, sorted. */
    private static final String ALL = String.join("\n",
            "area 1 Kuala Lumpur 3.139", "area 2 Petaling Jaya Utara 3.12",
            "branch 1 1 KL Customer Centre 03-5999 012-5000 8am-6pm 0",
            "clinic 1 1 Klinik Keluarga Bangsar 03-3999 24 hours", "clinic_doc 1 1", "clinic_doc 1 2",
            "doctor 1 Dr. Aminah Yusof Cardiothoracic Y", "doctor 2 Dr. Tan Orthopaedics Y",
            "hosp_doc 1 1", "hosp_doc 1 2",
            "hospital 1 1 Bandar Medical Centre 03-1999 0 http://bandar.example Open daily",
            "room 1 1 Single deluxe 400", "version 2 1425168000000");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * File the service reads its change sets from; tests rewrite it while the service runs to
     * change what later requests get.
     */
    private File data;
    private String changes;

    @Before
    public void setUp() throws Exception {
        AppRunner.phone(app);
        data = File.createTempFile("changes", ".json");
        data.deleteOnExit();
        // Holds the two change sets. Tests serve them whole, only the first, or replace them.
        changes = Files.readString(Paths.get("src/test/resources/update-changes.json"));
    }

    @Test
    public void yesAppliesEveryChangeAndNextLaunchChecksFromTheStoredTimestamp() throws Exception {
        Files.writeString(data.toPath(), changes);
        try (StubService service = new StubService(data)) {
            HomePageActivity home = launch();
            // With no stored version, home asks for changes after this starting timestamp.
            assertEquals("1406110385000", home.timeStampValue);
            tap(prompt(), AlertDialog.BUTTON_POSITIVE);
            // Yes applies both sets, ending in the ALL state with version 2.
            assertEquals(ALL, records());
            // The area list shown from right_buton reads the updated areas in id order.
            home.findViewById(R.id.right_buton).performClick();
            assertEquals("[Kuala Lumpur, Petaling Jaya Utara]", rows(home.findViewById(R.id.listViewLocation)));

            HomePageActivity next = launch();
            // The next launch starts from version 2's stored timestamp. Nothing is newer, so no
            // prompt shows.
            assertEquals("1425168000000", next.timeStampValue);
            assertNull(prompt());
        }
    }

    @Test
    public void laterChangeSetBringsItsEditsAndDeletes() throws Exception {
        JSONArray sets = new JSONArray(changes);
        // Serves the first change set alone.
        Files.writeString(data.toPath(), new JSONArray().put(sets.get(0)).toString());
        try (StubService service = new StubService(data)) {
            launch();
            tap(prompt(), AlertDialog.BUTTON_POSITIVE);
            // Version 1 alone also holds rows, such as area 3 and branch 2, that the second set
            // later removes or edits.
            assertEquals(String.join("\n", "area 1 Kuala Lumpur 3.139", "area 2 Petaling Jaya 3.1073", "area 3 Shah Alam 3.0733",
                    "branch 1 1 KL Centre 03-5000 012-5000 9am-5pm 1", "branch 2 2 PJ Branch 03-6000 012-6000 9am-1pm 0",
                    "clinic 1 1 Klinik Bangsar 03-3000 9am-9pm", "clinic 2 2 Klinik SS2 03-4000 8am-10pm",
                    "clinic_doc 1 1", "clinic_doc 1 2", "clinic_doc 2 3",
                    "doctor 1 Dr. Aminah Cardiology N", "doctor 2 Dr. Tan Orthopaedics Y", "doctor 3 Dr. Rajesh Surgery N",
                    "hosp_doc 1 1", "hosp_doc 1 2", "hosp_doc 2 3",
                    "hospital 1 1 Bandar Hospital 03-1000 1 - 24 hours", "hospital 2 2 Damansara Hospital 03-2000 0 - 8am-10pm",
                    "room 1 1 Single 350", "room 2 2 Twin 180", "version 1 1420070400000"), records());

            // Restores both sets. The next launch asks from version 1's timestamp and gets only
            // the second set, which applied on top must reach ALL.
            Files.writeString(data.toPath(), changes);
            HomePageActivity next = launch();
            assertEquals("1420070400000", next.timeStampValue);
            tap(prompt(), AlertDialog.BUTTON_POSITIVE);
            assertEquals(ALL, records());
        }
    }

    @Test
    public void aFailedDownloadIsNotMarkedAsAppliedSoTheNextLaunchAsksAgain() throws Exception {
        Files.writeString(data.toPath(), changes);
        try (StubService service = new StubService(data)) {
            launch();
            AlertDialog prompt = prompt();
            // The prompt is already up, so only the download sees the broken content.
            Files.writeString(data.toPath(), "not a change set");
            tap(prompt, AlertDialog.BUTTON_POSITIVE);
            // Nothing is stored and no version row is written, so the next launch still starts
            // from the original timestamp and asks again.
            assertEquals("", records());
            assertEquals("1406110385000", launch().timeStampValue);
        }
    }

    @Test
    public void noLeavesTheDataAsItWas() throws Exception {
        Files.writeString(data.toPath(), changes);
        try (StubService service = new StubService(data)) {
            launch();
            tap(prompt(), AlertDialog.BUTTON_NEGATIVE);
            assertEquals("", records());
        }
    }

    @Test
    public void noPromptWhenNothingIsNewerOrTheServiceDoesNotAnswer() throws Exception {
        // One set whose timestamp equals the starting one is not newer, so no prompt shows.
        Files.writeString(data.toPath(), "[{\"version\": 1, \"timestamp\": 1406110385000}]");
        try (StubService service = new StubService(data)) {
            launch();
            assertNull(prompt());
        }
        // After the service closes, the check gets no answer. Home must show nothing and stay
        // open.
        HomePageActivity home = launch();
        assertNull(prompt());
        assertFalse(home.isFinishing());
        assertEquals("", records());
    }

    /** Starts home as the splash does once the disclaimer is approved, and lets its check end. */
    private HomePageActivity launch() throws Exception {
        // Passes an explicit Intent, as the splash does once the disclaimer is approved.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class,
                new Intent(app, HomePageActivity.class)).setup().get();
        settle();
        return home;
    }

    /** Waits for the background tasks started so far, then runs what they handed to the screen. */
    private static void settle() throws Exception {
        // Idling first lets main-thread work queue its background tasks.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this countdown runs only after
        // every task queued before it through AsyncTask's default execute.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // Runs the onPostExecute work those tasks posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The update prompt when it shows, else null. */
    private static AlertDialog prompt() {
        // The latest dialog may be an earlier one already dismissed, so only a showing dialog
        // counts.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    private static void tap(AlertDialog dialog, int button) throws Exception {
        // Fails with a clear message when no prompt is showing, instead of a NullPointerException.
        assertNotNull("no update prompt", dialog);
        dialog.getButton(button).performClick();
        settle();
    }

    private static String rows(ListView list) {
        List<String> names = new ArrayList<>();
        // Builds each row through the adapter with no recycled view and reads its area name.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewAreaName)).getText().toString());
        return names.toString();
    }

    /** Every stored record of the eight tables and the latest version row, one line each, sorted. */
    private String records() {
        DataBaseHandler db = new DataBaseHandler(app).open();
        List<String> rows = new ArrayList<>();
        try {
            for (Area a : db.getArea())
                rows.add("area " + a.getArea_id() + " " + a.getArea_name() + " " + a.getArea_lat());
            for (Doctor d : db.getDoctor())
                rows.add("doctor " + d.getDoctor_id() + " " + d.getDoctor_name() + " " + d.getDoctor_spec() + " " + d.getDoctor_Day_Surgery_Spec());
            for (Hospital h : db.getHospital())
                rows.add("hospital " + h.getHos_id() + " " + h.getArea_id() + " " + h.getHos_name() + " " + h.getHos_phone1()
                        + " " + h.getHos_phone2() + " " + h.getHos_website() + " " + h.getHos_desc());
            for (Hosp_Doc l : db.getHosp_Doc())
                rows.add("hosp_doc " + l.getH_id() + " " + l.getD_id());
            for (Room_Details r : db.getRoom_Details())
                rows.add("room " + r.getRoom_id() + " " + r.getHosp_id() + " " + r.getRoom_type() + " " + r.getRoom_cost());
            for (Clinic c : db.getClinic())
                rows.add("clinic " + c.getClinic_id() + " " + c.getArea_id() + " " + c.getClinic_name() + " " + c.getClinic_phone1() + " " + c.getOpenning_hours());
            for (Clinic_Doc l : db.getClinic_Doc())
                rows.add("clinic_doc " + l.getC_id() + " " + l.getD_id());
            for (Branch b : db.getBranch())
                rows.add("branch " + b.getBranch_id() + " " + b.getArea_id() + " " + b.getBranch_name() + " " + b.getBranch_phone1()
                        + " " + b.getBranch_mobile() + " " + b.getBranch_operationhours() + " " + b.getBranch_pref_flag());
            // An empty database has no version above 0, so records() returns "" when nothing was
            // ever applied.
            int version = db.getLatestVersionId();
            if (version > 0)
                rows.add("version " + version + " " + db.getLatestTimeStamp(version));
        } finally {
            // Closes in finally, so a failing getter does not leave the database open for the next
            // test.
            db.close();
        }
        // Sorting removes any dependence on query order, and the table-name prefix groups lines by
        // table.
        Collections.sort(rows);
        return String.join("\n", rows);
    }
}
