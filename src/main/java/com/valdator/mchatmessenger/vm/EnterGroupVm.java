/*
 * Drives the screen reached from a group QR code. getGroupInfo() and enterGroup() send XMPP group
 * requests and keep the returned id in reqUuid. recGroupResponse() accepts only the reply with
 * that id. It then either fills the bindable name, head and member-count fields from the local
 * group table and the reply JSON, or sends the user into the group chat. A user who is already a
 * local member skips the join request.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.GroupQrBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.EnterGroupView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;

public class EnterGroupVm extends BaseVm {
    private GroupQrBean mBean;
    private EnterGroupView mView;
    /**
     * Id of the one request waiting for a reply. It is emptied when that reply arrives, so later
     * or unrelated responses are dropped.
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
        if (mBean == null || TextUtils.isEmpty(mBean.getGid())){
            return;
        }
        mView.showLoading();
        GroupBean bean = new GroupBean();
        bean.setGid(mBean.getGid());
        reqUuid = XmppManager.getInstance().group("get_group_brief_information",bean);
    }

    public void recGroupResponse(GroupResponse response) {
        // Responses are dropped unless their id matches the pending request; an empty reqUuid
        // means none is pending.
        if (response == null || TextUtils.isEmpty(reqUuid) || !reqUuid.equals(response.getUuid())){
            return;
        }
        reqUuid = "";
        mView.dismissLoading();
        String action = response.getAction();
        switch (action) {
            case "get_group_information_v2":
                if (response.isState()) {
                    // Name and head come from the locally stored group, so without a local record
                    // nothing is shown and the member count is not read either.
                    GroupModel model = GroupSql.queryGroupFromId(mBean.getGid());
                    if (model == null){
                        return;
                    }
                    mGroupName = model.getGroupName();
                    notifyPropertyChanged(52);
                    mHead = model.getGroupHead();
                    notifyPropertyChanged(51);
                    GroupBean data = JSON.parseObject(response.getResultJson(), GroupBean.class);
                    if (data != null) {
                        // Joins two label strings around the count, so a member_count of 12 shows
                        // as the first label, then 12, then the second label.
                        mCountHint = LanguageUtils.getString(R.string.enterGroupVm_all) + data.getMember_count() + LanguageUtils.getString(R.string.enterGroupVm_people);
                        notifyPropertyChanged(50);
                    }
                } else {
                    mView.hint(LanguageUtils.getString(R.string.enterGroupVm_network_error));
                }
                break;
            case "add_members_by_qrcode":
                if (response.isState()){
                    mView.toChatGroup(mBean.getGid());
                }else {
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
    public String getGroupHead(){
        return mHead;
    }
    @Bindable
    public Drawable getDefaultHead(){
        return BaseApp.getInstance().getResources().getDrawable(R.drawable.bx_default);
    }

    @Bindable
    public String getGroupCountHint() {
        return mCountHint;
    }

    public void enterGroup() {
        if (mBean == null || TextUtils.isEmpty(mBean.getGid())){
            mView.hint(LanguageUtils.getString(R.string.enterGroupVm_qr_errot));
            return;
        }
        // A user already listed locally as a member is taken straight to the chat, and no request
        // is sent.
        if (GroupMemberSql.contains(mBean.getGid(), Variables.getInstance().getJid())){
            mView.toChatGroup(mBean.getGid());
        }else {
            GroupBean bean = new GroupBean();
            bean.setToken(mBean.getToken());
            mView.showLoading();
            // The join request carries only the QR token, not the gid. The reply comes back
            // through recGroupResponse under add_members_by_qrcode.
            reqUuid = XmppManager.getInstance().group("add_members_by_qrcode",bean);
        }
    }
}
