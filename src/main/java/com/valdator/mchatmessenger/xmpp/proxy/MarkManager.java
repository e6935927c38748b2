/*
 * Binds every collection operation to the single COLLECTION action, with the details carried in a
 * CollectionRequest.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.CollectionRequest;

public interface MarkManager {

    /**
     * 收藏相关操作
     */
    @Action(ActionValue.COLLECTION)
    void collection(CollectionRequest request);

}
