/*
 * Backs the send-location map screen. searchAddress clears the address list and runs a nearby
 * search, and results from that search and from loadMoreAddress are appended in onSuccess.
 * setMidCoordinate records the map's middle point, which getAddress writes onto the chosen
 * address, so it has to be called before getAddress for the address to carry that point. Starting
 * and stopping location and reading the device's coordinates are handed straight to
 * LocationFunction.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.map.LocationFunction;
import com.valdator.mchatmessenger.map.SearchAround;
import com.valdator.mchatmessenger.map.SearchCallBack;
import com.valdator.mchatmessenger.view.MapVmView;

import java.util.ArrayList;
import java.util.List;

public class MapSendVm extends BaseVm implements SearchCallBack {

    private static final String TAG = "MapVm";

    public final ArrayList<AddressBean> addresses = new ArrayList<>();
    private MapVmView mView;
    private SearchAround mSearchFunction;
    /**
     * Both are 0.0 until setMidCoordinate is called.
     */
    private double mMidLatitude;
    private double mMidLongitude;
    private LocationFunction mLocationFunction;
    private SendLocationVm mSendVm;

    public MapSendVm(SearchAround searchFunction, LocationFunction locationFunction, MapVmView view) {
        this.mSearchFunction = searchFunction;
        this.mLocationFunction = locationFunction;
        this.mView = view;
        mSendVm = new SendLocationVm();
    }

    public void startLocation() {
        mLocationFunction.startLocation();
    }

    public void stopLocation() {
        mLocationFunction.stopLocation();
    }

    public void setMidCoordinate(double latitude, double longitude) {
        this.mMidLatitude = latitude;
        this.mMidLongitude = longitude;
    }

    public void searchAddress(double latitude, double longitude) {
        addresses.clear();
        mView.notifyData();
        // The view is notified right after clearing, so the old list is not shown while the new
        // search runs.
        mSearchFunction.searchNearby(latitude, longitude, this);
    }

    public AddressBean getAddress(int checkIndex) {
        // An empty list gives null; otherwise checkIndex must be inside the list, or get throws
        // IndexOutOfBoundsException.
        if (addresses.size() == 0) {
            return null;
        }
        AddressBean address = addresses.get(checkIndex);
        // The bean returned is the one held in the list, so its coordinates are overwritten in
        // place with the middle point rather than keeping the search result's own position.
        address.setLatitude(mMidLatitude);
        address.setLongitude(mMidLongitude);
        return address;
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
    public void onSuccess(List<AddressBean> values) {
        // Results are appended rather than replaced, so pages from loadMoreAddress follow the
        // earlier ones.
        this.addresses.addAll(values);
        mView.onSearchSuccess();
    }

    @Override
    public void onFail(String errorMsg) {
        mView.onSearchFail();
    }


}
