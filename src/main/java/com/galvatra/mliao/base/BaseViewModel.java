/*
 * Base ViewModel that holds a status input, a sorted parameter map, and a results stream that the
 * subclass builds once from a repository. setStatus pushes a new value into status, from which
 * initResult can derive results.
 */
package com.galvatra.mliao.base;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.galvatra.mliao.vo.Resource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class BaseViewModel<I, O, R> extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * TreeMap keeps keys in ascending string order, so iteration gives a stable key order.
     * getParams returns this same map, not a copy.
     */
    public SortedMap<String, Object> params = new TreeMap<>();
    protected final MutableLiveData<I> status = new MutableLiveData<>();
    protected LiveData<Resource<O>> results;

    public BaseViewModel(R repository) {
        // initResult runs inside the superclass constructor, before any subclass field is
        // assigned. It can rely only on the repository argument and on fields here such as status,
        // which are already initialized.
        results = initResult(repository);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setStatus(@Nullable I value) {
        if(PatchProxy.isSupport(new Object[]{value},this,changeQuickRedirect,false,319,new Class[]{Object.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{value},this,changeQuickRedirect,false,319,new Class[]{Object.class},Void.TYPE);
            return;
        }
        // LiveData.setValue must be called on the main thread.
        status.setValue(value);
    }

    public LiveData<Resource<O>> getResults() {
        return results;
    }

    /**
     * May return null. The base activity and fragment skip observing when it does.
     */
    @Nullable
    public abstract LiveData<Resource<O>> initResult(R repository);
}
