/*
 * Requests a group QR-code token under the fixed action "get_group_qrcode_token_v2", carrying the
 * request body as a prebuilt JSON string that this class stores and returns unchanged.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class GroupQrTokenRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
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
