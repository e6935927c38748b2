/*
 * Incremental sync reply for marks. new_version is the version to store next, the reset flag says
 * whether stored marks are dropped first, and logs lists the changes. Each Logs entry pairs an op
 * string with a Data record. Data carries a subset of CollectBean's fields and lacks size, result,
 * tag, head and name.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * The marks changed since the version asked for: the log of additions and deletions, the version
 * reached, and reset when the stored marks are to be dropped before the log is applied.
 */
public class MarksBean {
    /**
     * Kept as a string, so versions are not compared numerically here.
     */
    private String new_version;
    /**
     * A primitive boolean, so needReset returns false unless setReset(true) was called.
     */
    private boolean reset;
    /**
     * null when not set. The getter returns the field as is, so a null check is needed before
     * iterating.
     */
    private List<Logs> logs;

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    /**
     * Reads the reset flag. The method does not follow the get or is naming, so bean introspection
     * sees reset as a write-only property.
     */
    public boolean needReset() {
        return reset;
    }

    public List<Logs> getLogs() {
        return logs;
    }

    public void setLogs(List<Logs> logs) {
        this.logs = logs;
    }

    /**
     * One change: op "add" or "delete" of the mark d.
     */
    public static class Logs {
        /**
         * op is free text. Nothing here restricts it to known values, so a reader must handle
         * anything else itself.
         */
        private String op;
        private Data d;

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public Data getD() {
            return d;
        }

        public void setD(Data d) {
            this.d = d;
        }

        /**
         * A mark (collected message) as the server keeps it.
         */
        public static class Data {
            /**
             * timestamp has the same name and type as CollectBean's primary key column, so each
             * change can be matched to a stored row by this value.
             */
            private String timestamp;
            private String user_jid;
            private String chat_jid;
            private String target_jid;
            private String group_id;
            private String body;
            private String body_type;
            /**
             * is_brief, send_time and msg_id are strings, as in CollectBean, so copying them
             * across needs no conversion.
             */
            private String is_brief;
            private String send_time;
            private String msg_id;
            private String type;

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getUser_jid() {
                return user_jid;
            }

            public void setUser_jid(String user_jid) {
                this.user_jid = user_jid;
            }

            public String getChat_jid() {
                return chat_jid;
            }

            public void setChat_jid(String chat_jid) {
                this.chat_jid = chat_jid;
            }

            public String getTarget_jid() {
                return target_jid;
            }

            public void setTarget_jid(String target_jid) {
                this.target_jid = target_jid;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getBody_type() {
                return body_type;
            }

            public void setBody_type(String body_type) {
                this.body_type = body_type;
            }

            public String getIs_brief() {
                return is_brief;
            }

            public void setIs_brief(String is_brief) {
                this.is_brief = is_brief;
            }

            public String getSend_time() {
                return send_time;
            }

            public void setSend_time(String send_time) {
                this.send_time = send_time;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public void setMsg_id(String msg_id) {
                this.msg_id = msg_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
