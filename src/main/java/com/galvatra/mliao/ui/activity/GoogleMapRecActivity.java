/*
 * Shows the address from the "address" extra as a marker on a Google MapView, and once the device
 * position is known, frames both points together. before() reads the address and builds a
 * GoogleApiClient with the Places and LocationServices APIs, whose onConnected starts
 * LocationGoogle. init() loads the map asynchronously, turns on the location layer when a location
 * permission is held, and adds the marker. onLocationSuccess fits the camera to both points once,
 * and onDestroy disconnects the client unless isReturn is set.
 */
package com.galvatra.mliao.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.map.google.LocationGoogle;
import com.galvatra.mliao.view.LocationView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@LayoutId(R.layout.activity_google_map_rec)
public class GoogleMapRecActivity extends BaseActivity implements LocationView {
    private static final String TAG = "GoogleMapRecActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    private GoogleApiClient mClient;
    private MapView mMapView;
    private GoogleMap mGoogleMap;
    private AddressBean mAddress;
    private LocationGoogle mLocation;
    private boolean isFirstLocation = true;

    public static void start(Context context, AddressBean address) {
        // If PatchProxy reports the call as supported, its result replaces the method and the body
        // below is skipped; the same guard, each with its own number, opens every guarded method
        // and callback here.
        if (PatchProxy.proxy(new Object[]{context, address}, null, changeQuickRedirect, true, 5497, new Class[]{Context.class, AddressBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The address is passed as a Serializable extra under "address", the key before() reads
        // with getSerializableExtra.
        Intent intent = new Intent(context, GoogleMapRecActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5499, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState);

        // The MapView comes from the layout, receives the saved state before the map is requested,
        // and then gets its full lifecycle from onStart, onResume, onPause, onStop and onDestroy.
        mMapView = (MapView) findViewById(R.id.google_map);
        mMapView.onCreate(savedInstanceState);
        // The GoogleMap arrives later, so mGoogleMap stays null until onMapReady runs, which is
        // why onLocationSuccess checks it.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (PatchProxy.proxy(new Object[]{googleMap}, this, changeQuickRedirect, false, 5508, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
                    return;
                }
                mGoogleMap = googleMap;
                // setMyLocationEnabled throws SecurityException without a location permission.
                // With neither permission granted, no location layer is added.
                if (ActivityCompat.checkSelfPermission(GoogleMapRecActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(GoogleMapRecActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                    // The layer then takes its fixes from mLocation instead of the map's own
                    // provider.
                    googleMap.setLocationSource(mLocation);
                }
                // The marker is added whether or not a permission was granted, and it reads
                // mAddress, which only before() fills.
                googleMap.addMarker(new MarkerOptions().position(new LatLng
                        (mAddress.getLatitude(), mAddress.getLongitude())));
            }
        });
    }

    @Override
    public void before() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.before();
        mAddress = (AddressBean) getIntent().getSerializableExtra("address");
        // enableAutoManage ties the client to this activity's lifecycle, and a connection failure
        // is only logged, so location never starts in that case.
        mClient = new GoogleApiClient.Builder(this).addApi(Places.GEO_DATA_API)
                .addApi(LocationServices.API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {

                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        if (PatchProxy.proxy(new Object[]{connectionResult}, this, changeQuickRedirect, false, 5507, new Class[]{ConnectionResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        BLog.i(TAG, "Google api clint connection failed");
                    }
                }).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5506, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        BLog.i(TAG, "Google api clint connected");
                        // Location requests begin only after the client has connected, since
                        // LocationGoogle is built on this client.
                        mLocation.startLocation();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                }).build();
        // connect() returns at once; the outcome arrives later through onConnected or
        // onConnectionFailed.
        mClient.connect();
        mLocation = new LocationGoogle(mClient, this, this);
    }

    @Override
    public void onLocationSuccess(double lat, double lon) {
        if (PatchProxy.proxy(new Object[]{new Double(lat), new Double(lon)}, this, changeQuickRedirect, false, 5500, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A fix that arrives before onMapReady is ignored and leaves isFirstLocation true, so the
        // first fix after the map is ready frames the view; later fixes never move the camera.
        if (isFirstLocation && mGoogleMap != null) {
            isFirstLocation = false;
            // The bounds are the smallest box holding both the device position and the address,
            // and the camera fits it with 150 pixels of padding on each side.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(lat, lon));
            builder.include(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()));
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // A Google MapView needs onStart and onStop forwarded as well as onResume and onPause.
        mMapView.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // When isReturn is true, neither the map view nor the client is shut down here.
        if (!isReturn) {
            mMapView.onDestroy();
            mClient.disconnect();
        }
    }
}
