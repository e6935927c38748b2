/*
 * Holds the area-code list for a country picker and answers lookups on it. getAreaCodeList fetches
 * the LiveData from the repository once and caches it. getAreaCodeData and getIndex read that
 * cached field directly, so getAreaCodeList must have been called before either of them.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.galvatra.mliao.data.AreaCodeData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.repository.AreaCodeRepository;

import java.util.List;

/**
 * FileName: CountryVm
 */
public class CountryVm extends ViewModel {

    private AreaCodeRepository mRepository = new AreaCodeRepository();
    private MutableLiveData<LoadingData<List<AreaCodeData>>> mAreaCode;

    public MutableLiveData<LoadingData<List<AreaCodeData>>> getAreaCodeList() {
        if (mAreaCode == null) {
            mAreaCode = mRepository.getAreaCodeList();
        }
        return mAreaCode;
    }

    /**
     * Returns null until data has loaded. It also returns null when position is past the end: with
     * 3 entries, position 3 gives null.
     */
    public AreaCodeData getAreaCodeData(int position) {
        LoadingData<List<AreaCodeData>> value = mAreaCode.getValue();
        if (value == null) {
            return null;
        }
        List<AreaCodeData> data = value.getData();
        if (data == null || position > data.size() - 1) {
            return null;
        }
        return data.get(position);
    }

    public int getIndex(String nickNameFirstSpell) {
        if (TextUtils.isEmpty(nickNameFirstSpell)) {
            return -1;
        }
        LoadingData<List<AreaCodeData>> value = mAreaCode.getValue();
        if (value == null) {
            return -1;
        }
        List<AreaCodeData> data = value.getData();
        if (data == null) {
            return -1;
        }
        // Returns the first entry whose letter equals the argument, so a section letter maps to
        // the top of its run. It returns -1 when no entry matches.
        for (int i = 0, size = data.size(); i < size; i++) {
            if (nickNameFirstSpell.equals(data.get(i).letter)) {
                return i;
            }
        }
        return -1;
    }
}
