/*
 * Equipment request result without state of its own; each constructor delegates directly to the
 * base class.
 */
package com.galvatra.mliao.xmpp.response;

public class EquipmentRes extends BaseResponse {
    public EquipmentRes(String iqId) {
        super(iqId);
    }

    public EquipmentRes(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public EquipmentRes(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }
}
