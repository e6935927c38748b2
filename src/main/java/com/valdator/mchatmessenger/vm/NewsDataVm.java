/*
 * Exposes a NewsRepository, created for one user jid, to the UI as a lifecycle ViewModel. Each
 * method passes its call straight to the repository. The news list is observed through the
 * LiveData that the repository returns.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.ItemNewsData;
import com.valdator.mchatmessenger.repository.NewsRepository;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;

public class NewsDataVm extends ViewModel {
    private static final String TAG = "NewsDataVm";
    private NewsRepository mNewsRep;

    public NewsDataVm(String userJid) {
        BLog.i(TAG, "create:" + userJid);
        mNewsRep = new NewsRepository(userJid);
    }

    public LiveData<ArrayList<ItemNewsData>> getItemNews() {
        return mNewsRep.queryNews();
    }

    public void setNewsType(byte type) {
        mNewsRep.setNewsType(type);
    }

    public void readNews(ItemNewsData itemNewsData) {
        mNewsRep.readNews(itemNewsData);
    }

    public void deleteNews(ItemNewsData itemNewsData) {
        mNewsRep.deleteNews(itemNewsData);
    }

    public void deleteNewsNotMsg(ItemNewsData itemNewsData) {
        mNewsRep.deleteNewsNotMsg(itemNewsData);
    }

    public void cancelTop(ItemNewsData itemNewsData) {
        mNewsRep.cancelTop(itemNewsData);
    }

    public void top(ItemNewsData itemNewsData) {
        mNewsRep.top(itemNewsData);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The repository is released and its reference dropped here, so no other method of this
        // object may be called after onCleared.
        mNewsRep.onCleared();
        mNewsRep = null;
        BLog.i(TAG, "onCleared");
    }
}
