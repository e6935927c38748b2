/*
 * Adds no fields; each constructor forwards type, and optionally status and action, to the
 * matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class EquipmentRes extends BaseResponse {

    public EquipmentRes(String type) {
        super(type);
    }

    public EquipmentRes(String type, boolean status) {
        super(type, status);
    }

    public EquipmentRes(String type, String action, boolean status) {
        super(type, action, status);
    }
}
