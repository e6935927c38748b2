/*
 * An older, @Deprecated form of the roaming-message response. It keeps status, response_code and
 * the per-session counts as ints. It also holds top-level message lists, a miss_msg list and
 * several timestamps, plus per-session MessageInfo entries.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 漫游消息的Bean
 */

@Deprecated
public class OfflineNewMessageBean implements Serializable {

    /**
     * As primitive ints, status and response_code read 0 when never set. That differs from SUCCESS
     * (1000), so an unset response never looks successful.
     */
    private int status; //状态 1000 成功
    private int response_code; //返回的错误码
    private String last_message_timestamp; //最后消息的时间戳
    private List<MessageInfo> msg_info; //会话消息数据

    //漫游的消息
    private List<String> miss_msg;

    /**
     * Session-type codes stay Strings to match MessageInfo.session_type, even though status here
     * is an int; compare them with equals.
     */
    public static final String SINGLE_CHAT = "0"; //单聊
    public static final String SINGLE_PRI = "1"; //单聊私密消息
    public static final String GROUP_CHAT = "2"; //群组
    public static final String OFFICIAL_ACCOUNTS_CHAT = "3"; //公众号
    /**
     * An int here, matching the int status field, so status == SUCCESS works directly; the newer
     * bean uses a String instead.
     */
    public static final int SUCCESS = 1000; //成功

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResponse_code() {
        return response_code;
    }


    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public String getLast_message_timestamp() {
        return last_message_timestamp;
    }

    public void setLast_message_timestamp(String last_message_timestamp) {
        this.last_message_timestamp = last_message_timestamp;
    }

    /**
     * Returns a field declared further down. Java does not care where a field is declared for
     * method access, so these accessors compile and work wherever the fields appear.
     */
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

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    private String deliver_timestamp; //不可靠的到达时间戳，表示此时间戳及以前的消息已到达此客户端
    private String read_timestamp; //好友的已读时间戳，表示此用户在此用户戳以前在此会话已经读过的信息
    private String self_read_timestamp; //自己的已读时间戳
    private String last_timestamp; //最后正常消息的时间戳
    private String sort_value; //最后一条有数据的消息的时间戳
    private String timeout; //延迟时间
    private List<String> msgs; //消息数据json数组字符串
    private List<String> status_msgs; //状态消息

    /**
     * Unlike the newer MessageInfo, this one declares no serialVersionUID and keeps counts as
     * ints, which read 0 when absent. unread_count, msg_count and status_msg_count are stored
     * independently and never recomputed from the list sizes.
     */
    public static class MessageInfo implements Serializable {

        private String partner_id;      //partner_id 对方的jid
        private String session_type;    //0:单聊 1:单聊私密消息 2:群组 3:公众号
        private int unread_count;       //未读条数(客户端)
        private int msg_count;          //不包括状态信息条数
        private int status_msg_count;   //状态消息条数
        private List<String> msgs;
        private List<String> status_msgs;
        /**
         * Starts as an empty string rather than null, so a bean built without setting it can be
         * used with String methods directly. A setter or mapper can still store null over it.
         */
        private String session_burn_time = "";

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

        public String getSession_burn_time() {
            return session_burn_time;
        }

        public void setSession_burn_time(String session_burn_time) {
            this.session_burn_time = session_burn_time;
        }

        /**
         * Prints the counts and burn time before the two lists, so long message lists appear at
         * the end of the output.
         */
        @Override
        public String toString() {
            return "MessageInfo{" +
                    "partner_id='" + partner_id + '\'' +
                    ", session_type='" + session_type + '\'' +
                    ", unread_count=" + unread_count +
                    ", msg_count=" + msg_count +
                    ", status_msg_count=" + status_msg_count +
                    ", session_burn_time='" + session_burn_time + '\'' +
                    ", msgs=" + msgs +
                    ", status_msgs=" + status_msgs +
                    '}';
        }

    }
}
