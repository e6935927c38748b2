/*
 * Flat group-notice payload with every field kept as a string. doer and action are text rather
 * than objects, so a second parse is needed to turn them into DoerBean values. The version fields
 * are not compared here.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The notice carried by a group message: what was done (do_type), by whom (doer, JSON of a DoerBean)
 * and to whom (action, JSON of DoerBeans), its content and the group versions after it.
 */
public class MsgGroupNoticeBean {
    private String do_type;
    /**
     * Unlike GroupNoticeBean.from, this is a String, so a reader must parse it before reading the
     * member's jid or nickname.
     */
    private String doer;
    private String action;
    private String content;
    private String passwd;
    private String base_info_version;
    /**
     * The new and the previous group information version travel together, so a reader can tell
     * whether its stored version matches the one this notice starts from.
     */
    private String group_information_version;
    private String prev_group_information_version;

    public String getDo_type() {
        return do_type;
    }

    public void setDo_type(String do_type) {
        this.do_type = do_type;
    }

    public String getDoer() {
        return doer;
    }

    public void setDoer(String doer) {
        this.doer = doer;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getBase_info_version() {
        return base_info_version;
    }

    public void setBase_info_version(String base_info_version) {
        this.base_info_version = base_info_version;
    }

    public String getGroup_information_version() {
        return group_information_version;
    }

    public void setGroup_information_version(String group_information_version) {
        this.group_information_version = group_information_version;
    }

    public String getPrev_group_information_version() {
        return prev_group_information_version;
    }

    public void setPrev_group_information_version(String prev_group_information_version) {
        this.prev_group_information_version = prev_group_information_version;
    }
}
