/*
 * Searches places near the device through the Google Places current-place API and returns them to
 * a SearchCallBack as AddressBean objects. searchNearby runs only when fine location permission is
 * granted; the pending result's callback turns each place likelihood into a bean holding name,
 * address and coordinates and passes the whole list to onSuccess, or calls onFail when the buffer
 * is empty. The buffer is released after the beans are built.
 */
package com.galvatra.mliao.map.google;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.map.SearchAround;
import com.galvatra.mliao.map.SearchCallBack;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;

/**
 * Description: 谷歌地图搜索周边
 */
public class SearchAroundGoogle implements SearchAround {
    private static final String TAG = "SearchAroundGoogle";
    private GoogleApiClient mClient;
    private Activity mActivity;

    public SearchAroundGoogle(GoogleApiClient client,Activity activity) {
        this.mClient = client;
        this.mActivity = activity;
    }

    @Override
    public void searchNearby(double latitude, double longitude, final SearchCallBack callBack) {
        // Only the fine permission is checked; without it the method returns and the callback is
        // never invoked.
        if (ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A null filter asks for the likelihoods of every place type.
            PendingResult<PlaceLikelihoodBuffer> result = Places.PlaceDetectionApi.getCurrentPlace(mClient, null);
            result.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
                @Override
                public void onResult(@NonNull PlaceLikelihoodBuffer placeLikelihoods) {
                    BLog.i(TAG, "地址信息:" + placeLikelihoods.getStatus());
                    // Zero likelihoods go to onFail; note that the buffer is still released below
                    // in that branch.
                    if (placeLikelihoods.getCount() == 0) {
                        callBack.onFail("没有搜索到相关结果");
                    } else {
                        ArrayList<AddressBean> list = new ArrayList<>(placeLikelihoods.getCount());
                        for (PlaceLikelihood likelihood : placeLikelihoods) {
                            Place place = likelihood.getPlace();
                            CharSequence address = place.getAddress();
                            // Name and address are copied to Strings before release; a null
                            // address becomes "" and the final argument is 1, where the AMap
                            // search passes 0.
                            AddressBean addressBean = new AddressBean(place.getName().toString(), address == null ? "" : address.toString(),
                                    place.getLatLng().latitude, place.getLatLng().longitude, 1);
                            list.add(addressBean);
                        }
                        callBack.onSuccess(list);
                    }
                    // Releasing the buffer frees the underlying data, so it must come after every
                    // place value has been read.
                    placeLikelihoods.release();
                }
            });
        }
    }

    @Override
    public void loadMore(SearchCallBack callBack) {

    }
}
