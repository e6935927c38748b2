/*
 * Declares the single collection operation, bound by @Action to the "collection" action string.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.request.CollectionRequest;

public interface MarkManager {
    /**
     * 添加收藏
     * action {@link ActionValue#COLLECTION}
     */
    @Action(ActionValue.COLLECTION)
    public void collection(CollectionRequest action);
}
