/*
 * Sends the user's chosen place as a chat location message.
 */
package com.valdator.mchatmessenger.vm;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class SendLocationVm extends BaseVm {

    /**
     * Returns -1 without sending when bean is null. Otherwise it writes the coordinates into the
     * bean and sends it as a JSON body. The message is saved before XMPP is asked to send it by
     * id, and that id is returned.
     */
    public long sendLocation(AddressBean bean, double latitude, double longitude, String userJid, String chatJid, String room) {
        if(bean == null) return -1;
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        // "3" is the location message type
        MessageModel model = SendMsgUtils.sendText(userJid, chatJid, "3", room, JSON.toJSONString(bean));
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
        return model.getId();
    }

}
