/*
 * Carries a list of CustomKeyBean entries that Gson reads from and writes to the JSON key
 * key_list.
 */
package com.valdator.mchatmessenger.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AesGcmTokenBean {
    /**
     * The annotation fixes the JSON name, so renaming this Java field leaves the wire format
     * unchanged.
     */
    @SerializedName("key_list")
    private List<CustomKeyBean> keyList;

    public List<CustomKeyBean> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<CustomKeyBean> keyList) {
        this.keyList = keyList;
    }

    @Override
    public String toString() {
        return "AesGcmTokenBean{" +
                "keyList=" + keyList +
                '}';
    }
}
