/*
 * Holds one roaming-message response: a status and response code, the last message id and
 * timestamp, a timeout, and a list of per-session MessageInfo entries. Each entry carries counts,
 * timestamps, a burn time and the raw message strings. Every value, counts and timestamps
 * included, is a String, so callers parse numbers themselves and get null for anything absent. The
 * constants are Strings to match the String types of session_type and status.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 漫游消息的新版本
 */

public class OfflineMessageBeanNew implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes, such as adding a field. Changing this number makes every stored copy fail to load.
     */
    private static final long serialVersionUID = -4576764053611499170L;

    private String status;
    private String response_code;
    private String last_message_id;
    private String last_message_timestamp;
    private String timeout;
    /**
     * Held and returned as the same list reference. It stays null until set and is never replaced
     * with an empty list.
     */
    private List<MessageInfo> msg_info;

    /**
     * These codes are Strings, so compare them with equals against session_type. The == operator
     * compares references and can fail for strings built at run time, such as ones read by a
     * deserializer.
     */
    public static final String SINGLE_CHAT = "0"; //单聊
    public static final String SINGLE_PRI = "1"; //单聊私密消息
    public static final String GROUP_CHAT = "2"; //群组
    public static final String OFFICIAL_ACCOUNTS_CHAT = "3"; //公众号
    /**
     * SUCCESS here is the String "1000", whereas the deprecated OfflineNewMessageBean uses the int
     * 1000. Code that moves values between the two types must convert them rather than compare
     * them directly.
     */
    public static final String SUCCESS = "1000"; //成功

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getLast_message_id() {
        return last_message_id;
    }
    public void setLast_message_id(String last_message_id) {
        this.last_message_id = last_message_id;
    }
    public String getLast_message_timestamp() {
        return last_message_timestamp;
    }
    public void setLast_message_timestamp(String last_message_timestamp) {
        this.last_message_timestamp = last_message_timestamp;
    }
    public String getTimeout() {
        return timeout;
    }
    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
    public List<MessageInfo> getMsg_info() {
        return msg_info;
    }
    public void setMsg_info(List<MessageInfo> msg_info) {
        this.msg_info = msg_info;
    }

    /**
     * Concatenates every field, and msg_info expands through each MessageInfo.toString. The output
     * therefore includes every message string in the response and can get long.
     */
    @Override
    public String toString() {
        return "OfflineMessageBeanNew{" +
                "status='" + status + '\'' +
                ", response_code='" + response_code + '\'' +
                ", last_message_id='" + last_message_id + '\'' +
                ", last_message_timestamp='" + last_message_timestamp + '\'' +
                ", timeout='" + timeout + '\'' +
                ", msg_info=" + msg_info +
                '}';
    }

    /**
     * Static nested and Serializable, so it is written along with the outer bean's msg_info list.
     * Its own serialVersionUID fixes its stream format separately from the outer class.
     */
    public static class MessageInfo implements Serializable {
        private String partner_id;
        private String session_type;
        /**
         * unread_count, the four timestamps, sort_value and session_burn_time are all Strings
         * here, unlike the int counts in the deprecated bean. Parse them before doing arithmetic
         * or numeric comparisons, because string order puts "9" after "10".
         */
        private String unread_count;
        private String deliver_timestamp;
        private String read_timestamp;
        private String self_read_timestamp;
        private String last_timestamp;
        private String sort_value;
        private String session_burn_time;
        /**
         * msgs and status_msgs hold each message as an unparsed string; this class never decodes
         * them.
         */
        private List<String> msgs;
        private List<String> status_msgs;

        private static final long serialVersionUID = 5742764413476914285L;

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

        public String getUnread_count() {
            return unread_count;
        }

        public void setUnread_count(String unread_count) {
            this.unread_count = unread_count;
        }

        public String getDeliver_timestamp() {
            return deliver_timestamp;
        }

        public void setDeliver_timestamp(String deliver_timestamp) {
            this.deliver_timestamp = deliver_timestamp;
        }

        public String getRead_timestamp() {
            return read_timestamp;
        }

        public void setRead_timestamp(String read_timestamp) {
            this.read_timestamp = read_timestamp;
        }

        public String getSelf_read_timestamp() {
            return self_read_timestamp;
        }

        public void setSelf_read_timestamp(String self_read_timestamp) {
            this.self_read_timestamp = self_read_timestamp;
        }

        public String getLast_timestamp() {
            return last_timestamp;
        }

        public void setLast_timestamp(String last_timestamp) {
            this.last_timestamp = last_timestamp;
        }

        public String getSort_value() {
            return sort_value;
        }

        public void setSort_value(String sort_value) {
            this.sort_value = sort_value;
        }

        public String getSession_burn_time() {
            return session_burn_time;
        }

        public void setSession_burn_time(String session_burn_time) {
            this.session_burn_time = session_burn_time;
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

        @Override
        public String toString() {
            return "MessageInfo{" +
                    "partner_id='" + partner_id + '\'' +
                    ", session_type='" + session_type + '\'' +
                    ", unread_count='" + unread_count + '\'' +
                    ", deliver_timestamp='" + deliver_timestamp + '\'' +
                    ", read_timestamp='" + read_timestamp + '\'' +
                    ", self_read_timestamp='" + self_read_timestamp + '\'' +
                    ", last_timestamp='" + last_timestamp + '\'' +
                    ", sort_value='" + sort_value + '\'' +
                    ", session_burn_time='" + session_burn_time + '\'' +
                    ", msgs=" + msgs +
                    ", status_msgs=" + status_msgs +
                    '}';
        }
    }

}
