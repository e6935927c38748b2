/*
 * Holds region-selection state for a fragment as LiveData: the country and region list parsed from
 * a bundled JSON file, the next screen, the chosen region, and a one-line address built from the
 * device location. loadRegionDataToObserve fills the country list. loadOnlyLocationInfo checks
 * permissions, asks the fused client for the last known fix and hands it to onLocation, which
 * reverse-geocodes it. Each location failure path publishes an empty string, so observers of
 * locationAddress still receive a value when no address is found. setCitySelect sends a chosen
 * city to the XMPP layer.
 */
package com.valdator.mchatmessenger.ui.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.valdator.mchatmessenger.bean.CountryRegionBean;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.ui.fragment.RegionSelectorFragment;
import com.valdator.mchatmessenger.util.GlobalCountryUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionSelectorViewModel extends AndroidViewModel {

    private final MutableLiveData<List<CountryRegionBean>> countryRegionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasCountryLiveData = new MutableLiveData<>();
    public final MutableLiveData<RegionSelectorFragment.NextJumpBean> nextFragmentLiveData = new MutableLiveData<>();
    public final MutableLiveData<RegionSelectorFragment.SelectorRegion> selectorRegionLiveData = new MutableLiveData<>();
    private static final String TAG = "RegionSelectorViewModel";
    /**
     * An empty string means no address could be produced (no permission, no fix, no geocoder match
     * or an I/O error); otherwise it holds country, admin area and locality separated by spaces.
     */
    private final MutableLiveData<String> locationAddress = new MutableLiveData<>();
    /**
     * Set only once loadOnlyLocationInfo finds a granted permission; cleared in onCleared.
     */
    private FusedLocationProviderClient client;

    public RegionSelectorViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<CountryRegionBean>> getCountryRegionLiveData() {
        return countryRegionLiveData;
    }

    public MutableLiveData<RegionSelectorFragment.NextJumpBean> getNextFragmentLiveData() {
        return nextFragmentLiveData;
    }

    public MutableLiveData<RegionSelectorFragment.SelectorRegion> getSelectorRegionLiveData() {
        return selectorRegionLiveData;
    }

    public MutableLiveData<String> getLocationAddress() {
        return locationAddress;
    }

    public void setHasCountry(boolean isHas) {
        hasCountryLiveData.setValue(isHas);
    }

    public void setNextFragment(RegionSelectorFragment.NextJumpBean nextJumpBean) {
        nextFragmentLiveData.setValue(nextJumpBean);
    }

    public void setSelectorRegion(RegionSelectorFragment.SelectorRegion selectorRegion) {
        selectorRegionLiveData.setValue(selectorRegion);
    }

    public void loadRegionDataToObserve() {
        // The callback reads the root object's Location entry and parses its CountryRegion string
        // as a list; if either key is missing, the JSONException is printed and the LiveData keeps
        // its previous value.
        GlobalCountryUtils.loadCountryJson(getApplication(), "global_cn.json", json -> {
            try {
                JSONObject jsonObject = new JSONObject(json).getJSONObject("Location");
                List<CountryRegionBean> countryRegionBeanList = JSON.parseArray(jsonObject.getString("CountryRegion"), CountryRegionBean.class);
                countryRegionLiveData.setValue(countryRegionBeanList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Handles fused location updates: the last fix of a batch goes through onLocation, and loss of
     * availability publishes an empty address.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location location = locationResult.getLastLocation();
            onLocation(location);
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            if (!locationAvailability.isLocationAvailable()) {
                locationAddress.setValue("");
            }
        }
    };

    private void onLocation(Location location) {
        if (location == null) {
            locationAddress.setValue("");
        } else {
            try {
                Geocoder geocoder = new Geocoder(getApplication(), Locale.getDefault());
                // Requests at most one result, so only the first match is used.
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addressList != null && !addressList.isEmpty()) {
                    Address address = addressList.get(0);
                    BLog.i(TAG, "address -> " + address.toString());
                    // For example, country China, admin area Guangdong and locality Shenzhen yield
                    // "China Guangdong Shenzhen".
                    StringBuilder sb = new StringBuilder();
                    sb.append(address.getCountryName())
                            .append(" ")
                            .append(address.getAdminArea())
                            .append(" ")
                            .append(address.getLocality());
                    locationAddress.setValue(sb.toString());
                } else {
                    locationAddress.setValue("");
                }
            } catch (IOException e) {
                e.printStackTrace();
                locationAddress.setValue("");
            }
        }
    }

    public void deniedLocationInfo() {
        locationAddress.setValue("");
    }

    public void loadOnlyLocationInfo() {
        // Location is read if either the fine or the coarse permission is granted; the address
        // becomes empty only when both are denied.
        if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationAddress.setValue("");
        } else {
            client = LocationServices.getFusedLocationProviderClient(getApplication().getApplicationContext());
            // getLastLocation can succeed with a null location, which onLocation turns into an
            // empty address; no failure listener is attached, so a failed task publishes nothing.
            client.getLastLocation().addOnSuccessListener(this::onLocation);
        }
    }

    /**
     * Copies the user's profile from model, replaces only the city, and returns whatever
     * XmppManager.setUserInfo returns for the "set_information" request.
     */
    public String setCitySelect(String city, UserModel model) {
        UserInfoBean userInfoBean = new UserInfoBean(model);
        userInfoBean.setCity(city);
        return XmppManager.getInstance().setUserInfo(userInfoBean, "set_information");
    }

    @Override
    protected void onCleared() {
        // Drops the client reference when the view model is destroyed.
        if (client != null) {
            client = null;
        }
        super.onCleared();
    }
}
