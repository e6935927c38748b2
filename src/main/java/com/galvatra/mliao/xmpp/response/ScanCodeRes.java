package com.galvatra.mliao.xmpp.response;

/**
 * No fields of its own; constructors forward unchanged to BaseResponse.
 */
public class ScanCodeRes extends BaseResponse {
    public ScanCodeRes(String iqId) {
        super(iqId);
    }

    public ScanCodeRes(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public ScanCodeRes(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }
}
