/*
 * Serializable record of one group call: group id, channel, token, call kind, request kind, count
 * and the members with their status. Screens and helpers in this package read it to build views
 * and signals. The int constants share mRequestType's type and the string constants share
 * mCallType's.
 */
package com.galvatra.mliao.agora.agoragroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class AgoraGroupInfo implements Serializable {
    public static final String AGORA_CALL_AUDIO = "audio";
    public static final int AGORA_CALL_JOIN = 2;
    public static final int AGORA_CALL_RECEIVE = 0;
    public static final int AGORA_CALL_REQUEST = 1;
    public static final String AGORA_CALL_VIDEO = "video";
    public static final String AGORA_GROUP_INFO = "agora_group_info";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String channel;
    public int count;
    public String gid;
    public String mCallType;
    public int mRequestType;
    /**
     * AgoraGroupCallView.initList reorders this list in place, so every holder of the same object
     * sees the local user moved to the end.
     */
    public ArrayList<UserStatusData> members;
    public String token;

    /**
     * Returns members.size(), or throws NullPointerException if members was never assigned.
     * AgoraGroupCallView.initList loops up to this value.
     */
    public int getmUsersSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 89, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return members.size();
    }
}
