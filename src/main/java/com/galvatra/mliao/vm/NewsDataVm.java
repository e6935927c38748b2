/*
 * Forwards each news-list action to a NewsRepository created for one user jid. getItemNews exposes
 * the repository's LiveData, and the other calls pass their arguments through unchanged.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.data.ItemNewsData;
import com.galvatra.mliao.repository.NewsRepository;

import java.util.ArrayList;

public class NewsDataVm extends ViewModel {

    private static final String TAG = NewsDataVm.class.getSimpleName();
    private NewsRepository mNewsRep;

    public NewsDataVm(String userJid) {
        BLog.i(TAG, "create:" + userJid);
        mNewsRep = new NewsRepository(userJid);
    }

    public LiveData<ArrayList<ItemNewsData>> getItemNews() {
        return mNewsRep.queryNews();
    }

    public void setNewsType(byte newsType) {
        mNewsRep.setNewsType(newsType);
    }

    public void readNews(ItemNewsData data) {
        mNewsRep.readNews(data);
    }

    public void deleteNews(ItemNewsData data) {
        mNewsRep.deleteNews(data);
    }

    public void deleteNewsNotMsg(ItemNewsData data) {
        mNewsRep.deleteNewsNotMsg(data);
    }

    public void cancelTop(ItemNewsData data) {
        mNewsRep.cancelTop(data);
    }

    public void top(ItemNewsData data) {
        mNewsRep.top(data);
    }

    @Override
    public void onCleared() {
        // The repository is released and its reference dropped, so any call after clearing fails
        // on the null field.
        super.onCleared();
        mNewsRep.onCleared();
        mNewsRep = null;
        BLog.i(TAG, "onCleared");
    }
}
