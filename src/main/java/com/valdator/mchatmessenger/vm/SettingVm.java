/*
 * Shared base for chat settings view models, for both single chats and groups. The constructor
 * loads or creates the news row and message setting row for the current user and chat, and
 * registers with EventBus. Mute and VIP mute changes go as push-control requests, and each request
 * id is kept. onEventMainThread matches responses by that id and only then writes the result
 * locally and refreshes bindings. clear must be called to unregister from EventBus.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.event.NewsTopEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.ChatStrangerSettingModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.ChatStrangerSettingSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.LocalityNoDisturbingResponse;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingVm extends BaseVm {

    public MsgSettingModel mMsgSettingModel;
    public boolean isSave;
    protected String mChatJid;
    String userJid;
    public NewsModel mChatNews;
    protected long groupBurnTime;
    private boolean isGroupSetting;

    public SettingVm(String chatJid, int type) {
        // Checked first, so registering twice cannot happen if the same instance is constructed
        // through a subclass path.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mChatJid = chatJid;
        userJid = Variables.getInstance().getJid();
        mChatNews = NewsSql.query(userJid, mChatJid, type);

        // An unsaved NewsModel has no id, so setTop changes only memory for it.
        if (mChatNews == null) {
            mChatNews = new NewsModel();
        }

        mMsgSettingModel = MsgSettingSql.queryMsgSetting(userJid, mChatJid);
        // A missing setting row is created with hold off and saved right away, so later update()
        // calls have a stored row.
        if (mMsgSettingModel == null) {
            mMsgSettingModel = new MsgSettingModel();
            mMsgSettingModel.setUserJid(userJid);
            mMsgSettingModel.setChatJid(chatJid);
            mMsgSettingModel.setIs_hold(false);
            mMsgSettingModel.save();
        }

        isSave = mMsgSettingModel.getIs_hold();

        // 2 = group news type
        this.isGroupSetting = 2 == type;
    }

    public boolean isSave() {
        return isSave;
    }

    /**
     * Writes the hold flag to three places: the message setting, the news row and the group row.
     * It expects a group to exist for mChatJid.
     */
    public void setSave(boolean save) {
        isSave = save;
        mMsgSettingModel.setIs_hold(save);
        mMsgSettingModel.update();

        mChatNews.update();

        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        groupModel.setIsHold(save);
        groupModel.update();
    }

    /**
     * Only sends the request to the server; local state is changed through setSave.
     */
    public void keepGroup(boolean checked) {
        GroupBean<Boolean> bean = new GroupBean<>();
        bean.setGid(JidFactory.deleteService(mChatJid));
        bean.setIs_hold(checked);
        XmppManager.getInstance().group("keep_group", bean);
    }

    @Bindable
    public boolean isTop() {
        return mChatNews != null && mChatNews.getTopTime() > 0;
    }

    public void setTop(boolean top) {
        // The top time doubles as the flag: any value above 0 means pinned, and later times sort
        // by pin moment.
        mChatNews.setTopTime(top ? System.currentTimeMillis() : 0L);
        // Only a stored news row is updated and announced with NewsTopEvent.
        if (mChatNews.getId() != null) {
            mChatNews.update();
            EventBus.getDefault().post(new NewsTopEvent());
        }

        notifyPropertyChanged(139);
    }

    @Bindable
    public boolean isVipNotDisturb() {
        return mMsgSettingModel.getIsVipNotDisturb();
    }

    public void setVipNotDisturb(boolean vipNotDisturb) {
        mMsgSettingModel.setIsVipNotDisturb(vipNotDisturb);
        mMsgSettingModel.update();
        notifyPropertyChanged(148);
    }

    private String reqVipNodisturbingUid;

    /**
     * Groups use the bare group id with "filter_gid_msg", and single chats use the full jid with
     * "filter_jid_msg". VIP mute is sent as "2" and off as "0". The result arrives later in
     * onEventMainThread.
     */
    public void setVipNotDisturbingChange(boolean vipNotDisturb) {
        String jid;
        String type;
        if (isGroupSetting) {
            jid = JidFactory.deleteService(mChatJid);
            type = "filter_gid_msg";
        } else {
            jid = mChatJid;
            type = "filter_jid_msg";
        }
        reqVipNodisturbingUid = XmppManager.getInstance().startLocalityPushControl(jid, type, String.valueOf(vipNotDisturb ? 2 : 0), true);
    }

    @Bindable
    public boolean isNotDisturb() {
        return mMsgSettingModel.getMuteNotification();
    }

    public void setNotDisturb(boolean notDisturb) {
        mMsgSettingModel.setMuteNotification(notDisturb);
        mMsgSettingModel.update();
        notifyPropertyChanged(91);
    }

    private String reqNoDisturbingUid;

    public void setNotDisturbingChange(boolean notDisturb) {
        String jid;
        String type;
        if (isGroupSetting) {
            jid = JidFactory.deleteService(mChatJid);
            type = "filter_gid_msg";
        } else {
            jid = mChatJid;
            type = "filter_jid_msg";
        }

        // Plain mute is sent as "1" and off as "0"; the returned id is matched in
        // onEventMainThread.
        reqNoDisturbingUid = XmppManager.getInstance().startLocalityPushControl(jid, type, notDisturb ? String.valueOf(1) : String.valueOf(0), false);
    }


    @Bindable
    public boolean isBlock() {
        // Queried on every call, so the binding always reflects the stored row.
        ChatStrangerSettingModel chatStrangerSettingModel = ChatStrangerSettingSql.query(Variables.getInstance().getJid(), mChatJid);
        return chatStrangerSettingModel != null && chatStrangerSettingModel.getMaskingMessage();
    }

    public void setBlock(boolean block) {
        ChatStrangerSettingModel chatStrangerSettingModel = ChatStrangerSettingSql.query(Variables.getInstance().getJid(), mChatJid);

        // No row yet means the chat was never blocked; a new row is built for this user and chat
        // before saving.
        if (chatStrangerSettingModel == null) {
            chatStrangerSettingModel = new ChatStrangerSettingModel();
            chatStrangerSettingModel.setUserJid(Variables.getInstance().getJid());
            chatStrangerSettingModel.setChatJid(mChatJid);
        }

        if (block) {
            XmppManager.getInstance().block(mChatJid);
            chatStrangerSettingModel.setMaskingMessage(true);
        } else {
            XmppManager.getInstance().unblock(mChatJid);
            chatStrangerSettingModel.setMaskingMessage(false);
        }

        chatStrangerSettingModel.save();

        notifyPropertyChanged(12);
    }

    @Bindable
    public long getGroupBurnTime() {
        return groupBurnTime;
    }

    public void setGroupBurnTime(long groupBurnTime) {
        this.groupBurnTime = groupBurnTime;
        notifyPropertyChanged(49);
    }

    @Bindable
    public boolean isGroupSetting() {
        return isGroupSetting;
    }

    @Override
    public void clear() {
        super.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The response ids tell apart the mute request and the VIP request; a
     * response matching neither is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocalityNoDisturbingResponse localityNoDisturbingResponse) {
        if (localityNoDisturbingResponse.getUuid().equals(reqNoDisturbingUid)) {
            // A failed response shows an error toast and returns before the VIP check below.
            if (!localityNoDisturbingResponse.isState()) {
                ToastUtils.toastErrorCode("operation_failed");
                return;
            }

            String resultJson = localityNoDisturbingResponse.getResult();
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(resultJson, new TypeToken<Map<String, String>>() {}.getType());
            String open = map.get("open");

            // The server's "open" value decides the result: "1" means muted, and anything else,
            // including a missing key, means not muted.
            boolean isOpen = "1".equals(open);

            mMsgSettingModel.setMuteNotification(isOpen);
            mMsgSettingModel.update();

            setNotDisturb(isOpen);
        }

        if (localityNoDisturbingResponse.getUuid().equals(reqVipNodisturbingUid)) {
            if (!localityNoDisturbingResponse.isState()) {
                ToastUtils.toastErrorCode("operation_failed");
                return;
            }

            String resultJson = localityNoDisturbingResponse.getResult();
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(resultJson, new TypeToken<Map<String, String>>() {}.getType());
            String open = map.get("open");

            // "2" means VIP mute is on. Plain mute is set to the same value, so turning VIP mute
            // off also clears plain mute.
            boolean isOpen = "2".equals(open);
            mMsgSettingModel.setIsVipNotDisturb(isOpen);
            mMsgSettingModel.update();
            setVipNotDisturb(isOpen);

            mMsgSettingModel.setMuteNotification(isOpen);
            mMsgSettingModel.update();

            setNotDisturb(isOpen);
        }
    }

}
