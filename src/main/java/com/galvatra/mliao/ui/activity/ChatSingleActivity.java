/*
 * Runs the one-to-one chat screen on top of the shared ChatActivity flow. It builds the screen's
 * ChatMsgSingleVm through a custom factory so the chat's jids, chat type and the afType launch
 * extra reach it. When the parent accepts a new burn time, it posts a notice to the chat. It sets
 * up the title bar with back, settings and a call button. Voice and video calls start from that
 * button's chooser or from call-record items. Each call first checks the network, then
 * permissions, then AgoraCallingUtil.canCalling() before opening AgoraActivity.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.agoragroup.AgoraCallingUtil;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.ItemMsgData;
import com.galvatra.mliao.dialog.ListHandleCancelDialog;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vm.ChatMsgSingleVm;
import com.galvatra.mliao.vm.ChatMsgVm;
import com.galvatra.mliao.widget.TitleLayout;

import java.util.ArrayList;

public class ChatSingleActivity extends ChatActivity {
    private ChatMsgSingleVm mMsgSingleVm;
    private int mComeFrom = TYPE_COME_FROM_OTHER;
    /**
     * Read from the "afType" extra in init, defaulting to 0, and handed to the view model when the
     * factory builds it.
     */
    private int mAfType;

    public static final int TYPE_COME_FROM_SEARCH = 1;
    public static final int TYPE_COME_FROM_AT = 2;
    public static final int TYPE_COME_FROM_OTHER = 3;
    public static final String TYPE_COME_FROM = "come_from";

    /**
     * Builds the inherited intent with "0" as its third argument, then retargets it at this
     * activity and adds the afType extra.
     */
    public static Intent createStartIntent(Context context, String jid, String toJid, int afType) {
        Intent intent = createStartIntent(jid, toJid, "0");
        intent.putExtra("afType", afType);
        intent.setClass(context, ChatSingleActivity.class);
        return intent;
    }

    /**
     * Same as the overload above but without afType, so init reads the default 0.
     */
    public static Intent createStartIntent(Context context, String jid, String toJid) {
        Intent intent = createStartIntent(jid, toJid, "0");
        intent.setClass(context, ChatSingleActivity.class);
        return intent;
    }

    @Override
    public void init() {
        super.init();
        mAfType = getIntent().getIntExtra("afType", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_single;
    }

    @Override
    public ChatMsgVm createChatMsgVm() {
        // ViewModelProviders returns the instance already stored for this activity if there is
        // one, so the factory, and with it setmAfType, runs only when none exists yet.
        mMsgSingleVm = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The cast ignores modelClass and is only valid because the class requested below
                // is ChatMsgSingleVm.
                T t = (T) new ChatMsgSingleVm(mUserJid, mChatJid, mChatType);
                ((ChatMsgSingleVm) t).setmAfType(mAfType);
                return t;
            }
        }).get(ChatMsgSingleVm.class);
        return mMsgSingleVm;
    }

    @Override
    public void after() {
        super.after();
    }

    @Override
    public boolean setBurnTime(long burnTime) {
        // A notice is sent only when the parent accepted the change; 0 sends the unburn text, any
        // other value sends the burn label followed by BurnTimeUtils' text for that duration.
        boolean flag = super.setBurnTime(burnTime);
        if (flag) {
            if (burnTime == 0) {
                mMsgSingleVm.sendSetBurnTime(LanguageUtils.getString(R.string.chatSingleActivity_unburn));
            } else {
                mMsgSingleVm.sendSetBurnTime(LanguageUtils.getString(R.string.chatSingleActivity_burn) + BurnTimeUtils.burnTimeToText(burnTime));
            }
        }
        return flag;
    }

    @Override
    public boolean setGroupBurnTime(long burnTime) {
        return super.setGroupBurnTime(burnTime);
    }

    @Override
    public TitleLayout createTitle() {
        // Reads the title from mMsgSingleVm, so createChatMsgVm must have run before this.
        TitleLayout title = (TitleLayout) findViewById(R.id.new_chat_title);
        title.setMidText(mMsgSingleVm.getTitle());
        title.setLeftClickListener(v -> {
            back(null);
        });
        title.setRight2ClickListener(v -> showDialog());
        title.setRightClickListener(v -> {
            ChatSettingActivity.start(this, mChatType, mChatJid);
        });

        // The call button is hidden only when all three hold: privacy space right, camouflage or
        // high camouflage mode, and the partner is a privacy friend of the current user.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
                boolean isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), mChatJid);
                if (isPrivacyFriend) {
                    title.setRight2Visibility(View.GONE);
                }
            }
        }

        return title;
    }

    public void showDialog() {
        // Choices carry type codes, 1 for video and 2 for voice, and the click handler switches on
        // the code rather than the position, so reordering the list keeps the mapping.
        final ArrayList<ListHandleBean> list = new ArrayList<>(2);
        list.add(new ListHandleBean(getString(R.string.video_chat), 1));
        list.add(new ListHandleBean(getString(R.string.voice_chat), 2));
        new ListHandleCancelDialog(this, list, (parent, view, position, id) -> {
            switch (list.get(position).getType()) {
                case 1:
                    videoTalk();
                    break;
                case 2:
                    voiceTalk();
                    break;
            }
        }).show();
    }

    private void videoTalk() {
        // Without network the user gets a toast and no permission request is made.
        if (!Variables.getInstance().isNetWork().get()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_video));
            return;
        }
        // Both call paths use request code 1001; the call starts only after permission is granted.
        PermissionUtils.reqWebRtc(ChatSingleActivity.this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {
                // If canCalling() returns false nothing further happens and no message is shown.
                if (AgoraCallingUtil.canCalling()) {
                    Intent intent = AgoraActivity.createIntent(ChatSingleActivity.this, mUserJid, mChatJid, 0, "video", "video");
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied() {
                showPermissionDialog(LanguageUtils.getString(R.string.permossion_audio));
            }
        });
    }

    /**
     * Mirrors videoTalk with the voice toast and "audio" call type, and takes the caller jid from
     * Variables instead of mUserJid.
     */
    private void voiceTalk() {
        if (!Variables.getInstance().isNetWork().get()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_voice));
            return;
        }
        PermissionUtils.reqWebRtc(ChatSingleActivity.this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {
                if (AgoraCallingUtil.canCalling()) {
                    Intent intent = AgoraActivity.createIntent(ChatSingleActivity.this, Variables.getInstance().getJid(), mChatJid, 0, "audio", "audio");
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied() {
                showPermissionDialog(LanguageUtils.getString(R.string.permossion_audio));
            }
        });
    }

    /**
     * One timestamp shared by all items, so a click on any item throttles every other item.
     */
    private long mLastClickTime = 0;

    @Override
    public void onOnceClickItem(View view, int position) {
        // Out-of-range positions return before the throttle, so they do not reset mLastClickTime.
        if (position < 0 || mMsgAdapter.getData() == null || position >= mMsgAdapter.getData().size()) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        // The parent's handling is throttled too. Example: clicks at 10000, 11500 and 12100 ms;
        // the second is dropped (1500 ms gap), the third runs (2100 ms after 10000).
        if (nowTime - mLastClickTime > 2000) {  //防止快速重复点击
            mLastClickTime = nowTime;
            super.onOnceClickItem(view, position);
            ItemMsgData itemData;
            switch (view.getId()) {
                case R.id.item_msg_text:
                    itemData = mMsgAdapter.getItemData(position);
                    // Item type 21 starts a voice call and 22 a video call; other types get only
                    // the parent's handling.
                    if (itemData.getItemType() == 21) {
                        voiceTalk();        //语音
                    } else if (itemData.getItemType() == 22) {
                        videoTalk();        //视频
                    }
                    break;
            }
        }

    }

    @Override
    public void toUserInfo(ItemMsgContentData data) {
        // Opens the profile of the message's sender jid.
        UserInfoActivity.start(ChatSingleActivity.this, data.senderJid);
    }
}
