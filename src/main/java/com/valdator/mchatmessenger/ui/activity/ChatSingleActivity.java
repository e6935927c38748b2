/*
 * Runs the one-to-one chat screen on top of ChatActivity. The start-intent builders add an
 * optional afType or chatTime extra; init reads afType, and the view-model factory copies it into
 * a ChatMsgSingleVm. After setup it asks the server for this chat's privacy setting and maps the
 * reply's "open" value onto the VIP no-disturb and mute flags. The title bar offers back, a video
 * or voice call menu and chat settings. Calls check the network, request WebRTC permissions and
 * ask AgoraCallingUtil before starting AgoraActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraCallingUtil;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.ChatMsgSingleVm;
import com.valdator.mchatmessenger.vm.ChatMsgVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GetSessionPrivacyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatSingleActivity extends ChatActivity{
    private ChatMsgSingleVm mMsgSingleVm;
    public static final String TYPE_COME_FROM = "come_from";
    public static final int TYPE_COME_FROM_SEARCH = 1;
    public static final int TYPE_COME_FROM_AT = 2;
    public static final int TYPE_COME_FROM_OTHER = 3;

    /**
     * Defaults to TYPE_COME_FROM_OTHER.
     */
    private int mComeFrom = 3;
    private int mAfType;
    /**
     * Time of the last accepted item click, used to throttle onOnceClickItem.
     */
    private long mLastClickTime = 0;

    public static Intent createStartIntent(Context context,String userJid, String chatJid,int afType) {
        // Each builder starts from the superclass intent with "0" as its third argument and
        // targets this class; the builders differ only in the extra they add.
        Intent intent = createStartIntent(userJid,chatJid, "0");
        intent.putExtra("afType", afType);
        intent.setClass(context,ChatSingleActivity.class);
        return intent;
    }

    public static Intent createStartIntent(Context context, String userJid, String chatJid, long chatTime) {
        Intent intent = createStartIntent(userJid,chatJid, "0");
        intent.putExtra("chatTime", chatTime);
        intent.setClass(context,ChatSingleActivity.class);
        return intent;
    }

    public static Intent createStartIntent(Context context, String userJid, String chatJid) {
        Intent intent = createStartIntent(userJid,chatJid, "0");
        intent.setClass(context,ChatSingleActivity.class);
        return intent;
    }

    @Override
    protected void init() {
        super.init();
        // Defaults to 0 when the intent has no afType extra, as with intents from the chatTime and
        // plain builders.
        mAfType = getIntent().getIntExtra("afType",0);
    }

    @Override
    public ChatMsgVm createChatMsgVm() {
        // ViewModelProvider keeps one instance per activity across configuration changes, so this
        // factory runs only when none exists yet; it builds the view model from the superclass's
        // user jid, chat jid and chat type.
        mMsgSingleVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ChatMsgSingleVm chatMsgSingleVm = new ChatMsgSingleVm(mUserJid, mChatJid, mChatType);
                chatMsgSingleVm.setmAfType(mAfType);
                return (T) chatMsgSingleVm;
            }
        }).get(ChatMsgSingleVm.class);
        return mMsgSingleVm;
    }

    @Override
    protected void after() {
        // The reply arrives as a GetSessionPrivacyResponse and is handled below.
        super.after();
        // 获取消息免打扰设置
        XmppManager.getInstance().getSessionPrivacy(mChatJid, "get_session_privacy");
    }

    @Override
    public boolean setBurnTime(long newBurnTime) {
        boolean isSet = super.setBurnTime(newBurnTime);
        // A notice is sent only when the superclass accepted the change; 0 means burning is off
        // and sends the unburn text, while any other time sends the burn text followed by
        // BurnTimeUtils' wording for that time.
        if (isSet) {
            if (newBurnTime == 0) {
                mMsgSingleVm.sendSetBurnTime(LanguageUtils.getString(R.string.chatSingleActivity_unburn));
            } else {
                mMsgSingleVm.sendSetBurnTime(LanguageUtils.getString(R.string.chatSingleActivity_burn)+BurnTimeUtils.burnTimeToText(newBurnTime));
            }
        }
        return isSet;
    }

    @Override
    public boolean setGroupBurnTime(long newBurnTime) {
        // Delegates to ChatActivity unchanged.
        return super.setGroupBurnTime(newBurnTime);
    }


    @Override
    public TitleLayout createTitle() {
        TitleLayout chat_title = findViewById(R.id.new_chat_title);
        chat_title.setMidText(mMsgSingleVm.getTitle());
        chat_title.setLeftClickListener(v -> back(null));
        chat_title.setRight2ClickListener(v -> showDialog());
        chat_title.setRightClickListener(v ->
                ChatSettingActivity.start(ChatSingleActivity.this,mChatType,mChatJid)
        );

        // In privacy space, when the user has the right, is in either camouflage mode and the peer
        // is a privacy friend, the call button is hidden.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), mChatJid)) {
            // 隐私空间
            chat_title.setRight2Visibility(View.GONE);
        }
        return chat_title;
    }

    protected void showDialog() {
        // Dispatch uses each entry's type (1 video, 2 voice) rather than its position, so the list
        // order can change freely.
        List<ListHandleBean> beanList = new ArrayList<>(2);
        beanList.add(new ListHandleBean(getString(R.string.video_chat),1));
        beanList.add(new ListHandleBean(getString(R.string.voice_chat),2));
        ListHandleCancelDialog listDialog = new ListHandleCancelDialog(this,beanList, (parent, view, position, id) -> {
            switch (beanList.get(position).getType()) {
                case 1:
                    videoTalk();
                    break;
                case 2:
                    voiceTalk();
                    break;
            }
        });
        listDialog.show();
    }

    private void videoTalk() {
        // Offline use shows a toast and returns before any permission request.
        if (!Variables.getInstance().isNetWork().get()) {
            com.valdator.mchatmessenger.util.ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_video));
            return;
        }
        PermissionUtils.reqWebRtc(ChatSingleActivity.this, 1001,
                new PermissionResult() {
                    @Override
                    public void onGranted() {
                        // Even with permissions granted, nothing starts when AgoraCallingUtil
                        // refuses a call.
                        if (!AgoraCallingUtil.canCalling()) {
                            return;
                        }
                        // Video calls pass mUserJid as the caller; voice calls pass the jid from
                        // Variables.
                        Intent intent = AgoraActivity.createIntent(ChatSingleActivity.this,
                                mUserJid,mChatJid,0,"video", "video");
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(LanguageUtils.getString(R.string.permossion_audio));
                    }
                });
    }

    private void voiceTalk() {
        if (!Variables.getInstance().isNetWork().get()) {
            com.valdator.mchatmessenger.util.ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_net_voice));
            return;
        }
        PermissionUtils.reqWebRtc(ChatSingleActivity.this, 1001,
                new PermissionResult() {
                    @Override
                    public void onGranted() {
                        if (!AgoraCallingUtil.canCalling()) {
                            return;
                        }
                        Intent intent = AgoraActivity.createIntent(ChatSingleActivity.this,
                                Variables.getInstance().getJid(),mChatJid,0,"audio", "audio");
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(LanguageUtils.getString(R.string.permossion_audio));
                    }
                });
    }

    @Override
    protected void onOnceClickItem(View view, int position) {
        // Guards against taps on positions outside the adapter's data, including a null list.
        if (position < 0) {
            return;
        }

        if (mMsgAdapter.getData() == null || position >= mMsgAdapter.getData().size()) {
            return;
        }

        long curTime = System.currentTimeMillis();
        // Example: a click at 10,000 ms is taken and stored; one at 11,500 ms is dropped without
        // moving the stored time; one at 12,001 ms is taken. The superclass handler is throttled
        // the same way.
        if (curTime - mLastClickTime > 2000) {
            mLastClickTime = curTime;
        } else {
            return;
        }

        super.onOnceClickItem(view, position);

        // Tapping the text of a call record starts a new call of the same kind.
        if (R.id.item_msg_text == view.getId()) {
            ItemMsgData itemData = mMsgAdapter.getItemData(position);
            // 21: voice call message, 22: video call message
            if (itemData.getItemType() == 21) {
                voiceTalk();
            } else if (itemData.getItemType() == 22) {
                videoTalk();
            }
        }
    }

    @Override
    public void toUserInfo(ItemMsgContentData msgContentData) {
        UserInfoActivity.start(this, msgContentData.senderJid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetSessionPrivacyResponse response) {
        // If Gson gives a null map, for instance from an empty result, open stays null.
        String result = response.getResult();
        Map map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
        }.getType());
        String open = map == null ? null : (String) map.get("open");
        if (AdvanceFunctionManager.getInstance().hasAFVipNoDisturbRight()) {
            // A null or unknown "open" matches no case, so with the VIP right no flag changes.
            switch (open == null ? "" : open) {
                case "0":   // 消息免打扰未开启
                    setVipNotDisturb(false);
                    setMuteNotification(false);
                    break;
                case "1":   // 普通免打扰开启
                    setVipNotDisturb(false);
                    setMuteNotification(true);
                    break;
                case "2":   // vip免打扰开启
                    setVipNotDisturb(true);
                    setMuteNotification(true);
                    break;
            }
        } else {
            // Without the VIP right only "1" mutes; "2" and every other value leave the chat
            // unmuted.
            setMuteNotification("1".equals(open));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_single;
    }
}
