/*
 * Only the type-and-status form exists, and the class adds no fields.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class NetworkRespone extends BaseResponse {

    public NetworkRespone(String type, boolean status) {
        super(type, status);
    }
}
