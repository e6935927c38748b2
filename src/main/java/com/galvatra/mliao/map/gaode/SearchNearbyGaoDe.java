/*
 * Runs paged AMap searches for POIs within a circle around a coordinate, 20 per page, through
 * GaoDeSearchTask. One query and one PoiSearch are built in the constructor and reused;
 * searchNearby moves the circle and resets to page 0, and loadMore advances the page for the same
 * circle.
 */
package com.galvatra.mliao.map.gaode;

import android.content.Context;
import android.os.AsyncTask;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.galvatra.mliao.map.SearchAround;
import com.galvatra.mliao.map.SearchCallBack;

public class SearchNearbyGaoDe implements SearchAround {
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    private GaoDeSearchTask mTask;
    private int mCurrentPage;

    public SearchNearbyGaoDe(Context context) {
        // Empty keyword and type, so the result is limited only by the bound set in searchNearby.
        mQuery = new PoiSearch.Query("", "");
        mQuery.setPageSize(20);
        // mCurrentPage is still 0 here, so the first request asks for page 0.
        mQuery.setPageNum(mCurrentPage);
        mPoiSearch = new PoiSearch(context, mQuery);
    }

    @Override
    public void searchNearby(double latitude, double longitude, SearchCallBack callBack) {
        mCurrentPage = 0;
        mQuery.setPageNum(mCurrentPage);
        // The circle has radius 1000 around the given point and replaces the previous bound on the
        // shared PoiSearch.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        doTask(callBack);
    }

    @Override
    public void loadMore(SearchCallBack callBack) {
        mCurrentPage++;
        mQuery.setPageNum(mCurrentPage);
        doTask(callBack);
    }

    private void doTask(SearchCallBack callBack) {
        // Cancelling the older task keeps a slow earlier page from reaching its callback after a
        // newer request.
        if (mTask != null && (!mTask.isCancelled() || mTask.getStatus() != AsyncTask.Status.FINISHED)) {
            mTask.cancel(true);
        }
        mTask = new GaoDeSearchTask(callBack);
        mTask.execute(mPoiSearch);
    }
}
