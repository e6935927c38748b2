/*
 * Builds LoadingData with state 1 for loading, -1 for an error carrying its message, and 0 for
 * finished, optionally with result data. Each call returns a new instance.
 */
package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.data.LoadingData;

public class LoadingDataUtils {

    public static LoadingData getLoading(){
        LoadingData loadingData=new LoadingData();
        loadingData.setState((byte) 1);
        return loadingData;
    }

    public static LoadingData getErr(String err){
        LoadingData loadingData=new LoadingData();
        loadingData.setState((byte) -1);
        loadingData.setErr(err);
        return loadingData;
    }

    public static LoadingData getFinish(){
        LoadingData loadingData=new LoadingData();
        loadingData.setState((byte) 0);
        return loadingData;
    }

    public static <T> LoadingData getFinish(T data) {
        LoadingData loadingData = new LoadingData();
        loadingData.setState((byte) 0);
        loadingData.setData(data);
        return loadingData;
    }
}
