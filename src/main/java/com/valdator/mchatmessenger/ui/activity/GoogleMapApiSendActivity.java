/*
 * Picks a place to send in a chat message. The screen shows a Google map and centres it on the
 * device's location, and it lists nearby places from the Places API. The user can also search with
 * autocomplete. Whichever point was set last (device location, tapped location dot, search result
 * or tapped list entry) is kept in mLastSelectBean. onSend returns that point as an AddressBean
 * with result code 5001. init wires the Places client, fragments and adapter. onMapReady starts
 * locating when permission is held. A found location is reverse-geocoded into a name, marked by
 * updateLocation, and then triggers loadNearbyAddress to refill the list.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.bean.NewAddressBean;
import com.valdator.mchatmessenger.ui.adapter.GoogleMapAddressAdapter;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@LayoutId(R.layout.activity_new_google_map_send)
public class GoogleMapApiSendActivity extends BaseActivity
        implements OnMapReadyCallback, PlaceSelectionListener {
    private static final String TAG = "GoogleMapApiSendActivity";
    /**
     * Zoom used for every camera move in updateLocation.
     */
    private static final int DEFAULT_ZOOM = 17;

    private SupportMapFragment mMapFragment;
    private GoogleMap mMap;
    private Location mLastKnownLocation;
    /**
     * 我的地址列表
     */
    private RecyclerView mListPlaces;
    /**
     * The same list object is handed to the adapter; it is cleared and refilled in place and then
     * notified, so it must not be reassigned.
     */
    private List<NewAddressBean> mAddressBeans;

    /**
     * The point onSend returns; null until a location, search result or list tap sets it.
     */
    private NewAddressBean mLastSelectBean;

    private GoogleMapAddressAdapter mAdapter;
    /**
     * 搜索 - 地址
     */
    private AutocompleteSupportFragment mAutocompleteFragment;
    /**
     * 地点Client
     */
    private PlacesClient mPlacesClient;

    private final LatLng mDefaultLocation = new LatLng(22.540266, 113.934703);

    @Override
    protected void init(Bundle savedInstanceState) {
        mAddressBeans = new ArrayList<>();

        // Initialization happens once per process, with the key from the string resources; later
        // openings reuse it.
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_api));
        }
        mPlacesClient = Places.createClient(getApplicationContext());
        mListPlaces = (RecyclerView) findViewById(R.id.listPlaces);
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapGoogle);
        mAutocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.mapAutoComplete);
        mMapFragment.getMapAsync(this);
        // onPlaceSelected reads only these three fields.
        mAutocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG));
        mAutocompleteFragment.setOnPlaceSelectedListener(this);

        mAdapter = new GoogleMapAddressAdapter(mAddressBeans);
        mListPlaces.setAdapter(mAdapter);
        mAdapter.setOnGoogleMapAddressClickListener(new GoogleMapAddressAdapter.OnGoogleMapAddressClickListener() {
            @Override
            public <T> void onItemClick(View view, int position, T bean) {
                // A null result leaves the current selection and marker unchanged.
                NewAddressBean addressBean = mAdapter.setLastPositionAndNotify(position);
                if (addressBean != null) {
                    mLastSelectBean = addressBean;
                    updateLocation(mLastSelectBean.getLatLng(),
                            mLastSelectBean.getPlacesName(),
                            mLastSelectBean.getPlacesAddress());
                }
            }

            @Override
            public <T> void onItemChildClick(View view, View childView, int position, T bean) {
                // Reloads the nearby list around the device's current place.
                loadNearbyAddress();
            }
        });
    }

    /**
     * Maps null, empty and the literal "null" to "", so a missing geocoder part is not printed:
     * admin "A", locality null, feature "F" gives "A  F" with two spaces.
     */
    private String replaceNull(String content) {
        if (TextUtils.isEmpty(content)) return "";
        if ("null".equals(content)) return "";
        return content;
    }

    /**
     * Clears the map first, so at most one marker is ever shown. Title and snippet are set only
     * when non-empty, the info window is opened, and the camera animates to zoom 17. Does nothing
     * before onMapReady.
     */
    private void updateLocation(LatLng latLng, String title, String address) {
        // 添加一个图标
        if (mMap == null) return;
        mMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // 设置标题
        if (!TextUtils.isEmpty(title)) markerOptions.title(title);
        // 设置内容
        if (!TextUtils.isEmpty(address)) markerOptions.snippet(address);
        // 添加到地图上
        Marker marker = mMap.addMarker(markerOptions);
        // 显示窗口
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
    }

    private NewAddressBean fetchInfoFromLatLng(LatLng latLng) throws IOException {
        Geocoder geocoder = new Geocoder(this);
        List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        if (list == null || list.isEmpty())
            return new NewAddressBean("", latLng, "", false);
        Address address = list.get(0);
        BLog.i(TAG, "address>>>> " + address.toString());
        StringBuilder contentName = new StringBuilder()
                // 省
                .append(replaceNull(address.getAdminArea()))
                .append(" ")
                // 市
                .append(replaceNull(address.getLocality()))
                .append(" ")
                // FeatureName
                .append(replaceNull(address.getFeatureName()));
        return new NewAddressBean(contentName.toString(), latLng, address.getAddressLine(0), false);
    }

    @SuppressLint("MissingPermission")
    private void fetchLastLocationAndUpdate() {
        // getLastLocation can succeed with a null result when no fix is cached. In that case a
        // single update is requested with default LocationRequest settings, delivered to
        // mLocationCallback on the main looper.
        Task<Location> task = LocationServices
                .getFusedLocationProviderClient(GoogleMapApiSendActivity.this)
                .getLastLocation();
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                mLastKnownLocation = task1.getResult();
                if (mLastKnownLocation == null) {
                    LocationServices.getFusedLocationProviderClient(GoogleMapApiSendActivity.this)
                            // create 默认请求参数
                            .requestLocationUpdates(LocationRequest.create(), mLocationCallback, Looper.getMainLooper());
                    return;
                }

                BLog.d(TAG, ">>> Latitude: " + mLastKnownLocation.getLatitude()
                        + "Longitude: " + mLastKnownLocation.getLongitude());
                LatLng latLng = new LatLng(mLastKnownLocation.getLatitude(),
                        mLastKnownLocation.getLongitude());
                try {
                    mLastSelectBean = fetchInfoFromLatLng(latLng);
                } catch (IOException e) {
                    mLastSelectBean = new NewAddressBean("", latLng, "", false);
                }
                updateLocation(latLng, mLastSelectBean.getPlacesName(), mLastSelectBean.getPlacesAddress());
                loadNearbyAddress();

            } else {
                Toast.makeText(
                        GoogleMapApiSendActivity.this,
                        getString(R.string.text_position_failed_again),
                        Toast.LENGTH_SHORT
                ).show();
                // Reached only from onMapReady, so mMap is set here.
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
        });
    }

    /**
     * Unregisters itself on the first result, making the request one-shot, then follows the same
     * geocode, mark and reload path as a cached fix.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            LocationServices
                    .getFusedLocationProviderClient(GoogleMapApiSendActivity.this)
                    .removeLocationUpdates(this);
            mLastKnownLocation = locationResult.getLastLocation();
            if (mLastKnownLocation == null) {
                Toast.makeText(
                        GoogleMapApiSendActivity.this,
                        getString(R.string.text_position_failed_again),
                        Toast.LENGTH_SHORT
                ).show();
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                return;
            }

            LatLng latLng = new LatLng(mLastKnownLocation.getLatitude(),
                    mLastKnownLocation.getLongitude());
            try {
                mLastSelectBean = fetchInfoFromLatLng(latLng);
            } catch (IOException e) {
                mLastSelectBean = new NewAddressBean("", latLng, "", false);
            }
            updateLocation(latLng, mLastSelectBean.getPlacesName(), mLastSelectBean.getPlacesAddress());
            loadNearbyAddress();
        }
    };

    /**
     * Empties the list and shows adapter type 2 while the request runs; fillPlacesList then sets
     * type 0 with the results or 1 with an empty list.
     */
    private void loadNearbyAddress() {
        mAddressBeans.clear();
        mAdapter.setTypeData(2);
        mAdapter.notifyDataSetChanged();

        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.builder(placeFields).build();
        @SuppressLint("MissingPermission")
        Task<FindCurrentPlaceResponse> placeResponse = mPlacesClient.findCurrentPlace(request);

        // 回调
        placeResponse.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                FindCurrentPlaceResponse response = task.getResult();
                int size = response.getPlaceLikelihoods().size();
                int i = 0;
                for (PlaceLikelihood placeLikelihood : response.getPlaceLikelihoods()) {
                    Place place = placeLikelihood.getPlace();
                    NewAddressBean addressBean = new NewAddressBean(place.getName(), place.getLatLng(), place.getAddress(), false);
                    mAddressBeans.add(addressBean);

                    // The loop stops after entry number size, so every likelihood is added: with
                    // size 3, i reaches 3 > 2 after the third entry.
                    i++;
                    if (i > (size - 1)) {
                        break;
                    }
                }
                fillPlacesList(true);
            } else {
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    BLog.e(TAG, "Place not found: " + apiException.getStatusCode());
                }
                fillPlacesList(false);
            }
        });
    }

    private void fillPlacesList(boolean success) {
        if (success) {
            mAdapter.setTypeData(0);
        } else {
            // src data
            mAddressBeans.clear();
            mAdapter.setTypeData(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        // Tapping the blue location dot selects that point, then geocodes, marks and reloads as
        // for a fix.
        mMap.setOnMyLocationClickListener(location -> {
            // 经纬度
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            try {
                mLastSelectBean = fetchInfoFromLatLng(latLng);
            } catch (IOException e) {
                mLastSelectBean = new NewAddressBean("", latLng, "", false);
            }

            BLog.i(TAG, "click location latLng>>>> " + mLastSelectBean.toString());

            updateLocation(latLng, mLastSelectBean.getPlacesName(), mLastSelectBean.getPlacesAddress());
            loadNearbyAddress();
        });

        /**
         * 检查权限：定位权限
         */
        if (ActivityCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            fetchLastLocationAndUpdate();
        }
    }

    @Override
    public void onPlaceSelected(Place place) {
        BLog.i(TAG, ">>> place: " + place.getName() + ", address: " + place.getAddress()
                + ", at: " + place.getLatLng());
        // Places without coordinates are ignored and the previous selection stays.
        if (place.getLatLng() != null) {
            mLastSelectBean = new NewAddressBean(place.getName(), place.getLatLng(), place.getAddress(), false);
            updateLocation(place.getLatLng(), place.getName(), place.getAddress());
            loadNearbyAddress();
        }
    }

    @Override
    public void onError(@NonNull Status status) {
        // Autocomplete errors are only logged.
        BLog.i(TAG, ">>> status: " + status.toString() + ", msg: " + status.getStatusMessage());
    }

    public void onBack(View view) {
        finishActivity();
    }

    /**
     * Needs a selection with a point; otherwise a toast is shown and the screen stays. The bean
     * goes back under the "map" extra.
     */
    public void onSend(View view) {
        if (mLastSelectBean == null) {
            Toast.makeText(this, getString(R.string.text_position_failed_again), Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng latLng = mLastSelectBean.getLatLng();
        if (latLng == null) {
            Toast.makeText(this, getString(R.string.text_position_failed_again), Toast.LENGTH_SHORT).show();
            return;
        }
        BLog.i(TAG, "latitude: " + latLng.latitude + ", longitude: " + latLng.longitude);
        AddressBean addressBean = new AddressBean(mLastSelectBean.getPlacesName(),
                mLastSelectBean.getPlacesAddress(),
                latLng.latitude, latLng.longitude, 1);
        BLog.i(TAG, "Address: " + addressBean.toString());
        Intent intent = new Intent();
        intent.putExtra("map", addressBean);
        setResult(5001, intent);
        finish();
    }
}
