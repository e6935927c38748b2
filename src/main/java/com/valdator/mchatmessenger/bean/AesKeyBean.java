/*
 * Pairs a SecretKey with a string keyHash; both start null and are set only through the setters,
 * which do no checks.
 */
package com.valdator.mchatmessenger.bean;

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
}
