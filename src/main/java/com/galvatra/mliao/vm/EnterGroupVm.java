/*
 * Backs the join-group screen reached from a group QR code. getGroupInfo and enterGroup each send
 * an XMPP group request and keep its uuid in reqUuid, and recGroupResponse acts only on the
 * response whose uuid matches. A successful info reply fills the bound name, head and member-count
 * hint, while a successful join, or finding the user already in the group, sends the view to the
 * group chat. Failures are shown through the view's hint.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupQrBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.view.EnterGroupView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.GroupResponse;

public class EnterGroupVm extends BaseVm {
    private GroupQrBean mBean;
    private EnterGroupView mView;
    /**
     * Uuid of the one request awaiting a reply; empty or null means none is pending. A newer
     * request overwrites an older one, so only the latest reply is handled.
     */
    private String reqUuid;
    private String mGroupName;
    private String mHead;
    private String mCountHint;

    public EnterGroupVm(GroupQrBean bean, EnterGroupView view) {
        mBean = bean;
        mView = view;
    }

    public void getGroupInfo() {
        if (mBean != null && !TextUtils.isEmpty(mBean.getGid())) {
            mView.showLoading();
            GroupBean beanT = new GroupBean();
            beanT.setGid(mBean.getGid());
            // Without a gid nothing is sent and no hint is shown. Replies are dispatched on the
            // action string the response carries, not on the action sent here.
            reqUuid = XmppManager.getInstance().group("get_group_brief_information", beanT);
        }
    }

    public void recGroupResponse(GroupResponse response) {
        // Responses to other requests, or ones arriving when nothing is pending, are ignored and
        // leave the loading state untouched.
        if (response == null || TextUtils.isEmpty(reqUuid) || !reqUuid.equals(response.getUuid())) {
            return;
        }
        // Cleared before handling, so a repeated delivery of the same response is dropped.
        reqUuid = "";
        mView.dismissLoading();
        switch (response.getAction()) {
            //获取群信息
            case "get_group_information_v2":
                if (response.isState()) {
                    // Name and head come from the locally stored group row, not from the response.
                    // If the group is not stored locally, nothing is shown, not even the member
                    // count.
                    GroupModel bean = GroupSql.queryGroupFromId(mBean.getGid());
                    if (bean != null) {
                        mGroupName = bean.getGroupName();
                        notifyPropertyChanged(49);
                        mHead = bean.getGroupHead();
                        notifyPropertyChanged(48);
                        GroupBean groupBean = JSON.parseObject(response.getResultJson(), GroupBean.class);
                        if (groupBean != null) {
                            // For example, a member count of 12 yields the "all" string, then 12,
                            // then the "people" string, joined without added spaces.
                            mCountHint = LanguageUtils.getString(R.string.enterGroupVm_all) + groupBean.getMember_count() + LanguageUtils
                                    .getString(R.string.enterGroupVm_people);
                            notifyPropertyChanged(47);
                        }

                    }
                }else{
                    mView.hint(LanguageUtils.getString(R.string.enterGroupVm_network_error));
                }
                break;
            //通过二维码进群
            case "add_members_by_qrcode":
                if (response.isState()) {
                    mView.toChatGroup(mBean.getGid());
                } else {
                    mView.hint(LanguageUtils.getString(R.string.enterGroupVm_qr_errot));
                }
                break;

        }
    }

    @Bindable
    public String getGroupName() {
        return mGroupName;
    }

    @Bindable
    public String getGroupHead() {
        return mHead;
    }

    @Bindable
    public Drawable getDefaultHead() {
        // Loaded from resources again on each call.
        return BaseApp.getInstance().getResources().getDrawable(R.drawable.bx_default);
    }

    @Bindable
    public String getGroupCountHint() {
        return mCountHint;
    }

    public void enterGroup() {
        if (mBean != null && !TextUtils.isEmpty(mBean.getGid())) {
            // Membership is checked in the local member table, and an existing member goes
            // straight to the chat without any server call.
            boolean exist = GroupMemberSql.contains(mBean.getGid(), Variables.getInstance().getJid());
            if(exist){
                mView.toChatGroup(mBean.getGid());
            } else {
                GroupBean bean = new GroupBean();
                // The join request carries only the QR token, not the gid.
                bean.setToken(mBean.getToken());
                mView.showLoading();
                reqUuid = XmppManager.getInstance().group("add_members_by_qrcode", bean);
            }
        }else{
            mView.hint(LanguageUtils.getString(R.string.enterGroupVm_qr_errot));
        }
    }
}
