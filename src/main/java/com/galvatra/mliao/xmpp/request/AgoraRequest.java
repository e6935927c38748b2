/*
 * Holds a token or channel request: the caller-supplied action goes to the superclass, while
 * query_type and name are kept here with getters and setters. The three constants are the
 * query_type values for fetching a signalling token, fetching a channel token, or creating a
 * channel together with its token.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class AgoraRequest extends BaseRequest {
    public static final String GET_SIGNAL_TOKEN = "get_signal_token";
    public static final String GET_CHANNEL_TOKEN = "get_channel_token";
    public static final String CREATE_CHANNEL_AND_TOKEN = "create_channel_and_token";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String query_type;// 对于的form中type字段
    private String name;// json内容

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AgoraRequest(String action, String query_type, String name) {
        super(action);
        this.query_type = query_type;
        this.name = name;
    }
}
