/*
 * Result of a user update that keeps its own uuid, query_type and integer code, with code
 * defaulting to 0.
 */
package com.galvatra.mliao.xmpp.response;

public class SetUserResponse extends BaseResponse {

    public SetUserResponse(String iqId) {
        super(iqId);
    }

    public SetUserResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public SetUserResponse(String errorCode, String uuid, boolean isSuccess) {
        super(errorCode, uuid, isSuccess);
    }

    /**
     * The overrides below read and write only this field, so getUuid returns whatever setUuid last
     * stored here.
     */
    private String uuid;
    private String query_type;
    private int code;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
