/*
 * Turns a list of chat messages into RecyclerView rows. getRealItemViewType maps each item's type
 * code and send flag to a view type, and getLayoutId picks the outer sent, received, hint or
 * decrypt-error frame for that view type. onCreateViewHolder inflates a content layout into the
 * frame's item_msg_content container and wraps both in a holder. refreshHolder lets the holder
 * bind its item, then adjusts the shared parts of the row: a fake-message background for privacy
 * friends and the multi-select check box. Multi-select state lives in mOpenCheck and checkSet;
 * openCheck must be called before clickCheckMsg, and closeCheck discards the selection.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.valdator.mchatmessenger.data.MsgFileData;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgAudioHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgErrHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgFileHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgHintHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgImageHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgLocationHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgMergeHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgPersonalHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgRemindHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgReplyHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgRobotHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgTextHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgVideoHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgVideoTalkHolder;
import com.valdator.mchatmessenger.ui.adapter.holder.MsgVoiceTalkHolder;
import com.valdator.mchatmessenger.widget.MessageStateView;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 用于显示消息界面的adapter
 */
public class Msg2Adapter extends ExtendAdapter<ItemMsgData> {

    private static final String TAG = "Msg2Adapter";

    // 各种消息类型
    private static final int NONE = -1;
    /**
     * View type codes that getRealItemViewType returns and that onCreateViewHolder and getLayoutId
     * switch on. Each value here is distinct, and they are separate from the item type codes (15,
     * 19, ...) read from ItemMsgData. The hex values skip some numbers, so a new type must pick a
     * value not already listed rather than just the next one.
     */
    private static final int SEND_TEXT = 0x00;
    private static final int SEND_IMG = 0x01;
    private static final int SEND_AUDIO = 0x02;
    private static final int SEND_LOCATION = 0x03;
    private static final int SEND_SNAPCHAT_TEXT = 0x04;
    private static final int SEND_SNAPCHAT_IMG = 0x05;
    private static final int RECEIVE_TEXT = 0x06;
    private static final int RECEIVE_IMG = 0x07;
    private static final int RECEIVE_AUDIO = 0x08;
    private static final int RECEIVE_LOCATION = 0x09;
    private static final int RECEIVE_SNAPCHAT_TEXT = 0x0A;
    private static final int RECEIVE_SNAPCHAT_IMG = 0x0B;
    private static final int HINT = 0x0C;
    private static final int SEND_VOICE_TALK = 0x0D;
    private static final int RECEIVE_VOICE_TALK = 0x0E;
    private static final int SEND_VIDEO_TALK = 0x0F;
    private static final int RECEIVE_VIDEO_TALK = 0x10;
    private static final int SEND_FILE = 0x11;
    private static final int RECEIVE_FILE = 0x12;
    private static final int SEND_REVERT = 0x13;
    private static final int RECEIVE_REVERT = 0x14;
    private static final int RECEIVE_ROBOT = 0x16;
    private static final int RECEIVE_ANNOUNCEMENT = 0x1E;
    private static final int DECRYPT_ERR = 0x19;
    private static final int SEND_PERSONAL_CARD = 0x1A;
    private static final int RECEIVE_PERSONAL_CARD = 0x1B;
    private static final int RECEIVE_VIDEO = 0x1C;
    private static final int SEND_VIDEO = 0x1D;
    private static final int SEND_MERGE_FORWARD = 0x20;
    private static final int RECEIVE_MERGE_FORWARD = 0x21;
    private static final int RECEIVE_REMIND = 0x122;

    /**
     * True between openCheck and closeCheck; refreshHolder reads it to show or hide the check
     * boxes.
     */
    private boolean mOpenCheck;
    /**
     * Null while multi-select is closed, and capped at 50 entries by clickCheckMsg; membership
     * follows ItemMsgData's equals and hashCode.
     */
    private HashSet<ItemMsgData> checkSet;//多选的消息
    /**
     * Toggled by setFollowJid; it starts as an empty string rather than null so the equals call
     * there has a receiver.
     */
    private String mFollowJid = "";
    /**
     * Handed to each audio holder when onCreateViewHolder creates it.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener;

    /**
     * Set only by the three-argument constructor; with the two-argument one, isPrivacyFriend stays
     * false and refreshHolder never applies the fake-message background.
     */
    private String mChatJid;
    private boolean isPrivacyFriend;

    public Msg2Adapter(Context context, List<ItemMsgData> data) {
        super(context, data);
    }

    public Msg2Adapter(Context context, List<ItemMsgData> data, String chatJid) {
        super(context, data);
        this.mChatJid = chatJid;
        if (chatJid != null) {
            // Computed once, from the current user's jid and the chat jid; nothing else in this
            // class assigns isPrivacyFriend.
            isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), mChatJid);
        }
    }

    @Override
    public int getRealItemViewType(int position) {
        ItemMsgData data = getItemData(position);
        // Item types 14, 4 and 2 all share the HINT row. Every other item is cast to
        // ItemMsgContentData, so any item outside those three types must be one. For content
        // items, msg.send picks the SEND_ or RECEIVE_ variant: type 19 with send true gives
        // SEND_IMG (0x01), and with send false gives RECEIVE_IMG (0x07).
        if (data.getItemType() == 14
                || data.getItemType() == 4
                || data.getItemType() == 2) {
            //提示类消息
            return HINT;
        } else {
            ItemMsgContentData msg = (ItemMsgContentData) data;
            switch (msg.getItemType()) {
                case 15://普通文本
                    return msg.send ? SEND_TEXT : RECEIVE_TEXT;
                case 22://视频通话
                    return msg.send ? SEND_VIDEO_TALK : RECEIVE_VIDEO_TALK;
                case 21://语音通话
                    return msg.send ? SEND_VOICE_TALK : RECEIVE_VOICE_TALK;
                case 19://图片
                    return msg.send ? SEND_IMG : RECEIVE_IMG;
                case 16://语音
                    return msg.send ? SEND_AUDIO : RECEIVE_AUDIO;
                case 17://视频
                    return msg.send ? SEND_VIDEO : RECEIVE_VIDEO;
                case 18: //位置
                    return msg.send ? SEND_LOCATION : RECEIVE_LOCATION;
                case 20://文件
                    return msg.send ? SEND_FILE : RECEIVE_FILE;
                // Types 27, 24, 30 and 290 ignore msg.send; each maps to a single view type
                // whatever the direction.
                case 27://解密错误
                    return DECRYPT_ERR;
                // Type 23 follows the same send/receive split and is built with MsgReplyHolder in
                // onCreateViewHolder.
                case 23:
                    return msg.send ? SEND_REVERT : RECEIVE_REVERT;
                case 25://个人名片
                    return msg.send ? SEND_PERSONAL_CARD : RECEIVE_PERSONAL_CARD;
                case 24: //MM+消息
                    return RECEIVE_ROBOT;
                case 26: //聊天记录合并转发
                    return msg.send ? SEND_MERGE_FORWARD : RECEIVE_MERGE_FORWARD;
                case 30://群公告、系统通知
                    return RECEIVE_ANNOUNCEMENT;
                case 290:
                    return RECEIVE_REMIND;
            }
        }
        // Unknown item types fall through to NONE (-1). onCreateViewHolder then reaches its
        // default branch, and getLayoutId returns the hint layout.
        return NONE;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header views registered in mHeadViews are checked first, so a header key equal to one of
        // the view type constants would take that slot.
        if (mHeadViews.get(viewType) != null) {//头部view
            return new BaseViewHolder(mHeadViews.get(viewType), this);
        } else if (viewType == HINT) {
            return new MsgHintHolder(createItemView(parent, viewType), this);
        } else if (viewType == DECRYPT_ERR) {
            return new MsgErrHolder(createItemView(parent, viewType), this);
        } else {
            // Every other row is an outer sent or received frame. The content layout for the
            // specific message kind is inflated with attach=true into the frame's item_msg_content
            // container, and the holder receives both the frame view and the content binding.
            View view = super.createItemView(parent, viewType);
            ViewGroup container = (ViewGroup) view.findViewById(R.id.item_msg_content);
            switch (viewType) {
                case SEND_TEXT:
                    return new MsgTextHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_text, container, true),
                            this);
                case RECEIVE_TEXT:
                    return new MsgTextHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_text, container, true),
                            this);
                case RECEIVE_IMG:
                    return new MsgImageHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_img, container, true),
                            this);
                case SEND_IMG:
                    return new MsgImageHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_img, container, true),
                            this);
                case RECEIVE_AUDIO:
                    return new MsgAudioHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_audio, container, true),
                            this, mSeekBarListener);
                case SEND_AUDIO:
                    return new MsgAudioHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_audio, container, true),
                            this, mSeekBarListener);
                case SEND_LOCATION:
                case RECEIVE_LOCATION:
                    return new MsgLocationHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_location, container, true),
                            this);
                // Voice and video call rows reuse the plain text bubble layouts but bind through
                // their own holders.
                case SEND_VOICE_TALK:
                    return new MsgVoiceTalkHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_text, container, true),
                            this);
                case RECEIVE_VOICE_TALK:
                    return new MsgVoiceTalkHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_text, container, true),
                            this);
                case SEND_VIDEO_TALK:
                    return new MsgVideoTalkHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_text, container, true),
                            this);
                case RECEIVE_VIDEO_TALK:
                    return new MsgVideoTalkHolder(view,
                            DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_text, container, true),
                            this);
                case SEND_FILE:
                    return new MsgFileHolder(view, DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_file, container, true),
                            this);
                case RECEIVE_FILE:
                    return new MsgFileHolder(view, DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_file, container, true),
                            this);
                case SEND_REVERT:
                    return new MsgReplyHolder(view, DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_revert, container, true),
                            this);
                case RECEIVE_REVERT:
                    return new MsgReplyHolder(view, DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_revert, container, true),
                            this);
                case RECEIVE_ROBOT: //MM+消息
                    return new MsgRobotHolder(view, DataBindingUtil.inflate(mInflater, R.layout.item_fg_receive_message, container, true),
                            this);
                // Both directions of a personal card share the send-side layout. Merge-forward and
                // announcement rows both use MsgMergeHolder, each with its own layout.
                case RECEIVE_PERSONAL_CARD:
                case SEND_PERSONAL_CARD:
                    return new MsgPersonalHolder(view, DataBindingUtil.inflate(mInflater, R.layout.item_personal_card_send, container, true),
                            this);
                case RECEIVE_MERGE_FORWARD://聊天记录合并转发接收
                case SEND_MERGE_FORWARD://聊天记录合并转发发送
                    return new MsgMergeHolder(view, DataBindingUtil.inflate(mInflater, R.layout.item_msg_merge_forward, container, true),
                            this);
                case RECEIVE_ANNOUNCEMENT://群公告    系统通知
                    return new MsgMergeHolder(view, DataBindingUtil.inflate(mInflater, R.layout.item_msg_group_announcement, container, true),
                            this);
                case RECEIVE_REMIND:
                    return new MsgRemindHolder(view, DataBindingUtil.inflate(mInflater, R.layout.item_msg_group_remind, container, true),
                            this);
                case SEND_VIDEO://视频
                    return new MsgVideoHolder(view, DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_video, container, true),
                            this);
                case RECEIVE_VIDEO://视频
                    return new MsgVideoHolder(view, DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_video, container, true),
                            this);
                // Reached for NONE and for any other value without a case above; the row is an
                // empty View.
                default:
                    return new BaseViewHolder(new View(mContext), this);
            }
        }
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        // The holder binds the item first, so the frame changes below are applied on top of
        // whatever the holder set.
        holder.onRefreshHolder(getItemData(position));

        ImageView check = (ImageView) holder.findViewById(R.id.item_msg_check);

        ItemMsgData contentData = mData.get(position);
        //隐私好友的伪装消息更改背景
        MessageStateView textView = (MessageStateView) holder.findViewById(R.id.item_msg_text);
        // Only rows whose layout has an item_msg_text view can get the fake background. All of
        // these must hold: the item type is one of 15 to 20, the user has the privacy-space right,
        // the app is in normal mode, the chat partner is a privacy friend, and the item's fake
        // flag is 1.
        if (textView != null) {
            int msgType = getItemData(position).getItemType();
            if ((msgType == 15
                    || msgType == 16
                    || msgType == 17
                    || msgType == 18
                    || msgType == 19
                    || msgType == 20)
                    && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                    && AdvanceFunctionManager.getInstance().isNormalMode()
                    && isPrivacyFriend
                    && contentData.getFake() == 1) {
                textView.setBackgroundResource(R.drawable.bg_send_fake_msg);
            }
        }

        // Rows without an item_msg_check view skip the selection logic entirely.
        if (check != null) {
            int itemType = getItemData(position).getItemType();
            boolean isOpen;
            if (itemType == 21
                    || itemType == 22) {
                //语音、视频通话消息不需要选择框
                isOpen = false;
            } else {
                isOpen = mOpenCheck;
            }
            // Enabled is reset on every bind because a recycled row may still carry a box disabled
            // for an earlier item.
            check.setEnabled(true);
            if (isOpen) {
                // There are four outcomes while selection is open. A sent message with send state
                // 0 hides its box. A type-26 merged-forward message shows a box fixed to the
                // unchecked image and disabled. A received message whose MsgFileData content is
                // still in progress hides its box. Anything else shows an enabled box whose image
                // reflects membership in checkSet.
                ItemMsgContentData itemMsgContentData = (ItemMsgContentData) getItemData(position);
                if (itemMsgContentData != null && itemMsgContentData.send && itemMsgContentData.getSendState() == 0) {
                    //消息未发送成功不显示可勾选框
                    check.setEnabled(false);
                    check.setVisibility(View.INVISIBLE);
                } else if (itemMsgContentData != null && itemMsgContentData.getItemType() == 26) {//合并转发消息不可多选
                    check.setVisibility(View.VISIBLE);
                    // Stores the position on the box under R.id.msg_position for whatever handles
                    // its clicks.
                    check.setTag(R.id.msg_position, position);
                    check.setImageResource(R.mipmap.ic_add_friend_check_false);
                    check.setEnabled(false);
                } else if (itemMsgContentData == null || itemMsgContentData.send || !(itemMsgContentData.getContent() instanceof MsgFileData) || !((MsgFileData) itemMsgContentData.getContent()).getDoing()) {
                    check.setEnabled(true);
                    check.setVisibility(View.VISIBLE);
                    check.setTag(R.id.msg_position, position);
                    check.setImageResource(checkSet == null ? R.mipmap.icon_uncheck
                            : !checkSet.contains(mData.get(position)) ? R.mipmap.icon_uncheck
                            : R.mipmap.icon_check);
                } else {
                    //正在接收的话不能勾选
                    check.setEnabled(false);
                    check.setVisibility(View.INVISIBLE);
                }
            } else {
                // Call rows land here while selection is open and become INVISIBLE, which keeps
                // the box's space. With selection closed, every box is GONE.
                check.setVisibility(mOpenCheck ? View.INVISIBLE : View.GONE);
            }
        }
    }

    /**
     * 设置关注的jid，与当前相同时则清空
     */
    public void setFollowJid(String followJid) {
        // Calling twice with the same jid clears it: setFollowJid("a") stores "a", and a second
        // setFollowJid("a") sets it back to the empty string.
        mFollowJid = mFollowJid.equals(followJid) ? "" : followJid;
    }

    /**
     * 打开多选功能
     */
    public void openCheck() {
        // Starts a fresh empty selection on each call, so calling it while already open drops the
        // earlier picks. The initial capacity of 50 matches the cap in clickCheckMsg.
        mOpenCheck = true;
        checkSet = new HashSet<>(50);
    }

    /**
     * After this, clickCheckMsg throws until openCheck is called again, and getCheckMsg returns
     * null.
     */
    public void closeCheck() {
        mOpenCheck = false;
        if (checkSet != null) checkSet.clear();
        checkSet = null;
    }

    /**
     * 设置多选
     *
     * @return false 表示大于50条了，不能勾选
     */
    public boolean clickCheckMsg(ItemMsgData msg) {
        // Triggered by use before openCheck or after closeCheck, both of which leave checkSet
        // null.
        if (checkSet == null) throw new NullPointerException("没有开启选择框，请检查是否有调用过 openCheck()方法");
        //合并转发消息不可多选
        if (msg instanceof ItemMsgContentData) {
            ItemMsgContentData itemMsgContentData = (ItemMsgContentData) msg;
            // Returning true for type 26 reports success without changing the selection, so the
            // caller gets no over-limit signal.
            if (itemMsgContentData != null && itemMsgContentData.getItemType() == 26)
                return true;
        }
        // Toggles membership. A selected message is removed even when 50 are held. A new one is
        // added only while fewer than 50 are held, so with 50 selected the 51st returns false and
        // the set stays at 50.
        if (checkSet.contains(msg)) {
            checkSet.remove(msg);
        } else {
            if (checkSet.size() >= 50) return false;
            checkSet.add(msg);
        }
        return true;
    }

    public boolean isOpenCheck() {
        return mOpenCheck;
    }

    public ArrayList<ItemMsgData> getCheckMsg() {
        // Returns null, not an empty list, when nothing is selected or selection is closed.
        // Otherwise it returns a new list in HashSet iteration order, which is not display order.
        if (checkSet == null || checkSet.isEmpty()) return null;
        return new ArrayList<>(checkSet);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Chooses only the outer frame: every SEND_ type shares item_msg_send and every RECEIVE_
        // type shares item_msg_rec, with onCreateViewHolder supplying the inner content layout.
        switch (viewType) {
            case SEND_TEXT:
            case SEND_IMG:
            case SEND_AUDIO:
            case SEND_LOCATION:
            case SEND_SNAPCHAT_TEXT:
            case SEND_SNAPCHAT_IMG:
            case SEND_VOICE_TALK:
            case SEND_VIDEO_TALK:
            case SEND_FILE:
            case SEND_REVERT:
            case SEND_VIDEO:
            case SEND_PERSONAL_CARD:
            case SEND_MERGE_FORWARD: //聊天记录发送
                return R.layout.item_msg_send;
            case RECEIVE_TEXT:
            case RECEIVE_IMG:
            case RECEIVE_AUDIO:
            case RECEIVE_LOCATION:
            case RECEIVE_SNAPCHAT_TEXT:
            case RECEIVE_SNAPCHAT_IMG:
            case RECEIVE_VOICE_TALK:
            case RECEIVE_VIDEO_TALK:
            case RECEIVE_FILE:
            case RECEIVE_MERGE_FORWARD: //聊天记录接收
            case RECEIVE_VIDEO:
            case RECEIVE_REVERT:
            case RECEIVE_PERSONAL_CARD:
            case RECEIVE_ANNOUNCEMENT://群公告    系统通知
                return R.layout.item_msg_rec;
            case RECEIVE_ROBOT: //MM+消息接收
                return R.layout.item_msg_rec;
            case RECEIVE_REMIND:
                return R.layout.item_msg_rec;
            case DECRYPT_ERR:
                return R.layout.item_decrypt_err;
            case HINT: //提示类消息
                return R.layout.item_msg_hint;
        }
        // NONE and any other unmatched view type also get the hint layout.
        return R.layout.item_msg_hint;
    }

}
