/*
 * Builds the area code list once and publishes it through a single LiveData. The first call to
 * getAreaCodeList creates the LiveData, sets state 1 on the shared LoadingData and schedules
 * loadAreaCode on AsyncManager, and later calls get that same LiveData back. loadAreaCode parses
 * the string array resource, sorts the entries, flags where each letter group starts, then sets
 * state 0 and posts the same LoadingData object from the worker thread.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.AreaCodeData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaCodeRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only on the first call, together with mAreaCode; observers are sent the same
     * mAreaCode instance both before and after it is filled.
     */
    private MutableLiveData<LoadingData<List<AreaCodeData>>> mLiveData;
    private LoadingData<List<AreaCodeData>> mAreaCode;

    public MutableLiveData<LoadingData<List<AreaCodeData>>> getAreaCodeList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4326, new Class[0], MutableLiveData.class);
        if(proxy.isSupported) {
            return (MutableLiveData)proxy.result;
        } else {
            if(this.mLiveData == null) {
                this.mLiveData = new MediatorLiveData();
                this.mAreaCode = new LoadingData();
                this.mAreaCode.setState((byte)1);
                // setValue has to run on the main thread, so the first call to getAreaCodeList has
                // to come from there.
                this.mLiveData.setValue(this.mAreaCode);
                AsyncManager.runTask(() -> {
                    if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4328, new Class[0], Void.TYPE).isSupported) {
                        this.loadAreaCode();
                    }
                });
            }

            return this.mLiveData;
        }
    }

    private void loadAreaCode() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4327, new Class[0], Void.TYPE).isSupported) {
            // Each item is split on a literal '*', and only the first two parts are used, so "a*b"
            // gives ("a", "b"). An item without '*' throws ArrayIndexOutOfBoundsException.
            String[] codeList = BaseApp.getInstance().getResources().getStringArray(R.array.country_code_list);
            int length = codeList.length;
            // If the array is empty, no data is set, but state 0 is still posted below.
            if(length != 0) {
                ArrayList list = new ArrayList(length);

                int i;
                for(i = 0; i < length; ++i) {
                    String[] split = codeList[i].split("\\*");
                    AreaCodeData data = new AreaCodeData(split[0], split[1]);
                    list.add(data);
                }

                // This uses the natural ordering of AreaCodeData. The pass below flags a header
                // only where the letter changes, so it relies on this sort putting equal letters
                // next to each other.
                Collections.sort(list);
                i = 0;

                // mark the first entry of each initial letter so the list shows a header there
                String letter;
                String s;
                // Letters A, A, B flag indexes 0 and 2: index 0 differs from the starting value,
                // and index 2 differs from A.
                for(letter = ""; i < length; ++i) {
                    AreaCodeData pos = (AreaCodeData)list.get(i);
                    s = pos.letter;
                    if(!letter.equals(s)) {
                        letter = s;
                        pos.setShowLetter(true);
                    }
                }

                this.mAreaCode.setData(list);
            }

            this.mAreaCode.setState((byte)0);
            // postValue is used because this runs on the AsyncManager thread, not the main thread.
            this.mLiveData.postValue(this.mAreaCode);
        }
    }
}
