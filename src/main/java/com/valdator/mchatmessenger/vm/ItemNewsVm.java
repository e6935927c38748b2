/*
 * Wraps one NewsModel conversation-list entry for data binding and picks the title, preview text,
 * avatar and time by entry type. The constructor chooses a fallback avatar drawable once. The
 * bindable getters query the group, user, friend and message tables on every call, so the preview
 * and time follow the newest stored message. getMessage fetches that message with a query chosen
 * by type, and splicingContent turns it into a one-line preview. The mutators write unread,
 * mention and pin state back through NewsModel.update. compareTo puts pinned entries ahead of the
 * rest.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.RobotMessageBean;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.ExpressionUtils;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.vo.MessageData;

import java.util.List;

public class ItemNewsVm extends BaseVm implements Comparable<ItemNewsVm> {
    /**
     * Used by the getters for resources and strings. It is assigned after the avatar switch, which
     * reads the constructor parameter instead.
     */
    private Context mContext;
    private Drawable defaultHead;
    /**
     * Every getter and mutator reads or writes this entry. None of them except isTop checks it for
     * null.
     */
    private NewsModel mNews;

    public ItemNewsVm(NewsModel mNews, Context mContext) {
        this.mNews = mNews;
        // System entry types map to fixed icons. The three one-to-one chat types build the avatar
        // from the chat partner's stored user record. Any type not listed gets the generic default
        // drawable.
        switch (mNews.getType()) {
            case NewsModel.TYPE_BIND:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_bind_phone);
                break;
            case NewsModel.TYPE_ADD_FRIEND:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_add_friend);
                break;
            case NewsModel.TYPE_SET_HEAD:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_head);
                break;
            case NewsModel.TYPE_SET_NAME:
            case NewsModel.TYPE_SET_ID:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_info);
                break;
            case NewsModel.TYPE_SET_PSW:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_psw);
                break;
            case NewsModel.TYPE_MM_SERVICE:
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_mm_service);
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_add_friend);
                break;
            case NewsModel.TYPE_CRM_ORDER:
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_mm_order);
                break;
            case NewsModel.TYPE_MCHAT_SERVICE:
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_mm_order);
                break;
            case NewsModel.TYPE_GROUP_MESSAGE:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.ic_group_head);
                break;
            case NewsModel.TYPE_SINGLE_MESSAGE:
            case NewsModel.TYPE_PRIVATE_MESSAGE:
            case NewsModel.TYPE_STRANGER_MESSAGE:
                // The user is looked up by the entry's chat jid. The result, which may be null,
                // goes straight to UserInfoUtils.
                defaultHead = UserInfoUtils.getHeadDrawable(mContext, UserSql.queryUser(this.mNews.getChatJid()));
                break;
            default:
                defaultHead = mContext.getResources().getDrawable(R.drawable.bx_default);
                break;
        }
        this.mContext = mContext;
    }

    @Bindable
    public String getTitle() {
        // Group titles fall back to the raw chat jid when no group row exists. Types not listed
        // here fall out of the switch and get an empty title.
        switch (mNews.getType()) {
            case NewsModel.TYPE_GROUP_MESSAGE:
                GroupModel group = GroupSql.queryGroup(this.mNews.getChatJid());
                return group == null ? this.mNews.getChatJid() : group.getGroupName();
            case NewsModel.TYPE_MM_SERVICE:
                return LanguageUtils.getString(R.string.itemNewsVm_mm);
            case NewsModel.TYPE_CRM_ORDER:
                return LanguageUtils.getString(R.string.itemNewsVm_crm);
            case NewsModel.TYPE_MCHAT_SERVICE:
                return mContext.getResources().getString(R.string.official_accounts);
            case NewsModel.TYPE_ADD_FRIEND:
                return mContext.getResources().getString(R.string.chat_add_friend_title);
            case NewsModel.TYPE_BIND:
                return mContext.getResources().getString(R.string.chat_bind_phone_title);
            case NewsModel.TYPE_SET_HEAD:
                return mContext.getResources().getString(R.string.chat_set_head_title);
            case NewsModel.TYPE_SET_ID:
                return mContext.getResources().getString(R.string.chat_set_id_title);
            case NewsModel.TYPE_SET_NAME:
                return mContext.getResources().getString(R.string.chat_set_name_title);
            case NewsModel.TYPE_SET_PSW:
                return mContext.getResources().getString(R.string.chat_set_psw_title);
            case NewsModel.TYPE_SINGLE_MESSAGE:
            case NewsModel.TYPE_PRIVATE_MESSAGE:
            case NewsModel.TYPE_STRANGER_MESSAGE:
                // The friend memo name is resolved from the owner's jid and the chat jid.
                return FriendSql.queryMenoName(this.mNews.getUserJid(), this.mNews.getChatJid());
        }
        return "";
    }

    @Bindable
    public SpannableString getContent() {
        // Chat and official-account types build the preview from the newest message and pass it
        // through ExpressionUtils with the context. The system types show fixed strings. Every
        // other type returns null.
        switch (this.mNews.getType()) {
            case NewsModel.TYPE_GROUP_MESSAGE:
            case NewsModel.TYPE_SINGLE_MESSAGE:
            case NewsModel.TYPE_PRIVATE_MESSAGE:
            case NewsModel.TYPE_STRANGER_MESSAGE:
            case NewsModel.TYPE_MCHAT_SERVICE:
                MessageModel message = getMessage(this.mNews.getUserJid(), this.mNews.getChatJid(), "" + this.mNews.getType());
                // With no stored message the preview is null rather than an empty span.
                if (message == null) {
                    return null;
                }
                return ExpressionUtils.getInstance().getReplace(splicingContent(message), mContext);
            case NewsModel.TYPE_ADD_FRIEND:
                return new SpannableString(mContext.getResources().getString(R.string.chat_add_friend_content));
            case NewsModel.TYPE_BIND:
                return new SpannableString(mContext.getResources().getString(R.string.chat_bind_phone_content));
            case NewsModel.TYPE_SET_HEAD:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_head_content));
            case NewsModel.TYPE_SET_ID:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_id_content));
            case NewsModel.TYPE_SET_NAME:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_name_content));
            case NewsModel.TYPE_SET_PSW:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_psw_content));
            default:
                return null;
        }
    }

    @Bindable
    public String getHead() {
        // Group and one-to-one types return the stored avatar URL, or an empty string when the
        // record is missing. All other types return null.
        switch (this.mNews.getType()) {
            case NewsModel.TYPE_GROUP_MESSAGE:
                GroupModel group = GroupSql.queryGroup(this.mNews.getChatJid());
                return group == null ? "" : group.getGroupHead();
            case NewsModel.TYPE_SINGLE_MESSAGE:
            case NewsModel.TYPE_PRIVATE_MESSAGE:
            case NewsModel.TYPE_STRANGER_MESSAGE:
                UserModel selectOne = UserSql.queryUser(this.mNews.getChatJid());
                return selectOne == null ? "" : selectOne.getHead();
            default:
                return null;
        }
    }

    @Bindable
    public Drawable getDefaultHead() {
        return defaultHead;
    }

    @Bindable
    public int getUnReadCount() {
        return mNews.getUnRead();
    }

    @Bindable
    public boolean isAt() {
        return this.mNews.getIsAt();
    }

    @Bindable
    public String getTime() {
        // This formats getTimeStamp, so it runs a message query on every call.
        return TimeUtils.getTimeType(getTimeStamp());
    }

    /**
     * Prefers the newest message's time and uses the entry's own time only when no message is
     * found. Example: a message stored at 500 beats an entry time of 300.
     */
    private long getTimeStamp() {
        MessageModel message = getMessage(this.mNews.getUserJid(), this.mNews.getChatJid(), "" + this.mNews.getType());
        return message == null ? mNews.getTime() : message.getTime();
    }

    public NewsModel getNewsModel() {
        return this.mNews;
    }

    /**
     * A type of -1 works as a wildcard. contains(jid, -1) is true for any entry with that chat
     * jid, whatever its type.
     */
    public boolean contains(String chatJid, int type) {
        return this.mNews.getChatJid().equals(chatJid) && (this.mNews.getType() == type || -1 == type);
    }

    /**
     * An entry is pinned whenever topTime is positive. cancelTop resets it to 0, and toTop sets it
     * to the current millis.
     */
    public boolean isTop() {
        return this.mNews != null && this.mNews.getTopTime() > 0;
    }

    public int getType() {
        return this.mNews.getType();
    }

    /**
     * Clears both the unread count and the mention flag before one update persists them.
     */
    public void readNews() {
        mNews.setUnRead(0);
        this.mNews.setIsAt(false);
        mNews.update();
    }

    public void toTop() {
        // The pin time is the current millis. Among pinned entries, compareTo then ranks whichever
        // is larger of this value and the entry time.
        mNews.setTopTime(System.currentTimeMillis());
        mNews.update();
    }

    public void cancelTop() {
        mNews.setTopTime(0);
        mNews.update();
    }

    public void delete() {
        mNews.delete();
    }

    /**
     * Private entries use the private-message query and service entries pass an extra "100"
     * argument; every other type uses the plain query. The first element of the list is returned,
     * and a null or empty list gives null.
     */
    private MessageModel getMessage(String selfJid, String sendJid, String type) {
        List<MessageModel> messages;
        if (this.mNews.getType() == NewsModel.TYPE_PRIVATE_MESSAGE) {
            messages = MessageSql.queryPrivateMessages(selfJid, sendJid, 1, 0);
        } else if (this.mNews.getType() == NewsModel.TYPE_MCHAT_SERVICE) {
            messages = MessageSql.queryMessages(selfJid, sendJid, 1, 0, "100");
        } else {
            messages = MessageSql.queryMessages(selfJid, sendJid, 1, 0);
        }
        if (messages != null && !messages.isEmpty()) {
            return messages.get(0);
        }
        return null;
    }

    /**
     * Works in two passes. The first switch returns at once for body types whose preview stands
     * alone. All other types go on to build an optional sender prefix plus a body label.
     */
    private String splicingContent(MessageModel model) {
        if (model == null) {
            return "";
        }
        // A message that failed to decrypt always shows a fixed placeholder, whatever its body
        // type.
        if (model.getDecryptErr()) {
            return LanguageUtils.getString(R.string.itemNewsVm_message_no_read);
        }
        switch (model.getBodyType()) {
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:
                return MsgModelUtils.getGroupNotify(model);
            case MessageModel.BODY_LOCATION:
                return mContext.getString(R.string.position);
            case MessageModel.BODY_VOICE_TALK:
                return mContext.getString(R.string.voice_call);
            case MessageModel.BODY_VIDEO_TALK:
                return mContext.getString(R.string.video_call);
            case MessageModel.BODY_CANCEL:
                return MsgModelUtils.getCancel(model);
            case MessageModel.BODY_QUIT_MOSAIC:
                if (model.getMsgType() != MessageModel.MSG_TYPE_SEND) {
                    return LanguageUtils.getString(R.string.itemNewsVm_other_exit_mark);
                }
                // falls through to the recommended user text
            case MessageModel.BODY_PERSONAL_CARD:
                // The card's JSON data names a user jid. If the data does not parse, or no stored
                // user matches, the preview is a generic user-info string. Otherwise it is the
                // recommend label plus that user's nickname.
                MessageData bean = JsonUtil.toBean(model.getData(), MessageData.class);
                if (bean == null) {
                    return LanguageUtils.getString(R.string.itemNewsVm_user_info);
                }
                UserModel user = UserSql.queryUser(bean.getJid());
                if (user == null) {
                    return LanguageUtils.getString(R.string.itemNewsVm_user_info);
                }
                return LanguageUtils.getString(R.string.itemNewsVm_recoment) + user.getNickName();
            case MessageModel.BODY_BURN_TIME:
                // A sent message starts with the "your" text. A received one starts with the
                // friend memo name, or the generic "other" string when that name is empty.
                StringBuilder burnBuilder = new StringBuilder(20);
                if (model.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                    burnBuilder.append(LanguageUtils.getString(R.string.itemNewsVm_your));
                } else {
                    String name = FriendSql.queryMenoName(model.getUserJid(), model.getChatJid());
                    burnBuilder.append(TextUtils.isEmpty(name) ? LanguageUtils.getString(R.string.MsgSingleAdapter_other) : name);
                }
                // A burn time of 0 means the timer was turned off. Any other value is converted
                // from millis to seconds and mapped to an index in the destruction-times array.
                // Example: 30000 becomes 30, and getBurnPosition(30) picks the label.
                if (model.getBurnTime() == 0) {
                    burnBuilder.append(" " + LanguageUtils.getString(R.string.itemNewsVm_turn_off_burn));
                } else {
                    burnBuilder.append(" " + LanguageUtils.getString(R.string.itemNewsVm_set_timer) + " ");
                    int index = BurnTimeUtils.getBurnPosition((int) (model.getBurnTime() / 1000));
                    burnBuilder.append(BaseApp.getInstance().getResources().getStringArray(R.array.get_destruction_times)[index]);
                }
                return burnBuilder.toString();
            case MessageModel.BODY_ORDER:
            case MessageModel.BODY_PUBLIC_TEXT:
            case MessageModel.BODY_NOT_FRIENDS:
            case MessageModel.BODY_FRIENDS:
            case MessageModel.BODY_USER_UNREGISTERED:
            case MessageModel.BODY_ADD_MEMBER_FAILED_UNREGISTERED:
                return model.getText();
            case MessageModel.BODY_MERGE_FORWARD:
                return LanguageUtils.getString(R.string.itemNewsVm_message_hostory);
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
                return model.getTitle();
        }
        // Body types not handled by the first switch reach this point.
        StringBuilder content = new StringBuilder(20);
        // Only received group messages get a "sender:" prefix. Robot messages use the robot name
        // from their JSON data. Other senders use the memo name, or the generic chats string when
        // the sender is not stored. Example: a received group picture might read "Alice:" followed
        // by the picture label.
        if (model.getMsgType() == MessageModel.MSG_TYPE_RECEIVE && MessageModel.CHAT_GROUP.equals(model.getChatType())) {
            if (model.getBodyType().equals(MessageModel.BODY_ROBOT_IMG) || model.getBodyType().equals(MessageModel.BODY_ROBOT_TEXT)) {
                try {
                    // If parsing fails, the stack trace is printed and no name is appended, but
                    // the colon is still added after this block.
                    RobotMessageBean robotMessageBean = JSON.parseObject(model.getData(), RobotMessageBean.class);
                    content.append(robotMessageBean.getRobot_name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                UserModel user = UserSql.queryUser(model.getSender());
                if (user != null) {
                    content.append(FriendSql.queryMenoName(mNews.getUserJid(), user));
                } else {
                    content.append(mContext.getString(R.string.chats));
                }
            }
            content.append(":");
        }
        // Appends a fixed label per body type, or the raw text for plain text. Types not listed
        // leave only the prefix, which may be an empty string.
        switch (model.getBodyType()) {
            case MessageModel.BODY_TEXT:
                content.append(model.getText());
                break;
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_SNAPCHAT_IMG:
                content.append(mContext.getString(R.string.picture));
                break;
            case MessageModel.BODY_AUDIO:
                content.append(mContext.getString(R.string.voice));
                break;
            case MessageModel.BODY_VIDEO:
                content.append(mContext.getString(R.string.video));
                break;
            case MessageModel.BODY_FILE:
                content.append(LanguageUtils.getString(R.string.itemNewsVm_file));
                break;
            case MessageModel.BODY_SNAPCHAT_TEXT:
                content.append(mContext.getString(R.string.private_message));
                break;
            case MessageModel.BODY_REVERT:
                content.append(LanguageUtils.getString(R.string.itemNewsVm_reply));
                break;
            case MessageModel.BODY_SCREEN:
                content.append(mContext.getString(R.string.screen_shot));
                break;
            case MessageModel.BODY_REMIND:
                content.append(mContext.getString(R.string.msg_remind));
                break;
            case MessageModel.BODY_ANNOUNCEMENT:
                content.append(mContext.getString(R.string.group_announcement));
                break;
            case MessageModel.BODY_ROBOT_TEXT:
            case MessageModel.BODY_ROBOT_IMG:
                RobotMessageBean robotMessageBean = null;
                try {
                    // A parse failure here prints the trace and leaves the content without a
                    // title.
                    robotMessageBean = JSON.parseObject(model.getData(), RobotMessageBean.class);
                    content.append(robotMessageBean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:
                String doType = model.getDoType();
                switch (doType) {
                    case MessageModel.DO_ADD:
                        content.append(mContext.getString(R.string.new_members_join));
                        break;
                    case MessageModel.DO_REMOVE:
                    case MessageModel.DO_OUT:
                        content.append(mContext.getString(R.string.members_leave_group));
                        break;
                    case MessageModel.DO_CREATE:
                        content.append(mContext.getString(R.string.group_create_success));
                        break;
                    case MessageModel.DO_CHANGE_GROUP_NAME:
                        content.append(mContext.getString(R.string.group_name_modified));
                        break;
                    case MessageModel.DO_START_GROUP_CHAT:
                    case MessageModel.DO_START_GROUP_CHAT_END:
                    case MessageModel.DO_TRANSFER_OWNER:
                        content.append(mContext.getString(R.string.MegModelUtils_chat_group_info));
                        break;
                }
                break;

        }

        return content.toString();
    }

    @Override
    public int compareTo(@NonNull ItemNewsVm another) {
        if (!isTop() && another.isTop()) {
            return 1;
        }
        if (isTop() && !another.isTop()) {
            return -1;
        }
        if (!isTop() && !another.isTop()) {
            // The arguments are swapped to sort in descending order. Example: this at 200 and
            // another at 100 gives Long.compare(100, 200) = -1, so this entry comes first.
            return Long.compare(another.getTimeStamp(), getTimeStamp());
        }
        // When both entries are pinned, each side uses the larger of its entry time and pin time,
        // again newest first.
        return Long.compare(Math.max(another.mNews.getTime(), another.mNews.getTopTime()), Math.max(mNews.getTime(), mNews.getTopTime()));
    }
}
