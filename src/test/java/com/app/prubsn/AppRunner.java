package com.app.prubsn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;


import com.app.prubsn.GlobalData.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The start: runs the app under Robolectric as a phone would, from SplashActivity. It grants the
 * permissions the splash asks for, as a user accepting the prompt would, follows every activity that is started, prints each screen's
 * class name and saves a picture of it under target/screens/. Settings (system properties):
 * <ul>
 * <li>service: base URL of the insurer's service (the stand-in in stubs/server), by default
 * https://localhost:8443/ ; the app's three service URLs are pointed at it.</li>
 * <li>location: "lat,lng,City" : the device's location fix and what its geocoder names it.</li>
 * <li>steps: what the user does, separated by ';' : tap:ID (a view by its id name; a dialog's
 * buttons are button1 = positive, button2 = negative, button3 = neutral), item:ID:N (row N of a
 * list or spinner), type:ID:TEXT (type into a field and press the keyboard's search key),
 * rate:ID:N (give N stars on a rating bar), back, relaunch (leave the app and start it again),
 * wait:S (let S seconds pass).</li>
 * </ul>
 * Run it with: mvn test -Dtest=AppRunner -Dsteps=... (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppRunner.DeviceGeocoder.class)
public class AppRunner {

    static final String[] PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CALL_PHONE", "android.permission.CAMERA"};
    /**
     * The device's geocoder: every Geocoder the app makes names the given addresses (Robolectric's
     * own answers only the one instance whose shadow was given them).
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        public static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int shot = 0;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        networks(app);
        service(System.getProperty("service", "https://localhost:8443/"));
        String location = System.getProperty("location", "");
        if (!location.isEmpty()) {
            String[] parts = location.split(",", 3);
            Address address = new Address(Locale.getDefault());
            address.setLatitude(Double.parseDouble(parts[0]));
            address.setLongitude(Double.parseDouble(parts[1]));
            address.setLocality(parts[2]);
            address.setAddressLine(0, parts[2]);
            DeviceGeocoder.addresses = Collections.singletonList(address);
        }
        start(new Intent(app, SplashActivity.class));
        settle();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            System.out.println("step " + step);
            act(step.trim().split(":", 3));
            settle();
        }
    }

    /** The device gets its location fix, from the network and GPS providers, once the app may ask. */
    private void locate(Application app) {
        if (DeviceGeocoder.addresses.isEmpty()) return;
        Address place = DeviceGeocoder.addresses.get(0);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(place.getLatitude());
            fix.setLongitude(place.getLongitude());
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).simulateLocation(fix);
        }
    }

    /** Points the app's three service URLs at the service at base (a URL ending with '/'). */
    static void service(String base) {
        GlobalData.checkUpdate = base + "isUpdateAvailable?";
        GlobalData.getUpdate = base + "getUpdates?";
        GlobalData.saveFeedback = base + "saveFeedback?";
    }

    /** The user has accepted the permissions the splash asks for, on a phone's networks. */
    public static void phone(Application app) {
        shadowOf(app).grantPermissions(PERMISSIONS);
        networks(app);
    }

    /**
     * The device's networks carry the type names that a phone reports (Robolectric's are null),
     * and the app runs at the target SDK its manifest gives (Robolectric raises it to 24).
     */
    static void networks(Application app) {
        app.getApplicationInfo().targetSdkVersion = 23;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName",
                    network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    private void act(String[] step) throws Exception {
        Activity top = top();
        switch (step[0]) {
            case "tap":
                find(top, step[1]).performClick();
                break;
            case "item": {
                AdapterView<?> list = (AdapterView<?>) find(top, step[1]);
                int row = Integer.parseInt(step[2]);
                if (list instanceof Spinner) {
                    list.setSelection(row); // a row picked from its drop-down
                    break;
                }
                View shown = list.getChildAt(row - list.getFirstVisiblePosition());
                if (shown != null && shown.hasOnClickListeners()) {
                    shown.performClick(); // the row's own view takes a finger's tap
                    break;
                }
                list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
                break;
            }
            case "type": {
                TextView field = (TextView) find(top, step[1]);
                field.setText(step[2]);
                field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            }
            case "rate":
                ((RatingBar) find(top, step[1])).setRating(Float.parseFloat(step[2]));
                break;
            case "back":
                top.onBackPressed();
                break;
            case "relaunch": // the user leaves the app and starts it again (its data stays)
                topScreen().pause();
                for (ActivityController<? extends Activity> screen : screens) {
                    if (!screen.get().isFinishing()) screen.get().finish();
                }
                screens.clear();
                start(new Intent(top.getApplicationContext(), SplashActivity.class));
                break;
            case "wait":
                for (int i = 0; i < Integer.parseInt(step[1]) * 10; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(100);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step[0]);
        }
    }

    /** A view by its id name: in the showing dialog first, then in the top screen. */
    private View find(Activity top, String name) {
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        if (id == 0) id = top.getResources().getIdentifier(name, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = top.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getName());
        return view;
    }

    /** Runs the main looper, lets background work finish, and follows every activity started. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int quiet = 0; quiet < 15; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Quiet only while no background task (the app's AsyncTasks) is running.
                if (((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0) quiet++;
                Thread.sleep(100);
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The user accepts the permission prompt.
                ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
                System.out.println("permissions asked: " + String.join(" ", request.requestedPermissions) + " -> granted");
                shadowOf(app).grantPermissions(request.requestedPermissions);
                top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                locate(app);
                quiet = 0;
            } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
                quiet = 0;
            } else {
                System.out.println("intent " + next.getAction() + " " + next.getData()
                        + (next.getExtras() != null ? " " + next.getExtras() : ""));
            }
        }
        screen(top());
    }

    private void start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (!screens.isEmpty() && !top().isFinishing()) topScreen().pause();
        screens.add(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen(controller.get());
    }

    /** The newest screen that is not finishing; it is resumed when one above it has finished. */
    private ActivityController<? extends Activity> topScreen() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isFinishing()) return screens.get(i);
        }
        return screens.get(screens.size() - 1);
    }

    private Activity top() {
        ActivityController<? extends Activity> screen = topScreen();
        if (screen != screens.get(screens.size() - 1) && !screen.get().isFinishing()) {
            screens.removeIf(s -> s.get().isFinishing());
            screen.resume();
        }
        return screen.get();
    }

    /** Prints the screen's class name and saves a picture of it, with its showing dialog. */
    private void screen(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        String name = String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " -> target/screens/" + name
                + (dialog != null && dialog.isShowing() ? " (dialog showing)" : ""));
    }
}
