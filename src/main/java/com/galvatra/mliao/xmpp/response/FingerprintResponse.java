/*
 * Fingerprint request result that keeps no extra data and hands every constructor's arguments to
 * the base class.
 */
package com.galvatra.mliao.xmpp.response;

public class FingerprintResponse extends BaseResponse {
    public FingerprintResponse(String iqId) {
        super(iqId);
    }

    public FingerprintResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public FingerprintResponse(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }
}
