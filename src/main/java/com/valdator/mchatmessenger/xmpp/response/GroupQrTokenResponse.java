/*
 * Fixes the type to "get_group_qrcode_token_v2" and keeps the reply as raw resultJson text, which
 * is null until setResultJson is called.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class GroupQrTokenResponse extends BaseResponse {



    private String resultJson;


    public GroupQrTokenResponse() {
        super("get_group_qrcode_token_v2");
    }


    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }
    
    
}
