/*
 * All four values are set in the constructor under the action unregister. The boolean says how to
 * read code: true means code holds the password, false means it holds the SMS code.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Account deletion, confirmed either by password or by SMS code (code holds whichever was
 * given), with the user's reason and suggestion.
 */
public class UnregisterRequest extends BaseRequest {
    private boolean password;
    private String code;
    private String reason;
    private String suggestion;

    public UnregisterRequest(boolean password, String code, String reason, String suggestion) {
        super("unregister");
        this.password = password;
        this.code = code;
        this.reason = reason;
        this.suggestion = suggestion;
    }

    public boolean isPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
