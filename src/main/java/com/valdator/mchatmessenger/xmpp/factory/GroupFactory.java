/*
 * Builds GroupModel objects from three inputs: a group list entry, a group info record with nested
 * base info and settings, and a group notice. Each one derives the group JID from the numeric gid
 * through JidFactory.createJidNoResource, so gid 1024 becomes "1024@mc". Each also stores the
 * result of PinYinUtils.getPingYin on the group name next to the name itself. The three fill
 * different subsets of the model, and any field a method does not set keeps GroupModel's default.
 */
package com.valdator.mchatmessenger.xmpp.factory;

import android.text.TextUtils;

import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.GroupInfoBean;
import com.valdator.mchatmessenger.bean.GroupNoticeBean;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.util.AppUtils;
import com.teltano.bxlib.utils.PinYinUtils;

public class GroupFactory {

    /**
     * Fills the id, JID, name, owner, head, burn time and hold flag. The version numbers and the
     * settings flags are left unset.
     */
    public static GroupModel groupToModel(GroupBean item) {
        GroupModel model = new GroupModel();
        model.setId(item.getGid());
        model.setGroupJid(JidFactory.createJidNoResource(String.valueOf(item.getGid())));
        model.setGroupName(item.getGroup_name());
        model.setGroupNamePY(PinYinUtils.getPingYin(item.getGroup_name()));
        model.setOwnerJid(item.getOwner());
        // A null or empty photo is turned into "" before AppUtils.replaceUrl sees it, so
        // replaceUrl is never passed null from here.
        model.setGroupHead(AppUtils.replaceUrl(ifNull(item.getPhoto(), "")));
        model.setBurn_time(item.getBurn_time());
        model.setIsHold(item.isIs_hold());
        return model;
    }

    /**
     * Reads getBase_info() and getSetting() without null checks, so both must be present or this
     * throws NullPointerException. It is the only builder here that fills the three version
     * numbers, group type, parent gid, admins and the settings flags.
     */
    public static GroupModel groupInfoToModel(GroupInfoBean item) {
        GroupModel model = new GroupModel();
        model.setGroup_information_version(item.getGroup_information_version());
        model.setMemberVersion(item.getMember_version());
        model.setSetting_version(item.getSetting_version());
        model.setId(item.getBase_info().getGid());
        model.setGroupJid(JidFactory.createJidNoResource(String.valueOf(item.getBase_info().getGid())));
        model.setGroupName(item.getBase_info().getGroup_name());
        model.setGroupNamePY(PinYinUtils.getPingYin(item.getBase_info().getGroup_name()));
        model.setOwnerJid(item.getBase_info().getOwner());
        model.setGroupHead(AppUtils.replaceUrl(ifNull(item.getBase_info().getPhoto(), "")));
        // Burn time comes from the settings block here, whereas groupToModel reads it from the
        // top-level bean.
        model.setBurn_time(item.getSetting().getBurn_time());
        model.setIsHold(item.isIs_hold());
        model.setGroup_type(item.getBase_info().getType());
        model.setParent_gid(item.getBase_info().getParent_gid());
        model.setForbid_add_member(item.getSetting().isForbid_add_member());
        model.setForbid_make_friend(item.getSetting().isForbid_make_friend());
        model.setForbid_set_name(item.getSetting().isForbid_set_name());
        model.setForbid_talking(item.getSetting().isForbid_talking());
        model.setVip_not_burn(item.getSetting().isVip_not_burn());
        model.setForbid_calling(item.getSetting().isForbid_calling());
        model.setVip_not_msg_cancle_notice(item.getSetting().isVip_not_msg_cancle_notice());
        model.setVip_not_screenshot_notice(item.getSetting().isVip_not_screenshot_notice());
        model.setAdmins(item.getSetting().getAdmins());
        model.setIs_top(item.getSetting().isIs_top());
        return model;
    }

    /**
     * Fills only the id, JID, name, owner and member version. The owner is the notice sender's
     * JID, so getFrom() must not return null.
     */
    public static GroupModel recGroupToModel(GroupNoticeBean item) {
        GroupModel model = new GroupModel();
        model.setId(item.getGid());
        model.setGroupJid(JidFactory.createJidNoResource(String.valueOf(item.getGid())));
        model.setGroupName(item.getGroup_name());
        model.setGroupNamePY(PinYinUtils.getPingYin(item.getGroup_name()));
        model.setOwnerJid(item.getFrom().getJid());
        model.setMemberVersion(item.getMember_version());
        return model;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one returns def.
     */
    private static String ifNull(String str, String def) {
        return TextUtils.isEmpty(str) ? def : str;
    }
}
