/*
 * Maps an official account record with Gson. The JSON key "class" lands in id, since class is a
 * reserved word in Java, and "type" lands in publicType; the other public fields use their own
 * names as keys.
 */
package com.valdator.mchatmessenger.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficialAccountInfoBean implements Serializable {

    @SerializedName("class")
    public String id;
    public OfficialAccountData data;


    public static class OfficialAccountData implements Serializable {

        public String image;
        public String url;
        public String introduce;
        @SerializedName("type")
        public int publicType;
        public String status;
        public String account;
        public String name;
    }
}
