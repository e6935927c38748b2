/*
 * Immutable request for the "up_log_file" action: an id and a file URL set once in the
 * constructor, with getters only.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class UpLogFileRequest extends BaseRequest {
    private final String id;
    private final String fileUrl;

    public UpLogFileRequest(String id, String fileUrl) {
        super("up_log_file");
        this.id = id;
        this.fileUrl = fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
