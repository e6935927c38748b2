/*
 * Every constructor takes the file path as its last argument and stores it in fileName, then
 * passes the remaining arguments to the matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * 文件上传返回数据
 */

public class FileResponse extends BaseResponse {

    private String fileName;

    public FileResponse(String type, String filePath) {
        super(type);
        fileName = filePath;
    }

    public FileResponse(String type, boolean status, String filePath) {
        super(type, status);
        fileName = filePath;
    }

    public FileResponse(String type, String action, boolean status, String filePath) {
        super(type, action, status);
        fileName = filePath;
    }

}
