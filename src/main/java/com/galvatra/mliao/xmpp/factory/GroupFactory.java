/*
 * Builds GroupModel objects from two group forms, the group bean and the group notice bean. Both
 * take the numeric gid as id and turn it into a JID through JidFactory, and both store a pinyin
 * form of the group name next to the name itself.
 */
package com.galvatra.mliao.xmpp.factory;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupNoticeBean;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.util.AppUtils;

public class GroupFactory {


    /**
     * Example: gid 1024 gives the JID "1024@mc". A null or empty photo is passed on as an empty
     * string, so AppUtils.replaceUrl never gets null.
     */
    public static GroupModel groupToModel(@NonNull GroupBean group) {
        GroupModel groupModel = new GroupModel();
        groupModel.setId(group.getGid());
        groupModel.setGroupJid(JidFactory.createJidNoResource(String.valueOf(group.getGid())));
        groupModel.setGroupName(group.getGroup_name());
        groupModel.setGroupNamePY(PinYinUtils.getPingYin(group.getGroup_name()));
        groupModel.setOwnerJid(group.getOwner());
        groupModel.setGroupHead(AppUtils.replaceUrl(ifNull(group.getPhoto(),"")));
        groupModel.setBurn_time(group.getBurn_time());
        groupModel.setIsHold(group.isIs_hold());
        return groupModel;
    }

    /**
     * The owner comes from the notice sender's JID and the member version is set, while head, burn
     * time and hold flag stay unset.
     */
    public static GroupModel recGroupToModel(@NonNull GroupNoticeBean group) {
        GroupModel groupModel = new GroupModel();
        groupModel.setId(group.getGid());
        groupModel.setGroupJid(JidFactory.createJidNoResource(String.valueOf(group.getGid())));
        groupModel.setGroupName(group.getGroup_name());
        groupModel.setGroupNamePY(PinYinUtils.getPingYin(group.getGroup_name()));
        groupModel.setOwnerJid(group.getFrom().getJid());
        groupModel.setMemberVersion(group.getMember_version());
        return groupModel;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either one yields res.
     */
    private static String ifNull(String s,String res){
        return !TextUtils.isEmpty(s) ? s : res;
    }
}
