/*
 * Obtains a single device location from the fused location provider. It passes the fix to a
 * LocationView and, once a map has activated it as its LocationSource, to that map's listener.
 * startLocation uses the last known fix and requests one high-accuracy update only when none is
 * cached. The update callback unregisters itself before reading the result. The latest fix is
 * stored so the getters can return it, and they return 0 until one arrives. Permissions are only
 * checked, not requested.
 */
package com.valdator.mchatmessenger.map.google;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.LocationSource;
import com.valdator.mchatmessenger.map.LocationFunction;
import com.valdator.mchatmessenger.view.LocationView;
import com.teltano.bxlib.log.BLog;

public class LocationGoogle implements LocationFunction, LocationSource {

    private static final String TAG = "LocationGoogle";

    private GoogleApiClient mClient;

    private LocationView mLocationView;

    private Activity mActivity;

    private Location mLocation;

    private OnLocationChangedListener mLocationChangedListener;

    public LocationGoogle(GoogleApiClient mClient, LocationView mLocationView, Activity mActivity) {
        this(mClient, mLocationView, mActivity, true);
    }

    private LocationGoogle(GoogleApiClient mClient, LocationView mLocationView, Activity mActivity, boolean isOnecLocation) {
        this.mClient = mClient;
        this.mLocationView = mLocationView;
        this.mActivity = mActivity;
    }

    @Override
    public void startLocation() {
        LocationRequest mLocationRequest = new LocationRequest();
        // Asks for a single high-accuracy update.
        mLocationRequest.setNumUpdates(1);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // If neither fine nor coarse permission is granted, it returns silently and the view gets
        // no callback.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Reads the fused provider's last known fix, and asks for a new one only when none is
        // cached. The success listener runs on the main thread.
        LocationServices.getFusedLocationProviderClient(mActivity).getLastLocation().addOnSuccessListener(
                location -> {
                    // With no cached fix, it registers the callback for one update on the main
                    // looper; the view is notified only when that update arrives.
                    if (location == null) {
                        LocationServices.getFusedLocationProviderClient(mActivity).requestLocationUpdates(mLocationRequest, callback, Looper.getMainLooper());
                        return;
                    }
                    BLog.i(TAG, "定位成功");
                    // The fix is stored for the getters before the view and the map listener are
                    // told.
                    mLocation = location;
                    mLocationView.onLocationSuccess(mLocation.getLatitude(), mLocation.getLongitude());
                    if (mLocationChangedListener != null) {
                        mLocationChangedListener.onLocationChanged(mLocation);
                    }

                }
        );
    }

    @Override
    public void stopLocation() {

    }

    @Override
    public double getLocationLatitude() {
        // Returns 0 until a fix has been stored.
        return mLocation == null ? 0 : mLocation.getLatitude();
    }

    @Override
    public double getLocationLongitude() {
        return mLocation == null ? 0 : mLocation.getLongitude();
    }

    /**
     * The map supplies its listener here, and later fixes are forwarded to it until deactivate
     * clears it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mLocationChangedListener = null;
    }


    /**
     * Unregisters itself first, so no further updates arrive. A null fix only logs a failure and
     * notifies no one.
     */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(callback);

            // Takes the most recent location in the batch.
            Location location = locationResult.getLastLocation();
            if (location != null) {
                BLog.i(TAG, "定位成功");
                mLocation = location;
                mLocationView.onLocationSuccess(mLocation.getLatitude(), mLocation.getLongitude());
                if (mLocationChangedListener != null) {
                    mLocationChangedListener.onLocationChanged(location);
                }

            } else {
                BLog.i(TAG, "定位失败");
            }
        }
    };

}
