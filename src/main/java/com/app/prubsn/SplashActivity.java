/*
 * Shows the splash screen, runs the Play services security provider update, then gates startup on
 * runtime permissions. Once at least one of the six permissions is granted, it registers itself,
 * starts the location lookup and waits one second. It then routes to the home page or the
 * disclaimer based on the stored approval flag. If every requested permission is denied, the
 * request is shown again, and the delayed runnable ends by finishing the splash.
 */
package com.app.prubsn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Window;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.about.DisclaimerActivity;
import com.app.prubsn.bean.UserApproval;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

public class SplashActivity extends Activity  implements LocationListener {
    protected LocationManager locationManager;
    protected LocationListener locationListener;
    protected Context context;
    protected String latitude, longitude;
    protected boolean gps_enabled, network_enabled;
    Handler handler;
    /**
     * Requested together in one call; onRequestPermissionsResult reads the grant results at
     * indexes 0 to 5 in this same order.
     */
    String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.CAMERA"};
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    int PERMISSION_ALL = 200;
    /**
     * Posted by initSplashView with a one-second delay; it loads the doctor list, then picks the
     * next screen.
     */
    Runnable r = new Runnable() {

        public void run() {
            GlobalData.getDoctorList(SplashActivity.this);
            Intent intent;
            DataBaseHandler ddHelper = new DataBaseHandler(SplashActivity.this);
            new UserApproval();
            try {
                ddHelper.open();

                // The first stored approval row decides the route: a flag above 0 opens the home
                // page, and 0 or less opens the disclaimer. An empty list makes get(0) throw, so
                // the error is logged and no screen starts, yet finish still runs below.
                if (ddHelper.getUserApproval().get(0).getUserapprovalflag() > 0) {
                    intent = new Intent(SplashActivity.this, HomePageActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, DisclaimerActivity.class);
                }
                startActivity(intent);
            } catch (Exception e) {
                GlobalData.printError(e);
            } finally {
                // The database is closed whether the lookup succeeded or failed.
                ddHelper.close();
            }
            finish();
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        // Runs before the permission flow, so the provider update is attempted before any location
        // or network calls start.
        updateAndroidSecurityProvider(this);
        checkPermission();
    }

    private void updateAndroidSecurityProvider(Activity callingActivity) {
        try {
            // A repairable problem shows the Play services error dialog, while an unavailable
            // service is only logged. Startup carries on in both cases.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            // Thrown when Google Play Services is not installed, up-to-date, or enabled
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), callingActivity, 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("SecurityException", "Google Play Services not available.");
        }
    }

    private void initSplashView() {
        // Adds this activity to the shared list and sets up geolocation; the location request runs
        // only when a network is available.
        GlobalData.activities.add(this);
        GlobalData.setGeoLocation(this);
        if (GlobalData.isNetworkAvailable(this)) {
            GlobalData.getLocation.setLocation();
        }
        this.handler = new Handler();
        // The 1000 ms delay keeps the splash visible for about one second before r routes onward.
        this.handler.postDelayed(this.r, 1000);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.PERMISSION_ALL) {
            // Asks again only when the result is empty or all six entries are denied; a single
            // grant is enough to continue.
            if (grantResults.length < 1 || (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED && grantResults[2] != PackageManager.PERMISSION_GRANTED && grantResults[3] != PackageManager.PERMISSION_GRANTED && grantResults[4] != PackageManager.PERMISSION_GRANTED && grantResults[5] != PackageManager.PERMISSION_GRANTED)) {
                requestPermission();
            } else {
                initSplashView();
            }
        }
    }

    private void checkPermission() {
        // Proceeds as soon as any one of the six permissions is already granted; it asks only when
        // none is.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            initSplashView();
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // Runtime permission requests apply only from API 23 (M), so the request is made only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, this.permissions, this.PERMISSION_ALL);
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onLocationChanged(Location location) {
        try {
            // Stores the fix in the shared globals, resolves its address, then removes this
            // listener so only the first fix is handled. Failures are logged.
            GlobalData.currentCityLat = location.getLatitude();
            GlobalData.currentCityLng = location.getLongitude();
            GlobalData.getAddress(this, GlobalData.currentCityLat, GlobalData.currentCityLng);
            GlobalData.printMessage("Current Lcoation( Lat , Lng): (" + GlobalData.currentCityLat + " , " + GlobalData.currentCityLng);
            this.locationManager.removeUpdates(this);
        } catch (Exception e) {
            GlobalData.printError(e);
        }
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onProviderDisabled(String provider) {
    }

    public void onBackPressed() {
        super.onBackPressed();
        try {
            finish();
            if (this.handler != null) {
                this.handler.removeMessages(0);
            }
        } catch (Exception exception) {
            GlobalData.printError(exception);
        }
    }
}
