/*
 * Drives the map keyword search screen. searchKeyword empties the result list, tells the view, and
 * starts a search for the current keyword with this object as the callback. Each page of results
 * is appended in onSuccess, so loadMore adds to the same list instead of replacing it.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.map.SearchCallBack;
import com.valdator.mchatmessenger.map.SearchKeyword;
import com.valdator.mchatmessenger.view.SearchKeywordView;

import java.util.ArrayList;
import java.util.List;

public class MapSearchVm extends BaseVm implements SearchCallBack {

    public final ArrayList<AddressBean> addresses = new ArrayList<>();
    public final ObservableField<String> keyword = new ObservableField<>();
    private SearchKeywordView mView;
    private SearchKeyword mSearch;

    public MapSearchVm(SearchKeyword searchFunction, SearchKeywordView view) {
        this.mSearch = searchFunction;
        this.mView = view;
    }

    public void searchKeyword() {
        addresses.clear();
        // The view is notified right after clearing, so results for the previous keyword are not
        // shown while the new search runs.
        mView.notifyData();
        mSearch.searchKeyword(keyword.get(),this);
    }

    public void loadMore() {
        mSearch.loadMore(this);
    }

    public void clearKeyword() {
        keyword.set("");
    }

    @Override
    public void onSuccess(List<AddressBean> values) {
        this.addresses.addAll(values);
        mView.onSearchSuccess();
    }

    @Override
    public void onFail(String errorMsg) {
        // The error text is dropped; the view is only told the search failed, and the list keeps
        // what it already had.
        mView.onSearchFail();
    }


}
