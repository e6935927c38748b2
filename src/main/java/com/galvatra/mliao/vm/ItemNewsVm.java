package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.RobotMessageBean;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.galvatra.mliao.util.ExpressionUtils;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.MsgModelUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.vo.MessageData;

import java.util.List;

/**
 * View model for one row of the news list. Every property is derived from the wrapped NewsModel's
 * type. Most getters query the database on each call instead of caching, so values follow the
 * stored rows.
 */
public class ItemNewsVm extends BaseVm implements Comparable<ItemNewsVm> {
    private NewsModel mNews;
    private Context mContext;
    private Drawable defaultHead;

    /**
     * The placeholder head depends only on the news type and chat jid, so it is resolved once
     * here. Types 1, 3 and 6 build it from the chat partner's user row; any unlisted type falls
     * back to bx_default.
     */
    public ItemNewsVm(@NonNull NewsModel news, Context context) {
        mNews = news;
        switch (mNews.getType()) {
            case 1:
            case 6:
                defaultHead = UserInfoUtils.getHeadDrawable(context, UserSql.queryUser(mNews.getChatJid()));
                break;
            case 2:
                defaultHead = context.getResources().getDrawable(R.mipmap.ic_group_head);
                break;
            case 3:
                defaultHead = UserInfoUtils.getHeadDrawable(context, UserSql.queryUser(mNews.getChatJid()));
                break;
            case 4:
                defaultHead = context.getResources().getDrawable(R.drawable.icon_mm_order);
                break;
            case 5:
                defaultHead = context.getResources().getDrawable(R.drawable.icon_mm_service);
                defaultHead = context.getResources().getDrawable(R.drawable.icon_add_friend);
                break;
            case 7:
                defaultHead = context.getResources().getDrawable(R.mipmap.icon_bind_phone);
                break;
            case 8:
                defaultHead = context.getResources().getDrawable(R.mipmap.icon_set_add_friend);
                break;
            case 9:
                defaultHead = context.getResources().getDrawable(R.mipmap.icon_set_head);
                break;
            case 10:
                defaultHead = context.getResources().getDrawable(R.mipmap.icon_set_info);
                break;
            case 11:
                defaultHead = context.getResources().getDrawable(R.mipmap.icon_set_info);
                break;
            case 12:
                defaultHead = context.getResources().getDrawable(R.mipmap.icon_set_psw);
                break;
            case 100:
                defaultHead = context.getResources().getDrawable(R.drawable.icon_mm_order);
                break;
            default:
                defaultHead = context.getResources().getDrawable(R.drawable.bx_default);
                break;
        }
        // The switch above uses the parameter, but the later getters read this field.
        mContext = context;
    }

    @Bindable
    public String getTitle() {
        // Types 1, 3 and 6 show the memo name for the chat jid. Type 2 shows the raw chat jid when
        // the group row is missing. Unknown types get an empty title.
        String title;
        switch (mNews.getType()) {
            case 1:
            case 6:
                title = FriendSql.queryMenoName(mNews.getUserJid(), mNews.getChatJid());
                break;
            case 3:
                title = FriendSql.queryMenoName(mNews.getUserJid(), mNews.getChatJid());
                break;
            case 2:
                GroupModel group = GroupSql.queryGroup(mNews.getChatJid());
                title = group == null ? mNews.getChatJid() : group.getGroupName();
                break;
            case 4:
                title = LanguageUtils.getString(R.string.itemNewsVm_crm);
                break;
            case 5:
                title = LanguageUtils.getString(R.string.itemNewsVm_mm);
                break;
            case 7:
                title = mContext.getResources().getString(R.string.chat_bind_phone_title);
                break;
            case 8:
                title = mContext.getResources().getString(R.string.chat_add_friend_title);
                break;
            case 9:
                title = mContext.getResources().getString(R.string.chat_set_head_title);
                break;
            case 10:
                title = mContext.getResources().getString(R.string.chat_set_name_title);
                break;
            case 11:
                title = mContext.getResources().getString(R.string.chat_set_id_title);
                break;
            case 12:
                title = mContext.getResources().getString(R.string.chat_set_psw_title);
                break;
            case 100:
                title = mContext.getResources().getString(R.string.galvatra_name);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    @Bindable
    public SpannableString getContent() {
        // Only types 1, 2, 3, 6 and 100 derive content from the stored message. Types 7 to 12 show
        // a fixed string. Any other type, or a chat with no stored message, yields null.
        SpannableString content = null;
        switch (mNews.getType()) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 100:
                MessageModel messageModel = getMessage(mNews.getUserJid(), mNews.getChatJid(), mNews.getType() + "");
                content = messageModel == null ? null : ExpressionUtils.getInstance().getReplace(splicingContent(messageModel), mContext);
                break;
            case 7:
                content = new SpannableString(mContext.getResources().getString(R.string.chat_bind_phone_content));
                break;
            case 8:
                content = new SpannableString(mContext.getResources().getString(R.string.chat_add_friend_content));
                break;
            case 9:
                content = new SpannableString(mContext.getResources().getString(R.string.chat_set_head_content));
                break;
            case 10:
                content = new SpannableString(mContext.getResources().getString(R.string.chat_set_name_content));
                break;
            case 11:
                content = new SpannableString(mContext.getResources().getString(R.string.chat_set_id_content));
                break;
            case 12:
                content = new SpannableString(mContext.getResources().getString(R.string.chat_set_psw_content));
                break;
        }
        return content;
    }

    @Bindable
    public String getHead() {
        // Only user and group chats have a remote head, and a missing user or group gives "".
        // Every other type returns null, leaving the row to getDefaultHead.
        String head = null;
        switch (mNews.getType()) {
            case 1:
            case 3:
            case 6:
                UserModel user = UserSql.queryUser(mNews.getChatJid());
                head = user == null ? "" : user.getHead();
                break;
            case 2:
                GroupModel groupModel = GroupSql.queryGroup(mNews.getChatJid());
                head = groupModel == null ? "" : groupModel.getGroupHead();
                break;
        }
        return head;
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
        return mNews.getIsAt();
    }

    @Bindable
    public String getTime() {
        return TimeUtils.getTimeType(getTimeStamp());
    }

    /**
     * Uses the time of the message returned by getMessage and falls back to the news record's own
     * time when there is none. This runs a query on every call, including each compareTo.
     */
    private long getTimeStamp() {
        MessageModel messageModel = getMessage(mNews.getUserJid(), mNews.getChatJid(), mNews.getType() + "");
        return messageModel == null ? mNews.getTime() : messageModel.getTime();
    }

    public NewsModel getNewsModel() {
        return mNews;
    }

    /**
     * Identifies a row by its chat jid together with its type.
     */
    public boolean contains(String chatJid, int newsType) {
        // a type of -1 matches any news type
        if (mNews.getChatJid().equals(chatJid) && (mNews.getType() == newsType || newsType == -1)) {
            return true;
        }
        return false;
    }

    /**
     * A top time above zero marks the row as pinned; cancelTop resets it to 0.
     */
    public boolean isTop() {
        if (mNews != null && mNews.getTopTime() > 0) {
            return true;
        }
        return false;
    }

    public int getType() {
        return mNews.getType();
    }

    /**
     * Clears the unread count and the @-mention flag together before persisting, so the badge and
     * the mention marker disappear at once.
     */
    public void readNews() {
        mNews.setUnRead(0);
        mNews.setIsAt(false);
        mNews.update();
    }

    /**
     * Stores the current wall-clock time, which compareTo uses to order pinned rows, newest first.
     */
    public void toTop() {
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
     * Type 3 uses the private-message query, type 100 filters by "100", and all others use the
     * general query. Returns the first message of the result, or null when the list is null or
     * empty.
     */
    private MessageModel getMessage(String userJid, String chatJid, String type) {
        List<MessageModel> list;
        if (mNews.getType() == 3) {
            list = MessageSql.queryPrivateMessages(userJid, chatJid, 1, 0);
        } else if (mNews.getType() == 100) {
            list = MessageSql.queryMessages(userJid, chatJid, 1, 0, "100");
        } else {
            list = MessageSql.queryMessages(userJid, chatJid, 1, 0);
        }
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * Builds the preview text for a message. A decryption failure shows a fixed placeholder
     * instead of the body. Body types with a fixed label return at once. Types "24", and "51" when
     * msgType is 1, break out of the switch to the user-info preview at the end.
     */
    private String splicingContent(MessageModel messageModel) {
        String content = "";
        if (messageModel == null) {
            return content;
        }
        if (messageModel.getDecryptErr()){
            content = LanguageUtils.getString(R.string.itemNewsVm_message_no_read);
            return content;
        }
        // 20 is only an initial capacity; the builder grows as needed.
        StringBuilder builder = new StringBuilder(20);
        switch (messageModel.getBodyType()) {
            case "27":
                return LanguageUtils.getString(R.string.itemNewsVm_message_hostory);
            case "17":
                return messageModel.getText();
            case "26":
                return messageModel.getTitle();
            case "3":
                return mContext.getString(R.string.position);
            case "6":
                return mContext.getString(R.string.voice_call);
            case "7":
                return mContext.getString(R.string.video_call);
            case "8":
                return MsgModelUtils.getCancel(messageModel);
            case "1008":
            case "1009":
                return messageModel.getText();
            case "100":
            case "105":
                return MsgModelUtils.getGroupNotify(messageModel);
            case "50":
                // msgType 1 selects the "your" wording and any other value selects the "other"
                // wording.
                if (messageModel.getMsgType() == 1) {
                    builder.append(LanguageUtils.getString(R.string.itemNewsVm_your));
                } else {
                    builder.append(LanguageUtils.getString(R.string.itemNewsVm_other));
                }
                // A burn time of 0 means the timer is off. Otherwise milliseconds become seconds,
                // which map to an index in get_destruction_times; for example, 30000 ms becomes 30
                // before the lookup.
                if (messageModel.getBurnTime() == 0) {
                    builder.append(" "+LanguageUtils.getString(R.string.itemNewsVm_turn_off_burn));
                } else {
                    builder.append(" "+LanguageUtils.getString(R.string.itemNewsVm_set_timer)+" ");
                    String[] times_name = BaseApp.getInstance().getResources().getStringArray(R.array.get_destruction_times);
                    long burnTime = messageModel.getBurnTime() / 1000;
                    int pos = BurnTimeUtils.getBurnPosition((int) burnTime);
                    builder.append(times_name[pos]);
                }
                return builder.toString();
            case "51":
                if (messageModel.getMsgType() != 1) {
                    return LanguageUtils.getString(R.string.itemNewsVm_other_exit_mark);
                }
                break;
            case "24":
                break;
            default:
                // group messages from others are prefixed with the sender's name
                if (messageModel.getMsgType() == 0 && "1".equals(messageModel.getChatType())) {
                    if (messageModel.getBodyType().equals("22") || messageModel.getBodyType().equals("21")) {
                        // For robot body types 21 and 22, the sender label comes from the robot
                        // name in the JSON data, not from the user table.
                        try {
                            RobotMessageBean bean = JSON.parseObject(messageModel.getData(), RobotMessageBean.class);
                            builder.append(bean.getRobot_name());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UserModel sendUser = UserSql.queryUser(messageModel.getSender());
                        // A sender missing from the user table is shown with the generic chats
                        // label.
                        builder.append(sendUser == null ? mContext.getString(R.string.chats) : FriendSql.queryMenoName(mNews.getUserJid(), sendUser));
                    }
                    builder.append(":");
                }
                switch (messageModel.getBodyType()) {
                    case "13":
                        builder.append(LanguageUtils.getString(R.string.itemNewsVm_reply));
                        break;
                    case "5":
                        builder.append(LanguageUtils.getString(R.string.itemNewsVm_file));
                        break;
                    case "1":
                        builder.append(mContext.getString(R.string.voice));
                        break;
                    case "4":
                    case "10":
                        builder.append(mContext.getString(R.string.picture));
                        break;
                    case "9":
                        builder.append(mContext.getString(R.string.private_message));
                        break;
                    case "0":
                        builder.append(messageModel.getText());
                        break;
                    case "22":
                    case "21":
                        // A parse failure is only printed, leaving the preview with just the name
                        // prefix, if any.
                        try {
                            RobotMessageBean bean = JSON.parseObject(messageModel.getData(), RobotMessageBean.class);
                            builder.append(bean.getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "2":
                        builder.append(mContext.getString(R.string.video));
                        break;
                    case "23":
                        builder.append(mContext.getString(R.string.screen_shot));
                        break;
                    case "30":
                        builder.append(mContext.getString(R.string.group_announcement));
                        break;
                    case "29":
                        builder.append(mContext.getString(R.string.msg_remind));
                        break;
                    case "100":
                    case "105":
                        // Unlisted doType values append nothing, so the preview may be only the
                        // sender prefix or empty.
                        switch (messageModel.getDoType()) {
                            case "0":
                                builder.append(mContext.getString(R.string.new_members_join));
                                break;
                            case "3":
                                builder.append(mContext.getString(R.string.group_create_success));
                                break;
                            case "2":
                            case "1":
                                builder.append(mContext.getString(R.string.members_leave_group));
                                break;
                            case "4":
                                builder.append(mContext.getString(R.string.group_name_modified));
                                break;
                            case "11":
                            case "12":
                            case "15":
                                builder.append(mContext.getString(R.string.MegModelUtils_chat_group_info));
                                break;
                        }
                        break;
                }
                return builder.toString();
        }
        // shows the name of the user carried in the message data
        MessageData messageData = JsonUtil.toBean(messageModel.getData(), MessageData.class);
        // If the data cannot be parsed, or the user it names is not stored locally, a generic
        // user-info string is shown.
        if (messageData == null) {
            return LanguageUtils.getString(R.string.itemNewsVm_user_info);
        }
        UserModel user = UserSql.queryUser(messageData.getJid());
        return user == null ? LanguageUtils.getString(R.string.itemNewsVm_user_info) : (LanguageUtils.getString(R.string.itemNewsVm_recoment) + user.getNickName());
    }

    @Override
    public int compareTo(@NonNull ItemNewsVm another) {
        // Pinned rows always sort before unpinned ones. Pinned rows are ordered by the later of
        // their news time and top time, newest first. Unpinned rows are ordered by message time,
        // newest first.
        if (!isTop() && another.isTop()) {
            return 1;
        }
        if (isTop() && !another.isTop()) {
            return -1;
        }
        if (isTop() || another.isTop()) {
            return Long.compare(Math.max(another.mNews.getTime(), another.mNews.getTopTime()), Math.max(mNews.getTime(), mNews.getTopTime()));
        }
        return Long.compare(another.getTimeStamp(), getTimeStamp());
    }
}
