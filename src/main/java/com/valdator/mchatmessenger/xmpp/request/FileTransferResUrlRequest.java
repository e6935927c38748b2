/*
 * Carries a query type and a JSON body that the caller has already built, under the fixed action
 * get_file_transfer_res_url.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class FileTransferResUrlRequest extends BaseRequest {
    private String queryType;
    private String jsonContent;

    public FileTransferResUrlRequest(String queryType, String jsonContent) {
        super("get_file_transfer_res_url");
        this.queryType = queryType;
        this.jsonContent = jsonContent;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
