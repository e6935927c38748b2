/*
 * Request body posted by OfflineApi's v3 and v4 calls; every field, including counts and
 * timestamps, is held as a string.
 */
package com.valdator.mchatmessenger.http;

public class OfflineBean {

    public String jid;
    public String last_message_timestamp;
    public String is_mobile;
    public String session_type;
    public String count;//每次拉取条数
    public String partner_id;//对方的jid
    public String end_msg_timestamp;
    public String token;
    public String e_version;//加密协议版本
}
