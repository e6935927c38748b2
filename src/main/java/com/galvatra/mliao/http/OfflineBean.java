/*
 * Public string fields for offline-message data; every value, including count and the timestamps,
 * is held as a String.
 */
package com.galvatra.mliao.http;

/**
 * Description : 离线消息相关字段
 */
public class OfflineBean {
    public String count;
    public String last_message_timestamp;
    public String jid;
    public String end_msg_timestamp;
    public String partner_id;
    public String session_type;
    public String token;
    public String is_mobile;
}
