/*
 * Sends requests over XMPP to add or remove a favourite for a stored chat message, and reports
 * each outcome as a Boolean through LiveData. collect and cancelCollect each look up the message,
 * send a request and remember the request uuid that comes back. onEvent later matches a
 * CollectResponse against those uuids and posts its state to the matching LiveData. A missing
 * message or favourite record posts false at once, and no request is sent.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.util.MsgModelUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.CollectFactory;
import com.galvatra.mliao.xmpp.response.CollectResponse;

import java.util.HashSet;

public class CollectRep extends XmppRepository {
    /**
     * There is one LiveData per kind of request, and every call of that kind shares it.
     * Overlapping requests therefore report through the same stream, and an observer sees
     * whichever result is posted last.
     */
    private MutableLiveData<Boolean> collectData = new MutableLiveData<>();
    private MutableLiveData<Boolean> cancelCollectData = new MutableLiveData<>();
    /**
     * Uuids of requests still waiting for a response; each uuid is dropped as soon as its response
     * is handled.
     */
    private HashSet<String> collectUuidSet = new HashSet<>();
    private HashSet<String> cancelCollectUuidSet = new HashSet<>();

    public LiveData<Boolean> collect(long messageId) {
        MessageModel messageModel = MessageSql.queryFromId(messageId);
        if (messageModel == null) {
            collectData.postValue(false);
            return collectData;
        }
        CollectBean collectBean = new CollectBean();
        collectBean.setBody(messageModel.getText());
        collectBean.setBody_type(messageModel.getBodyType());
        collectBean.setSend_time(String.valueOf(messageModel.getTime()));
        collectBean.setChat_jid(messageModel.getChatJid());
        collectBean.setUser_jid(Variables.getInstance().getJid());
        collectBean.setTarget_jid(MsgModelUtils.getSenderJid(messageModel));
        collectBean.setMsg_id(messageModel.getTrackId());
        // Burn messages are stored with type "2" and all others with "1".
        if (messageModel.getBurn()) {
            collectBean.setType("2");
        } else {
            collectBean.setType("1");
        }
        // The chat jid is sent as the group id only when the chat type is "1"; otherwise "-1" is
        // sent.
        collectBean.setGroup_id("1".equals(messageModel.getChatType()) ? messageModel.getChatJid() : "-1");
        String uuid = XmppManager.getInstance().collection("add", collectBean);
        collectUuidSet.add(uuid);
        return collectData;
    }

    public LiveData<Boolean> cancelCollect(long messageId) {
        MessageModel messageModel = MessageSql.queryFromId(messageId);
        if (messageModel == null) {
            cancelCollectData.postValue(false);
            return cancelCollectData;
        }
        // The favourite is looked up by the current user jid, the chat jid and the track id, which
        // are the same fields collect sends.
        CollectModel collectModel = CollectSql.queryCollect(Variables.getInstance().getJid(), messageModel.getChatJid(), messageModel.getTrackId());
        if (collectModel == null) {
            cancelCollectData.postValue(false);
            return cancelCollectData;
        }
        CollectBean collectBean = CollectFactory.collectModelToBean(collectModel);
        String uuid = XmppManager.getInstance().collection("delete", collectBean);
        cancelCollectUuidSet.add(uuid);
        return cancelCollectData;
    }

    public void onEvent(CollectResponse response) {
        // remove returns true only for a pending uuid, so unknown or repeated responses post
        // nothing. Add requests are checked before cancel requests.
        if (collectUuidSet.remove(response.getUuid())) {
            collectData.postValue(response.isState());
        } else if (cancelCollectUuidSet.remove(response.getUuid())) {
            cancelCollectData.postValue(response.isState());
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Once the sets are empty, any response that arrives afterwards is ignored.
        collectUuidSet.clear();
        cancelCollectUuidSet.clear();
    }
}
