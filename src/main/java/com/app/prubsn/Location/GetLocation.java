package com.app.prubsn.Location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.app.prubsn.GlobalData.GlobalData;

/**
 * Asks the device for its position. The first fix is stored as the current city point and
 * geocoded into the current city, then updates stop.
 */
public class GetLocation implements LocationListener {

    protected LocationManager locationManager;
    protected Context context;

    public GetLocation(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Requests updates from the network and GPS providers. A provider that cannot be asked, for
     * example without the location permission, is logged and skipped.
     */
    public void setLocation() {
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        } catch (Exception e) {
            GlobalData.printError(e);
        }
    }

    public void removeLocationUpdate() {
        try {
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            GlobalData.printError(e);
        }
    }

    public void onLocationChanged(Location location) {
        try {
            GlobalData.currentCityLat = location.getLatitude();
            GlobalData.currentCityLng = location.getLongitude();
            // getAddress geocodes the point and, on a match, sets the current city through
            // setCityData.
            GlobalData.getAddress(context, GlobalData.currentCityLat, GlobalData.currentCityLng);
            GlobalData.printMessage("Current Lcoation( Lat , Lng): (" + GlobalData.currentCityLat + " , " + GlobalData.currentCityLng);
            removeLocationUpdate();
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
}
