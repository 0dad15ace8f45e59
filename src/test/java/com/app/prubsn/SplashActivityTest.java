/*
 * Drives SplashActivity on Robolectric's paused main looper, moving the clock with idleFor. This
 * exposes the one-second delay before the next screen, the permission request, the repeat request
 * after a dismissed prompt, and the cancelled start after back. Tests that call AppRunner.phone
 * expect the splash to go on, and those that skip it expect a permission request.
 */
package com.app.prubsn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.app.prubsn.about.DisclaimerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunOpensTheDisclaimerAfterOneSecond() {
        AppRunner.phone(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // At 900 ms nothing has started, and 100 ms more reaches the one-second mark at which the
        // disclaimer opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(DisclaimerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutPermissionsTheSplashAsksAndWaits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The requested permissions must match AppRunner.PERMISSIONS element for element, in
        // order.
        assertArrayEquals(AppRunner.PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Robolectric records a permission request as a started activity carrying the system's
        // request-permissions action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // Two seconds with no answer start nothing, so the splash does not move on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A prompt dismissed without an answer ends with no results (the system's own dispatch), and is asked again. */
    @Test
    public void aDismissedPromptIsAskedAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consumes the first request so the next read sees only a repeated one.
        shadowOf(app).getNextStartedActivity();

        // Calls Activity's internal dispatch by reflection with request code 200 and a null result
        // Intent, the form in which a dismissed prompt arrives.
        ReflectionHelpers.callInstanceMethod(Activity.class, splash, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, 200), ClassParameter.from(Intent.class, null));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void backOnTheSplashCancelsTheNextScreen() {
        AppRunner.phone(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Back comes before the one-second delay ends. Two seconds later nothing has started, so
        // the pending start was cancelled.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
