/*
 * Converts records between three types: a MarksBean.Logs.Data log entry, CollectBean and
 * CollectModel. marksBeanToCollect produces the bean. The other two methods set the same thirteen
 * fields in opposite directions, translating between bean and model. All three are static and keep
 * no state.
 */
package com.valdator.mchatmessenger.xmpp.factory;

import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.bean.MarksBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.CollectModel;

public class CollectFactory {

    /**
     * Copies each field the log entry supplies, except the user JID. Tag, head and name are not
     * set here, so they keep whatever CollectBean starts with.
     */
    public static CollectBean marksBeanToCollect(MarksBean.Logs.Data bean) {
        CollectBean collectBean = new CollectBean();
        collectBean.setTimestamp(bean.getTimestamp());
        collectBean.setTarget_jid(bean.getTarget_jid());
        // The user JID comes from the Variables singleton, not from the log entry.
        collectBean.setUser_jid(Variables.getInstance().getJid());
        collectBean.setBody(bean.getBody());
        collectBean.setSend_time(bean.getSend_time());
        collectBean.setChat_jid(bean.getChat_jid());
        collectBean.setMsg_id(bean.getMsg_id());
        collectBean.setBody_type(bean.getBody_type());
        collectBean.setIs_brief(bean.getIs_brief());
        collectBean.setGroup_id(bean.getGroup_id());
        collectBean.setType(bean.getType());
        return collectBean;
    }

    /**
     * Maps bean fields one to one. The model's setters use camelCase for the timestamp, the three
     * JIDs and the body type, but keep the bean's underscore names for the rest.
     */
    public static CollectModel collectBeanToModel(CollectBean bean) {
        CollectModel model = new CollectModel();
        model.setTimeStamp(bean.getTimestamp());
        model.setUserJid(bean.getUser_jid());
        model.setChatJid(bean.getChat_jid());
        model.setTargetJid(bean.getTarget_jid());
        model.setBodyType(bean.getBody_type());
        model.setGroup_id(bean.getGroup_id());
        model.setBody(bean.getBody());
        model.setIs_brief(bean.getIs_brief());
        model.setSend_time(bean.getSend_time());
        model.setMsg_id(bean.getMsg_id());
        model.setTag(bean.getTag());
        model.setHead(bean.getHead());
        model.setName(bean.getName());
        return model;
    }

    /**
     * Mirrors collectBeanToModel over the same thirteen fields. A field added to only one of the
     * two methods is lost when a record goes from bean to model and back.
     */
    public static CollectBean collectModelToBean(CollectModel model) {
        CollectBean bean = new CollectBean();
        bean.setTimestamp(model.getTimeStamp());
        bean.setUser_jid(model.getUserJid());
        bean.setChat_jid(model.getChatJid());
        bean.setTarget_jid(model.getTargetJid());
        bean.setBody_type(model.getBodyType());
        bean.setGroup_id(model.getGroup_id());
        bean.setBody(model.getBody());
        bean.setIs_brief(model.getIs_brief());
        bean.setSend_time(model.getSend_time());
        bean.setMsg_id(model.getMsg_id());
        bean.setTag(model.getTag());
        bean.setHead(model.getHead());
        bean.setName(model.getName());
        return bean;
    }
}
