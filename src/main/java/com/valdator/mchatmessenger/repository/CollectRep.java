/*
 * Adds a message to the user's collection or removes it by sending collection requests through
 * XmppManager, and reports each result on LiveData. collect and cancelCollect record the uuid
 * returned for each request. The CollectResponse handler matches replies by uuid, so one result is
 * posted per request and replies to requests not sent from here are ignored. Both LiveData objects
 * are shared across calls.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.CollectFactory;
import com.valdator.mchatmessenger.xmpp.response.CollectResponse;

import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectRep extends XmppRepository {
    private MutableLiveData<Boolean> collectData = new MutableLiveData<>();
    private MutableLiveData<Boolean> cancelCollectData = new MutableLiveData<>();
    private HashSet<String> collectUuidSet = new HashSet<>();
    private HashSet<String> cancelCollectUuidSet = new HashSet<>();

    public LiveData<Boolean> collect(long id) {
        MessageModel model = MessageSql.queryFromId(id);
        // A message id with no stored row posts false at once and sends no request.
        if (model == null) {
            collectData.postValue(false);
            return collectData;
        }
        CollectBean bean = new CollectBean();
        bean.setBody(model.getText());
        bean.setBody_type(model.getBodyType());
        bean.setSend_time(String.valueOf(model.getTime()));
        bean.setChat_jid(model.getChatJid());
        bean.setUser_jid(Variables.getInstance().getJid());
        bean.setTarget_jid(MsgModelUtils.getSenderJid(model));
        bean.setMsg_id(model.getTrackId());
        // Burned messages are sent with type "2", others with "1"; group chats send their chat jid
        // as group_id, other chats send "-1".
        if (model.getBurn())
            bean.setType("2");
        else
            bean.setType("1");
        bean.setGroup_id(MessageModel.CHAT_GROUP.equals(model.getChatType()) ? model.getChatJid() : "-1");
        String uuid = XmppManager.getInstance().collection("add", bean);
        collectUuidSet.add(uuid);
        return collectData;
    }

    public LiveData<Boolean> cancelCollect(long id) {
        MessageModel model = MessageSql.queryFromId(id);
        if (model == null) {
            cancelCollectData.postValue(false);
            return cancelCollectData;
        }
        // The collect row is looked up by the current user's jid, the message's chat jid and its
        // track id; if there is no row, nothing is sent.
        CollectModel collectModel = CollectSql.queryCollect(Variables.getInstance().getJid(), model.getChatJid(), model.getTrackId());
        if (collectModel == null) {
            cancelCollectData.postValue(false);
            return cancelCollectData;
        }
        CollectBean bean = CollectFactory.collectModelToBean(collectModel);
        String uuid = XmppManager.getInstance().collection("delete", bean);
        cancelCollectUuidSet.add(uuid);

        return cancelCollectData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectResponse collectResponse) {
        // remove returns true only for a pending uuid, so each reply is used once; collect
        // requests are checked before cancel requests.
        if (collectUuidSet.remove(collectResponse.getUuid())) {
            collectData.postValue(collectResponse.isState());
        } else if (cancelCollectUuidSet.remove(collectResponse.getUuid())) {
            cancelCollectData.postValue(collectResponse.isState());
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Once the pending uuids are dropped, replies that arrive later post nothing.
        collectUuidSet.clear();
        cancelCollectUuidSet.clear();
    }
}
