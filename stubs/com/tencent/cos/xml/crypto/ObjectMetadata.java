/* Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): headers stored with an object. */
package com.tencent.cos.xml.crypto;

public class ObjectMetadata {
    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
