/*
 * Supplies AMap location fixes both to the map, as its LocationSource, and to a LocationView.
 * activate builds and starts one AMapLocationClient, deactivate stops and destroys it, and
 * startLocation and stopLocation only act on a client that activate has created. Each successful
 * fix is forwarded to the map listener, cached as latitude and longitude for the getters, and then
 * pushed to the view.
 */
package com.galvatra.mliao.map.gaode;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.map.LocationFunction;
import com.galvatra.mliao.view.LocationView;

/**
 * Description:高德定位功能的实现
 */
public class LocationGaode implements LocationFunction, LocationSource, AMapLocationListener {
    private static final String TAG = "LocationGaode";
    private Context mContext;
    //定位需要的对象
    private LocationView mView;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * Read only when activate builds the client, so changing it afterwards has no effect on a
     * running client.
     */
    private boolean mOnceLocation = true;
    /**
     * Both coordinates stay 0.0 until the first fix with error code 0 arrives.
     */
    private double mLocationLongitude;
    private double mLocationLatitude;

    public LocationGaode(Context context, LocationView view) {
        mContext = context;
        mView = view;
    }

    public LocationGaode(Context context, LocationView view, boolean once) {
        mContext = context;
        mView = view;
        mOnceLocation = once;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        BLog.i(TAG, "定位成功:activate");
        mListener = listener;
        // The client is built only once; a second activate without deactivate merely swaps the
        // listener and does not restart location.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度模式
            // With true the client delivers a single fix and stops; false keeps delivering fixes
            // until stopLocation or deactivate.
            mLocationOption.setOnceLocation(mOnceLocation);//设置是否只定位一次,默认为true
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void deactivate() {
        BLog.i(TAG, "定位成功:deactivate");
        // Clearing the listener first makes onLocationChanged ignore any fix that still arrives
        // during shutdown.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Reset so that the next activate builds a fresh client instead of reusing a destroyed
        // one.
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        BLog.i(TAG, "定位成功:onLocationChanged");
        // While deactivated the listener is null, so fixes reach neither the map nor the view and
        // the cached coordinates keep their old values.
        if (mListener != null && aMapLocation != null) {
            // A nonzero error code is only logged; the view receives no failure call.
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                mLocationLongitude = aMapLocation.getLongitude();
                mLocationLatitude = aMapLocation.getLatitude();
                mView.onLocationSuccess(mLocationLatitude,mLocationLongitude);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public double getLocationLongitude() {
        return mLocationLongitude;
    }

    @Override
    public double getLocationLatitude() {
        return mLocationLatitude;
    }
}
