/*
 * Serializable description of one group call: token, channel, gid, member statuses, which of the
 * receive, request or join flows applies, and whether it is audio or video.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import java.io.Serializable;
import java.util.ArrayList;

public class AgoraGroupInfo implements Serializable{
    public static final String AGORA_GROUP_INFO = "agora_group_info"; //值名
    public static final String AGORA_CALL_AUDIO = "audio"; //语音
    public static final String AGORA_CALL_VIDEO = "video"; //视频
    public static final int AGORA_CALL_RECEIVE = 0; //被呼叫
    public static final int AGORA_CALL_REQUEST = 1; //请求发起
    public static final int AGORA_CALL_JOIN = 2; //加入

    public String token;
    public int count;  // 多少人加入
    public String gid;  //room的唯一id
    public String channel;
    public ArrayList<UserStatusData> members; //通话成员状态
    public int mRequestType;
    public String mCallType; //呼叫方式 "audio" "video"

    /**
     * members must be set before this is called, because a null list throws NullPointerException.
     */
    public int getmUsersSize() {
        return members.size();
    }
}
