/*
 * Checks how a device position becomes the current city. The home screen registers a location
 * listener. A GPS position is pushed through Robolectric's location manager shadow, and the
 * AppRunner.DeviceGeocoder shadow answers every lookup with whatever addresses a test puts in its
 * static list. The results land in GlobalData's static fields, which every test shares, so setUp
 * resets the city first. GlobalData.getAddress is also called directly, to show which geocoder
 * matches it accepts and what string it builds.
 */
package com.app.prubsn.Location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.app.prubsn.AppRunner;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.HomePageActivity;
import com.app.prubsn.R;
import com.app.prubsn.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppRunner.DeviceGeocoder.class)
public class GetLocationTest {

    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRunner.phone(app);
        // Points the update check that the home screen starts at port 1 on the local host instead
        // of the configured service.
        GlobalData.checkUpdate = "https://localhost:1/isUpdateAvailable?";
        // The city is static, so a value left by an earlier test could otherwise satisfy these
        // assertions.
        GlobalData.currentCity = "";
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Address address(String locality, String... lines) {
        Address address = new Address(Locale.getDefault());
        address.setLocality(locality);
        for (int i = 0; i < lines.length; i++) address.setAddressLine(i, lines[i]);
        return address;
    }

    /** Job 3: the splash asks for the position; the fix, geocoded, names the city on the home page. */
    @Test
    public void deviceFixNamesTheCurrentCityOnTheHomePage() {
        // The shadow geocoder answers any coordinates with this single match.
        AppRunner.DeviceGeocoder.addresses = Collections.singletonList(address("Kuala Lumpur", "Kuala Lumpur"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(3.139);
        fix.setLongitude(101.6869);
        // The listener gets the position, and idling the main looper runs its callback and any
        // posted view updates before the checks.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Kuala Lumpur", ((TextView) home.findViewById(R.id.textViewCityName1)).getText().toString());
        assertEquals("Kuala Lumpur", ((TextView) home.findViewById(R.id.textViewCityName3)).getText().toString());
        // The longitude comes from the delivered position, not from the geocoder match, which
        // carries no coordinates.
        assertEquals(101.6869, GlobalData.currentCityLng, 1e-9);
        // After one usable position the listener is removed, so no further updates arrive.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void homePageFinishStopsTheLocationUpdates() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Setup of the home screen leaves a listener registered, and finishing the screen must
        // remove it.
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        home.finish();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    /** No match and a "nill" first line leave the city; a third line names the area before the town. */
    @Test
    public void getAddressNamesTheCityOnlyFromAUsableMatch() {
        // Seeds a city so the checks can see whether getAddress overwrites it.
        GlobalData.currentCity = "Shah Alam";
        AppRunner.DeviceGeocoder.addresses = Collections.emptyList();
        // An empty geocoder result yields an empty string.
        assertEquals("", GlobalData.getAddress(app, 3.0, 101.5));
        AppRunner.DeviceGeocoder.addresses = Collections.singletonList(address("Klang", "nill"));
        // A first line of "nill" is not usable, so the seeded city stays.
        GlobalData.getAddress(app, 3.0, 101.4);
        assertEquals("Shah Alam", GlobalData.currentCity);

        Address match = address("Kuala Lumpur", "Jalan Ampang", "Level 2", "Bukit Bintang");
        match.setCountryCode("MY");
        match.setPostalCode("50450");
        AppRunner.DeviceGeocoder.addresses = Collections.singletonList(match);
        assertEquals("Kuala Lumpur Jalan Ampang MY 50450", GlobalData.getAddress(app, 3.15, 101.71));
        assertEquals("Bukit Bintang, Kuala Lumpur", GlobalData.currentCity);
        // The latitude stored is the one passed in (3.15).
        assertEquals(3.15, GlobalData.currentCityLat, 1e-9);
    }
}
