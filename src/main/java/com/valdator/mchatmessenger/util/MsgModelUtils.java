/*
 * Turns stored chat message records into the short text lines the app displays: previews, group
 * notices, withdrawal notices, screenshot and burn-after-reading hints, plus an icon lookup for
 * send state. getMessageContent is the main dispatcher: it branches on the body type, hands group
 * notices to getGroupNotify and withdrawals to getCancel, and builds a sender prefix plus a type
 * label for the rest. Display names come from layered local lookups: the current account's friend
 * memo name (FriendSql), the group member nickname (GroupMemberSql), then the user profile
 * (UserSql). The current account jid is read from Variables. The JSON fields carried on the
 * message (doer, doList, content, data, text, groupBurnTime) are parsed with fastjson. Every
 * method is static and keeps no state, but strings come from LanguageUtils or the BaseApp context,
 * so the application must already be initialized.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CancelBean;
import com.valdator.mchatmessenger.bean.DoerBean;
import com.valdator.mchatmessenger.bean.GroupBurnTimeBean;
import com.valdator.mchatmessenger.bean.RobotMessageBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.vo.MessageData;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Static helpers only; every caller passes a MessageModel or raw jids, and the results are plain
 * strings or resource ids.
 */
public class MsgModelUtils {

    private static final String TAG = MsgModelUtils.class.getSimpleName();

    /**
     * 根据jid获取用户的昵称
     */
    public static String getNickName(String jid, String originalnickName, String chatType, String chatjid) {
        // Names are resolved in this order: the current account's friend memo name for jid, then
        // the group member nickname (only when chatType is the literal "1"), then
        // originalnickName, and last the UserSql profile nickname, falling back to "". An empty
        // jid skips the memo check entirely. Example: no memo, chatType "2", originalnickName
        // "Ann" gives "Ann".
        if (!TextUtils.isEmpty(jid) && FriendSql.exsitMenoName(Variables.getInstance().getJid(), jid)) {
            FriendModel model = FriendSql.query(Variables.getInstance().getJid(), jid);
            // Once a memo entry exists for this friend, the group nickname and profile are never
            // consulted, even when the memo name is empty. An empty memo name returns
            // originalnickName as it stands.
            String name = model.getMemoName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            } else {
                return originalnickName;
            }
        } else {
            // The member row is keyed by the chat jid after JidFactory.deleteService, plus the
            // member's jid. It is fetched before chatType is checked, so it is looked up for
            // one-to-one chats too but ignored there.
            GroupMemberModel groupMemberModel = GroupMemberSql.queryMember(JidFactory.deleteService(chatjid), jid);
            if (chatType.equals("1") && groupMemberModel != null && !TextUtils.isEmpty(groupMemberModel.getNickName())) {
                return groupMemberModel.getNickName();
            } else {
                // The profile lookup runs only when the caller supplied no nickname. A non-empty
                // originalnickName always wins over the UserSql record.
                if (TextUtils.isEmpty(originalnickName)) {
                    UserModel userModel = UserSql.queryUser(jid);
                    if (userModel != null) {
                        return userModel.getNickName();
                    } else {
                        return "";
                    }
                } else {
                    return originalnickName;
                }
            }
        }
    }

    /**
     * Builds the sentence for a group event chosen by doType. Each case parses the doer JSON into
     * a DoerBean and/or the doList JSON array, then appends localized fragments. The whole body
     * sits in one try, so any exception while parsing or reading fields returns "". A doType with
     * no matching case returns "" too.
     */
    public static String getGroupNotify(MessageModel messageModel) {
        try {
            StringBuilder result = new StringBuilder(32);
            DoerBean doerBean;
            String content;
            switch (messageModel.getDoType()) {

                case MessageModel.DO_ADD://邀请入群
                    // With no doer recorded, the notice lists only the joined members followed by
                    // joined_the_group.
                    if (TextUtils.isEmpty(messageModel.getDoer())) {
                        result.append(getToList(messageModel.getDoList())).append(LanguageUtils.getString(R.string.joined_the_group));
                    } else {
                        doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                        // getDoList() is the raw JSON string, so this is a substring test for the
                        // doer's jid inside it. A match means the doer is among the added members
                        // and is reported as entering the group on their own, shown as "you" when
                        // the doer is the current account.
                        if (messageModel.getDoList().contains(doerBean.getJid())) {
                            if (!Variables.getInstance().getJid().equals(doerBean.getJid())) {
                                result.append(doerBean.getNickname());
                            } else {
                                result.append(LanguageUtils.getString(R.string.msgModelUtils_you));
                            }
                            result.append(LanguageUtils.getString(R.string.msgModelUtils_enter_group));
                        } else {
                            // Otherwise this is an invitation: inviter name, the invitation text,
                            // the member list and joined_the_group. Example: doer
                            // {jid:"a",nickname:"Bo"} and doList
                            // [{nickname:"Cy"},{nickname:"Di"}], when the current account is not
                            // "a", yield "Bo" + invitation + "Cy、Di" + joined_the_group.
                            String userName = "";
                            // The profile lookup happens only when the nickname is empty and a jid
                            // exists. An empty nickname with an empty jid leaves userName as that
                            // empty nickname.
                            if (TextUtils.isEmpty(doerBean.getNickname()) && !TextUtils.isEmpty(doerBean.getJid())) {
                                UserModel model = UserSql.queryUser(doerBean.getJid());
                                if (model != null) {
                                    userName = model.getNickName();
                                }
                            } else {
                                userName = doerBean.getNickname();
                            }
                            if (!Variables.getInstance().getJid().equals(doerBean.getJid())) {
                                result.append(userName);
                            } else {
                                result.append(LanguageUtils.getString(R.string.msgModelUtils_you));
                            }
                            result.append(LanguageUtils.getString(R.string.invitation));
                            result.append(getToList(messageModel.getDoList())).append(LanguageUtils.getString(R.string.joined_the_group));
                        }
                    }
                    break;

                case MessageModel.DO_REMOVE://被踢
                    // The actor prefix has three forms: the "you will" string for the current
                    // account, the doer's nickname plus "will", or the generic administrator
                    // string when the doer carries no nickname. Removed members follow from
                    // doList.
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (Variables.getInstance().getJid().equals(doerBean.getJid())) {
                        result.append(LanguageUtils.getString(R.string.text_you_will));
                    } else {
                        if (!TextUtils.isEmpty(doerBean.getNickname())) {
                            result.append(doerBean.getNickname()).append(LanguageUtils.getString(R.string.will));
                        } else {
                            result.append(LanguageUtils.getString(R.string.administrator_will));
                        }
                    }
                    // getToList returns null rather than "" when doList is empty or "[]". The
                    // result is appended directly here and in several other cases.
                    result.append(getToList(messageModel.getDoList()));
                    result.append(LanguageUtils.getString(R.string.removed_group_chat));
                    break;

                case MessageModel.DO_OUT://退出群
                    // A doer that parses to null leaves this notice empty. An empty nickname falls
                    // back to the UserSql profile, and an unknown user leaves nickname as it was.
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        String nickname = doerBean.getNickname();
                        if (TextUtils.isEmpty(nickname)) {
                            UserModel model = UserSql.queryUser(doerBean.getJid());
                            if (model != null) {
                                nickname = model.getNickName();
                            }
                        }
                        result.append(nickname);
                        result.append(LanguageUtils.getString(R.string.leave_group));
                    }
                    break;

                case MessageModel.DO_CREATE://发起群聊
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    // The current account gets its own resource with no name prepended. Other
                    // creators get their doer nickname followed by launched_group_chat.
                    if (Variables.getInstance().getJid().equals(doerBean.getJid())) {
                        result.append(LanguageUtils.getString(R.string.launched_a_group_chat));
                    } else {
                        result.append(doerBean.getNickname());
                        result.append(LanguageUtils.getString(R.string.launched_group_chat));
                    }
                    break;

                case MessageModel.DO_CHANGE_GROUP_NAME://修改群名
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        // Only the doer's nickname and a space precede the fixed
                        // modify_group_name_as text. No other field of the message is read in this
                        // case.
                        result.append(doerBean.getNickname() + " ");
                        result.append(LanguageUtils.getString(R.string.modify_group_name_as));
                    }
                    break;

                case MessageModel.DO_CLOSE_GROUP://群口令加群提示
                    // The group password from the message sits between two fixed fragments. The
                    // doer is not parsed in this case.
                    result.append(LanguageUtils.getString(R.string.msgModelUtils_send_chat_group));
                    result.append(messageModel.getGroupPassword());
                    result.append(LanguageUtils.getString(R.string.msgModelUtils_join));
                    break;

                case MessageModel.DO_CLOSE_GROUP_ENTRY://对方加入了你群
                    result.append(LanguageUtils.getString(R.string.msgModelUtils_join_other));
                    result.append(getToList(messageModel.getDoList()));
                    break;

                case MessageModel.DO_CLOSE_GROUP_JOIN://加入群聊
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        result.append(doerBean.getNickname());
                        result.append(LanguageUtils.getString(R.string.msgModelUtils_join_group));
                    }
                    break;

                case MessageModel.DO_START_GROUP_CHAT://开启群会话
                    // The name comes from "you" for the current account, otherwise from the
                    // UserSql profile. If that user is unknown locally, the start text is appended
                    // with no name.
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        if (Variables.getInstance().getJid().equals(doerBean.getJid())) {
                            result.append(LanguageUtils.getString(R.string.msgModelUtils_you) + " ");
                        } else {
                            UserModel userModel = UserSql.queryUser(doerBean.getJid());
                            if (userModel != null) {
                                result.append(userModel.getNickName() + " ");
                            }
                        }
                        result.append(LanguageUtils.getString(R.string.MegModelUtils_start_chat));
                    }

                    break;

                case MessageModel.DO_START_GROUP_CHAT_END://群会话关闭
                    // The doer is parsed only as a presence check; its fields are not used in the
                    // text.
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        result.append(LanguageUtils.getString(R.string.MegModelUtils_end_chat));
                    }
                    break;

                case MessageModel.DO_GROUP_BURN://收到群 阅后即焚 通知
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        // Logs the doer jid and status at error level whenever this notice is
                        // built.
                        BLog.e("----------获取群阅后即焚", " id = " + doerBean.getJid() + "   status" + doerBean.getStatus());
                        // Both branches append the same administrator string. The else branch
                        // appends it only when the doer exists in UserSql, so an unknown doer
                        // produces the burn text with no prefix.
                        if (Variables.getInstance().getJid().equals(doerBean.getJid())) {
                            result.append(LanguageUtils.getString(R.string.administrator));
                        } else {
                            UserModel userModel = UserSql.queryUser(doerBean.getJid());
                            if (userModel != null) {
                                result.append(LanguageUtils.getString(R.string.administrator));

                            }
                        }
                        result.append(LanguageUtils.getString(R.string.MegModelUtils_group_set_burn));

                        // groupBurnTime is parsed as a JSON object with a burn_time field. A
                        // missing bean or a non-numeric burn_time leaves 0, which is then passed
                        // to BurnTimeUtils.burnTimeToText.
                        GroupBurnTimeBean bean = JSON.parseObject(messageModel.getGroupBurnTime(), GroupBurnTimeBean.class);
                        long burn_time = 0;
                        if (bean != null && StringUtils.isLong(bean.getBurn_time())) {
                            burn_time = Long.parseLong(bean.getBurn_time());
                        }
                        result.append(BurnTimeUtils.burnTimeToText(burn_time));
                    }
                    break;

                case MessageModel.DO_TRANSFER_OWNER://群主转让
                    // The Gson TypeToken only supplies a java.lang.reflect.Type for
                    // List<DoerBean>; the parsing itself is done by fastjson.
                    Type type = new TypeToken<List<DoerBean>>() {
                    }.getType();
                    List<DoerBean> doers = JSON.parseObject(messageModel.getDoList(), type);
                    if (doers != null && doers.size() > 0) {
                        // Only the first entry of doList is named, falling back to its UserSql
                        // nickname when the entry has none. An empty or unparsable list leaves the
                        // notice empty.
                        String name = doers.get(0).getNickname();
                        if (TextUtils.isEmpty(name)) {
                            UserModel userModel = UserSql.queryUser(doers.get(0).getJid());
                            if (userModel != null) {
                                name = userModel.getNickName();
                            }
                        }
                        result.append(LanguageUtils.getString(R.string.group_transfer_notice)).append(" ").append(name);
                    }
                    break;

                case MessageModel.SET_GROUP_PHOTO://群头像变更
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        // The actor name goes through the four-argument getNickName, so memo name,
                        // group nickname and profile all apply. The trailing space is added only
                        // for a non-empty name, and the fixed text is appended even when the doer
                        // is missing.
                        String name = getNickName(doerBean.getJid(), doerBean.getNickname(), messageModel.getChatType(), messageModel.getChatJid());

                        if (!TextUtils.isEmpty(name)) {
                            result.append(name + " ");
                        }
                    }
                    result.append(LanguageUtils.getString(R.string.group_avatar_modified));
                    break;

                case MessageModel.DO_FORBID_SET_NAME://限制群成员修改群名称
                    content = messageModel.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        // The content JSON's is_forbid flag picks between the restrict and cancel
                        // texts. getBoolean returns a Boolean, so a missing key unboxes to an
                        // exception, and the outer catch turns the whole notice into "".
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        if (jsonObject != null) {
                            if (jsonObject.getBoolean("is_forbid")) {
                                result.append(LanguageUtils.getString(R.string.restricted_modify_group_name));
                            } else {
                                result.append(LanguageUtils.getString(R.string.cancel_restricted_modify_group_name));
                            }
                        }
                    }
                    break;

                case MessageModel.DO_FORBID_ADD_MEMBER://限制群成员加人
                    // Same is_forbid switch as the group-name case, selecting the invite-members
                    // pair of strings, with no actor name.
                    content = messageModel.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        if (jsonObject != null) {
                            if (jsonObject.getBoolean("is_forbid")) {
                                result.append(LanguageUtils.getString(R.string.restricted_to_invite_new_members));
                            } else {
                                result.append(LanguageUtils.getString(R.string.cancel_restricted_to_invite_new_members));
                            }
                        }
                    }
                    break;

                case MessageModel.DO_FORBID_MAKE_FRIEND://限制群成员加好友
                    // Unlike the two cases above, this one prefixes the actor's resolved name
                    // before the is_forbid text.
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        String nickName = getNickName(doerBean.getJid(), doerBean.getNickname(), messageModel.getChatType(), messageModel.getChatJid());
                        if (!TextUtils.isEmpty(nickName)) {
                            result.append(nickName + " ");
                        }
                    }
                    content = messageModel.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        if (jsonObject != null) {
                            if (jsonObject.getBoolean("is_forbid")) {
                                result.append(LanguageUtils.getString(R.string.prohibit_group_members_adding_friends));
                            } else {
                                result.append(LanguageUtils.getString(R.string.cancel_group_members_adding_friends));
                            }
                        }
                    }
                    break;

                case MessageModel.DO_FORBID_TALKING://禁言指令

                    // Same actor-prefix and is_forbid pattern, selecting the speaking-prohibited
                    // pair of strings.
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        String nickName = getNickName(doerBean.getJid(), doerBean.getNickname(), messageModel.getChatType(), messageModel.getChatJid());
                        if (!TextUtils.isEmpty(nickName)) {
                            result.append(nickName + " ");
                        }
                    }
                    content = messageModel.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        if (jsonObject != null) {
                            if (jsonObject.getBoolean("is_forbid")) {
                                result.append(LanguageUtils.getString(R.string.speaking_prohibited));
                            } else {
                                result.append(LanguageUtils.getString(R.string.cancel_speaking_prohibited));
                            }
                        }
                    }

                    break;

                case MessageModel.DO_SET_GROUP_ADMINS://添加管理员
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        String nickName = getNickName(doerBean.getJid(), doerBean.getNickname(), messageModel.getChatType(), messageModel.getChatJid());
                        if (!TextUtils.isEmpty(nickName)) {
                            result.append(nickName + " ");
                        }
                    }
                    result.append(LanguageUtils.getString(R.string.settings));
                    // An empty doList or the literal "[]" means the admin set was cleared. It
                    // produces the empty-administrator text instead of a member list.
                    if (TextUtils.isEmpty(messageModel.getDoList()) || messageModel.getDoList().equals("[]")) {//群管理员为空
                        result.append(LanguageUtils.getString(R.string.tip_administrator_is_empty));
                    } else {
                        result.append(getToList(messageModel.getDoList()));
                        result.append(LanguageUtils.getString(R.string.as_group_manager));
                    }
                    break;

                case MessageModel.DO_FORBID_CALLING://禁止语音
                    // Same actor-prefix and is_forbid pattern, selecting the voice-prohibited pair
                    // of strings.
                    doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                    if (doerBean != null) {
                        String name = getNickName(doerBean.getJid(), doerBean.getNickname(), messageModel.getChatType(), messageModel.getChatJid());

                        if (!TextUtils.isEmpty(name)) {
                            result.append(name + " ");
                        }
                    }
                    content = messageModel.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        if (jsonObject != null) {
                            if (jsonObject.getBoolean("is_forbid")) {
                                result.append(LanguageUtils.getString(R.string.voice_prohibited));
                            } else {
                                result.append(LanguageUtils.getString(R.string.cancel_voice_prohibited));
                            }
                        }
                    }

                    break;

            }
            return result.toString();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Parses doList as a DoerBean array and joins display names with "、". Each name is the entry's
     * nickname, or its UserSql nickname when empty, or "" when neither exists. Example:
     * [{nickname:"A"},{jid:"j2"}] with j2's profile named "B" gives "A、B". Empty input or an empty
     * array returns null.
     */
    private static String getToList(String doList) {
        if (TextUtils.isEmpty(doList)) {
            return null;
        }
        StringBuilder result = new StringBuilder(16);
        List<DoerBean> toList = JSON.parseArray(doList, DoerBean.class);
        if (toList == null || toList.isEmpty()) {
            return null;
        }
        int size = toList.size();
        for (int i = 0; i < size; i++) {
            DoerBean toer = toList.get(i);
            String name = "";
            if (TextUtils.isEmpty(toer.getNickname())) {
                UserModel model = UserSql.queryUser(toer.getJid());
                if (model != null) {
                    name = model.getNickName();
                }
            } else {
                name = toer.getNickname();
            }
            result.append(name);
            result.append("、");
        }
        // The list is known to be non-empty here, so there is always one trailing "、" to drop.
        result.deleteCharAt(result.length() - 1);
        return result.toString();
    }

    /**
     * 返回消息的发送者
     */
    public static UserModel getSender(MessageModel message) {
        // Resolves the sender jid with getSenderJid, then loads that user from the local user
        // table.
        String userId = getSenderJid(message);
        return UserSql.queryUser(userId);
    }

    /**
     * 取出发送者的ID
     */
    public static String getSenderJid(MessageModel message) {
        // A sent message belongs to the current account (userJid). A received group message names
        // its author in the sender field. A received one-to-one message comes from the peer, whose
        // jid is the chat jid.
        if (MessageModel.MSG_TYPE_SEND == message.getMsgType()) {
            return message.getUserJid();
        } else {
            if (MessageModel.CHAT_GROUP.equals(message.getChatType())) {
                return message.getSender();
            } else {
                return message.getChatJid();
            }
        }
    }

    /**
     * The message text holds a CancelBean JSON with from and to jids. A parse exception returns
     * "". Whether the withdrawer is "you" is judged against message.getUserJid().
     */
    public static String getCancel(MessageModel message) {
        CancelBean chatMessage = null;
        try {
            chatMessage = JSON.parseObject(message.getText(), CancelBean.class);
        } catch (Exception e) {
            return "";
        }
        StringBuilder result = new StringBuilder(16);
        if (MessageModel.CHAT_GROUP.equals(message.getChatType())) {
            // from equal to to means the author withdrew their own message. It shows "you" for the
            // current account, otherwise the author's resolved name, or the generic group member
            // label.
            if (chatMessage.getFrom().equals(chatMessage.getTo())) {
                if (message.getUserJid().equals(chatMessage.getFrom())) {
                    result.append(LanguageUtils.getString(R.string.you_have_withdrawn_a_message));
                } else {
                    UserModel model = UserSql.queryUser(chatMessage.getFrom());
                    String name = "";
                    try {
                        // When UserSql has no row, model is null and the call throws. The empty
                        // catch then leaves name as "", which selects the group_member fallback.
                        name = getNickName(model.getJid(), model.getNickName(), message.getChatType(), message.getChatJid());
                    } catch (Exception e) {
                    }

                    result.append(TextUtils.isEmpty(name) ? LanguageUtils.getString(R.string.group_member) : name);
                    result.append(LanguageUtils.getString(R.string.a_message_was_withdrawn));
                }
            } else {
                // When from and to differ, the withdrawal is reported with the withdrawer's
                // resolved name and the_group_withdrew, or with the_main_group_withdrew when no
                // name resolves. a_piece_of_news follows in both forms.
                if (message.getUserJid().equals(chatMessage.getFrom())) {
                    result.append(LanguageUtils.getString(R.string.you_have_withdrawn_a_message));
                } else {
                    String nickName = "";
                    UserModel model = UserSql.queryUser(chatMessage.getFrom());
                    if (model != null) {
                        nickName = getNickName(model.getJid(), model.getNickName(), message.getChatType(), message.getChatJid());
                    }

                    if (TextUtils.isEmpty(nickName)) {
                        result.append(LanguageUtils.getString(R.string.the_main_group_withdrew));
                    } else {
                        result.append(nickName);
                        result.append(LanguageUtils.getString(R.string.the_group_withdrew));
                    }
                    result.append(LanguageUtils.getString(R.string.a_piece_of_news));
                }
            }
        } else {

            // In one-to-one chats only the friend memo name for the peer (chatJid) is used.
            // Without one, the generic other-party text is shown.
            if (message.getUserJid().equals(chatMessage.getFrom())) {
                result.append(LanguageUtils.getString(R.string.you_have_withdrawn_a_message));
            } else {
                String friendName = FriendSql.queryMenoName(message.getUserJid(), message.getChatJid());
                if (TextUtils.isEmpty(friendName)) {
                    result.append(LanguageUtils.getString(R.string.other_party_withdrew_a_message));
                } else {
                    result.append(friendName);
                    result.append(LanguageUtils.getString(R.string.a_message_was_withdrawn));
                }
            }
        }
        return result.toString();
    }

    /**
     * 获取截屏文字提示
     */
    public static String getScreenText(MessageModel message) {
        // Sender selection repeats getSenderJid inline.
        String senderJid = "";
        if (message.getMsgType() == MessageModel.MSG_TYPE_SEND) {
            senderJid = message.getUserJid();
        } else {
            if (MessageModel.CHAT_GROUP.equals(message.getChatType())) {
                senderJid = message.getSender();
            } else {
                senderJid = message.getChatJid();
            }
        }
        StringBuilder result = new StringBuilder(16);
        // In groups the assignments run from lowest to highest priority, each overwriting the
        // last: profile nickname (or the jid when it is empty), then group member nickname, then
        // friend memo name. An unknown user shows the raw jid, and the group and friend tables are
        // not consulted for it.
        if (MessageModel.CHAT_GROUP.equals(message.getChatType())) {
            String name = "";
            UserModel user = UserSql.queryUser(senderJid);
            if (user == null) {
                name = senderJid;
            } else {
                name = TextUtils.isEmpty(user.getNickName()) ? senderJid : user.getNickName();
                GroupMemberModel gmodel = GroupMemberSql.queryMember(JidFactory.deleteService(message.getChatJid()), senderJid);
                if (gmodel != null && !TextUtils.isEmpty(gmodel.getNickName())) {
                    name = gmodel.getNickName();
                }
                FriendModel fmodel = FriendSql.query(Variables.getInstance().getJid(), senderJid);
                if (fmodel != null && !TextUtils.isEmpty(fmodel.getMemoName())) {
                    name = fmodel.getMemoName();
                }
            }
            // The current account is always shown as "you", whatever name was resolved above.
            result.append(!TextUtils.isEmpty(senderJid) && senderJid.equals(Variables.getInstance().getJid()) ? LanguageUtils.getString(R.string.msgModelUtils_you) : name);
            result.append(LanguageUtils.getString(R.string.msgModelUtils_screenshot));
        } else {
            if (MessageModel.MSG_TYPE_SEND == message.getMsgType()) {
                result.append(LanguageUtils.getString(R.string.msgModelUtils_you_screenshot));
            } else {
                String toName = "";
                // For a received one-to-one screenshot, the friend row supplies the memo name or
                // else the friend nickname. The generic other-party text is appended whenever no
                // non-empty name results.
                FriendModel fromModule = FriendSql.query(message.getUserJid(), message.getChatJid());
                if (fromModule != null) {
                    toName = TextUtils.isEmpty(fromModule.getMemoName()) ? fromModule.getNickName() : fromModule.getMemoName();
                    result.append(toName);
                    result.append(LanguageUtils.getString(R.string.msgModelUtils_screenshot));
                }
                if (TextUtils.isEmpty(toName)) {

                    result.append(LanguageUtils.getString(R.string.msgModelUtils_other_screenshot));
                }
            }

        }
        return result.toString();
    }

    /**
     * Produces the one-line summary for a message. A decryption error short-circuits everything
     * else. Most body types return at once; BODY_PERSONAL_CARD and a self-sent BODY_QUIT_MOSAIC
     * break out of the switch into the contact-recommendation code at the end.
     */
    public static String getMessageContent(MessageModel message) {
        // 消息内容内容处理
        if (message.getDecryptErr()) {
            return LanguageUtils.getString(R.string.msgAdapter_connot_read);
        }
        Context context = BaseApp.getInstance();
        switch (message.getBodyType()) {

            case MessageModel.BODY_LOCATION:// 位置
                return context.getString(R.string.position);
            case MessageModel.BODY_VOICE_TALK:// 语音通话
                return context.getString(R.string.voice_call);
            case MessageModel.BODY_VIDEO_TALK:// 视频通话
                return context.getString(R.string.video_call);
            case MessageModel.BODY_CANCEL:// 撤回
                return getCancel(message);
            case MessageModel.BODY_ORDER:
            case MessageModel.BODY_PUBLIC_TEXT:
                return message.getText();
            case MessageModel.BODY_PERSONAL_CARD:// 推荐 好友，在下方处理
                break;
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
                return message.getTitle();
            case MessageModel.BODY_MERGE_FORWARD://历史消息
                return LanguageUtils.getString(R.string.itemNewsVm_message_hostory);
            // The current account's change starts with the "your" string; otherwise the peer's
            // memo name, or the generic other. A burnTime of 0 means turned off. Otherwise the
            // value is divided by 1000 and BurnTimeUtils.getBurnPosition converts it to an index
            // into the get_destruction_times array, so a value of 10000 looks up position
            // getBurnPosition(10).
            case MessageModel.BODY_BURN_TIME: {// 开启/关闭阅后即焚
                StringBuilder result = new StringBuilder(20);
                if (message.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                    result.append(LanguageUtils.getString(R.string.itemNewsVm_your));
                } else {

                    String nameString = FriendSql.queryMenoName(message.getUserJid(), message.getChatJid());
                    result.append(TextUtils.isEmpty(nameString) ? LanguageUtils.getString(R.string.MsgSingleAdapter_other) : nameString);
                }
                if (message.getBurnTime() == 0) {
                    result.append(LanguageUtils.getString(R.string.itemNewsVm_turn_off_burn));
                } else {
                    result.append(LanguageUtils.getString(R.string.itemNewsVm_set_timer));
                    result.append(BaseApp.getInstance().getResources().getStringArray(R.array.get_destruction_times)[BurnTimeUtils.getBurnPosition((int) (message.getBurnTime() / 1000))]);
                }
                return result.toString();
            }
            case MessageModel.BODY_QUIT_MOSAIC:// 切换到正常模式；自己发出的交给下方处理
                // Only the peer's exit gets text here. The current account's own message falls
                // through to the recommendation code after the switch.
                if (message.getMsgType() != MessageModel.MSG_TYPE_SEND) {
                    return LanguageUtils.getString(R.string.itemNewsVm_other_exit_mark);
                }
                break;
            case MessageModel.BODY_SECURITY_REMINDER://安全提醒
                return context.getString(R.string.security_reminder);
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:// 群通知
                return getGroupNotify(message);
            case MessageModel.BODY_NOT_FRIENDS://好友校验
                return context.getString(R.string.msgAdapter_not_friend);
            case MessageModel.BODY_FRIENDS:
                return message.getText();
            case MessageModel.BODY_USER_UNREGISTERED:
                return context.getString(R.string.user_unregistered_sending_failed);
            case MessageModel.BODY_ADD_MEMBER_FAILED_UNREGISTERED:
                return context.getString(R.string.unregistered_user_unable_to_invite);
            // Received group messages get a "name:" prefix. Robot body types use robot_name from
            // the data JSON; others use the memo-name lookup for the sender's profile, or the
            // chats string when the sender is unknown. A robot parse failure is only printed, so
            // the prefix is just ":".
            default: {
                StringBuilder result = new StringBuilder(20);
                if (message.getMsgType() == MessageModel.MSG_TYPE_RECEIVE && MessageModel.CHAT_GROUP.equals(message.getChatType())) {
                    if (!message.getBodyType().equals(MessageModel.BODY_ROBOT_IMG) && !message.getBodyType().equals(MessageModel.BODY_ROBOT_TEXT)) {
                        UserModel userModel = UserSql.queryUser(message.getSender());
                        result.append(userModel != null ? FriendSql.queryMenoName(message.getUserJid(), userModel) : context.getString(R.string.chats));
                    } else {
                        try {
                            result.append(JSON.parseObject(message.getData(), RobotMessageBean.class).getRobot_name());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    result.append(":");
                }
                // Body types with no case here append nothing. A received group message of such a
                // type summarizes as the bare "name:" prefix.
                switch (message.getBodyType()) {
                    case MessageModel.BODY_TEXT://文本
                    case MessageModel.BODY_PUBLIC_TEXT:
                    case MessageModel.BODY_NOTICE_BLACK:
                        result.append(message.getText());
                        break;

                    case MessageModel.BODY_AUDIO:// 语音
                        result.append(context.getString(R.string.voice));
                        break;

                    case MessageModel.BODY_VIDEO:// 小视频
                        result.append(context.getString(R.string.video));
                        break;

                    case MessageModel.BODY_IMAGE:// 图片
                    case MessageModel.BODY_SNAPCHAT_IMG:
                        result.append(context.getString(R.string.picture));
                        break;

                    case MessageModel.BODY_FILE:// 文件
                        result.append(LanguageUtils.getString(R.string.itemNewsVm_file));
                        break;

                    case MessageModel.BODY_SNAPCHAT_TEXT:// 阅后即焚
                        result.append(context.getString(R.string.private_message));
                        break;

                    case MessageModel.BODY_REVERT:// 回复
                        result.append(LanguageUtils.getString(R.string.itemNewsVm_reply));
                        break;

                    case MessageModel.BODY_ROBOT_TEXT:// 机器人消息
                    case MessageModel.BODY_ROBOT_IMG:
                        try {
                            result.append(JSON.parseObject(message.getData(), RobotMessageBean.class).getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case MessageModel.BODY_SCREEN:// 截屏
                        result.append(context.getString(R.string.screen_shot));
                        break;

                    case MessageModel.BODY_REMIND://信息提醒
                        result.append(context.getString(R.string.msg_remind));
                        break;

                    case MessageModel.BODY_ANNOUNCEMENT:// 群公告
                        result.append(context.getString(R.string.group_announcement));
                        break;

                    case MessageModel.BODY_NOTICE:
                    case MessageModel.BODY_AGORA_GROUP:// 群通知，按操作类型追加描述
                        switch (message.getDoType()) {

                            case MessageModel.DO_ADD:
                                result.append(context.getString(R.string.new_members_join));
                                break;
                            case MessageModel.DO_REMOVE:
                            case MessageModel.DO_OUT:
                                result.append(context.getString(R.string.members_leave_group));
                                break;
                            case MessageModel.DO_CREATE:
                                result.append(context.getString(R.string.group_create_success));
                                break;
                            case MessageModel.DO_CHANGE_GROUP_NAME://修改群名
                                result.append(context.getString(R.string.group_name_modified));
                                break;
                            case MessageModel.DO_START_GROUP_CHAT:
                            case MessageModel.DO_START_GROUP_CHAT_END:
                            case MessageModel.DO_TRANSFER_OWNER:
                                result.append(LanguageUtils.getString(R.string.MegModelUtils_chat_group_info));
                                break;
                            // Here groupBurnTime is read as a bare number string, whereas
                            // getGroupNotify parses it as JSON with a burn_time field. Anything
                            // non-numeric yields 0.
                            case MessageModel.DO_GROUP_BURN:// 群阅后即焚
                                long burn_time = 0;
                                if (StringUtils.isLong(message.getGroupBurnTime())) {
                                    burn_time = Long.parseLong(message.getGroupBurnTime());
                                }
                                result.append(LanguageUtils.getString(R.string.MegModelUtils_group_set_burn) + BurnTimeUtils.burnTimeToText(burn_time));

                                break;
                        }
                        result.append(LanguageUtils.getString(R.string.MegModelUtils_chat_group_info));
                        break;

                    case MessageModel.BODY_AGORA_GROUP_STATUS:
                        result.append(LanguageUtils.getString(R.string.MegModelUtils_chat_group_info));
                        break;
                }

                // The assembled text goes through ExpressionUtils.getReplace and back to a plain
                // string. A null result from it becomes "".
                SpannableString str = ExpressionUtils.getInstance().getReplace(result.toString(), context);
                return str == null ? "" : str.toString();
            }
        }
        // Contact-card tail: the data JSON gives the recommended contact's jid. A failed parse or
        // an unknown local user yields the generic user-info text; otherwise the recommendation
        // prefix and the user's nickname are returned.
        MessageData model = JsonUtil.toBean(message.getData(), MessageData.class);
        if (model == null) {
            return LanguageUtils.getString(R.string.itemNewsVm_user_info);
        }
        UserModel user = UserSql.queryUser(model.getJid());
        if (user == null) {
            return LanguageUtils.getString(R.string.itemNewsVm_user_info);
        }
        return LanguageUtils.getString(R.string.itemNewsVm_recoment) + user.getNickName();
    }


    /**
     * 获取聊天消息层次的发送者昵称
     *
     * @return nickname
     */
    private static String getNickName(MessageModel message) {
        // In groups the sender jid is chosen as in getSenderJid. Its name is taken from the friend
        // memo first, then the group member nickname, then the profile nickname, and finally the
        // raw jid. The member row is queried up to three times rather than being held in a local
        // variable.
        if (MessageModel.CHAT_GROUP.equals(message.getChatType())) {
            String senderJid = "";
            if (message.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                senderJid = message.getUserJid();
            } else {
                senderJid = message.getSender();
            }
            if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), senderJid)) {
                return FriendSql.query(Variables.getInstance().getJid(), senderJid).getMemoName();
            } else if (GroupMemberSql.queryMember(JidFactory.deleteService(message.getChatJid()), senderJid) != null && !TextUtils.isEmpty(GroupMemberSql.queryMember(JidFactory.deleteService(message.getChatJid()), senderJid).getNickName())) {
                return GroupMemberSql.queryMember(JidFactory.deleteService(message.getChatJid()), senderJid).getNickName();
            } else {
                UserModel userModel = UserSql.queryUser(senderJid);
                return userModel != null ? userModel.getNickName() : senderJid;
            }
        } else {
            // One-to-one sent messages show the current account's own profile nickname or its jid.
            // No memo lookup applies to oneself.
            if (message.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                String userJid = message.getUserJid();
                UserModel userModel = UserSql.queryUser(userJid);
                return userModel != null ? userModel.getNickName() : userJid;
            } else {
                String jid = message.getChatJid();
                UserModel userModel = UserSql.queryUser(jid);
                // The peer's memo name wins when one exists. The profile loaded just above is used
                // only otherwise, falling back to the chat jid.
                if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), jid)) {
                    return FriendSql.query(Variables.getInstance().getJid(), jid).getMemoName();
                } else {
                    return userModel != null ? userModel.getNickName() : jid;
                }
            }
        }
    }

    /**
     * 阅后即焚提示
     */
    public static String burnTimeHint(MessageModel message) {
        // Same logic as the BODY_BURN_TIME case of getMessageContent, using the MsgSingleAdapter
        // strings: 0 means burning was closed, and any other value is mapped through
        // getBurnPosition of burnTime / 1000.
        StringBuilder result = new StringBuilder(20);
        if (message.getMsgType() == MessageModel.MSG_TYPE_SEND) {
            result.append(LanguageUtils.getString(R.string.MsgSingleAdapter_your));
        } else {
            String mName = FriendSql.queryMenoName(message.getUserJid(), message.getChatJid());
            result.append(TextUtils.isEmpty(mName) ? LanguageUtils.getString(R.string.MsgSingleAdapter_other) : mName);
        }
        if (message.getBurnTime() == 0) {
            result.append(LanguageUtils.getString(R.string.MsgSingleAdapter_close_burn));
        } else {
            result.append(LanguageUtils.getString(R.string.MsgSingleAdapter_set_burn));
            result.append(BaseApp.getInstance().getResources().getStringArray(R.array.get_destruction_times)[BurnTimeUtils.getBurnPosition((int) (message.getBurnTime() / 1000))]);
        }
        return result.toString();
    }

    /**
     * 对方退出马赛克模式提示
     */
    public static String quitMosaicHint(MessageModel message) {
        StringBuilder result = new StringBuilder(20);
        // Only the peer's exit produces text; for the current account's own message this returns
        // "".
        if (message.getMsgType() != MessageModel.MSG_TYPE_SEND) {
            result.append(LanguageUtils.getString(R.string.MsgSingleAdapter_other_exit));
        }
        return result.toString();
    }

    /**
     * 获取消息发送状态的图标
     */
    public static int getSenderStateDrawable(int sendState) {
        // States 1, 2 and 3 map to the icon_ok, icon_ok_two and icon_ok_read mipmaps, with 3
        // marked as read. Any other state returns 0, which is never a valid Android resource id,
        // so callers can test for it.
        switch (sendState) {
            case 1: {
                return R.mipmap.icon_ok;
            }
            case 2: {
                return R.mipmap.icon_ok_two;
            }
            case 3: {// 已读
                return R.mipmap.icon_ok_read;
            }
            default: {

            }
        }
        return 0;
    }



}
