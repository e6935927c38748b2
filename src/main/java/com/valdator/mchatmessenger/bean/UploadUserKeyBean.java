/*
 * Holds a public key string and a version string, both null until their setters are called.
 */
package com.valdator.mchatmessenger.bean;

public class UploadUserKeyBean {
    private String public_key;
    private String version;

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
