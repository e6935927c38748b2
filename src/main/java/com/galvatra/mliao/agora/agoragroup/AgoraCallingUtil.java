/*
 * Static guards checked before starting or joining a group call. canCalling refuses while a call
 * screen or its floating window is showing. canJoin refuses when the cached group lists exactly
 * nine members. Both show a localized toast and return false on refusal, so callers only need the
 * boolean.
 */
package com.galvatra.mliao.agora.agoragroup;

import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.FloatWindowUtil;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.AgoraActivity;
import com.galvatra.mliao.ui.activity.AgoraGroupActivity;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AgoraCallingUtil {
    /**
     * When PatchProxy reports a registered replacement through this field, each method returns
     * that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean canCalling() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 66, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Both full-screen call activities and both floating windows are checked, so a call
        // minimized to a small window still blocks a new one.
        if ((ActivityStack.currentActivity() instanceof AgoraGroupActivity) || AgoraGroupSmallUtil.getInstance().isShow() || (ActivityStack.currentActivity() instanceof AgoraActivity) || FloatWindowUtil.getInstance().isShow()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.MegModelUtils_chat_group_error));
            return false;
        }
        return true;
    }

    public static boolean canJoin(String gid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gid}, null, changeQuickRedirect, true, 67, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Joining is allowed when the group is not cached, its member list is null, or the size is
        // anything but nine. For example, 8 or 10 members return true, while exactly 9 shows the
        // toast and returns false.
        if (!BaseApp.infoHashMap.containsKey(gid) || BaseApp.infoHashMap.get(gid).members == null || BaseApp.infoHashMap.get(gid).members.size() != 9) {
            return true;
        }
        ToastUtils.toast(LanguageUtils.getString(R.string.agoraAddActivity_more));
        return false;
    }
}
