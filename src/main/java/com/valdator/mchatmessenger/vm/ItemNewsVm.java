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

/**
 * Row model for one conversation list entry. Most output is chosen by NewsModel type, and
 * compareTo fixes the list order.
 */
public class ItemNewsVm extends BaseVm implements Comparable<ItemNewsVm> {
    private Context mContext;
    private Drawable defaultHead;
    private NewsModel mNews;

    /**
     * The default head is picked once by type. Types 1, 3 and 6 use the stored user for the chat
     * JID, types 4 and 100 share one drawable, and unknown types get bx_default.
     */
    public ItemNewsVm(NewsModel mNews, Context mContext) {
        this.mNews = mNews;
        switch (mNews.getType()) {
            case 7:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_bind_phone);
                break;
            case 8:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_add_friend);
                break;
            case 9:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_head);
                break;
            case 10:
            case 11:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_info);
                break;
            case 12:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.icon_set_psw);
                break;
            case 5:
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_mm_service);
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_add_friend);
                break;
            case 4:
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_mm_order);
                break;
            case 100:
                defaultHead = mContext.getResources().getDrawable(R.drawable.icon_mm_order);
                break;
            case 2:
                defaultHead = mContext.getResources().getDrawable(R.mipmap.ic_group_head);
                break;
            case 1:
            case 3:
            case 6:
                defaultHead = UserInfoUtils.getHeadDrawable(mContext, UserSql.queryUser(this.mNews.getChatJid()));
                break;
            default:
                defaultHead = mContext.getResources().getDrawable(R.drawable.bx_default);
                break;
        }
        // The Context is kept because title, content and the message-preview text read resources
        // from it later.
        this.mContext = mContext;
    }

    @Bindable
    public String getTitle() {
        // Types without a case get "". For type 2 the raw chat JID stands in when the group is not
        // stored locally.
        switch (mNews.getType()) {
            case 2:
                GroupModel group = GroupSql.queryGroup(this.mNews.getChatJid());
                return group == null ? this.mNews.getChatJid() : group.getGroupName();
            case 5:
                return LanguageUtils.getString(R.string.itemNewsVm_mm);
            case 4:
                return LanguageUtils.getString(R.string.itemNewsVm_crm);
            case 100:
                return mContext.getResources().getString(R.string.official_accounts);
            case 8:
                return mContext.getResources().getString(R.string.chat_add_friend_title);
            case 7:
                return mContext.getResources().getString(R.string.chat_bind_phone_title);
            case 9:
                return mContext.getResources().getString(R.string.chat_set_head_title);
            case 11:
                return mContext.getResources().getString(R.string.chat_set_id_title);
            case 10:
                return mContext.getResources().getString(R.string.chat_set_name_title);
            case 12:
                return mContext.getResources().getString(R.string.chat_set_psw_title);
            case 1:
            case 3:
            case 6:
                return FriendSql.queryMenoName(this.mNews.getUserJid(), this.mNews.getChatJid());
        }
        return "";
    }

    @Bindable
    public SpannableString getContent() {
        // Types 1, 2, 3, 6 and 100 preview a stored message and give null when none exists. Types
        // 7 to 12 use fixed text, and any other type gives null.
        switch (this.mNews.getType()) {
            case 2:
            case 1:
            case 3:
            case 6:
            case 100:
                MessageModel message = getMessage(this.mNews.getUserJid(), this.mNews.getChatJid(), "" + this.mNews.getType());
                if (message == null) {
                    return null;
                }
                return ExpressionUtils.getInstance().getReplace(splicingContent(message), mContext);
            case 8:
                return new SpannableString(mContext.getResources().getString(R.string.chat_add_friend_content));
            case 7:
                return new SpannableString(mContext.getResources().getString(R.string.chat_bind_phone_content));
            case 9:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_head_content));
            case 11:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_id_content));
            case 10:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_name_content));
            case 12:
                return new SpannableString(mContext.getResources().getString(R.string.chat_set_psw_content));
            default:
                return null;
        }
    }

    @Bindable
    public String getHead() {
        // Group and user types give "" when their record is missing. Every other type gives null
        // and relies on getDefaultHead.
        switch (this.mNews.getType()) {
            case 2:
                GroupModel group = GroupSql.queryGroup(this.mNews.getChatJid());
                return group == null ? "" : group.getGroupHead();
            case 1:
            case 3:
            case 6:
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
        return TimeUtils.getTimeType(getTimeStamp());
    }

    /**
     * This runs a message query on each call, and compareTo calls it for both sides on every
     * comparison. Without a stored message it falls back to the news time.
     */
    private long getTimeStamp() {
        MessageModel message = getMessage(this.mNews.getUserJid(), this.mNews.getChatJid(), "" + this.mNews.getType());
        return message == null ? mNews.getTime() : message.getTime();
    }

    public NewsModel getNewsModel() {
        return this.mNews;
    }

    public boolean contains(String chatJid, int type) {
        // A type of -1 works as a wildcard that matches any type for the same chat JID.
        return this.mNews.getChatJid().equals(chatJid) && (this.mNews.getType() == type || -1 == type);
    }

    public boolean isTop() {
        return this.mNews != null && this.mNews.getTopTime() > 0;
    }

    public int getType() {
        return this.mNews.getType();
    }

    public void readNews() {
        // Clears the unread count and the @ flag together, then persists both.
        mNews.setUnRead(0);
        this.mNews.setIsAt(false);
        mNews.update();
    }

    public void toTop() {
        // A top time above 0 marks the row as pinned, and cancelTop resets it to 0.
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

    private MessageModel getMessage(String selfJid, String sendJid, String type) {
        List<MessageModel> messages;
        // Type 3 reads private messages, type 100 filters the query by "100", and all others use
        // the general query. Only one message is requested, and the first entry returned is used.
        if (this.mNews.getType() == 3) {
            messages = MessageSql.queryPrivateMessages(selfJid, sendJid, 1, 0);
        } else if (this.mNews.getType() == 100) {
            messages = MessageSql.queryMessages(selfJid, sendJid, 1, 0, "100");
        } else {
            messages = MessageSql.queryMessages(selfJid, sendJid, 1, 0);
        }
        if (messages != null && !messages.isEmpty()) {
            return messages.get(0);
        }
        return null;
    }

    private String splicingContent(MessageModel model) {
        if (model == null) {
            return "";
        }
        // A decryption failure shows fixed text before the body type is looked at.
        if (model.getDecryptErr()) {
            return LanguageUtils.getString(R.string.itemNewsVm_message_no_read);
        }
        // Body types listed in this switch return complete text with no sender prefix. Any other
        // body type goes on to the prefixed builder below.
        switch (model.getBodyType()) {
            case "100":
            case "105":
                return MsgModelUtils.getGroupNotify(model);
            case "3":
                return mContext.getString(R.string.position);
            case "6":
                return mContext.getString(R.string.voice_call);
            case "7":
                return mContext.getString(R.string.video_call);
            case "8":
                return MsgModelUtils.getCancel(model);
            case "51":
                // For "51", only msgType 1 continues into the "24" handling, which reads data as
                // MessageData.
                if (model.getMsgType() != 1) {
                    return LanguageUtils.getString(R.string.itemNewsVm_other_exit_mark);
                }
                // falls through to the recommended user text
            case "24":
                // Unparsable data and an unknown user both give the same generic user-info text.
                MessageData bean = JsonUtil.toBean(model.getData(), MessageData.class);
                if (bean == null) {
                    return LanguageUtils.getString(R.string.itemNewsVm_user_info);
                }
                UserModel user = UserSql.queryUser(bean.getJid());
                if (user == null) {
                    return LanguageUtils.getString(R.string.itemNewsVm_user_info);
                }
                return LanguageUtils.getString(R.string.itemNewsVm_recoment) + user.getNickName();
            case "50":
                StringBuilder burnBuilder = new StringBuilder(20);
                if (model.getMsgType() == 1) {
                    burnBuilder.append(LanguageUtils.getString(R.string.itemNewsVm_your));
                } else {
                    String name = FriendSql.queryMenoName(model.getUserJid(), model.getChatJid());
                    burnBuilder.append(TextUtils.isEmpty(name) ? LanguageUtils.getString(R.string.MsgSingleAdapter_other) : name);
                }
                // A burn time of 0 means the timer was turned off. Otherwise it is divided by 1000
                // and mapped to an index into get_destruction_times, e.g. 30000 becomes 30 before
                // lookup. The index must fall inside that array.
                if (model.getBurnTime() == 0) {
                    burnBuilder.append(" " + LanguageUtils.getString(R.string.itemNewsVm_turn_off_burn));
                } else {
                    burnBuilder.append(" " + LanguageUtils.getString(R.string.itemNewsVm_set_timer) + " ");
                    int index = BurnTimeUtils.getBurnPosition((int) (model.getBurnTime() / 1000));
                    burnBuilder.append(BaseApp.getInstance().getResources().getStringArray(R.array.get_destruction_times)[index]);
                }
                return burnBuilder.toString();
            case "17":
            case "52":
            case "1008":
            case "1009":
            case "1011":
            case "1012":
                return model.getText();
            case "27":
                return LanguageUtils.getString(R.string.itemNewsVm_message_hostory);
            case "26":
                return model.getTitle();
        }
        StringBuilder content = new StringBuilder(20);
        // The sender prefix and ':' are added only when msgType is 0 and chatType is "1". Robot
        // bodies use the robot name from data, and others use the remark name or the generic chats
        // string.
        if (model.getMsgType() == 0 && "1".equals(model.getChatType())) {
            if (model.getBodyType().equals("22") || model.getBodyType().equals("21")) {
                try {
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
        // Body types not listed here leave only the prefix, or an empty string when there is none.
        switch (model.getBodyType()) {
            case "0":
                content.append(model.getText());
                break;
            case "4":
            case "10":
                content.append(mContext.getString(R.string.picture));
                break;
            case "1":
                content.append(mContext.getString(R.string.voice));
                break;
            case "2":
                content.append(mContext.getString(R.string.video));
                break;
            case "5":
                content.append(LanguageUtils.getString(R.string.itemNewsVm_file));
                break;
            case "9":
                content.append(mContext.getString(R.string.private_message));
                break;
            case "13":
                content.append(LanguageUtils.getString(R.string.itemNewsVm_reply));
                break;
            case "23":
                content.append(mContext.getString(R.string.screen_shot));
                break;
            case "29":
                content.append(mContext.getString(R.string.msg_remind));
                break;
            case "30":
                content.append(mContext.getString(R.string.group_announcement));
                break;
            case "21":
            case "22":
                RobotMessageBean robotMessageBean = null;
                // A parse failure is caught and logged, so the result keeps only the prefix.
                try {
                    robotMessageBean = JSON.parseObject(model.getData(), RobotMessageBean.class);
                    content.append(robotMessageBean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "100":
            case "105":
                String doType = model.getDoType();
                // doType values not listed append nothing.
                switch (doType) {
                    case "0":
                        content.append(mContext.getString(R.string.new_members_join));
                        break;
                    case "1":
                    case "2":
                        content.append(mContext.getString(R.string.members_leave_group));
                        break;
                    case "3":
                        content.append(mContext.getString(R.string.group_create_success));
                        break;
                    case "4":
                        content.append(mContext.getString(R.string.group_name_modified));
                        break;
                    case "11":
                    case "12":
                    case "15":
                        content.append(mContext.getString(R.string.MegModelUtils_chat_group_info));
                        break;
                }
                break;

        }

        return content.toString();
    }

    @Override
    public int compareTo(@NonNull ItemNewsVm another) {
        // Pinned rows come first. Two unpinned rows order by message timestamp, newest first, and
        // two pinned rows by the larger of time and top time, larger first.
        if (!isTop() && another.isTop()) {
            return 1;
        }
        if (isTop() && !another.isTop()) {
            return -1;
        }
        if (!isTop() && !another.isTop()) {
            return Long.compare(another.getTimeStamp(), getTimeStamp());
        }
        return Long.compare(Math.max(another.mNews.getTime(), another.mNews.getTopTime()), Math.max(mNews.getTime(), mNews.getTopTime()));
    }
}
