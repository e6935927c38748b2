/*
 * Fixes the base action to "get_group_qrcode_token_v2" and stores the reply as raw JSON supplied
 * afterwards through setResultJson.
 */
package com.galvatra.mliao.xmpp.response;

public class GroupQrTokenResponse extends BaseResponse{
    private String resultJson;
    public GroupQrTokenResponse(){
        super("get_group_qrcode_token_v2");
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }
}
