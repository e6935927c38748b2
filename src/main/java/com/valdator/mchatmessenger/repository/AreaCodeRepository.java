/*
 * Builds the country code list once from a string array resource, turns each entry into an
 * AreaCodeData, sorts the list and flags where each new letter group starts. The first
 * getAreaCodeList call creates the LiveData, publishes a LoadingData in state 1 and runs
 * loadAreaCode on an AsyncManager task. That task fills the same LoadingData, sets state 0 and
 * posts it again. Later calls return the same LiveData without reloading.
 */
package com.valdator.mchatmessenger.repository;

import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.AreaCodeData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaCodeRepository {
    private LoadingData<List<AreaCodeData>> mAreaCode;
    private MutableLiveData<LoadingData<List<AreaCodeData>>> mLiveData;

    public MutableLiveData<LoadingData<List<AreaCodeData>>> getAreaCodeList() {
        // The first call uses setValue, so it must come from the main thread.
        if (mLiveData == null) {
            mLiveData = new MediatorLiveData<>();
            mAreaCode = new LoadingData<>();
            mAreaCode.setState((byte) 1);
            mLiveData.setValue(mAreaCode);
            AsyncManager.runTask(() -> {
                loadAreaCode();
            });
        }
        return mLiveData;
    }

    private void loadAreaCode() {
        Resources res = BaseApp.getInstance().getResources();
        String[] list = res.getStringArray(R.array.country_code_list);
        int size = list.length;
        List<AreaCodeData> areaCodeList = null;
        if (size != 0) {
            areaCodeList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String[] data = list[i].split("\\*");
                AreaCodeData areaCodeData = new AreaCodeData(data[0], data[1]);
                areaCodeList.add(areaCodeData);
            }
            Collections.sort(areaCodeList);
            String temp = "";
            // temp holds the last letter seen, so only the first item of each run is flagged;
            // letters A, A, B flag the first and third items.
            for (int i = 0; i < size; i++) {
                AreaCodeData areaCodeData = areaCodeList.get(i);
                if (!temp.equals(areaCodeData.letter)) {
                    temp = areaCodeData.letter;
                    areaCodeData.setShowLetter(true);
                }
            }
            mAreaCode.setData(areaCodeList);
        }
        // This runs even for an empty array, so the load still ends with state 0 but no data is
        // set.
        mAreaCode.setState((byte) 0);
        mLiveData.postValue(mAreaCode);
    }
}
