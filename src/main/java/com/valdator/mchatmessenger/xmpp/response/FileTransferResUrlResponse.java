/*
 * Adds nothing to the parent; its one constructor forwards the type.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class FileTransferResUrlResponse extends BaseResponse {

    public FileTransferResUrlResponse(String type) {
        super(type);
    }
}
