/*
 * Holds a public key and a version, both as strings with no format checks; each stays null until
 * its setter runs.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class UploadUserKeyBean {
    public static ChangeQuickRedirect changeQuickRedirect;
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
