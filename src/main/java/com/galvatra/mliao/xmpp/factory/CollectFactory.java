/*
 * Converts collect records between CollectBean and CollectModel, in both directions. Each method
 * builds a new target object and hands every getter result straight to the matching setter, so the
 * two methods mirror each other and a field added to one type must be added to both.
 */
package com.galvatra.mliao.xmpp.factory;

import android.support.annotation.NonNull;

import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.model.CollectModel;

public class CollectFactory {
    
    /**
     * Bean getters use snake_case names such as getUser_jid while the model uses setUserJid for
     * the same field, so pairs are matched by meaning, not by spelling.
     */
    public static CollectModel collectBeanToModel(@NonNull CollectBean bean) {
        CollectModel collectModel = new CollectModel();
        collectModel.setTimeStamp(bean.getTimestamp());
        collectModel.setUserJid(bean.getUser_jid());
        collectModel.setChatJid(bean.getChat_jid());
        collectModel.setTargetJid(bean.getTarget_jid());
        collectModel.setBodyType(bean.getBody_type());
        collectModel.setGroup_id(bean.getGroup_id());
        collectModel.setBody(bean.getBody());
        collectModel.setIs_brief(bean.getIs_brief());
        collectModel.setSend_time(bean.getSend_time());
        collectModel.setMsg_id(bean.getMsg_id());
        collectModel.setTag(bean.getTag());
        collectModel.setHead(bean.getHead());
        collectModel.setName(bean.getName());
        return collectModel;
    }

    public static CollectBean collectModelToBean(CollectModel model){
        CollectBean collectBean = new CollectBean();
        collectBean.setTimestamp(model.getTimeStamp());
        collectBean.setUser_jid(model.getUserJid());
        collectBean.setChat_jid(model.getChatJid());
        collectBean.setTarget_jid(model.getTargetJid());
        collectBean.setBody_type(model.getBodyType());
        collectBean.setGroup_id(model.getGroup_id());
        collectBean.setBody(model.getBody());
        collectBean.setIs_brief(model.getIs_brief());
        collectBean.setSend_time(model.getSend_time());
        collectBean.setMsg_id(model.getMsg_id());
        collectBean.setTag(model.getTag());
        collectBean.setHead(model.getHead());
        collectBean.setName(model.getName());
        return collectBean;
    }
}
