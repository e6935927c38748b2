/*
 * Supplies the rows of a chat message list: each ItemMsgData is turned into a view type, a layout
 * and a holder. getRealItemViewType maps an item's type code and its send flag to one of the
 * view-type constants. getLayoutId picks the outer sent, received, hint or decrypt-error frame for
 * that view type, and onCreateViewHolder inflates the content for that kind into the frame's
 * item_msg_content group, wrapped in a matching holder. refreshHolder binds the data, then draws
 * the privacy background and the selection checkbox from the state that openCheck, clickCheckMsg
 * and closeCheck keep. Every method that calls PatchProxy.proxy returns the proxy's result instead
 * of running its own body whenever isSupported is true.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.ItemMsgData;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.holder.MsgAudioHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgErrHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgFileHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgHintHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgImageHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgLocationHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgMergeHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgPersonalHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgRemindHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgReplyHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgRobotHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgTextHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgVideoHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgVideoTalkHolder;
import com.galvatra.mliao.ui.adapter.holder.MsgVoiceTalkHolder;
import com.galvatra.mliao.widget.MessageStateView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Msg2Adapter extends ExtendAdapter<ItemMsgData> {
    private static final String TAG = Msg2Adapter.class.getSimpleName();
    /**
     * Passed, with a per-method number, to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /******************************
     * viewType
     ******************************/
    private static final int SEND_TEXT = 0;
    private static final int RECEIVE_TEXT = 6;

    private static final int SEND_IMG = 1;
    private static final int RECEIVE_IMG = 7;

    private static final int SEND_AUDIO = 2;
    private static final int RECEIVE_AUDIO = 8;

    private static final int SEND_LOCATION = 3;
    private static final int RECEIVE_LOCATION = 9;

    private static final int SEND_SNAPCHAT_TEXT = 4;
    private static final int RECEIVE_SNAPCHAT_TEXT = 10;

    private static final int SEND_SNAPCHAT_IMG = 5;
    private static final int RECEIVE_SNAPCHAT_IMG = 11;

    private static final int SEND_VOICE_TALK = 13;
    private static final int RECEIVE_VOICE_TALK = 14;

    private static final int SEND_VIDEO_TALK = 15;
    private static final int RECEIVE_VIDEO_TALK = 16;

    private static final int SEND_FILE = 17;
    private static final int RECEIVE_FILE = 18;

    private static final int SEND_REVERT = 19;
    private static final int RECEIVE_REVERT = 20;

    /**
     * Robot, announcement and remind messages have only a received variant, and
     * getRealItemViewType returns them whatever the send flag says.
     */
    private static final int RECEIVE_ROBOT = 22;

    private static final int SEND_PERSONAL_CARD = 26;
    private static final int RECEIVE_PERSONAL_CARD = 27;

    private static final int SEND_VIDEO = 29;
    private static final int RECEIVE_VIDEO = 28;

    /**
     * The merge-forward pair is numbered receive 33 and send 32, the reverse of most pairs above,
     * so no code may assume send is the lower value.
     */
    private static final int RECEIVE_MERGE_FORWARD = 33;
    private static final int SEND_MERGE_FORWARD = 32;
    private static final int RECEIVE_ANNOUNCEMENT = 30;
    private static final int RECEIVE_REMIND = 290;

    /**
     * Used for time hints (item type 14); getLayoutId also gives the hint layout to any value it
     * does not know.
     */
    private static final int HINT = 12;
    private static final int DECRYPT_ERR = 25;//解密失败提示


    /**
     * Returned for item types that getRealItemViewType does not map; such rows get a holder over
     * an empty View.
     */
    private static final int NONE = -1;

    /**
     * True between openCheck and closeCheck; while true, rows that cannot be selected hide their
     * checkbox as INVISIBLE rather than GONE.
     */
    private boolean mOpenCheck;
    /**
     * Holds the selected messages; openCheck creates it and closeCheck nulls it, clickCheckMsg
     * caps it at 50 entries, and lookups use ItemMsgData equality.
     */
    private HashSet<ItemMsgData> checkSet;
    /**
     * Toggled by setFollowJid; it starts as an empty string so the equals call there has a
     * non-null receiver.
     */
    private String mFollowJid;
    private String mChatJid;
    /**
     * Set only in the three-argument constructor; refreshHolder needs it true before it draws the
     * fake-message background.
     */
    private boolean isPrivacyFriend;
    /**
     * Handed to each audio holder when it is created, so all audio rows share this one listener.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener;

    /**
     * Leaves mChatJid null, so isPrivacyFriend stays false and refreshHolder never draws the
     * fake-message background.
     */
    public Msg2Adapter(Context context, List<ItemMsgData> data) {
        super(context, data);
        mFollowJid = "";
    }

    public Msg2Adapter(Context context, List<ItemMsgData> data, String jid) {
        super(context, data);
        mFollowJid = "";
        mChatJid = jid;
        // The privacy lookup pairs the signed-in user's jid with the chat's jid and is skipped for
        // a null jid; it runs once, so the flag is fixed for the life of this adapter.
        if (mChatJid != null) {
            isPrivacyFriend = AdvanceFunctionManager.getInstance()
                    .isPrivacyFriend(Variables.getInstance().getJid(), mChatJid);
        }
    }

    /**
     * Chooses only the outer frame: all sent kinds share item_msg_send and all received kinds
     * share item_msg_rec, so onCreateViewHolder must fill item_msg_content afterwards; HINT, NONE
     * and any unknown value fall to item_msg_hint.
     */
    @Override
    public int getLayoutId(int viewType) {
        int layoutId;
        switch (viewType) {
            case SEND_TEXT:
            case SEND_FILE:
            case SEND_REVERT:
            case SEND_IMG:
            case SEND_AUDIO:
            case SEND_LOCATION:
            case SEND_SNAPCHAT_TEXT:
            case SEND_SNAPCHAT_IMG:
            case SEND_VOICE_TALK:
            case SEND_VIDEO_TALK:
            case SEND_PERSONAL_CARD:
            case SEND_VIDEO:
            case SEND_MERGE_FORWARD:
                layoutId = R.layout.item_msg_send;
                break;
            case RECEIVE_ANNOUNCEMENT:
            case RECEIVE_REMIND:
            case RECEIVE_TEXT:
            case RECEIVE_FILE:
            case RECEIVE_REVERT:
            case RECEIVE_IMG:
            case RECEIVE_AUDIO:
            case RECEIVE_LOCATION:
            case RECEIVE_SNAPCHAT_TEXT:
            case RECEIVE_SNAPCHAT_IMG:
            case RECEIVE_VOICE_TALK:
            case RECEIVE_VIDEO_TALK:
            case RECEIVE_ROBOT:
            case RECEIVE_PERSONAL_CARD:
            case RECEIVE_VIDEO:
            case RECEIVE_MERGE_FORWARD:
                layoutId = R.layout.item_msg_rec;
                break;
            case HINT:
                layoutId = R.layout.item_msg_hint;
                break;
            case DECRYPT_ERR:
                layoutId = R.layout.item_decrypt_err;
                break;
            default:
                layoutId = R.layout.item_msg_hint;
                break;
        }
        return layoutId;
    }

    @Override
    public int getRealItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 6575, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Time hints are resolved before the cast below, so only content items reach the switch.
        ItemMsgData item = getItemData(position);
        // item type 14 is a time hint
        if (item.getItemType() == 14) {
            return HINT;
        }
        ItemMsgContentData data = (ItemMsgContentData) item;
        // Each code selects a kind and data.send picks which half of the pair; for example, type
        // 19 with send true gives SEND_IMG (1), which getLayoutId frames with item_msg_send. Codes
        // 24, 27, 30 and 290 ignore send.
        switch (data.getItemType()) {
            case 15:
                return data.send ? SEND_TEXT : RECEIVE_TEXT;
            case 19:
                return data.send ? SEND_IMG : RECEIVE_IMG;
            case 16:
                return data.send ? SEND_AUDIO : RECEIVE_AUDIO;
            case 18:
                return data.send ? SEND_LOCATION : RECEIVE_LOCATION;
            case 21:
                return data.send ? SEND_VOICE_TALK : RECEIVE_VOICE_TALK;
            case 22:
                return data.send ? SEND_VIDEO_TALK : RECEIVE_VIDEO_TALK;
            case 20:
                return data.send ? SEND_FILE : RECEIVE_FILE;
            case 23:
                return data.send ? SEND_REVERT : RECEIVE_REVERT;
            case 24:
                return RECEIVE_ROBOT;
            case 25:
                return data.send ? SEND_PERSONAL_CARD : RECEIVE_PERSONAL_CARD;
            case 17:
                return data.send ? SEND_VIDEO : RECEIVE_VIDEO;
            case 26:
                return data.send ? SEND_MERGE_FORWARD : RECEIVE_MERGE_FORWARD;
            case 27:
                return DECRYPT_ERR;
            case 30:
                return RECEIVE_ANNOUNCEMENT;
            case 290:
                return RECEIVE_REMIND;
            default:
                return NONE;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6576, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            BaseViewHolder holder;
            // A header view registered under this view type wins over every message kind.
            if (mHeadViews.get(viewType) != null) {
                holder = new BaseViewHolder(mHeadViews.get(viewType), this);
            } else if (viewType == HINT) {
                // Hint and decrypt-error rows use their own layout whole, with no content group to
                // fill.
                holder = new MsgHintHolder(createItemView(parent, viewType), this);
            } else if (viewType == DECRYPT_ERR) {
                holder = new MsgErrHolder(createItemView(parent, viewType), this);
            } else {
                // The frame comes from getLayoutId; each case below inflates its content layout
                // into item_msg_content with attachToRoot true, so the content is added to the
                // frame at once.
                View view = super.createItemView(parent, viewType);
                ViewGroup contentContainer = (ViewGroup) view.findViewById(R.id.item_msg_content);
                switch (viewType) {
                    case SEND_TEXT:
                        ViewDataBinding mTextBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_msg_send_text, contentContainer, true);
                        holder = new MsgTextHolder(view, mTextBinding, this);
                        break;
                    case SEND_FILE:
                    case RECEIVE_FILE:
                        ViewDataBinding mFileBinding = DataBindingUtil.inflate(mInflater,
                                viewType == SEND_FILE ? R.layout.layout_msg_send_file : R.layout.layout_msg_rec_file,
                                contentContainer, true);
                        holder = new MsgFileHolder(view, mFileBinding, this);
                        break;
                    case RECEIVE_TEXT:
                        ViewDataBinding mRTextBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_msg_rec_text, contentContainer, true);
                        holder = new MsgTextHolder(view, mRTextBinding, this);

                        break;
                    case RECEIVE_AUDIO:
                    case SEND_AUDIO:
                        ViewDataBinding mAudioBinding = DataBindingUtil.inflate(mInflater,
                                viewType == RECEIVE_AUDIO ? R.layout.layout_msg_rec_audio : R.layout.layout_msg_send_audio,
                                contentContainer, true);
                        // Audio is the only kind that receives mSeekBarListener.
                        holder = new MsgAudioHolder(view, mAudioBinding, this, mSeekBarListener);
                        break;
                    case RECEIVE_REVERT:
                    case SEND_REVERT:
                        ViewDataBinding mRevertBinding = DataBindingUtil.inflate(mInflater,
                                viewType == RECEIVE_REVERT ? R.layout.layout_msg_rec_revert : R.layout.layout_msg_send_revert,
                                contentContainer, true);
                        holder = new MsgReplyHolder(view, mRevertBinding, this);
                        break;
                    case RECEIVE_PERSONAL_CARD:
                    case SEND_PERSONAL_CARD:
                        // Personal cards use the same content layout in both directions; only the
                        // outer frame shows the direction.
                        ViewDataBinding mCardBinding = DataBindingUtil.inflate(mInflater, R.layout.item_personal_card_send, contentContainer, true);
                        holder = new MsgPersonalHolder(view, mCardBinding, this);
                        break;
                    case RECEIVE_ROBOT:
                        ViewDataBinding mRobotBinding = DataBindingUtil.inflate(
                                mInflater, R.layout.item_fg_receive_message, contentContainer, true);
                        holder = new MsgRobotHolder(view, mRobotBinding, this);
                        break;
                    case SEND_LOCATION:
                    case RECEIVE_LOCATION:
                        ViewDataBinding mLocationBinding = DataBindingUtil.inflate(mInflater,
                                R.layout.layout_msg_location, contentContainer, true);
                        holder = new MsgLocationHolder(view, mLocationBinding, this);
                        break;
                    case RECEIVE_IMG:
                    case SEND_IMG:
                        ViewDataBinding mImageBinding = DataBindingUtil.inflate(mInflater,
                                viewType == RECEIVE_IMG ? R.layout.layout_msg_rec_img : R.layout.layout_msg_send_img,
                                contentContainer, true);
                        holder = new MsgImageHolder(view, mImageBinding, this);
                        break;
                    case SEND_VOICE_TALK:
                    case RECEIVE_VOICE_TALK:
                        // Voice-call records reuse the plain text content layouts and differ from
                        // text rows only by their holder class.
                        ViewDataBinding mVoiceBinding = DataBindingUtil.inflate(mInflater,
                                viewType == SEND_VOICE_TALK ? R.layout.layout_msg_send_text : R.layout.layout_msg_rec_text,
                                contentContainer, true);
                        holder = new MsgVoiceTalkHolder(view, mVoiceBinding, this);
                        break;
                    case SEND_VIDEO_TALK:
                    case RECEIVE_VIDEO_TALK:
                        // Video-call records likewise reuse the text layouts with their own
                        // holder.
                        ViewDataBinding mVideoBinding = DataBindingUtil.inflate(mInflater,
                                viewType == SEND_VIDEO_TALK ? R.layout.layout_msg_send_text : R.layout.layout_msg_rec_text,
                                contentContainer, true);
                        holder = new MsgVideoTalkHolder(view, mVideoBinding, this);
                        break;
                    case RECEIVE_VIDEO:
                    case SEND_VIDEO:
                        ViewDataBinding mRVideoBinding = DataBindingUtil.inflate(mInflater,
                                viewType == RECEIVE_VIDEO ? R.layout.layout_msg_rec_video : R.layout.layout_msg_send_video,
                                contentContainer, true);
                        holder = new MsgVideoHolder(view, mRVideoBinding, this);
                        break;
                    case SEND_MERGE_FORWARD:
                    case RECEIVE_MERGE_FORWARD:
                        ViewDataBinding mMergeBinding = DataBindingUtil.inflate(mInflater,
                                R.layout.item_msg_merge_forward, contentContainer, true);
                        holder = new MsgMergeHolder(view, mMergeBinding, this);
                        break;
                    case RECEIVE_ANNOUNCEMENT:
                        ViewDataBinding mAnnouncementBinding = DataBindingUtil.inflate(mInflater,
                                R.layout.item_msg_group_announcement, contentContainer, true);
                        // Announcements reuse MsgMergeHolder over their own layout.
                        holder = new MsgMergeHolder(view, mAnnouncementBinding, this);
                        break;
                    case RECEIVE_REMIND:
                        ViewDataBinding mRemindBinding = DataBindingUtil.inflate(mInflater,
                                R.layout.item_msg_group_remind, contentContainer, true);
                        holder = new MsgRemindHolder(view, mRemindBinding, this);
                        break;
                    default:
                        // Reached for NONE: the holder wraps a bare View, so the row shows
                        // nothing.
                        holder = new BaseViewHolder(new View(mContext), this);
                }

            }

            return holder;
        }
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6577, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The holder binds the item first; the background and checkbox steps that follow then
        // adjust that bound view.
        holder.onRefreshHolder(getItemData(position));
        ImageView checkView = (ImageView) holder.findViewById(R.id.item_msg_check);
        ItemMsgData item = mData.get(position);
        MessageStateView msgTxt = (MessageStateView) holder.findViewById(R.id.item_msg_text);

        // Fake messages to a privacy friend get their own background
        if (msgTxt != null && (getItemData(position).getItemType() == 15
                || getItemData(position).getItemType() == 16
                || getItemData(position).getItemType() == 17
                || getItemData(position).getItemType() == 18
                || getItemData(position).getItemType() == 19
                || getItemData(position).getItemType() == 20)
                && msgTxt != null
                && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && AdvanceFunctionManager.getInstance().isNormalMode()
                && isPrivacyFriend
                && item.getFake() == 1) {
            // Applies only to item types 15 to 20 (text, audio, video, location, image and file),
            // and only when the user has the privacy-space right, normal mode is on, the chat is
            // with a privacy friend and the item's fake flag is 1.
            msgTxt.setBackgroundResource(R.drawable.bg_send_fake_msg);
        }

        if (checkView != null) {
            boolean isOpen;
            // Call records (item types 21 and 22) never show a checkbox, even in check mode.
            switch (getItemData(position).getItemType()) {
                case 21:
                case 22:
                    isOpen = false;
                    break;
                default:
                    isOpen = mOpenCheck;
                    break;
            }
            // Re-enabled on every bind because holders are reused and the merge-forward branch
            // below disables it.
            checkView.setEnabled(true);
            if (isOpen) {
                ItemMsgData itemMsgData = getItemData(position);
                ItemMsgContentData itemMsgContentData = (ItemMsgContentData) itemMsgData;
                // Merge-forwarded messages (item type 26) show a fixed, disabled box, which
                // matches clickCheckMsg never selecting them.
                if (itemMsgContentData != null && itemMsgContentData.getItemType() == 26) {
                    checkView.setVisibility(View.VISIBLE);
                    checkView.setTag(R.id.msg_position, position);
                    checkView.setImageResource(R.mipmap.ic_add_friend_check_false);
                    checkView.setEnabled(false);
                } else {
                    checkView.setEnabled(true);

                    checkView.setVisibility(View.VISIBLE);
                    // The row's adapter position is stored under R.id.msg_position for code that
                    // reads the tag back.
                    checkView.setTag(R.id.msg_position, position);
                    // The icon follows membership in checkSet, so a rebind after clickCheckMsg
                    // shows the new state.
                    checkView.setImageResource(checkSet != null && checkSet
                            .contains(mData.get(position))
                            ? R.mipmap.icon_check : R.mipmap.icon_uncheck);
                }

            } else {
                // In check mode the hidden box stays INVISIBLE and keeps its space; outside check
                // mode it is GONE.
                checkView.setVisibility(mOpenCheck ? View.INVISIBLE : View.GONE);
            }
        }
    }

    public void setFollowJid(String mFollowJid) {
        if (PatchProxy.proxy(new Object[]{mFollowJid}, this, changeQuickRedirect, false, 6578, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Acts as a toggle: passing the current value clears it to an empty string, and any other
        // value replaces it; calling setFollowJid("a") twice leaves "".
        this.mFollowJid = (this.mFollowJid.equals(mFollowJid)) ? "" : mFollowJid;
    }

    public void openCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starting check mode always begins a fresh, empty selection, sized for the 50-message cap
        // in clickCheckMsg.
        mOpenCheck = true;
        checkSet = new HashSet<>(50);
    }

    public void closeCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mOpenCheck = false;
        // Once the set is dropped, getCheckMsg returns null and clickCheckMsg throws until
        // openCheck runs again.
        if (checkSet != null) {
            checkSet.clear();
        }
        checkSet = null;
    }

    public boolean clickCheckMsg(ItemMsgData msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6581, new Class[]{ItemMsgData.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Calling this before openCheck fails at once with a NullPointerException.
            if (checkSet == null) {
                throw new NullPointerException("没有开启选择框，请检查是否有调用过 openCheck()方法");
            }
            if (msg instanceof ItemMsgContentData) {
                ItemMsgContentData itemMsgContentData = (ItemMsgContentData) msg;
                // Merge-forwarded items report true but are never added to the selection.
                if (itemMsgContentData != null && itemMsgContentData.getItemType() == 26) {

                    return true;
                }
            }
            boolean flag;
            // Clicking a selected message again removes it; removal is never limited.
            if (checkSet.contains(msg)) {
                flag = true;
                checkSet.remove(msg);
            } else {
                // Adding stops at 50: with 50 already selected, a new message returns false and
                // the set is left unchanged.
                if (checkSet.size() < 50) {
                    flag = true;
                    checkSet.add(msg);
                } else {
                    flag = false;
                }
            }
            return flag;
        }
    }

    public boolean isOpenCheck() {
        return mOpenCheck;
    }

    public ArrayList<ItemMsgData> getCheckMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6582, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<ItemMsgData>) result.result;
        } else {
            // Returns null rather than an empty list when nothing is selected; otherwise it
            // returns a new list whose order follows HashSet iteration, not chat order.
            return (checkSet == null || checkSet.isEmpty()) ? null : new ArrayList<>(checkSet);
        }
    }

}
