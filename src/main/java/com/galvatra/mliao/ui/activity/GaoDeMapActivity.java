/*
 * Shows a marker at the address passed to start, together with the device's own location, on a 2D
 * AMap, and fits both into view once. The activity acts as the map's LocationSource. When
 * my-location is enabled, the map calls activate, which starts a high-accuracy AMapLocationClient.
 * That client delivers fixes to onLocationChanged, which passes them on to the map's listener. On
 * the first successful fix the camera animates to a bounds box holding both points. The MapView is
 * created in code, added to the layout and driven through resume, pause and destroy.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;

@LayoutId(R.layout.activity_gaode_map_rec)
public class GaoDeMapActivity
        extends BaseActivity
        implements LocationSource, AMapLocationListener {
    private static final String TAG = "GaoDeMapRecActivity";

    /**
     * Alpha 180 of 255 keeps the accuracy circle's border mostly opaque, while alpha 10 leaves its
     * fill nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    private AMap mAMap;
    private MapView mMapView;

    /**
     * Supplied by the map through activate and cleared in deactivate. onLocationChanged ignores
     * fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Stays true until the first fix with error code 0, so the camera is refitted only once and
     * later fixes do not move it.
     */
    private boolean isFirstLocation = true;
    private AddressBean mAddress;

    public static void start(Context context, AddressBean address) {
        Intent starter = new Intent(context, GaoDeMapActivity.class);
        starter.putExtra("address", address);
        context.startActivity(starter);
    }

    @Override
    public void before() {
        super.before();
        // The address extra is expected to be present: addMarker and the first-fix bounds both
        // read mAddress's coordinates.
        mAddress = (AddressBean) getIntent().getSerializableExtra("address");
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        LatLng shenzhen = new LatLng(22.540266, 113.934703);

        AMapOptions aMapOptions = new AMapOptions();
        // The initial camera sits at a fixed point with zoom 10, no tilt and no bearing.
        // zoomTo(17) below changes the zoom right after the map is obtained.
        aMapOptions.camera(new CameraPosition(
                shenzhen,  // 中心点
                10,        // 缩放级别
                0,         // 俯仰角
                0));       // 偏航角

        mMapView = new MapView(this, aMapOptions);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.activity_gaode_map_rec);
        viewGroup.addView(mMapView);

        // MapView needs the lifecycle onCreate call before getMap, and the saved state lets it
        // restore itself.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // setUpMap turns on my-location, which is what makes the map call activate and start
        // locating.
        setUpMap();

        addMarker();
    }

    private void addMarker() {
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker())
                .position(new LatLng(mAddress.getLatitude(), mAddress.getLongitude())));
    }

    /**
     * 位置改变
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener == null || aMapLocation == null) return;
        // Error code 0 is a successful fix. Any other code is dropped, so neither the location dot
        // nor the camera updates.
        if (0 == aMapLocation.getErrorCode()) {
            mListener.onLocationChanged(aMapLocation);

            if (isFirstLocation) {
                isFirstLocation = false;
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()));
                boundsBuilder.include(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                // Including both the address and the current position makes the camera show both
                // points, with 150 pixels of padding at the edges.
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150));
            }

        }
    }

    private void setUpMap() {
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);

        setupLocationStyle();
    }

    /**
     * 设置自定义定位小蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.location_marker));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is created only once per activation; a second activate while it exists just
        // swaps in the new listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets the next activate build a fresh one.
        mlocationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView does not follow the activity lifecycle by itself, so resume and pause are
        // forwarded to it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client and the map view are torn down only when the inherited isReturn flag
        // is false.
        if (!isReturn) {
            if (mlocationClient != null) {
                mlocationClient.onDestroy();
            }
            mMapView.onDestroy();
        }
    }
}
