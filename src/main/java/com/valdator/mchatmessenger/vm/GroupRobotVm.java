/*
 * Stores the group jid, user jid and context it is given, with no further behaviour.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

public class GroupRobotVm extends BaseVm{

    private String mUserJid;
    private String mGroupJid;
    private Context mContext;

    public GroupRobotVm(String groupJid, String mUserJid, Context mContext) {
        this.mUserJid = mUserJid;
        this.mGroupJid = groupJid;
        this.mContext = mContext;
    }
}
