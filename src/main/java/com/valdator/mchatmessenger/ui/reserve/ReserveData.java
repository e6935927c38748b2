/*
 * Models one scheduled-message record as exchanged with the server, with nested recipient and body
 * entries. It is Serializable and can be written out with Gson. Flags are strings compared with
 * "1" or "0", and the adapter parses trigger_time as epoch seconds and create_time for ordering.
 */
package com.valdator.mchatmessenger.ui.reserve;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ReserveData implements Serializable {
    public String total_id;
    public String from;//创建本条数据信息的管理员（用户）jid
    public String timestamp;//预约消息id（纯数字）

    public long create_time;//本条数据的创建时间
    public String auto_send;//消息是否定时发送：（1:定时 0:立即发送）
    public String trigger_time;// 若自动发送则有此入参，定时发送时间（时间戳）


    public String count_down;//是否显示倒计时(auto_send为1时，则有值)
    public String title;//该条定时发送消息的描述

    public String has_send;//消息是否已发送（1已发送）

    public ArrayList<ReserveInfo> to_info;//要发送的用户（成员）的信息
    public ArrayList<ReserveBody> body;//消息发送体

    /**
     * One recipient of the record. Its numeric fields stay strings here and are parsed with
     * Long.valueOf when messages are sent.
     */
    public static class ReserveInfo implements Serializable {
        public String to;//发给XX用户（成员）的jid
        public String is_burn;//是否阅后即焚
        public String burn_time;// 阅后即焚的时间
        public String group_chat;//是否群聊消息
        public String handle_type;//操作指令类型
        public String message_id;//被决策消息体的消息Id
        public String xmlns;//协议头
    }

    /**
     * One message body. The adapter parses duration with Integer.valueOf for voice bodies, and
     * content holds either the text or the voice URL.
     */
    public static class ReserveBody implements Serializable {
        public String body_type;//消息内容类型，0:文本消息 其他:语音消息
        public String duration;
        public String content;
        public String size;
    }

    /**
     * Serializes every public field, including the nested recipient and body lists, with a new
     * Gson instance.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
