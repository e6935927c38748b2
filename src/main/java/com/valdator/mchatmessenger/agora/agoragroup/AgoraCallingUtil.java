/*
 * Static guards checked before starting or joining a group call: each one shows a toast and
 * returns false when the action is blocked, and returns true otherwise.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.FloatWindowUtil;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.AgoraActivity;
import com.valdator.mchatmessenger.ui.activity.AgoraGroupActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.teltano.bxlib.utils.ActivityStack;

public class AgoraCallingUtil {
    //有通话在进行中
    public static boolean canCalling(){
        // Blocks a new call while either call activity is on top or either floating call window
        // reports it is showing.
        if (ActivityStack.currentActivity() instanceof AgoraGroupActivity ||
                AgoraGroupSmallUtil.getInstance().isShow() ||
                ActivityStack.currentActivity() instanceof AgoraActivity ||
                FloatWindowUtil.getInstance().isShow()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.MegModelUtils_chat_group_error));
            return false;
        }
        return true;
    }

    //用户加入是否达到9
    public static boolean canJoin(String gid){
        // Only a cached entry for gid whose member list has exactly nine entries blocks the join;
        // a missing entry or a null member list lets it proceed.
        if(BaseApp.infoHashMap.containsKey(gid)&&BaseApp.infoHashMap.get(gid).members != null && BaseApp.infoHashMap.get(gid).members.size()==9){
            ToastUtils.toast(LanguageUtils.getString(R.string.agoraAddActivity_more));
            return false;
        }
        return true;
    }
}
