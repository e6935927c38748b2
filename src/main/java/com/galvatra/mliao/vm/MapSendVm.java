/*
 * Backs a map screen for sending a location. It starts and stops device location through a
 * location helper, searches addresses near a coordinate, and keeps the results in a list that the
 * view renders. The map's centre coordinate is stored separately through setMidCoordinate and
 * stamped onto any address picked with getAddress, overwriting whatever coordinate that entry
 * held. Search callbacks append results and notify the view.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.map.LocationFunction;
import com.galvatra.mliao.map.SearchAround;
import com.galvatra.mliao.map.SearchCallBack;
import com.galvatra.mliao.view.MapVmView;

import java.util.ArrayList;
import java.util.List;

public class MapSendVm extends BaseVm implements SearchCallBack {
    private static final String TAG = "MapVm";
    public final ArrayList<AddressBean> addresses = new ArrayList<>();
    private SearchAround mSearchFunction;
    private LocationFunction mLocationFunction;
    private MapVmView mView;
    private SendLocationVm mSendVm;
    private double mMidLatitude;
    private double mMidLongitude;

    public MapSendVm(SearchAround searchFunction, LocationFunction locationFunction, MapVmView view) {
        mSearchFunction = searchFunction;
        mLocationFunction = locationFunction;
        mView = view;
        mSendVm = new SendLocationVm();
    }

    public void startLocation() {
        mLocationFunction.startLocation();
    }

    public void stopLocation() {
        mLocationFunction.stopLocation();
    }

    public void setMidCoordinate(double lat, double lon) {
        mMidLatitude = lat;
        mMidLongitude = lon;
    }

    /**
     * Clears the list and refreshes the view first, so results from a previous point do not stay
     * on screen while the nearby search runs.
     */
    public void searchAddress(double lat, double lon) {
        addresses.clear();
        mView.notifyData();
        mSearchFunction.searchNearby(lat, lon, this);
    }

    public AddressBean getAddress(int position) {
        if (addresses.size() == 0)
            return null;
        AddressBean addressBean = addresses.get(position);
        // Changes the list entry itself, using the last values from setMidCoordinate; both are 0.0
        // until that method has been called.
        addressBean.setLatitude(mMidLatitude);
        addressBean.setLongitude(mMidLongitude);
        return addressBean;
    }

    public void loadMoreAddress() {
        mSearchFunction.loadMore(this);
    }

    public double getLocationLatitude() {
        return mLocationFunction.getLocationLatitude();
    }

    public double getLocationLongitude() {
        return mLocationFunction.getLocationLongitude();
    }

    @Override
    public void onSuccess(List<AddressBean> result) {
        addresses.addAll(result);
        mView.onSearchSuccess();
    }

    @Override
    public void onFail(String erroCode) {
        mView.onSearchFail();
    }
}
