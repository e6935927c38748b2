/*
 * Runs one AMap POI search off the main thread and reports the hits to a SearchCallBack as
 * AddressBean objects. doInBackground performs the blocking search on a worker thread and returns
 * null when there is nothing to report, and onPostExecute then picks onFail or onSuccess on the
 * main thread.
 */
package com.galvatra.mliao.map.gaode;

import android.os.AsyncTask;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.map.SearchCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance carries the callback of one request; as an AsyncTask it can be executed only once,
 * so callers build a new task per search.
 */
public class GaoDeSearchTask extends AsyncTask<PoiSearch, Void, List<AddressBean>> {
    private SearchCallBack mCallBack;

    GaoDeSearchTask(SearchCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public List<AddressBean> doInBackground(PoiSearch... pois) {
        // Stays null when the result, its POI list or the search itself yields nothing, and
        // onPostExecute treats null the same as an empty list.
        List<AddressBean> addressBeanList = null;
        try {
            // Only the first PoiSearch passed to execute is used; searchPOI blocks, which is why
            // it runs here rather than in onPostExecute.
            PoiResult result = pois[0].searchPOI();
            if (result != null) {
                List<PoiItem> searchResultList = result.getPois();
                if (searchResultList != null && searchResultList.size() != 0) {
                    int resultSize = searchResultList.size();
                    addressBeanList = new ArrayList<>(resultSize);
                    for (int i = 0; i < resultSize; i++) {
                        PoiItem item = searchResultList.get(i);
                        LatLonPoint point = item.getLatLonPoint();
                        // The second field joins province, city and snippet with no separator, and
                        // the final argument is 0 here, where the Google search passes 1.
                        AddressBean addressBean = new AddressBean(item.getTitle(), item.getProvinceName()
                                + item.getCityName() + item.getSnippet(), point.getLatitude(), point.getLongitude(), 0);
                        addressBeanList.add(addressBean);
                    }
                }
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
        return addressBeanList;
    }

    @Override
    public void onPostExecute(List<AddressBean> addressBeans) {
        super.onPostExecute(addressBeans);
        if (addressBeans == null || addressBeans.size() == 0) {
            mCallBack.onFail("没有搜索到相关结果");
        } else {
            mCallBack.onSuccess(addressBeans);
        }
    }
}
