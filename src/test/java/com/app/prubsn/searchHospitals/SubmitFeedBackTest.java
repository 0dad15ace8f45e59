package com.app.prubsn.searchHospitals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.app.prubsn.AppRunner;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.StubService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SubmitFeedBackTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Presses Submit and gives the message of the alert it ends in (waiting for the service). */
    private String submit(SubmitFeedBack screen) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.btnSubmit).performClick();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            if (alert != null && alert != before && alert.isShowing() && !(alert instanceof ProgressDialog)) {
                alert.dismiss();
                return shadowOf(alert).getMessage().toString();
            }
            Thread.sleep(100);
        }
        return "no alert";
    }

    @Test
    public void emptyTextThenNoRatingAlertElseTheServiceGetsItAndItsAnswerShows() throws Exception {
        AppRunner.phone(app);
        try (StubService service = new StubService(new File("stubs/server/example-data.json"))) {
            Intent intent = new Intent(app, SubmitFeedBack.class)
                    .putExtra("name", "Bandar Medical Centre").putExtra("id", 7).putExtra("type", "hospital");
            SubmitFeedBack screen = Robolectric.buildActivity(SubmitFeedBack.class, intent).setup().get();

            assertEquals("Please enter feedback", submit(screen));
            ((EditText) screen.findViewById(R.id.editFeedback)).setText("Clean wards & kind staff");
            assertEquals("Please select rating", submit(screen));
            ((RatingBar) screen.findViewById(R.id.RatingBar01)).setRating(4);
            assertEquals("Prubsn Navigator Feedback submitted", submit(screen));

            String sent = Files.readString(service.feedback.toPath());
            assertTrue(sent, sent.contains("functionId=7&userComment=Clean+wards+%26+kind+staff&functionType=hospital&rating=4.0"));
        }
    }

    @Test
    public void noAnswerFromTheServiceShowsTheNetworkError() throws Exception {
        AppRunner.phone(app);
        GlobalData.saveFeedback = "https://localhost:1/saveFeedback?";
        SubmitFeedBack screen = Robolectric.buildActivity(SubmitFeedBack.class,
                new Intent(app, SubmitFeedBack.class).putExtra("id", 7).putExtra("type", "hospital")).setup().get();
        ((EditText) screen.findViewById(R.id.editFeedback)).setText("Clean wards");
        ((RatingBar) screen.findViewById(R.id.RatingBar01)).setRating(4);
        assertEquals(GlobalData.noConnection2, submit(screen));
    }
}
