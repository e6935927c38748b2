/*
 * Lets a repository be cleared: onCleared calls cancelRequest unless PatchProxy handles it.
 * cancelRequest does nothing here, so only an override does any work.
 */
package com.galvatra.mliao.repository;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseRepository {
    public static  ChangeQuickRedirect changeQuickRedirect;
    public BaseRepository() {
    }

    public void onCleared() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4329, new Class[0], Void.TYPE).isSupported) {
            this.cancelRequest();
        }
    }

    public void cancelRequest() {
    }
}
