/*
 * Supplies Google fused-location fixes to a LocationView and, once activate has registered one, to
 * the map's location listener. startLocation builds a high-accuracy request, either for a single
 * update or repeating every 2 seconds, and registers it only when fine or coarse location
 * permission is granted. Each non-null fix is stored in mLocation, which the two getters read,
 * then passed to the view and the map listener. activate and deactivate only set and clear the map
 * listener; they neither start nor stop updates.
 */
package com.galvatra.mliao.map.google;

import android.app.Activity;
import android.location.Location;
import android.support.v4.app.ActivityCompat;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.map.LocationFunction;
import com.galvatra.mliao.view.LocationView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.LocationSource;

/**
 * Description: 谷歌地图定位功能的实现
 */
public class LocationGoogle implements LocationFunction, LocationSource{
    private static final String TAG = "LocationGoogle";
    //谷歌定位需要的对象
    private GoogleApiClient mClient;
    private LocationView mLocationView;
    private Location mLocation;
    private OnLocationChangedListener mLocationChangedListener;
    private Activity mActivity;
    /**
     * Chosen at construction and read on every startLocation call.
     */
    private boolean isOnceLocation;

    public LocationGoogle(GoogleApiClient client, LocationView view, Activity activity) {
        // Defaults to a single fix.
        this(client,view,activity,true);
    }

    /**
     *
     * @param client 连接客服端
     * @param view 回调
     * @param activity Activity
     * @param oneceLocation 是否只定位一次
     */
    public LocationGoogle(GoogleApiClient client, LocationView view, Activity activity, boolean oneceLocation) {
        mClient = client;
        mLocationView = view;
        mActivity = activity;
        isOnceLocation = oneceLocation;
    }

    @Override
    public void startLocation() {
        LocationRequest request = new LocationRequest();
        if (isOnceLocation) {
            // One update only; no interval is set in this case.
            request.setNumUpdates(1);
        } else {
            // Repeating mode asks for a fix about every 2000 ms and accepts them as often as every
            // 1000 ms.
            request.setInterval(2000);
            request.setFastestInterval(1000);
        }
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 0 is PackageManager.PERMISSION_GRANTED; with neither permission granted the method
        // returns without requesting anything and the view gets no call.
        if (ActivityCompat.checkSelfPermission(mActivity, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ActivityCompat.checkSelfPermission(mActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            // Each call registers a new anonymous listener, so calling startLocation twice yields
            // two independent update streams.
            LocationServices.FusedLocationApi.requestLocationUpdates(mClient, request, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (null != location) {
                        BLog.i(TAG, "定位成功");
                        // Stored before notifying, so the getters already return the new fix while
                        // the view and map callbacks run.
                        mLocation = location;
                        mLocationView.onLocationSuccess(mLocation.getLatitude(), mLocation.getLongitude());
                        // Null until activate runs, so fixes that arrive earlier reach only the
                        // view.
                        if (mLocationChangedListener != null) {
                            mLocationChangedListener.onLocationChanged(location);
                        }
                    } else {
                        BLog.i(TAG, "定位失败");
                    }
                }
            });
        }
    }

    @Override
    public void stopLocation() {
    }

    @Override
    public double getLocationLatitude() {
        // Returns 0.0 until the first non-null fix; the longitude getter below does the same.
        return mLocation==null?0.0:mLocation.getLatitude();
    }

    @Override
    public double getLocationLongitude() {
        return mLocation==null?0.0:mLocation.getLongitude();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Only remembers the listener; updates must still be started through startLocation.
        mLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mLocationChangedListener = null;
    }

}
