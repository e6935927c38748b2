/*
 * Shows a location received in chat. It reads an AddressBean from the "address" extra and marks it
 * on a Google map. When location permission is held, it feeds the device location from
 * LocationGoogle into the map, and the first fix fits the camera around both points. The map
 * fragment's lifecycle calls are forwarded from the activity's own.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.map.google.LocationGoogle;
import com.valdator.mchatmessenger.view.LocationView;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

@LayoutId(R.layout.activity_google_map_rec)
public class GoogleMapRecActivity extends BaseActivity implements LocationView {
    private static final String TAG = "GoogleMapRecActivity";

    /**
     * The bean travels as a Serializable extra under "address", which before() reads back.
     */
    public static void start(Context context, AddressBean bean) {
        Intent intent = new Intent(context, GoogleMapRecActivity.class);
        intent.putExtra("address", bean);
        context.startActivity(intent);
    }

    private GoogleApiClient mClient;
    private SupportMapFragment mapFragment;
    private GoogleMap mGoogleMap;
    private LocationGoogle mLocation;
    private AddressBean mAddress;
    /**
     * Only the first fix moves the camera, so later fixes do not undo the user's panning.
     */
    private boolean isFirstLocation = true;

    @Override
    protected void before() {
        super.before();
        mAddress = (AddressBean) getIntent().getSerializableExtra("address");
        // The extra must be present: mAddress is dereferenced right here.
        BLog.i(TAG, "rec mAddress: " + mAddress.toString());
        mLocation = new LocationGoogle(null, this, this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapGoogle);
        mapFragment.onCreate(savedInstanceState);
        mapFragment.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            // 添加一个图标
            mGoogleMap.addMarker(
                    new MarkerOptions()
                            .position(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()))
            );
            // Location updates are added only with fine or coarse permission. Without either, the
            // map shows only the received point.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mGoogleMap.setMyLocationEnabled(true);
                mGoogleMap.setLocationSource(mLocation);
                mLocation.startLocation();
            }
        });
    }

    @Override
    public void onLocationSuccess(double lat, double lng) {
        if (!isFirstLocation)
            return;
        isFirstLocation = false;

        // Bounds hold the device point and the received point: device (1, 1) and received (2, 3)
        // give south-west (1, 1) and north-east (2, 3), inset by the map_bounds_size padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(lat, lng));
        builder.include(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()));
        int padding = getResources().getDimensionPixelOffset(R.dimen.map_bounds_size);//offset from edges of the map in pixels
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        // mGoogleMap is set by now, because locating starts only inside the map callback.
        mGoogleMap.animateCamera(cameraUpdate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This and the following overrides pass each lifecycle step on to the map fragment.
        mapFragment.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapFragment.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapFragment.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
