/*
 * Keeps one lazily created instance and one shared fused-location callback. Each result the
 * callback receives writes its latest non-null location into BaseApp, where other code can read
 * it. stopLocation unregisters that callback from the location client when a client is set.
 */
package com.valdator.mchatmessenger.global;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.valdator.mchatmessenger.ui.BaseApp;

/**
 * 获取定位信息
 */
@Deprecated
public class LocationManager {
    public final static String TAG = "LocationManager";

    private static LocationManager instance;

    private Context applicationContext;

    private FusedLocationProviderClient mLocationClient;

    /**
     * Static so that removeLocationUpdates receives the very object that was registered; the fused
     * client matches callbacks by reference, and a different instance would leave updates running.
     */
    private final static LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // getLastLocation is the newest fix in the batch; a null one is skipped, so BaseApp
            // keeps its previous location.
            Location location = locationResult.getLastLocation();
            if (location != null) {
                BaseApp.getInstance().setLocation(location);
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };

    @Deprecated
    public LocationManager() {

    }

    @Deprecated
    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    @Deprecated
    public void startLocation(Context context) {

    }

    @Deprecated
    public void stopLocation() {
        if ( mLocationClient != null ) {
            // Failures while unregistering are printed and swallowed, so stopLocation never
            // throws.
            try {
                mLocationClient.removeLocationUpdates(mLocationCallback);
            } catch ( Exception e ) {
                e.printStackTrace();
            }

        }
    }

    @Deprecated
    public void destroyLocation() {

    }
}
