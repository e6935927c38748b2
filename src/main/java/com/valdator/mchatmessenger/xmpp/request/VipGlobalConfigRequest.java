/*
 * Request whose action name comes from the caller, carrying a JSON string and a Smack IQ type.
 */
package com.valdator.mchatmessenger.xmpp.request;

import org.jivesoftware.smack.packet.IQ;

public class VipGlobalConfigRequest extends BaseRequest {

    private String jsonContent;
    private IQ.Type type;

    /**
     * The shorter constructors chain down to the full one, defaulting jsonContent to an empty
     * string and the type to IQ.Type.set. A get query must therefore pass its type explicitly.
     */
    public VipGlobalConfigRequest(String body) {
        this(body, "");
    }

    public VipGlobalConfigRequest(String body, String jsonContent) {
        this(body, jsonContent, IQ.Type.set);
    }

    public VipGlobalConfigRequest(String body, String jsonContent, IQ.Type type) {
        super(body);
        this.jsonContent = jsonContent;
        this.type = type;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public IQ.Type getType() {
        return type;
    }

    public void setType(IQ.Type type) {
        this.type = type;
    }

}
