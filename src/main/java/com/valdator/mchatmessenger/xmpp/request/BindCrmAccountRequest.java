/*
 * The caller chooses the action. The three-argument constructor leaves bind false, so the request
 * reads as an unbind unless the four-argument form passes true.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Binding of an outside account: content is the JSON sent, type the namespace of the IQ, and bind
 * tells a bind from an unbind.
 */
public class BindCrmAccountRequest extends BaseRequest {
    private String content;
    private String type;
    /**
     * Public and without an accessor, so it can also be changed after construction.
     */
    public boolean bind;

    public BindCrmAccountRequest(String action, String content, String type) {
        super(action);
        this.content = content;
        this.type = type;
    }

    public BindCrmAccountRequest(String action, String content, String type, boolean bind) {
        this(action, content, type);
        this.bind = bind;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
