/*
 * Sends a location as a chat message: the address bean gets the coordinates, is serialized to JSON
 * and built into a message by SendMsgUtils.sendText with type code "3".
 */
package com.galvatra.mliao.vm;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.xmpp.XmppManager;

public class SendLocationVm extends BaseVm{

    public long sendLocation(AddressBean bean, double latitude,
                             double longitude, String userJid,
                             String chatJid, String type){
        // Returns -1 without sending when bean is null; otherwise it returns the saved message id.
        if (bean == null) return -1L;
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        String content = JSON.toJSONString(bean);
        MessageModel model = SendMsgUtils.sendText(userJid, chatJid, "3", type, content);
        // The message is saved before sending because sendMsg receives only its id.
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
        return model.getId();
    }
}
