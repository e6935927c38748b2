package com.galvatra.mliao.util;

import android.arch.lifecycle.LiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A LiveData class that has {@code null} value.
 */
public class AbsentLiveData extends LiveData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AbsentLiveData() {
        // postValue hands the null to the main thread later. Once it lands, observers receive null
        // instead of never being called.
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        // A loaded Robust patch can take over this call; its result then replaces the body.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 7169, new Class[]{}, LiveData.class);
        if (patchProxyResult.isSupported) {
            return (LiveData<T>) patchProxyResult.result;
        }
        
        return new AbsentLiveData();
    }
}
