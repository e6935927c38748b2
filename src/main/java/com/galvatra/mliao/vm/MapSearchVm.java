/*
 * Runs a keyword address search and collects its pages into a shared list that the view renders. A
 * new search empties the list and asks the view to refresh before querying. Each successful page,
 * including pages from loadMore, is appended and reported back through the view.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableField;

import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.map.SearchCallBack;
import com.galvatra.mliao.map.SearchKeyword;
import com.galvatra.mliao.view.SearchKeywordView;

import java.util.ArrayList;
import java.util.List;

public class MapSearchVm extends BaseVm implements SearchCallBack {
    public final ArrayList<AddressBean> addresses = new ArrayList<>();
    public final ObservableField<String> keyword = new ObservableField<>();
    private SearchKeyword mSearch;
    private SearchKeywordView mView;


    public MapSearchVm(SearchKeyword search, SearchKeywordView view) {
        mSearch = search;
        mView = view;
    }

    public void searchKeyword() {
        addresses.clear();
        mView.notifyData();
        mSearch.searchKeyword(keyword.get(), this);
    }

    public void loadMore() {
        mSearch.loadMore(this);
    }

    public void clearKeyword() {
        keyword.set("");
    }


    @Override
    public void onSuccess(List<AddressBean> result) {
        // Appends rather than replaces, so pages from loadMore follow the first page's results.
        addresses.addAll(result);
        mView.onSearchSuccess();
    }

    @Override
    public void onFail(String erroCode) {
        mView.onSearchFail();
    }
}
