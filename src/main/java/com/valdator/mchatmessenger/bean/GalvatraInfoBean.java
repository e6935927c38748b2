/*
 * Serializable info record: an id plus a nested data block with status, image, url, introduce,
 * name and account strings.
 */
package com.valdator.mchatmessenger.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalvatraInfoBean implements Serializable {
    /**
     * Gson maps the JSON key "class" to id, because class cannot be a Java field name.
     */
    @SerializedName("class")
    public String id;
    public GalvatraData data;

    public static class GalvatraData implements Serializable {
        public String status;
        public String image;
        public String url;
        public String introduce;
        public String name;
        public String account;
    }
}
