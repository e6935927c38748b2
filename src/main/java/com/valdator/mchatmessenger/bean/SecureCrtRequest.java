/*
 * Request body that wraps an alert payload together with a signature, request id and timestamp.
 * SecureCrtData holds the payload fields. The static getContent builds the multi-line alert text
 * from a user id, nickname and content, adding the current time and an IP read from AgoraEntiy.
 */
package com.valdator.mchatmessenger.bean;

import com.valdator.mchatmessenger.agora.AgoraEntiy;
import com.valdator.mchatmessenger.util.TimeUtils;

public class SecureCrtRequest {
    private String signature = "";
    private SecureCrtData data;
    private String request_id;
    private String timestamp;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public SecureCrtData getData() {
        return data;
    }

    public void setData(SecureCrtData data) {
        this.data = data;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public static class SecureCrtData{
        private String token;
        private String content;
        private String alert_type;
        /**
         * Default title text, kept unless setTitle replaces it.
         */
        private String title = "预警消息：";

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlert_type() {
            return alert_type;
        }

        public void setAlert_type(String alert_type) {
            this.alert_type = alert_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Joins five labelled lines with newlines in a fixed order: user ID, nickname, time, IP,
     * content. A null argument appears as the text null, because string concatenation converts it.
     */
    public static String getContent(String user_id, String user_name,String content){
        // Concatenating with a string literal turns whatever getNormalTimes returns into a String.
        String time = "" + TimeUtils.getNormalTimes(System.currentTimeMillis());
        String ip = AgoraEntiy.getIp();
        return "用户ID:" + user_id + "\n" +
                "用户昵称:" + user_name + "\n" +
                "时间:" + time + "\n" +
                "ip地址:" + ip + "\n" +
                "内容:" + content;
    }

}
