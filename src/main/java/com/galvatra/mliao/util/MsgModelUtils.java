/*
 * Builds the display text for chat messages: the preview line for a message entry, group event
 * notices, recall notices, screenshot notices and burn-after-reading hints, plus the tick icon for
 * a send state. All methods are static and keep no state. They read fields of a MessageModel,
 * parse JSON payloads with fastjson into beans, look up names through UserSql, FriendSql and
 * GroupMemberSql, and fetch localized text through BaseApp or LanguageUtils. getMessageContent is
 * the main entry point and hands off to getGroupNotify and getCancel for their body types. A
 * message counts as the local user's own either when msgType is 1 or when a jid equals the current
 * jid in Variables.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.CancelBean;
import com.galvatra.mliao.bean.DoerBean;
import com.galvatra.mliao.bean.GroupBurnTimeBean;
import com.galvatra.mliao.bean.RobotMessageBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.vo.MessageData;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 对消息进行判断
 */
public class MsgModelUtils {
    private static final String TAG = "MsgModelUtils";

    /**
     * Picks a sentence by doType. The doer field holds one DoerBean as JSON and doList holds a
     * JSON array of DoerBean. Any exception thrown while parsing or looking up names is caught and
     * gives an empty string. A doType with no case leaves the builder empty, so it also gives "".
     */
    public static String getGroupNotify(MessageModel model) {
        try {
            StringBuilder sb = new StringBuilder(32);
            switch (model.getDoType()) {
                case "0":
                    // With no doer, the notice is just the joined names from doList followed by
                    // the joined text.
                    if (TextUtils.isEmpty(model.getDoer())) {
                        sb.append(getToList(model.getDoList()));
                        sb.append(BaseApp.getInstance().getString(R.string.joined_the_group));
                    } else {
                        DoerBean inviter = JSON.parseObject(model.getDoer(), DoerBean.class);
                        // doList is the raw JSON string here, so this is a substring test for the
                        // inviter's jid. When it matches, the notice reads as the inviter
                        // entering; the nickname is left off when the inviter is the local user.
                        if (model.getDoList().contains(inviter.getJid())) {
                            if (!Variables.getInstance().getJid().equals(inviter.getJid())) {
                                sb.append(inviter.getNickname());
                            }
                            sb.append(LanguageUtils.getString(R.string.msgModelUtils_enter_group));
                        } else {
                            String inviterName = "";
                            // Falls back to the local user table only when the nickname is empty
                            // and a jid exists. If no row is found, inviterName stays "" and the
                            // sentence starts with the invitation text.
                            if (TextUtils.isEmpty(inviter.getNickname()) && !TextUtils.isEmpty(inviter.getJid())) {
                                UserModel userModel = UserSql.queryUser(inviter.getJid());
                                if (userModel != null) {
                                    inviterName = userModel.getNickName();
                                }
                            } else {
                                inviterName = inviter.getNickname();
                            }
                            // Result shape: inviter name, invitation text, names such as "A、B",
                            // then the joined text.
                            sb.append(inviterName).append(BaseApp.getInstance().getString(R.string.invitation)).append(getToList(model.getDoList())).append(BaseApp.getInstance().getString(R
                                    .string.joined_the_group));
                        }

                    }
                    break;
                case "1":
                    // doType 1: the removed members' names followed by the removed text.
                    sb.append(getToList(model.getDoList())).append(BaseApp.getInstance().getString(R.string.removed_group));
                    break;
                case "2":
                    // doType 2: the doer is the member who left. If the bean parses to null,
                    // nothing is appended and the result is "".
                    DoerBean outer = JSON.parseObject(model.getDoer(), DoerBean.class);
                    if (outer != null) {
                        String outerName = outer.getNickname();
                        if (TextUtils.isEmpty(outerName)) {
                            UserModel userModel = UserSql.queryUser(outer.getJid());
                            if (userModel != null) {
                                outerName = userModel.getNickName();
                            }
                        }
                        sb.append(outerName);
                        sb.append(BaseApp.getInstance().getString(R.string.leave_group));
                    }
                    break;
                case "3":
                    DoerBean groupJid = JSON.parseObject(model.getDoer(), DoerBean.class);
                    // doType 3: the local creator gets a first-person sentence; anyone else gets
                    // their nickname before the text.
                    if (Variables.getInstance().getJid().equals(groupJid.getJid())) {
                        sb.append(BaseApp.getInstance().getString(R.string.launched_a_group_chat));
                    } else {
                        sb.append(groupJid.getNickname()).append(BaseApp.getInstance().getString(R.string.launched_group_chat));
                    }
                    break;
                case "4":
                    DoerBean changeName = JSON.parseObject(model.getDoer(), DoerBean.class);
                    if (changeName != null) {
                        // Appends the doer's nickname, a space, then the rename text.
                        sb.append(changeName.getNickname() + " ");
                        sb.append(BaseApp.getInstance().getString(R.string.modify_group_name_as));
                    }
                    break;
                case "6":
                    // doType 6: the group password sits between two localized pieces of text.
                    sb.append(LanguageUtils.getString(R.string.msgModelUtils_send_chat_group)).append(model.getGroupPassword()).append(LanguageUtils.getString(R.string.msgModelUtils_join));
                    break;
                case "7":
                    sb.append(LanguageUtils.getString(R.string.msgModelUtils_join_other)).append(getToList(model.getDoList()));
                    break;
                case "8":
                    DoerBean invite = JSON.parseObject(model.getDoer(), DoerBean.class);
                    if (invite != null) {
                        sb.append(invite.getNickname());
                        sb.append(LanguageUtils.getString(R.string.msgModelUtils_join_group));
                    }
                    break;

                case "11":
                    // doType 11: the starter is "you" plus a space when the jid is local;
                    // otherwise the nickname comes from the user table.
                    DoerBean start = JSON.parseObject(model.getDoer(), DoerBean.class);
                    if (start != null) {
                        if (Variables.getInstance().getJid().equals(start.getJid())) {
                            sb.append(LanguageUtils.getString(R.string.msgModelUtils_you) + " ");
                        } else {
                            UserModel user = UserSql.queryUser(start.getJid());
                            // If the starter is not in the local table, no name is prepended and
                            // only the start text remains.
                            if (user != null)
                                sb.append(user.getNickName() + " ");
                        }
                        sb.append(BaseApp.getInstance().getString(R.string.MegModelUtils_start_chat));
                    }
                    break;
                case "12":
                    // The doer is parsed only to check that it is present; the end text carries no
                    // name.
                    DoerBean end = JSON.parseObject(model.getDoer(), DoerBean.class);
                    if (end != null) {
                        sb.append(BaseApp.getInstance().getString(R.string.MegModelUtils_end_chat));
                    }
                    break;
                case "14":  //群阅后即焚，设置
                    DoerBean doerBean = JSON.parseObject(model.getDoer(), DoerBean.class);
                    BLog.e("----------获取群阅后即焚"," id = "+doerBean.getJid()+"   status" +doerBean.getStatus());
                    if (doerBean != null) {
                        if (Variables.getInstance().getJid().equals(doerBean.getJid())) {
                            sb.append(LanguageUtils.getString(R.string.msgModelUtils_you) + " ");
                        } else {
                            UserModel user = UserSql.queryUser(doerBean.getJid());
                            if (user != null)
                                sb.append("" + user.getNickName());
                        }
                        sb.append(BaseApp.getInstance().getString(R.string.MegModelUtils_group_set_burn));
                        // The burn time comes from the separate groupBurnTime JSON field, whose
                        // burn_time is a string. If the bean is missing or the value is not a
                        // long, 0 is passed to burnTimeToText.
                        GroupBurnTimeBean burnTimeBean = JSON.parseObject(model.getGroupBurnTime(), GroupBurnTimeBean.class);
                        long burnTime = 0l;
                        if (burnTimeBean != null&&StringUtils.isLong(burnTimeBean.getBurn_time())) {
                            burnTime = Long.parseLong(burnTimeBean.getBurn_time());
                        }
                        sb.append(BurnTimeUtils.burnTimeToText(burnTime));
                    }
                    break;
                case "15": //转让群主
                    // doType 15: doList is parsed as a list, using a Gson TypeToken only to supply
                    // the generic List<DoerBean> type to fastjson. Only the first entry is used,
                    // as the new owner named after the transfer text.
                    List<DoerBean> doerList = JSON.parseObject(model.getDoList(),
                            new TypeToken<List<DoerBean>>() {
                            }.getType());
                    if (doerList != null && doerList.size() > 0) {
                        String nickname = doerList.get(0).getNickname();
                        if (TextUtils.isEmpty(nickname)) {
                            UserModel user = UserSql.queryUser(doerList.get(0).getJid());
                            if (user != null) {
                                nickname = user.getNickName();
                            }
                        }
                        sb.append(LanguageUtils.getString(R.string.group_transfer_notice) + " " + nickname);
                    }
                    break;
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Joins the display names of a JSON array of DoerBean with "、". A name comes from the bean's
     * nickname, or else from the local user table. Example: [{"nickname":"A"},{"jid":"x"}], with x
     * stored as "B", gives "A、B". A member with neither name adds an empty slot, as in "A、、B".
     */
    private static String getToList(String s) {
        if (!TextUtils.isEmpty(s)) {
            StringBuilder sb = new StringBuilder(16);
            List<DoerBean> itemList = JSON.parseArray(s, DoerBean.class);
            if (itemList != null && !itemList.isEmpty()) {
                int size = itemList.size();
                for (int i = 0; i < size; i++) {
                    DoerBean doerBean = itemList.get(i);
                    String nickName = "";
                    if (TextUtils.isEmpty(doerBean.getNickname())) {
                        UserModel userModel = UserSql.queryUser(doerBean.getJid());
                        if (userModel != null) {
                            nickName = userModel.getNickName();
                        }
                    } else {
                        nickName = doerBean.getNickname();
                    }
                    // Every name is followed by the separator, so the last separator is removed
                    // afterwards.
                    sb.append(nickName).append("、");
                }
                // "、" is a single char, so deleteCharAt drops exactly the trailing separator. The
                // list is non-empty here, so the length is at least 1.
                sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        }
        // Empty input or an empty array returns null. StringBuilder.append writes a null String as
        // "null".
        return null;
    }


    /**
     * Looks up the sender resolved by getSenderJid; the result is null when that jid has no local
     * row.
     */
    public static UserModel getSender(@NonNull MessageModel msg) {
        return UserSql.queryUser(getSenderJid(msg));
    }

    /**
     * Own messages (msgType 1) use userJid. Received group messages (chatType "1") use the
     * per-message sender. Other received messages use the chat jid, which is the peer in a
     * one-to-one chat.
     */
    public static String getSenderJid(@NonNull MessageModel msg) {
        return 1 == msg.getMsgType() ? msg.getUserJid() : "1".equals(msg.getChatType()) ? msg.getSender() : msg.getChatJid();
    }

    /**
     * The message text holds a CancelBean as JSON with from (who recalled) and to (whose message).
     * A parse exception returns "". Only the parse sits inside the try, so the lookups below are
     * not covered by it.
     */
    public static String getCancel(MessageModel messageModel) {
        CancelBean obj;
        try {
            obj = JSON.parseObject(messageModel.getText(), CancelBean.class);
        } catch (Exception e) {
            return "";
        }
        StringBuilder sb = new StringBuilder(16);
        // In group chats the wording depends on whether the author recalled their own message and
        // on whether the local user is involved.
        if ("1".equals(messageModel.getChatType())) {
            // from equal to to means the author withdrew their own message. A nickname is
            // prepended when the author is not local and exists in the user table.
            if (obj.getFrom().equals(obj.getTo())) {
                if (messageModel.getUserJid().equals(obj.getFrom())) {
                    sb.append(BaseApp.getInstance().getString(R.string.you_have_withdrawn_a_message));
                } else {
                    UserModel user = UserSql.queryUser(obj.getFrom());
                    if (user != null)
                        sb.append(user.getNickName());
                    sb.append(BaseApp.getInstance().getString(R.string.a_message_was_withdrawn));
                }
            } else if (messageModel.getUserJid().equals(obj.getTo())) {
                sb.append(BaseApp.getInstance().getString(R.string.the_main_group_withdrew_a_message_for_you));
            } else {
                // Otherwise the name of the member whose message was withdrawn sits between two
                // texts. The name is omitted if that member has no local row.
                sb.append(BaseApp.getInstance().getString(R.string.the_main_group_withdrew));

                UserModel user = UserSql.queryUser(obj.getTo());
                if (user != null)
                    sb.append(user.getNickName());
                sb.append(BaseApp.getInstance().getString(R.string.a_piece_of_news));
            }
        } else {
            // In one-to-one chats only whether the local user is the recaller matters.
            if (messageModel.getUserJid().equals(obj.getFrom())) {
                sb.append(BaseApp.getInstance().getString(R.string.you_have_withdrawn_a_message));
            } else {
                sb.append(BaseApp.getInstance().getString(R.string.other_party_withdrew_a_message));
            }
        }
        return sb.toString();
    }

    /**
     * 截屏消息的提示语
     */
    public static String getScreenText(MessageModel messageModel) {
        // Resolves the sender exactly as getSenderJid does.
        String senderJid;
        if (messageModel.getMsgType() == 1) {
            senderJid = messageModel.getUserJid();
        } else {
            senderJid = "1".equals(messageModel.getChatType()) ? messageModel.getSender() : messageModel.getChatJid();
        }

        StringBuilder sb = new StringBuilder(16);
        // In group chats the displayed name is chosen by rising priority: raw jid, user nickname,
        // group member nickname, friend memo name, and "you" for the local user. Example: user
        // "Tom", group nick "T", memo "Boss" gives "Boss". The group and friend lookups run only
        // when a user row exists.
        if ("1".equals(messageModel.getChatType())) {
            UserModel user = UserSql.queryUser(senderJid);

            String senderName;
            if (user == null) {
                senderName = senderJid;
            } else {
                if (TextUtils.isEmpty(user.getNickName())) {
                    senderName = senderJid;
                } else {
                    senderName = user.getNickName();
                }
                // The chat jid goes through JidFactory.deleteService before it is used as the
                // group key for the member lookup.
                GroupMemberModel memberModel = GroupMemberSql.queryMember(JidFactory
                        .deleteService(messageModel.getChatJid()), senderJid);//查询群昵称
                if (memberModel != null
                        && !TextUtils.isEmpty(memberModel.getNickName())) {
                    senderName = memberModel.getNickName();
                }
                FriendModel friend = FriendSql.query(Variables.getInstance().getJid(), senderJid);//查询对方的备注名称
                if (friend != null && !TextUtils.isEmpty(friend.getMemoName())) {
                    senderName = friend.getMemoName();
                }

            }
            // Applied last, so it overrides any nickname or memo found above.
            if (!TextUtils.isEmpty(senderJid) && senderJid.equals(Variables.getInstance().getJid())) {
                senderName = LanguageUtils.getString(R.string.msgModelUtils_you);
            }

            sb.append(senderName).append(LanguageUtils.getString(R.string.msgModelUtils_screenshot));
        } else {
            // One-to-one chats use no name; msgType 1 alone picks the text for the local user or
            // for the other party.
            if (1 == messageModel.getMsgType()) {
                sb.append(LanguageUtils.getString(R.string.msgModelUtils_you_screenshot));
            } else {
                sb.append(LanguageUtils.getString(R.string.msgModelUtils_other_screenshot));
            }
        }
        return sb.toString();
    }

    /**
     * Maps send state 1, 2 or 3 to a tick icon. Any other state returns 0, which Android treats as
     * no resource.
     */
    @DrawableRes
    public static int getSenderStateDrawable(int state) {
        switch (state) {
            case 1:
                return R.mipmap.icon_ok;
            case 2:
                return R.mipmap.icon_ok_two;
            case 3:
                return R.mipmap.icon_ok_read;
            default:
                return 0;
        }
    }


    //消息内容的提示语
    public static String getMessageContent(@NonNull MessageModel item) {

        // A message that failed to decrypt shows a fixed text, whatever its body type.
        if (item.getDecryptErr()) {
            return LanguageUtils.getString(R.string.msgAdapter_connot_read);
        }

        String message = "";
        Context context = BaseApp.getInstance();
        // Most body types return at once. Types 24 and 51 set message and break to the final
        // return. All others go to default, which builds an optional sender prefix plus a
        // placeholder.
        switch (item.getBodyType()) {
            case "27"://历史提醒
                return LanguageUtils.getString(R.string.itemNewsVm_message_hostory);
            case "17":
                return item.getText();
            case "26":
                return item.getTitle();
            case "3"://小位置
                return context.getString(R.string.position);
            case "6": //音频通话
                return context.getString(R.string.voice_call);
            case "7":
                return context.getString(R.string.video_call);
            case "8":
                return getCancel(item);
            case "1008":
                return context.getString(R.string.msgAdapter_not_friend);
            case "1009":
                return item.getText();
            case "100":
            case "105":
                return getGroupNotify(item);
            // Own messages (msgType 1) and received ones get different openings. A burn time of 0
            // means the timer was turned off.
            case "50":
                StringBuilder stringBuilder = new StringBuilder(20);
                if (item.getMsgType() == 1) {
                    stringBuilder.append(LanguageUtils.getString(R.string.itemNewsVm_your) + " ");
                } else {
                    stringBuilder.append(LanguageUtils.getString(R.string.itemNewsVm_other) + " ");
                }
                if (item.getBurnTime() == 0) {
                    stringBuilder.append(LanguageUtils.getString(R.string.itemNewsVm_turn_off_burn));
                } else {
                    stringBuilder.append(LanguageUtils.getString(R.string.itemNewsVm_set_timer));
                    String[] times = BaseApp.getInstance().getResources()
                            .getStringArray(R.array.get_destruction_times);
                    // burnTime is in milliseconds. Example: 30000 becomes 30 seconds, and
                    // getBurnPosition(30) gives the index into get_destruction_times.
                    long burnTime = item.getBurnTime() / 1000;
                    int burnPosition = BurnTimeUtils.getBurnPosition((int) (burnTime));
                    stringBuilder.append(times[burnPosition]);
                }
                return stringBuilder.toString();
            // Received messages return the exit text. Own messages have no break and fall through
            // into the card handling of case 24.
            case "51":
                if (item.getMsgType() != 1) {
                    return LanguageUtils.getString(R.string.itemNewsVm_other_exit_mark);
                }
                // 自己发送的继续按名片提示处理
            case "24":
                // data holds a MessageData JSON. The recommended user's nickname comes from the
                // local table, with a generic text when the data or the row is missing.
                MessageData personData = JsonUtil.toBean(item.getData(), MessageData.class);
                if (personData == null) {
                    message = LanguageUtils.getString(R.string.itemNewsVm_user_info);
                } else {
                    UserModel friendModel = UserSql.queryUser(personData.getJid());
                    if (friendModel == null) {
                        message = LanguageUtils.getString(R.string.itemNewsVm_user_info);
                    } else {
                        message = LanguageUtils.getString(R.string.itemNewsVm_recoment) + friendModel.getNickName();
                    }
                }
                break;
            default:

                // Only received messages (msgType 0) in group chats get a "name:" prefix. Own
                // group messages and one-to-one messages start directly with the content.
                StringBuilder sb = new StringBuilder(20);
                //判断是否为群消息 如果为群消息，在内容前加名字
                if (item.getMsgType() == 0 && "1".equals(item.getChatType())) {
                    // For types 21 and 22 the prefix is the robot name taken from data. A parse
                    // error is printed and leaves the name empty.
                    if (item.getBodyType().equals("22")
                            || item.getBodyType().equals("21")) {
                        try {
                            RobotMessageBean webMsg = JSON.parseObject(item.getData(), RobotMessageBean.class);
                            sb.append(webMsg.getRobot_name());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A sender missing from the local table falls back to a generic text;
                        // otherwise FriendSql.queryMenoName supplies the name.
                        UserModel senderUser = UserSql.queryUser(item.getSender());
                        if (senderUser == null) {
                            sb.append(context.getString(R.string.chats));
                        } else {
                            sb.append(FriendSql.queryMenoName(item.getUserJid(), senderUser));
                        }
                    }
                    // The colon is added whenever the prefix branch runs, even if no name was
                    // appended.
                    sb.append(":");
                }

                // Maps the body type to a placeholder or the raw text. Types with no case add
                // nothing, leaving only the prefix, or "" when there is none.
                switch (item.getBodyType()) {
                    case "13":
                        sb.append(LanguageUtils.getString(R.string.itemNewsVm_reply));
                        break;
                    case "5":
                        sb.append(LanguageUtils.getString(R.string.itemNewsVm_file));
                        break;
                    case "1":
                        sb.append(context.getString(R.string.voice));
                        break;
                    case "4":
                    case "10":
                        sb.append(context.getString(R.string.picture));
                        break;
                    case "9":
                        sb.append(context.getString(R.string.private_message));
                        break;
                    case "30":
                        sb.append(context.getString(R.string.group_announcement));
                        break;
                    // Text messages (0 and 200) show the raw text body.
                    case "0":
                    case "200":
                        sb.append(item.getText());
                        break;
                    case "21":
                    case "22":
                        try {
                            sb.append(JSON.parseObject(item.getData(), RobotMessageBean.class).getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "2":
                        sb.append(context.getString(R.string.video));
                        break;
                    case "23":
                        sb.append(context.getString(R.string.screen_shot));
                        break;
                    case "29":
                        sb.append(context.getString(R.string.msg_remind));
                        break;
                    case "100":
                    case "105":
                        switch (item.getDoType()) {
                            case "0":
                                sb.append(context.getString(R.string.new_members_join));
                                break;
                            case "3":
                                sb.append(context.getString(R.string.group_create_success));
                                break;
                            case "1":
                            case "2":
                                sb.append(context.getString(R.string.members_leave_group));
                                break;
                            case "4":
                                sb.append(context.getString(R.string.group_name_modified));
                                break;
                            case "14":
                                long burnTimeTime = 0l;
                                if (StringUtils.isLong(item.getGroupBurnTime())) {
                                    burnTimeTime = Long.parseLong(item.getGroupBurnTime());
                                }
                                sb.append(BaseApp.getInstance().getString(R.string.MegModelUtils_group_set_burn) + BurnTimeUtils.burnTimeToText(burnTimeTime));
                                break;
                            case "11":
                            case "12":
                            case "15":
                                sb.append(BaseApp.getInstance().getString(R.string.MegModelUtils_chat_group_info));
                                break;
                        }
                        // 群通知之后同样追加群信息
                    case "1100":
                        // Type 1100 appends the group info text.
                        sb.append(BaseApp.getInstance().getString(R.string.MegModelUtils_chat_group_info));
                        break;
                    default:
                        break;
                }
                // The built text goes through ExpressionUtils.getReplace. toString keeps only the
                // characters of the SpannableString, and a null result becomes "".
                SpannableString replace = ExpressionUtils.getInstance().getReplace(sb.toString(), context);

                return replace == null ? "" : replace.toString();
        }
        // Reached only from cases 24 and 51, because every other branch returns inside the switch.
        return message;
    }

    /**
     * 阅后即焚时间设置的提示语
     */
    public static String burnTimeHint(@NonNull MessageModel msg) {
        // Uses the same logic as case 50 of getMessageContent but with the single-chat text
        // resources: a burn time of 0 gives the close text; otherwise the set text plus the label
        // for the matching duration.
        StringBuilder stringBuilder = new StringBuilder(20);
        if (msg.getMsgType() == 1) {
            stringBuilder.append(LanguageUtils.getString(R.string.MsgSingleAdapter_your));
        } else {
            stringBuilder.append(LanguageUtils.getString(R.string.MsgSingleAdapter_other));
        }
        if (msg.getBurnTime() == 0) {
            stringBuilder.append(LanguageUtils.getString(R.string.MsgSingleAdapter_close_burn));
        } else {
            stringBuilder.append(LanguageUtils.getString(R.string.MsgSingleAdapter_set_burn));
            String[] times = BaseApp.getInstance().getResources()
                    .getStringArray(R.array.get_destruction_times);
            // Milliseconds are converted to seconds before the lookup; for example 60000 gives 60,
            // and getBurnPosition(60) indexes the label array.
            long burnTime = msg.getBurnTime() / 1000;
            int burnPosition = BurnTimeUtils.getBurnPosition((int) (burnTime));
            stringBuilder.append(times[burnPosition]);
        }
        return stringBuilder.toString();
    }

    public static String quitMosaicHint(@NonNull MessageModel msg) {
        // Only received messages get the exit text; own messages (msgType 1) give "".
        return msg.getMsgType() != 1 ? LanguageUtils.getString(R.string.MsgSingleAdapter_other_exit): "";
    }
}
