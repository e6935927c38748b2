/*
 * Backs a country picker. It loads the area-code list lazily from AreaCodeRepository once, caches
 * the returned LiveData, and looks entries up by position or by index letter in the value
 * currently loaded. getAreaCodeList must run before getAreaCodeData or getIndex, because both read
 * mAreaCode directly.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.AreaCodeData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.repository.AreaCodeRepository;

import java.util.List;

public class CountryVm extends ViewModel {

    private MutableLiveData<LoadingData<List<AreaCodeData>>> mAreaCode;

    private AreaCodeRepository mRepository = new AreaCodeRepository();

    public CountryVm() {
    }

    /**
     * 获取地区区号列表
     */
    public MutableLiveData<LoadingData<List<AreaCodeData>>> getAreaCodeList() {
        // Only the first call asks the repository; later calls return the same LiveData, so every
        // observer shares one source.
        if (mAreaCode == null) {
            mAreaCode = mRepository.getAreaCodeList();
        }
        return mAreaCode;
    }

    public AreaCodeData getAreaCodeData(int position) {
        LoadingData<List<AreaCodeData>> listLoadingData = mAreaCode.getValue();
        if (listLoadingData == null) {
            return null;
        }
        List<AreaCodeData> data = listLoadingData.getData();
        if (data == null) {
            return null;
        }
        // A position past the end gives null; for example, with 5 entries, position 5 returns
        // null.
        if (position > data.size() - 1) {
            return null;
        }
        return data.get(position);
    }

    /**
     * Returns the first position whose letter equals the given one, for jumping in a sectioned
     * list. It returns -1 for an empty letter, for data not yet loaded, or when nothing matches.
     */
    public int getIndex(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return -1;
        }
        LoadingData<List<AreaCodeData>> listLoadingData = mAreaCode.getValue();
        if (listLoadingData == null) {
            return -1;
        }
        List<AreaCodeData> data = listLoadingData.getData();
        if (data == null) {
            return -1;
        }
        int size = data.size();
        for (int i = 0; i< size; i++) {
            if (letter.equals(data.get(i).letter)) {
                return i;
            }
        }
        return -1;
    }

}
