/*
 * Sends a collection request to the XMPP server as a CollectIQ, blocks until the matching reply
 * arrives or the default reply timeout passes, and applies a successful reply locally.
 * collection() chooses the IQ type from the request's query type and sends the request bean as
 * JSON. Only a reply of type result reaches addCollect, query or delete. Those helpers write to
 * both CollectModel/CollectSql and the MessageDao given to the constructor, then report by
 * broadcast (add, delete) or by EventBus (empty query). A timeout, a non-result reply or a lost
 * connection produces no report at all.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import android.text.TextUtils;

import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.CollectFactory;
import com.galvatra.mliao.xmpp.iq.CollectIQ;
import com.galvatra.mliao.xmpp.proxy.MarkManager;
import com.galvatra.mliao.xmpp.request.CollectionRequest;
import com.galvatra.mliao.xmpp.response.CollectResponse;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class MarkManagerImpl implements MarkManager {

    private XMPPTCPConnection mConnection;
    private MessageDao messageDao;

    public MarkManagerImpl(XMPPTCPConnection connection, MessageDao messageDao) {
        mConnection = connection;
        this.messageDao = messageDao;
    }

    @Override
    public void collection(CollectionRequest request) {
        CollectIQ iq = new CollectIQ();
        // Query types other than these four match no case and keep the IQ type the CollectIQ was
        // built with; they are still sent, but the reply switch below has no handler for them.
        switch (request.getQueryType()) {
            case "add":
                iq.setType(IQ.Type.set);
                break;
            case "delete":
                iq.setType(IQ.Type.set);
                break;
            case "query":
                iq.setType(IQ.Type.get);
                break;
            case "query_myself":
                iq.setType(IQ.Type.get);
                break;
        }
        iq.setQueryType(request.getQueryType());
        String json = JsonUtil.object2JsonString(request.getBean());
        iq.setJsonContent(json);
        // The reply is matched by this IQ's stanza id and by class CollectIQ; the collector is
        // registered before sending so an early reply is not missed.
        StanzaFilter filter = new AndFilter(
                new StanzaIdFilter(iq.getStanzaId()),
                new StanzaTypeFilter(CollectIQ.class));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(iq);
            // nextResult blocks the calling thread for up to the default reply timeout and returns
            // null when it expires, which skips all local handling.
            CollectIQ response = (CollectIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (response != null && (response.getType() == IQ.Type.result)) {
                switch (request.getQueryType()) {
                    case "add":
                        addCollect(response.getJsonContent(), request.getUuid());
                        break;
                    case "query_myself":
                    case "query":
                        query(response.getJsonContent(), request.getUuid());
                        break;
                    case "delete":
                        delete(response.getJsonContent(), request.getUuid());
                        break;
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the reply into a single CollectBean. A null bean broadcasts state false; otherwise
     * the bean is saved both as a CollectModel and through messageDao before state true is
     * broadcast, and either way the response carries the request's uuid.
     */
    private void addCollect(String json, String uuid) {
        CollectBean bean = JsonUtil.toBean(json, CollectBean.class);
        CollectResponse collect = new CollectResponse("add");
        collect.setUuid(uuid);
        if (bean == null) {
            collect.setState(false);
        } else {
            CollectModel collectModel = CollectFactory.collectBeanToModel(bean);
            collectModel.save();
            collect.setState(true);
            messageDao.insertMark(bean);
        }
        ResponseTransferBroadcast.sendBroadcast(collect);
    }

    /**
     * An empty reply returns with no notification at all. A non-empty list saves every bean to
     * both stores, and success is likewise not announced; only an empty or unparsable list posts a
     * "no_data" response, and that goes over EventBus rather than the broadcast used by add and
     * delete.
     */
    private void query(String json, String uuid) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Type beanType = new TypeToken<List<CollectBean>>() {
        }.getType();
        List<CollectBean> beans = (List) JsonUtil.toList(json, beanType);
        if (beans != null && !beans.isEmpty()) {
            for (int i = 0; i < beans.size(); i++) {
                // Beans the server sent without user_jid are stamped with the current user's jid
                // before saving, so each stored row has an owner.
                if (TextUtils.isEmpty(beans.get(i).getUser_jid())) {
                    beans.get(i).setUser_jid(Variables.getInstance().getJid());
                }
                CollectModel collectModel = CollectFactory.collectBeanToModel(beans.get(i));
                collectModel.save();
            }
            messageDao.insertMarks(beans);
        } else {
            CollectResponse response = new CollectResponse("no_data", true);
            response.setUuid(uuid);
            EventBus.getDefault().post(response);
        }
    }

    /**
     * Mirrors addCollect, but removes the local row keyed by the bean's timestamp and deletes the
     * mark from messageDao.
     */
    private void delete(String json, String uuid) {
        CollectBean bean = JsonUtil.toBean(json, CollectBean.class);
        CollectResponse collect = new CollectResponse("delete");
        collect.setUuid(uuid);
        if (bean == null) {
            collect.setState(false);
        } else {
            CollectSql.deleteCollect(bean.getTimestamp());
            messageDao.deleteMark(bean);
            collect.setState(true);
        }
        ResponseTransferBroadcast.sendBroadcast(collect);
    }
}
