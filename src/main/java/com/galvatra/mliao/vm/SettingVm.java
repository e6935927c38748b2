/*
 * Base model for chat settings that ties bindable switches to local database records for the
 * current user and one chat. The constructor loads the chat's news-list entry and its message
 * setting. If there is no message setting, it creates and saves a default one with hold off. Top,
 * mute and block read or write those records and notify data binding. Hold writes the flag to both
 * the message setting and the group record. keepGroup and block also send commands through
 * XmppManager.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupMemberBean;
import com.galvatra.mliao.event.NewsTopEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.ChatStrangerSettingModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.ChatStrangerSettingSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import de.greenrobot.event.EventBus;

public class SettingVm extends BaseVm {
    public MsgSettingModel mMsgSettingModel;//消息免打扰设置
    private NewsModel mChatNews;//消息列表
    public boolean isSave;//保存至
    protected long groupBurnTime;//阅后即焚
    protected String mChatJid;
    /**
     * The user jid is taken once at construction. isBlock, setBlock and subclasses read the
     * current jid from Variables again.
     */
    String userJid;

    public SettingVm(@NonNull String chatJid, int msgType) {
        mChatJid = chatJid;
        userJid = Variables.getInstance().getJid();
        // msgType picks the kind of news entry. If none exists, a blank NewsModel is used so the
        // top flag can still be toggled; it has no id, so setTop never updates it.
        mChatNews = NewsSql.query(userJid, mChatJid, msgType);
        if (null == mChatNews) {
            mChatNews = new NewsModel();
        }
        mMsgSettingModel = MsgSettingSql.queryMsgSetting(userJid, mChatJid);
        if (null == mMsgSettingModel) {
            mMsgSettingModel = new MsgSettingModel();
            mMsgSettingModel.setUserJid(userJid);
            mMsgSettingModel.setChatJid(mChatJid);
            mMsgSettingModel.setIs_hold(false);
            mMsgSettingModel.save();
        }
        isSave = mMsgSettingModel.getIs_hold();
    }

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
        mMsgSettingModel.setIs_hold(isSave);
        mMsgSettingModel.update();
        // Precondition: a group record exists for mChatJid, because the result is used without a
        // null check.
        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        groupModel.setIsHold(save);
        groupModel.update();
    }

    /**
     * Only sends the keep_group command with the bare group id. isSave and the local records are
     * left as they are.
     */
    public void keepGroup(boolean keep) {
        GroupBean<GroupMemberBean> bean = new GroupBean<>();
        String gid = JidFactory.deleteService(mChatJid);
        bean.setGid(gid);
        bean.setIs_hold(keep);
        XmppManager.getInstance().group("keep_group", bean);
    }


    @Bindable
    public boolean isTop() {
        // A chat counts as pinned when its top time is positive.
        if (null != mChatNews)
            return mChatNews.getTopTime() > 0;
        return false;
    }

    public void setTop(boolean b) {
        // The top time is the current epoch millis when pinned and 0 when unpinned. Only a stored
        // entry, one with a non-null id, is updated and announced with NewsTopEvent.
        mChatNews.setTopTime(b ? System.currentTimeMillis() : 0);
        if (mChatNews.getId() != null) {
            mChatNews.update();
            EventBus.getDefault().post(new NewsTopEvent());
        }
        notifyPropertyChanged(125);
    }

    @Bindable
    public boolean isNotDisturb() {
        return mMsgSettingModel.getMuteNotification();
    }

    public void setNotDisturb(boolean b) {
        mMsgSettingModel.setMuteNotification(b);
        mMsgSettingModel.update();
        notifyPropertyChanged(82);
    }

    @Bindable
    public boolean isBlock() {
        // Queried on every call, so the value reflects the latest saved record.
        ChatStrangerSettingModel chatStrangerSettingModel
                = ChatStrangerSettingSql.query(Variables.getInstance().getJid(), mChatJid);
        return chatStrangerSettingModel != null && chatStrangerSettingModel.getMaskingMessage();
    }

    public void setBlock(boolean b) {
        ChatStrangerSettingModel chatModel = ChatStrangerSettingSql.query(
                Variables.getInstance().getJid(), mChatJid);
        if (chatModel == null) {
            chatModel = new ChatStrangerSettingModel();
            chatModel.setUserJid(Variables.getInstance().getJid());
            chatModel.setChatJid(mChatJid);
        }
        // The argument b is not used. The currently stored state decides whether this blocks or
        // unblocks, so each call flips it.
        if (!isBlock()) {
            XmppManager.getInstance().block(mChatJid);
            chatModel.setMaskingMessage(true);
        } else {
            XmppManager.getInstance().unblock(mChatJid);
            chatModel.setMaskingMessage(false);
        }
        // Saving also creates the record the first time the chat is blocked.
        chatModel.save();
        notifyPropertyChanged(10);
    }

    @Bindable
    public long getGroupBurnTime() {
        return groupBurnTime;
    }

    /**
     * Only stores and notifies locally. SettingGroupVm overrides this to also send the value to
     * the server.
     */
    public void setGroupBurnTime(long groupBurnTime) {
        this.groupBurnTime = groupBurnTime;
        notifyPropertyChanged(46);
    }
}
