/*
 * Result of a file operation that pairs the base response with the file name it concerns. Each of
 * the three constructors forwards its other arguments to the base class and then stores fileName.
 */
package com.galvatra.mliao.xmpp.response;

public class FileResponse extends BaseResponse{

    private String fileName;

    public FileResponse(String iqId, String fileName) {
        super(iqId);
        this.fileName = fileName;
    }

    public FileResponse(String iqId, boolean isSuccess, String fileName) {
        super(iqId, isSuccess);
        this.fileName = fileName;
    }

    public FileResponse(String type, String uuid, boolean isSuccess, String fileName) {
        super(type, uuid, isSuccess);
        this.fileName = fileName;
    }
}
