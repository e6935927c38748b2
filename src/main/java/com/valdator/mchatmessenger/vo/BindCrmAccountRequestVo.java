/*
 * Gson-mapped data of a CRM bind QR code, with a nested entry for the account and its access url.
 * It is Serializable so it can be put into an Intent or Bundle.
 */
package com.valdator.mchatmessenger.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The content of the QR code that binds a CRM account: the account class ("1" for an order
 * account, else an MM account), the server's signature and the account data. It is sent back as
 * JSON when the user confirms the bind.
 */
public class BindCrmAccountRequestVo implements Serializable {
    /**
     * class is a Java keyword, so the field is named classX and mapped to the JSON key class.
     */
    @SerializedName("class")
    private String classX;
    private String signature;
    private DataEntity data;

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Also Serializable, because serializing the outer object writes this one too.
     */
    public static class DataEntity implements Serializable {
        private String account;
        /**
         * The snake_case name matches the JSON key, so no annotation is needed.
         */
        private String access_url;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccess_url() {
            return access_url;
        }

        public void setAccess_url(String access_url) {
            this.access_url = access_url;
        }
    }
}
