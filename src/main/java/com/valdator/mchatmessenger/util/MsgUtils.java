/*
 * Decides which long-press actions a chat message offers, and maps message-state and chat-type
 * codes to icons and list types. getListHandleBean loads the message by id, then runs it through
 * the private has* checks in a fixed order: copy, withdraw, forward, reply, collect, delete, more.
 * The returned list keeps that order. The collect entry also queries the collect table to choose
 * between collect and cancel-collect, and withdrawing a received group message depends on group
 * ownership or super VIP status. The MSG_HANDEL_* codes tag each entry so the caller can tell
 * which action was picked.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MsgUtils {
    /**
     * Action codes carried in ListHandleBean entries; the nine values are distinct, from 1 to 9.
     */
    public static final int MSG_HANDEL_DELETE = 0x01;
    public static final int MSG_HANDEL_COPY = 0x02;
    public static final int MSG_HANDEL_FORWARD = 0x03;
    public static final int MSG_HANDEL_CANCEL = 0x04;
    public static final int MSG_HANDEL_COLLECT = 0x05;
    public static final int MSG_HANDEL_REVERT = 0x06;
    public static final int MSG_HANDEL_CANCEL_SEND = 0x07;
    public static final int MSG_HANDEL_MORE = 0x08;
    public static final int MSG_HANDEL_CANCEL_COLLECT = 0x09;

    private static final String TAG = "MsgUtils";

    /**
     * 获取消息状态的图标
     */
    public static Drawable getMsgStateDrawable(int msgState) {
        // Any other state, including 0, returns null, so callers must handle a missing icon.
        switch (msgState) {
            case 1:
                return BaseApp.getInstance().getResources().getDrawable(R.mipmap.icon_ok);
            case 2:
                return BaseApp.getInstance().getResources().getDrawable(R.mipmap.icon_ok_two);
            case 3:
                return BaseApp.getInstance().getResources().getDrawable(R.mipmap.icon_ok_read);
        }
        return null;
    }

    public static int toNewsType(String chatType) {
        // Chat-type strings map to numbers irregularly, e.g. "1" gives 2 and "4" gives 6; any
        // other string, including "2", gives -1. A null chatType throws NullPointerException in
        // the String switch.
        switch (chatType) {
            case "0":
                return 1;
            case "1":
                return 2;
            case "3":
                return 3;
            case "4":
                return 6;
            case "100":
                return 100;
        }
        return -1;
    }

    public static boolean cancelMsg(long sendTime) {
        // The withdraw window is 480 s (8 minutes): a message sent 479 s ago gives true, one sent
        // 480 s ago gives false.
        return ((System.currentTimeMillis() - sendTime) < 480 * 1000L);
    }


    /**
     * item操作标题
     *
     * @param msgId item对应的消息id
     */
    public static List<ListHandleBean> getListHandleBean(long msgId) {
        MessageModel msg = MessageSql.queryFromId(msgId);
        // An unknown id gives null, not an empty list.
        if (msg == null) {
            return null;
        }
        ArrayList<ListHandleBean> list = new ArrayList<>();
        // 发送中的消息只能删除
        if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND && msg.getSendState() == MessageModel.SEND_LOADING) {
            if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.delete), MSG_HANDEL_CANCEL_SEND));
                return list;
            }
        }
        //复制
        if (hasCopy(msg)) {
            list.add(new ListHandleBean(LanguageUtils.getString(R.string.copy), MSG_HANDEL_COPY));
        }

        //撤回消息
        if (hasCancel(msg)) {
            list.add(new ListHandleBean(LanguageUtils.getString(R.string.withdraw), MSG_HANDEL_CANCEL));
        }

        //转发
        if (hasForward(msg)) {
            list.add(new ListHandleBean(LanguageUtils.getString(R.string.forward), MSG_HANDEL_FORWARD));
        }

        //回复
        if (hasRevert(msg)) {
            list.add(new ListHandleBean(LanguageUtils.getString(R.string.revert), MSG_HANDEL_REVERT));
        }

        //收藏
        if (hasCollect(msg)) {

            // An existing collect row for this account, chat and trackId turns the entry into
            // cancel-collect.
            if (CollectSql.queryCollect(Variables.getInstance().getJid(), msg.getChatJid(), msg.getTrackId()) == null) {
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.collection), MSG_HANDEL_COLLECT));
            } else {
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.cancel_collection), MSG_HANDEL_CANCEL_COLLECT));

            }

        }
        //删除
        if (hasDelete(msg)) {
            if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND && msg.getSendState() == MessageModel.SEND_LOADING) {
                if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                    list.add(new ListHandleBean(LanguageUtils.getString(R.string.cancel), MSG_HANDEL_CANCEL_SEND));
                }
            } else {
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.delete), MSG_HANDEL_DELETE));
            }

        }

        if (hasMore(msg)) {

            //更多
            list.add(new ListHandleBean(LanguageUtils.getString(R.string.chatActivity_vm_more), MSG_HANDEL_MORE));

        }


        return list;
    }


    /**
     * 收藏
     */
    private static boolean hasCollect(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasCollect,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasCollect,msg body is null");
            return false;
        }
        // Only plain text bodies can be collected.
        if (MessageModel.BODY_TEXT.equals(bodyType)) {
            return true;
        }
        return false;
    }

    /**
     * 转发
     */
    private static boolean hasForward(MessageModel msg) {

        if (msg == null) {
            BLog.i(TAG, "hasForward,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasForward,msg body is null");
            return false;
        }
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_LOCATION:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_PERSONAL_CARD:
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
            case MessageModel.BODY_PUBLIC_TEXT:
                return true;
            // A file message can be forwarded only when its save path is set and the file exists
            // on disk.
            case MessageModel.BODY_FILE:
                // 本地文件存在才能转发
                if (TextUtils.isEmpty(msg.getSavePath())) {
                    return false;
                }
                File file = new File(msg.getSavePath());
                return file.exists();
        }
        return false;
    }

    /**
     * 删除
     */
    private static boolean hasDelete(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasDelete,msg is null");
            return false;
        }
        // Every non-null message can be deleted.
        return true;
    }

    /**
     * 复制
     */
    private static boolean hasCopy(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasCopy,msg is null");
            return false;
        }
        if (TextUtils.isEmpty(msg.getBodyType())) {
            BLog.i(TAG, "hasCopy,msg body is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        // Copy is offered only for text-like bodies: text, reply, remind, announcement and public
        // text.
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_REVERT:
            case MessageModel.BODY_REMIND:
            case MessageModel.BODY_ANNOUNCEMENT:
            case MessageModel.BODY_PUBLIC_TEXT:
                return true;
        }
        return false;
    }

    /**
     * 回复
     */
    private static boolean hasRevert(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasRevert,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasRevert,msg body is null");
            return false;
        }
        // Reply is offered for text, audio, video, image, file, reply and merged-forward bodies.
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_REVERT:
            case MessageModel.BODY_MERGE_FORWARD:
                return true;
        }
        return false;
    }

    /**
     * 撤回
     */
    private static boolean hasCancel(MessageModel msg) {

        // Voice-call, video-call, reminder and announcement bodies can never be withdrawn.
        if (!MessageModel.BODY_VOICE_TALK.equals(msg.getBodyType()) && !MessageModel.BODY_VIDEO_TALK.equals(msg.getBodyType())
                && !MessageModel.BODY_REMIND.equals(msg.getBodyType()) && !MessageModel.BODY_ANNOUNCEMENT.equals(msg.getBodyType())) {
            //如果是发出的的
            if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                // Any sent message qualifies here; this method does no time check.
                return true;
            }
            //如果是接收的消息，群主或者超级vip才能强制撤回
            else {

                // A received message with a non-empty title is never withdrawable.
                if (!TextUtils.isEmpty(msg.getTitle())) {
                    return false;

                } else {
                    // Beyond that, only received group messages qualify, and only when the current
                    // account owns the group or has super VIP; received messages in other chat
                    // types fall through to false.
                    if (MessageModel.CHAT_GROUP.equals(msg.getChatType())) {
                        //查询群
                        GroupModel groupModel = GroupSql.queryGroup(msg.getChatJid());

                        if ((groupModel != null && Variables.getInstance().getJid().equals(groupModel.getOwnerJid())) ||
                                AdvanceFunctionManager.getInstance().hasSuperVip()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }


    /**
     * 更多
     */
    private static boolean hasMore(MessageModel msg) {

        // More is hidden for the same four body types that cannot be withdrawn.
        if (MessageModel.BODY_VOICE_TALK.equals(msg.getBodyType())
                || MessageModel.BODY_VIDEO_TALK.equals(msg.getBodyType())
                || MessageModel.BODY_REMIND.equals(msg.getBodyType())
                || MessageModel.BODY_ANNOUNCEMENT.equals(msg.getBodyType())) {
            return false;
        }
        return true;
    }
}
