/*
 * Requests a group QR-code token under the fixed action get_group_qrcode_token_v2, sending JSON
 * content built by the caller.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class GroupQrTokenRequest extends BaseRequest {
    private String contentJson;

    public GroupQrTokenRequest(String contentJson) {
        super("get_group_qrcode_token_v2");
        this.contentJson = contentJson;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }
}
