/*
 * Fixes its type to "start_locality_push_control" and adds no state.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class LocalityNoDisturbingResponse extends BaseResponse {

    public LocalityNoDisturbingResponse() {
        super("start_locality_push_control");
    }
}
