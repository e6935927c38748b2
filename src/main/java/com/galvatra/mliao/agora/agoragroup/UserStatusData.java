package com.galvatra.mliao.agora.agoragroup;

import android.text.TextUtils;

import com.galvatra.mliao.global.Variables;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Per-participant call state. Because it is Serializable, every field here is part of its
 * serialized form.
 */
public class UserStatusData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String inviter;
    public String jid;
    public String mUserHead;
    public String mUserName;
    public String open_camera;
    public int status;
    public long timestamp;
    public String uid;

    public boolean isLocalUser() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 138, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null or empty jid is never local. The match is on a whole prefix, not only equality: a
        // local jid "u1@host/r" also matches a jid of "u1@host".
        if (TextUtils.isEmpty(this.jid)) {
            return false;
        }
        String localJid = Variables.getInstance().getJid();
        return localJid.equals(this.jid) || localJid.startsWith(this.jid + "/") || localJid.startsWith(this.jid + "@");
    }
}
