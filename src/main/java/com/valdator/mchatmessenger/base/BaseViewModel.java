/*
 * Base ViewModel holding a request status, a sorted parameter map and the Resource stream the
 * screen observes; the stream is built once, in the constructor, from the repository.
 */
package com.valdator.mchatmessenger.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.vo.Resource;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class BaseViewModel<I, O, R> extends ViewModel {
    protected final MutableLiveData<I> status = new MutableLiveData();
    /**
     * TreeMap keeps the parameter keys in sorted order.
     */
    public SortedMap<String, Object> params = new TreeMap();
    protected LiveData<Resource<O>> results;

    public BaseViewModel(R repository) {
        // initResult runs from this constructor, before subclass field initializers, so subclass
        // fields are still unset there.
        results = initResult(repository);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setStatus(I s) {
        status.setValue(s);
    }

    public LiveData<Resource<O>> getResults() {
        return results;
    }

    public abstract LiveData<Resource<O>> initResult(R repository);
}
