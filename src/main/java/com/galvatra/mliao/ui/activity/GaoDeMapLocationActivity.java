/*
 * Shows the AddressBean passed in the "address" extra as a marker on an AMap 2D map, built on the
 * map hooks of MapSendActivity. before() reads the address and creates the LocationGaode helper.
 * createMapView() builds a map view that uses that helper and reports each finished camera move to
 * moveMapFinish. init() then builds a second MapView inside activity_gaode_map_rec, zooms it to 17
 * and adds the marker. Because init() reassigns mMapView and mAMap, the forwards in onResume,
 * onPause and onDestroy act on whichever view was assigned last.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.map.gaode.LocationGaode;
import com.galvatra.mliao.map.gaode.SearchNearbyGaoDe;
import com.galvatra.mliao.vm.MapSendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GaoDeMapLocationActivity extends MapSendActivity implements LocationSource {
    private static final String TAG = "GaoDeMapActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    private MapView mMapView;
    private AMap mAMap;
    private AddressBean mAddress;
    private LocationGaode mLocation;
    private MyLocationStyle mMyLocationStyle;

    public static void start(Context context, AddressBean address) {
        // If PatchProxy reports the call as supported, its result replaces the method and the body
        // below is skipped; a guard like this, each with its own number, opens most methods in
        // this class.
        if (PatchProxy.proxy(new Object[]{context, address}, null, changeQuickRedirect, true, 5473, new Class[]{Context.class, AddressBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The address travels as a Serializable extra under "address", the same key before() reads
        // back with getSerializableExtra.
        Intent intent = new Intent(context, GaoDeMapLocationActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5474, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState);
        // The map starts at the fixed shenZhen point at zoom 10 with no tilt or bearing; the
        // zoomTo(17) below then tightens the view before the marker goes down.
        LatLng shenZhen = new LatLng(22.540266, 113.934703);
        AMapOptions options = new AMapOptions();
        options.camera(new CameraPosition(shenZhen, 10, 0, 0));
        // This MapView is built in code and added to the activity_gaode_map_rec container, and it
        // overwrites whatever view and AMap createMapView stored in mMapView and mAMap.
        mMapView = new MapView(this, options);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.activity_gaode_map_rec);
        viewGroup.addView(mMapView);
        // The saved state reaches the view before its AMap is read; the view then gets its resume,
        // pause and destroy calls from this activity's own lifecycle methods.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        setUpMap();
        addMarker();
    }

    /**
     * 往地图上添加一个Marker
     */
    private void addMarker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The marker uses the default icon at the address's latitude and longitude; mAddress is
        // filled only in before(), so before() must have run and the intent must carry the extra.
        mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                .defaultMarker()).position(new LatLng(mAddress.getLatitude(), mAddress.getLongitude())));
    }

    /**
     * 地图设置
     */
    private void setUpMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setUpMap makes this activity the location source, and its activate and deactivate are
        // empty, whereas initLocation makes mLocation the source; on any one AMap, whichever call
        // comes last decides what feeds the location layer.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
    }

    @Override
    public void before() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.before();
        // createMapView (through initLocation), createMapVm and onDestroy all use mLocation, so
        // this must run before any of them.
        mLocation = new LocationGaode(this, this, true);
        mAddress = (AddressBean) getIntent().getSerializableExtra("address");
    }

    @Override
    public View createMapView(@Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5478, new Class[]{Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Same starting camera as init: the shenZhen point at zoom 10, no tilt, no bearing.
        LatLng shenZhen = new LatLng(22.540266, 113.934703);
        if (mAddress != null) {
            mAddress.setLatitude(mAddress.getLatitude());
            mAddress.setLongitude(mAddress.getLongitude());
        }

        AMapOptions options = new AMapOptions();
        options.camera(new CameraPosition(shenZhen, 10, 0, 0));
        mMapView = new MapView(this, options);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // Moves in progress are ignored above; only once the camera settles is its target's
            // latitude and longitude passed to moveMapFinish in MapSendActivity.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (PatchProxy.proxy(new Object[]{cameraPosition}, this, changeQuickRedirect, false, 5485, new Class[]{CameraPosition.class}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BLog.i(TAG, "initLocation");
        mAMap.setLocationSource(mLocation);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // The custom style draws the location_marker icon with a fully transparent accuracy circle
        // and an outline colour of 0, which is also transparent, so only the icon shows.
        mMyLocationStyle = new MyLocationStyle();
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mMyLocationStyle.strokeColor(0);
        mAMap.setMyLocationStyle(mMyLocationStyle);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike onResume and onPause, nothing is forwarded to the map view here, and no location
        // request is started.
        super.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5483, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cleanup runs only when isReturn is false; when it is true, location updates keep running
        // and the map view is not destroyed here.
        if (!isReturn) {
            mLocation.stopLocation();
            mMapView.onDestroy();
        }
    }

    @Override
    public MapSendVm createMapVm() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5484, new Class[0], MapSendVm.class);
        if (result.isSupported) {
            return (MapSendVm) result.result;
        }
        // The view model gets a nearby searcher bound to this activity plus the same mLocation
        // that feeds the map's location layer.
        return new MapSendVm(new SearchNearbyGaoDe(this), mLocation, this);
    }

    /**
     * As a LocationSource this activity never delivers fixes: activate keeps no listener, so a
     * layer wired to it through setUpMap gets nothing.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
    }

    /**
     * Both callbacks ignore their coordinates here, so location results and move requests leave
     * this map unchanged.
     */
    @Override
    public void onLocationSuccess(double lat, double lon) {

    }

    @Override
    public void moveMap(double latitude, double longitude) {

    }
}
