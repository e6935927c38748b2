/*
 * Sends a favourites (collect) request to the XMPP server as a CollectIQ carrying JSON. It then
 * waits on the calling thread for the matching reply and passes the reply's JSON to one handler
 * per query type. Handlers mirror the result into two local stores: the CollectModel rows through
 * CollectFactory and CollectSql, and the MessageDao marks. Each report is tagged with the
 * request's uuid and goes out through ResponseTransferBroadcast, or through EventBus for an empty
 * query. A reply that is missing, times out or is not of type result produces no report at all.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.CollectFactory;
import com.valdator.mchatmessenger.xmpp.iq.CollectIQ;
import com.valdator.mchatmessenger.xmpp.proxy.MarkManager;
import com.valdator.mchatmessenger.xmpp.request.CollectionRequest;
import com.valdator.mchatmessenger.xmpp.response.CollectResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class MarkManagerImpl implements MarkManager {

    /**
     * Used only inside collection(), which blocks the caller until the reply arrives or Smack's
     * default reply timeout passes.
     */
    private XMPPTCPConnection mConnection;
    private MessageDao messageDao;

    public MarkManagerImpl(XMPPTCPConnection connection, MessageDao messageDao) {
        this.mConnection = connection;
        this.messageDao = messageDao;
    }

    @Override
    public void collection(CollectionRequest request) {
        CollectIQ iq = new CollectIQ();
        String queryType = request.getQueryType();
        // Changes (add, delete, get_body) go out as IQ set and reads as IQ get; the same string is
        // also copied into the IQ as its query type.
        switch (queryType) {

            case "add":
            case "delete":
            case "get_body":
                iq.setType(IQ.Type.set);
                break;

            case "query_myself":
            case "query":
                iq.setType(IQ.Type.get);
                break;
        }

        iq.setQueryType(queryType);

        // For get_body only four keys are sent, not the whole bean; the timestamp among them is
        // also what getBody later uses to find the local rows to update.
        String json = JsonUtil.object2JsonString(request.getBean());
        //get_body 只传递接口需要的数据
        if ("get_body".equals(queryType)) {
            CollectBean bean = request.getBean();
            Map<String, Object> map = new HashMap<>();
            map.put("target_jid", bean.getTarget_jid());
            map.put("chat_jid", bean.getChat_jid());
            map.put("group_id", bean.getGroup_id());
            map.put("timestamp", bean.getTimestamp());
            json = JsonUtil.map2JsonString(map);
        }
        iq.setJsonContent(json);

        try {
            // The collector is registered before sending so a quick reply with this stanza id is
            // not missed; cancel detaches it once one result, or null on timeout, has been taken.
            AndFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()), new StanzaTypeFilter(CollectIQ.class));
            PacketCollector packetCollector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            CollectIQ resultIQ = (CollectIQ) packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            packetCollector.cancel();
            // An error reply or a timeout ends here: no response is broadcast, so anything waiting
            // on the uuid hears nothing.
            if (resultIQ == null || resultIQ.getType() != IQ.Type.result) {
                return;
            }

            String type = request.getQueryType();

            switch (type) {

                case "query":
                case "query_myself":
                    query(resultIQ.getJsonContent(), request.getUuid());
                    break;

                case "add":
                    addCollect(resultIQ.getJsonContent(), request.getUuid());
                    break;

                case "get_body":
                    getBody(resultIQ.getJsonContent(), request.getUuid());
                    break;

                case "delete":
                    delete(resultIQ.getJsonContent(), request.getUuid());
                    break;
            }

        } catch (Exception e) {
            // Any exception while sending, waiting or handling is only printed, and no response
            // goes out.
            e.printStackTrace();
        }
    }

    /**
     * 添加一条收藏
     */
    private void addCollect(String content, String uuid) {
        // The server echoes the saved entry; only a parseable echo is written to both stores and
        // reported as success.
        CollectBean bean = JsonUtil.toBean(content, CollectBean.class);
        CollectResponse response = new CollectResponse("add");
        response.setUuid(uuid);
        if (bean != null) {
            //收藏列表
            CollectFactory.collectBeanToModel(bean).save();
            response.setState(true);
            messageDao.insertMark(bean);
        } else {
            response.setState(false);
        }
        //发送广播
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 获取收藏的详细正文
     */
    private void getBody(String json, String uuid) {
        // The server's bean supplies body and timestamp; the timestamp picks the local rows, which
        // are then marked full (is_brief "0") and given the body.
        CollectBean bean = JSON.parseObject(json, CollectBean.class);
        //发送事件
        CollectResponse response = new CollectResponse("get_body");
        response.setUuid(uuid);
        if (bean != null) {
            //收藏列表
            CollectModel model = CollectSql.queryTimeStamp(bean.getTimestamp());
            if (model != null) {
                model.setIs_brief("0");
                model.setBody(bean.getBody());
                model.save();
            }
            response.setState(true);

            //本地数据库插入
            CollectBean bean1 = messageDao.fetchMarkByTimestamp(bean.getTimestamp());
            if (bean1 != null) {
                bean1.setIs_brief("0");
                bean1.setBody(bean.getBody());
                // The changed mark is written back through insertMark.
                messageDao.insertMark(bean1);
            }
            // The result is the MessageDao bean as JSON; when no local mark has that timestamp, it
            // is built from a null bean1.
            response.setResult(JsonUtil.object2JsonString(bean1));
        }

        //发送广播
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 保存查询到的收藏列表
     */
    private void query(String json, String uuid) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<CollectBean> list = JsonUtil.toList(json, new TypeToken<List<CollectBean>>() {
        }.getType());
        if (list != null && !list.isEmpty()) {
            //写入数据库
            for (int i = 0; i < list.size(); i++) {
                // Entries returned without an owner JID get the logged-in user's JID before
                // saving, so both stores record the same owner.
                if (TextUtils.isEmpty(list.get(i).getUser_jid())) {
                    list.get(i).setUser_jid(Variables.getInstance().getJid());
                }
                CollectFactory.collectBeanToModel(list.get(i)).save();
            }

            //插入我的收藏
            messageDao.insertMarks(list);
        } else {
            //发送事件
            CollectResponse response = new CollectResponse("no_data", true);
            response.setUuid(uuid);
            EventBus.getDefault().post(response);
        }
    }

    /**
     * 删除一条收藏
     */
    private void delete(String content, String uuid) {
        CollectBean bean = JsonUtil.toBean(content, CollectBean.class);
        //发送事件
        CollectResponse response = new CollectResponse("delete");
        response.setUuid(uuid);
        if (bean != null) {
            // Local deletion is keyed by the timestamp the server echoes back; MessageDao is
            // handed the whole bean.
            CollectSql.deleteCollect(bean.getTimestamp());
            //我的收藏删除
            messageDao.deleteMark(bean);
            response.setState(true);
        } else {
            response.setState(false);
        }
        //发送广播
        ResponseTransferBroadcast.sendBroadcast(response);
    }
}
