/*
 * Holds a symmetric SecretKey together with a string hash for it; the two are set separately, so
 * nothing here ties the hash to the key.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import javax.crypto.SecretKey;

public class AesKeyBean {
    private String keyHash;
    private SecretKey key;

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public SecretKey getKey() {
        return key;
    }

    public void setKey(SecretKey key) {
        this.key = key;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
