/*
 * Serializable offline-message response: a response code, several timestamp strings, a sort value,
 * and lists of message strings, missed ids, status messages and per-session MessageInfo entries.
 * Constants name session types "0" to "3" and the success code 1000.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class OfflineNewMessageBean implements Serializable {

    /**
     * Session types are strings, so they can be compared directly with a session_type string.
     */
    public static final String SINGLE_CHAT = "0";       //单聊
    public static final String SINGLE_PRI = "1";        //单聊私密
    public static final String GROUP_CHAT = "2";        //群聊
    public static final String GALVATRA_CHAT = "3";        //小秘书会话

    /**
     * Compare getResponse_code against this; 1000 is the only code named as success here.
     */
    public static final int SUCCESS = 1000;//成功

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    /**
     * An int defaults to 0, so an unset response code does not match SUCCESS.
     */
    private int response_code;
    private String last_timestamp;
    private String deliver_timestamp;
    private String read_timestamp;
    private String self_read_timestamp;
    private String last_message_timestamp;
    private String sort_value;
    /**
     * One entry per session, each carrying its own counts and message lists.
     */
    private List<MessageInfo> msg_info;
    private List<String> miss_msg;
    private List<String> status_msgs;
    private List<String> msgs;

    /**
     * Robust hotfix hook; static, so it is not serialized with the response.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getLast_message_timestamp() {
        return last_message_timestamp;
    }

    public void setLast_message_timestamp(String last_message_timestamp) {
        this.last_message_timestamp = last_message_timestamp;
    }

    public List<String> getStatus_msgs() {
        return status_msgs;
    }

    public void setStatus_msgs(List<String> status_msgs) {
        this.status_msgs = status_msgs;
    }

    public List<String> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<String> msgs) {
        this.msgs = msgs;
    }

    public List<MessageInfo> getMsg_info() {
        return msg_info;
    }

    public void setMsg_info(List<MessageInfo> msg_info) {
        this.msg_info = msg_info;
    }

    public List<String> getMiss_msg() {
        return miss_msg;
    }

    public void setMiss_msg(List<String> miss_msg) {
        this.miss_msg = miss_msg;
    }

    /**
     * Per-session summary: partner id, a session type string, unread, message and status counts,
     * and lists of message and status strings. It is a static nested class, so it serializes
     * without an outer instance.
     */
    public static class MessageInfo implements Serializable {

        private String partner_id;
        private String session_type;
        /**
         * The counts are separate ints; nothing here keeps unread_count, msg_count or
         * status_msg_count in step with the sizes of msgs or status_msgs.
         */
        private int unread_count;
        private int msg_count;
        private int status_msg_count;
        private List<String> msgs;
        private List<String> status_msgs;

        public static ChangeQuickRedirect changeQuickRedirect;

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public String getSession_type() {
            return session_type;
        }

        public void setSession_type(String session_type) {
            this.session_type = session_type;
        }

        public int getUnread_count() {
            return unread_count;
        }

        public void setUnread_count(int unread_count) {
            this.unread_count = unread_count;
        }

        public List<String> getMsgs() {
            return msgs;
        }

        public void setMsgs(List<String> msgs) {
            this.msgs = msgs;
        }

        public List<String> getStatus_msgs() {
            return status_msgs;
        }

        public void setStatus_msgs(List<String> status_msgs) {
            this.status_msgs = status_msgs;
        }

        public int getMsg_count() {
            return msg_count;
        }

        public void setMsg_count(int msg_count) {
            this.msg_count = msg_count;
        }

        public int getStatus_msg_count() {
            return status_msg_count;
        }

        public void setStatus_msg_count(int status_msg_count) {
            this.status_msg_count = status_msg_count;
        }
    }
}
