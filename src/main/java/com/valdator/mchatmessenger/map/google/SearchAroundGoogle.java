/*
 * Lists likely places at the device's current position by calling the Places PlaceDetectionApi
 * with the GoogleApiClient passed in, and turns each result into an AddressBean. The query is
 * getCurrentPlace with no filter, and results arrive asynchronously through a ResultCallback.
 * SearchCallBack.onFail is used for an empty result and onSuccess for the list.
 */
package com.valdator.mchatmessenger.map.google;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.map.SearchAround;
import com.valdator.mchatmessenger.map.SearchCallBack;

import java.util.ArrayList;
import java.util.List;

public class SearchAroundGoogle implements SearchAround {

    private static final String TAG = "SearchAroundGoogle";

    private GoogleApiClient mClient;
    private Activity mActivity;

    public SearchAroundGoogle(GoogleApiClient mClient, Activity mActivity) {
        this.mClient = mClient;
        this.mActivity = mActivity;
    }

    @Override
    public void searchNearby(double lat, double lng, @NonNull SearchCallBack callBack) {
        // Without fine location permission, it returns without calling either callback.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Places.PlaceDetectionApi.getCurrentPlace(mClient, null).setResultCallback(
                new ResultCallback<PlaceLikelihoodBuffer>() {

                    @Override
                    public void onResult(PlaceLikelihoodBuffer likelyPlaces) {
                        // An empty buffer reports the shared NO_RESULT message.
                        if (likelyPlaces.getCount() == 0) {
                            callBack.onFail(NO_RESULT);
                        } else {
                            // The list is sized to the result count.
                            List<AddressBean> addressBeanList = new ArrayList<>(likelyPlaces.getCount());
                            for (PlaceLikelihood placeLikelihood : likelyPlaces) {
                                Place place = placeLikelihood.getPlace();
                                CharSequence address = place.getAddress();
                                // A null address becomes ""; name and address are converted to
                                // strings and coordinates are read before the buffer is released.
                                AddressBean addressBean = new AddressBean(place.getName().toString(), address == null ? "" : address.toString(), place.getLatLng().latitude, place.getLatLng().longitude, 1);
                                addressBeanList.add(addressBean);
                            }
                            callBack.onSuccess(addressBeanList);
                        }
                        // The buffer is released after both branches, once every bean has been
                        // built.
                        likelyPlaces.release();
                    }
                }
        );
    }

    @Override
    public void loadMore(@NonNull SearchCallBack callBack) {

    }
}
