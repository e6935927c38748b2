package com.valdator.mchatmessenger.util;

import androidx.lifecycle.LiveData;


/**
 * A LiveData class that has {@code null} value.
 */
public class AbsentLiveData extends LiveData {

    private AbsentLiveData() {
        // postValue hands the null to the main thread later. Once it lands, observers receive null
        // instead of never being called.
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData();
    }
}
