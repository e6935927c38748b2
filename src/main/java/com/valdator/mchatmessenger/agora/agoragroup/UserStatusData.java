package com.valdator.mchatmessenger.agora.agoragroup;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.Variables;

import java.io.Serializable;

/**
 * 用户的AGORA信息
 */
public class UserStatusData implements Serializable {
    public String jid;
    public String uid;
    public String open_camera;
    public int status;//当前用户的参与状态 0 没有参与 1 参与
    /**
     * In milliseconds, compared against System.currentTimeMillis.
     */
    public long timestamp;
    public String inviter;
    public String mUserHead;//头像地址
    public String mUserName;//用户名字

    /**
     * True only for a non-empty jid that is the local jid or a whole prefix of it, such as the
     * local jid without its resource or host.
     */
    public boolean isLocalUser(){
        if(TextUtils.isEmpty(jid)){
            return false;
        }
        String localJid = Variables.getInstance().getJid();
        return localJid.equals(jid) || localJid.startsWith(jid + "/") || localJid.startsWith(jid + "@");
    }
}
