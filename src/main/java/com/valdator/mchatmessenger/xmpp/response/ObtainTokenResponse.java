/*
 * Only the action is set at construction; jsonContent is filled by a setter and kept unparsed, so
 * readers parse it themselves.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * A token fetched for an outside service; jsonContent is the server's reply as it came.
 */
public class ObtainTokenResponse extends BaseResponse {
    private String jsonContent;

    public ObtainTokenResponse(String action) {
        super(action);
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
