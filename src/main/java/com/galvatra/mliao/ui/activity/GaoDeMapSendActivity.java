/*
 * Hosts an AMap 2D map whose settled camera centre is reported to MapSendActivity, and which the
 * base class can steer through moveMap and onLocationSuccess. before() creates the LocationGaode
 * helper; createMapView() builds the map at the fixed shenZhen point, routes the location layer
 * through that helper and reports finished camera moves to moveMapFinish; createMapVm() hands the
 * same helper, with a nearby searcher, to MapSendVm. Location requests start in onStart and stop
 * in onDestroy.
 */
package com.galvatra.mliao.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.map.gaode.LocationGaode;
import com.galvatra.mliao.map.gaode.SearchNearbyGaoDe;
import com.galvatra.mliao.vm.MapSendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@LayoutId(R.layout.activity_map)
public class GaoDeMapSendActivity extends MapSendActivity {
    private static final String TAG = "GaoDeMapActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    private MapView mMapView;
    private AMap mAMap;
    private LocationGaode mLocation;
    private MyLocationStyle mMyLocationStyle;

    @Override
    public void before() {
        // If PatchProxy reports the call as supported, its result replaces the method and the body
        // below is skipped; the same guard, each with its own number, opens every method here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.before();
        // createMapView (through initLocation), onStart, createMapVm and onDestroy all use
        // mLocation, so it must exist before any of them runs.
        mLocation = new LocationGaode(this, this, true);
    }

    @Override
    public View createMapView(@Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5487, new Class[]{Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        LatLng shenZhen = new LatLng(22.540266, 113.934703);

        AMapOptions options = new AMapOptions();
        options.camera(new CameraPosition(shenZhen, 10, 0, 0));
        mMapView = new MapView(this, options);
        // The saved state reaches the view before its AMap is read; onResume, onPause and
        // onDestroy forward the rest of the lifecycle to it.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // Only the settled camera target reaches moveMapFinish; intermediate positions are
            // ignored above.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (PatchProxy.proxy(new Object[]{cameraPosition}, this, changeQuickRedirect, false, 5496, new Class[]{CameraPosition.class}, Void.TYPE).isSupported) {
                    return;
                }
                BLog.i(TAG, "onCameraChangeFinish");
                moveMapFinish(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
        initLocation();
        return mMapView;
    }

    private void initLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BLog.i(TAG, "initLocation");
        // Fixes from mLocation feed the location layer, and with the built-in button hidden,
        // recentring is left to moveMap and onLocationSuccess.
        mAMap.setLocationSource(mLocation);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // The style draws the location_marker icon with a fully transparent accuracy circle and an
        // outline colour of 0, also transparent, so only the icon shows.
        mMyLocationStyle = new MyLocationStyle();
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mMyLocationStyle.strokeColor(0);
        mAMap.setMyLocationStyle(mMyLocationStyle);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Location requests start each time the activity becomes visible; this class stops them
        // only in onDestroy.
        mLocation.startLocation();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // When isReturn is true, location keeps running and the map view is not destroyed here.
        if (!isReturn) {
            mLocation.stopLocation();
            mMapView.onDestroy();
        }
    }

    @Override
    public MapSendVm createMapVm() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5493, new Class[0], MapSendVm.class);
        if (result.isSupported) {
            return (MapSendVm) result.result;
        }
        return new MapSendVm(new SearchNearbyGaoDe(this), mLocation, this);
    }

    @Override
    public void moveMap(final double latitude, double longitude) {
        if (PatchProxy.proxy(new Object[]{new Double(latitude), new Double(longitude)}, this, changeQuickRedirect, false, 5494, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the target changes: zoom is read from the current camera and tilt and bearing are
        // reset to 0, so at zoom 18 a call with (30.0, 120.0) glides to that point still at zoom
        // 18.
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(
                        new LatLng(latitude, longitude), mAMap.getCameraPosition().zoom, 0, 0));
        mAMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onLocationSuccess(final double lat, final double lon) {
        if (PatchProxy.proxy(new Object[]{new Double(lat), new Double(lon)}, this, changeQuickRedirect, false, 5495, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the zoom is changed and lat and lon are unused, so a fix arriving while the view is
        // at its starting zoom of 10 jumps to 18 around the current centre without moving it.
        mAMap.moveCamera(CameraUpdateFactory
                .zoomTo(18));
    }
}
