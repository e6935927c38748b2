/*
 * Binds the server timestamp query to GET_SERVER_TIMESTAMPS, with a BaseRequest read from the
 * Intent extra.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.BaseRequest;

public interface ActionTimestamps {
    /**
     * 查询获取服务端的时间戳
     */
    @Action(ActionValue.GET_SERVER_TIMESTAMPS)
    void getServerTimestamps(BaseRequest baseRequest);
}
