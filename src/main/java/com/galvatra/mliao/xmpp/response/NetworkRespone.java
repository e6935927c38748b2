/*
 * Network status result with a single constructor taking an id and a success flag.
 */
package com.galvatra.mliao.xmpp.response;

public class NetworkRespone extends BaseResponse {

    public NetworkRespone(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);

    }
}
