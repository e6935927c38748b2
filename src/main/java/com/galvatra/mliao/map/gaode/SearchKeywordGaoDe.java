/*
 * Runs paged AMap keyword searches of 20 POIs per page through GaoDeSearchTask. searchKeyword
 * starts a new query at page 0 and loadMore asks for the following page of that same query, so
 * loadMore needs a prior searchKeyword.
 */
package com.galvatra.mliao.map.gaode;

import android.content.Context;
import android.os.AsyncTask;

import com.amap.api.services.poisearch.PoiSearch;
import com.galvatra.mliao.map.SearchCallBack;
import com.galvatra.mliao.map.SearchKeyword;

public class SearchKeywordGaoDe implements SearchKeyword {
    private PoiSearch mPoiSearch;
    private Context mContext;
    private PoiSearch.Query mQuery;
    private int mCurrentPage;
    private GaoDeSearchTask mTask;

    public SearchKeywordGaoDe(Context context) {
        this.mContext = context;
    }

    @Override
    public void searchKeyword(String keyword, SearchCallBack callBack) {
        // A new keyword always restarts at page 0, discarding any paging from the previous
        // keyword.
        mCurrentPage = 0;
        mQuery = new PoiSearch.Query(keyword, "", "");
        mQuery.setPageSize(20);
        mQuery.setPageNum(mCurrentPage);// 设置查第一页
        // City limiting is switched on while the city argument above is empty.
        mQuery.setCityLimit(true);
        mPoiSearch = new PoiSearch(mContext, mQuery);
        doTask(callBack);
    }

    @Override
    public void loadMore(SearchCallBack callBack) {
        // Pages go 0, 1, 2 and so on; each call advances by one whether or not the previous page
        // had results.
        mCurrentPage++;
        mQuery.setPageNum(mCurrentPage);
        doTask(callBack);
    }

    private void doTask(SearchCallBack callBack) {
        // An earlier task is cancelled, so per AsyncTask it gets onCancelled instead of
        // onPostExecute and its callback is not told about stale results.
        if (mTask != null && (!mTask.isCancelled() || mTask.getStatus() != AsyncTask.Status.FINISHED)) {
            mTask.cancel(true);
        }
        mTask = new GaoDeSearchTask(callBack);
        mTask.execute(mPoiSearch);
    }
}
