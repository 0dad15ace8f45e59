/*
 * Checks what each disclaimer button stores and which screen the splash opens next. approvalFlag
 * reads the first user approval row through DataBaseHandler. nextScreenAfterSplash builds a new
 * splash, lets its one-second delay pass, and returns the class it starts. Both tests call
 * AppRunner.phone first, as the splash tests do when the splash should go on.
 */
package com.app.prubsn.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.prubsn.AppRunner;
import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.HomePageActivity;
import com.app.prubsn.R;
import com.app.prubsn.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void acceptStoresTheApprovalAndTheNextLaunchGoesHome() {
        AppRunner.phone(app);
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();

        disclaimer.findViewById(R.id.buttonAccept).performClick();

        // Reads the disclaimer's own start here, so the later splash check sees only the splash's
        // start.
        assertEquals(HomePageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(disclaimer.isFinishing());
        // The stored flag is 1 after accept.
        assertEquals(1, approvalFlag());
        assertEquals(HomePageActivity.class.getName(), nextScreenAfterSplash());
    }

    @Test
    public void declineStoresNothingAndTheNextLaunchAsksAgain() {
        AppRunner.phone(app);
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();

        disclaimer.findViewById(R.id.buttonDecline).performClick();

        // Decline starts nothing and only finishes the disclaimer.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(disclaimer.isFinishing());
        // A row exists even without acceptance, holding 0.
        assertEquals(0, approvalFlag());
        assertEquals(DisclaimerActivity.class.getName(), nextScreenAfterSplash());
    }

    private int approvalFlag() {
        DataBaseHandler db = new DataBaseHandler(app);
        // open is inside try, so close runs even if open or the lookup throws. get(0) throws when
        // no row exists.
        try {
            db.open();
            return db.getUserApproval().get(0).getUserapprovalflag();
        } finally {
            db.close();
        }
    }

    private String nextScreenAfterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // One second is the splash delay, so its start is recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
