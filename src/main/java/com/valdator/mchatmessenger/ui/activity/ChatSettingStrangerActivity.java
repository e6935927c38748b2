/*
 * Runs the settings screen for a one-to-one chat with someone who is not yet a friend. It binds a
 * SettingSingleVm, shows the add-friend entry and the block row in place of the usual settings
 * block, and offers a popup list of delete-time choices that it saves through the view model.
 * Advanced rows are shown or hidden from AdvanceFunctionManager rights, and rechecked when certain
 * AdvanceFunctionEvent types arrive. Each no-disturb change sends a push-control request through
 * XmppManager and keeps the returned id; the matching LocalityNoDisturbingResponse then writes the
 * server's "open" value into the view model and its message setting model.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityChatSingleSettingBinding;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.SettingSingleVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.valdator.mchatmessenger.xmpp.response.LocalityNoDisturbingResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_chat_single_setting)
public class ChatSettingStrangerActivity extends ChatSettingActivity<ActivityChatSingleSettingBinding> implements AdapterView.OnItemClickListener {

    /**
     * Created in init and read by every click handler, dialog and response handler below; cleared
     * in onDestroy.
     */
    private SettingSingleVm mVm;

    private PopupWindow mPopupWindow;
    /**
     * Both dialogs are built on first show and reused afterwards, so their listeners are attached
     * only once.
     */
    private CommonDialog mNoDisturbTipsDialog;
    private CommonDialog mVipNoDisturbTipsDialog;

    @Override
    protected void init() {
        super.init();
        mVm = new SettingSingleVm(this,mChatJid);
        // Binding the view model lets its flags and lists drive the layout; the handlers below
        // read and change those same flags.
        mBinding.setVm(mVm);

        mBinding.ivAdd.setVisibility(View.GONE);
        mBinding.addFriend.setVisibility(View.VISIBLE);
        mBinding.llSetting.llSetting.setVisibility(View.GONE);
        mBinding.llSetting.settingBlock.setVisibility(View.VISIBLE);
        // Blocking is enabled only while FriendSql does not list this chat jid as a friend of the
        // signed-in user.
        mBinding.llSetting.layoutSettingBlock.setEnabled(!FriendSql.isFriend(Variables.getInstance().getJid(), mChatJid));
        mBinding.llAutoClear.setVisibility(View.GONE);

        // The listener reads mPopupWindow only when clicked, after the popup is built below; the
        // popup takes the clicked row's width so it lines up under it.
        mBinding.settingDeleteTimeType.setOnClickListener(v -> {
            mPopupWindow.setWidth(v.getWidth());
            mPopupWindow.showAsDropDown(v);
        });
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View itemView = View.inflate(this, R.layout.pop_list, null);
        ListView listView = itemView.findViewById(R.id.pop_list);
        // List positions are the indexes into mVm.deleteTimeList, which onItemClick passes
        // straight to saveDeleteSetting.
        listView.setAdapter(new ArrayAdapter(this, R.layout.item_delete_time,
                R.id.item_delete_time_text, mVm.deleteTimeList));
        listView.setOnItemClickListener(this);
        mPopupWindow.setContentView(itemView);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // 初始化高级功能配置
        initAdvanceSetting();

        mBinding.llSetting.llSettingGroupBurnReaded.setVisibility(View.GONE);

        //高级功能配置
        if (!AdvanceFunctionManager.getInstance().hasSuperVip()) {
            // Without super VIP, the VIP row and its divider are hidden and neither no-disturb
            // switch gets a click listener here.
            mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.GONE);
            mBinding.llSetting.line.setVisibility(View.GONE);
        } else {
            // 设置vip免打扰
            mBinding.llSetting.layoutAdvanceNoDisturbingSettingSb.setOnClickListener( v -> {
                // Reads the view model's VIP flag: when it is on, the change waits for the
                // confirmation dialog; when it is off, requests go out with value 0 for both VIP
                // and normal no-disturb, clearing them together.
                if (mVm.isVipNotDisturb()) {
                    showVipSettingNoDisturbDialog();
                } else {
                    mVm.setVipNotDisturb(false);
                    setVipNotDisturbingChange(false);
                    mVm.setNotDisturb(false);
                    setNotDisturbingChange(false);
                }
            });

            // 设置普通免打扰
            mBinding.llSetting.noDisturbingSettingSb.setOnClickListener( v -> {
                // With VIP on and normal off, only a tip dialog is shown and no request is sent;
                // otherwise the current normal flag is sent as 1 or 0.
                if (mVm.isVipNotDisturb() && !mVm.isNotDisturb()) {
                    showSettingNoDisturbDialog();
                } else if (mVm.isNotDisturb()) {
                    mVm.setNotDisturb(true);
                    setNotDisturbingChange(true);
                } else {
                    mVm.setNotDisturb(false);
                    setNotDisturbingChange(false);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The view model is cleared before the superclass tears the activity down.
        mVm.clear();
        super.onDestroy();
    }

    /**
     * Each advanced row is visible only when its right is held and normal mode is active; the VIP
     * no-disturb row also needs super VIP. Any other combination hides it.
     */
    private void initAdvanceSetting() {
        if (AdvanceFunctionManager.getInstance().hasAFCancelRight() || AdvanceFunctionManager.getInstance().hasAFScreenshotRight()) {
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                mBinding.llSetting.llAdvanceSetup.setVisibility(View.VISIBLE);
            } else {
                mBinding.llSetting.llAdvanceSetup.setVisibility(View.GONE);
            }
        } else {
            mBinding.llSetting.llAdvanceSetup.setVisibility(View.GONE);
        }

        if (AdvanceFunctionManager.getInstance().hasAFVipNoDisturbRight()
                && AdvanceFunctionManager.getInstance().hasSuperVip()) {
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.VISIBLE);
            } else {
                mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.GONE);
            }
        } else {
            mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        int type = event.getType();
        // Event types that affect the advanced settings visibility
        if (type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 4 ||
                type == 5 ||
                type == 8) {
            initAdvanceSetting();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saves the choice at the tapped index, then closes the popup.
        mVm.saveDeleteSetting(position);
        mPopupWindow.dismiss();
    }

    public void toUserInfo(View view) {
        UserInfoActivity.start(this, mChatJid);
    }

    public void toAddFriend(View view){
        SendAddFriendTextActivity.start(this, mChatJid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendResponse response) {
         // Only a successful addFriend response for this chat's jid closes the screen; failures
         // and responses about other jids are ignored.
         if (response.isState()) {
            if ("addFriend".equals(response.getAction())) {
                if (mChatJid.equals(response.getFriendJid())) {
                    finish();
                }
            }
        }
    }

    /**
     * Confirm sends the VIP request; cancel undoes both flags, so leaving the dialog without
     * confirming turns no-disturb off.
     */
    private synchronized void showVipSettingNoDisturbDialog() {
        if (null == mVipNoDisturbTipsDialog) {
            mVipNoDisturbTipsDialog = CommonDialog.newInstance(getString(R.string.vip_setting_no_disturbing_tips_title), getString(R.string.vip_setting_no_disturbing_tips_content), false);
            mVipNoDisturbTipsDialog.setButtonText(getString(R.string.vip_setting_no_disturbing_tips_cancel), getString(R.string.vip_setting_no_disturbing_tips_confirm));
            mVipNoDisturbTipsDialog.setOnSureClickListener(view -> {
                mVipNoDisturbTipsDialog.dismiss();
                // The VIP request carries value 2; the normal flag is set on locally without a
                // separate normal request.
                if (mVm.isVipNotDisturb()) {
                    mVm.setVipNotDisturb(true);
                    setVipNotDisturbingChange(true);

                    mVm.setNotDisturb(true);
                }
            });

            mVipNoDisturbTipsDialog.setOnCancelClickListener(view -> {
                mVipNoDisturbTipsDialog.dismiss();
                // Sends value 0 for VIP and for normal no-disturb, each through its own request
                // id.
                if (mVm.isVipNotDisturb()) {
                    mVm.setVipNotDisturb(false);
                    setVipNotDisturbingChange(false);

                    mVm.setNotDisturb(false);
                    setNotDisturbingChange(false);
                }
            });
        }
        // Dismissing an instance that is still added before showing it again keeps the same
        // fragment from being added twice.
        if (mVipNoDisturbTipsDialog.isAdded()) {
            mVipNoDisturbTipsDialog.dismiss();
        }
        mVipNoDisturbTipsDialog.show(getSupportFragmentManager(), "vip_setting_no_disturing_dialog");
    }

    private synchronized void showSettingNoDisturbDialog() {
        if (null == mNoDisturbTipsDialog) {
            mNoDisturbTipsDialog = CommonDialog.newInstance(getString(R.string.normal_setting_no_disturbing_tips_title), getString(R.string.normal_setting_no_disturbing_tips_content), false);
            // The cancel text is empty, so the tip offers only a confirm button.
            mNoDisturbTipsDialog.setButtonText("", getString(R.string.normal_setting_no_disturbing_tips_confirm));
            mNoDisturbTipsDialog.setOnSureClickListener(view -> {
                mNoDisturbTipsDialog.dismiss();
                // Confirm only sets the local normal flag when VIP is on and normal is off; no
                // push-control request is sent.
                if (mVm.isVipNotDisturb() && !mVm.isNotDisturb()) {
                    mVm.setNotDisturb(true);
                }
            });

            mNoDisturbTipsDialog.setOnCancelClickListener(view -> mNoDisturbTipsDialog.dismiss());
        }
        if (mNoDisturbTipsDialog.isAdded()) {
            mNoDisturbTipsDialog.dismiss();
        }
        mNoDisturbTipsDialog.show(getSupportFragmentManager(), "setting_no_disturing_dialog");
    }

    /**
     * Ids of the latest normal and VIP requests; only responses carrying these ids are applied, so
     * a reply to an older request is ignored.
     */
    private String reqNoDisturbingUid;
    private String reqVipNodisturbingUid;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocalityNoDisturbingResponse response) {
        // For the normal request, "open" equal to "1" means on and any other value means off; the
        // result is stored in the model and mirrored into the view model.
        if (response.getUuid().equals(reqNoDisturbingUid)) {
            if (response.isState()) {
                String result = response.getResult();
                Map map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
                }.getType());
                boolean tag = "1".equals(map.get("open"));
                mVm.mMsgSettingModel.setMuteNotification(tag);
                mVm.mMsgSettingModel.update();
                mVm.setNotDisturb(tag);
            } else {
                ToastUtils.toastErrorCode("operation_failed");
                // After a failed normal request, the handler returns without checking the VIP id.
                return;
            }
        }

        // For the VIP request, "open" equal to "2" turns VIP, no-disturb and mute all on together,
        // and any other value turns all three off.
        if (response.getUuid().equals(reqVipNodisturbingUid)) {
            if (response.isState()) {
                String result = response.getResult();
                Map map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {}.getType());
                boolean open = "2".equals(map.get("open"));
                mVm.setVipNotDisturb(open);
                mVm.mMsgSettingModel.setIsVipNotDisturb(open);
                mVm.mMsgSettingModel.update();
                mVm.setNotDisturb(open);
                mVm.mMsgSettingModel.setMuteNotification(open);
                mVm.mMsgSettingModel.update();
            } else {
                ToastUtils.toastErrorCode("operation_failed");
            }
        }
    }

    public void setNotDisturbingChange(boolean tag) {
        // Group settings strip the service part from the jid and filter by group; single chats
        // send the full jid and filter by jid. The value is "1" or "0" and the last argument is
        // false.
        String jid = mVm.isGroupSetting() ? JidFactory.deleteService(mChatJid) : mChatJid;
        String controlType = mVm.isGroupSetting() ? "filter_gid_msg" : "filter_jid_msg";
        reqNoDisturbingUid = XmppManager.getInstance().startLocalityPushControl(jid, controlType, tag ? String.valueOf(1) : String.valueOf(0), false);
    }

    public void setVipNotDisturbingChange(boolean tag) {
        String jid = mVm.isGroupSetting() ? JidFactory.deleteService(mChatJid) : mChatJid;
        String controlType = mVm.isGroupSetting() ? "filter_gid_msg" : "filter_jid_msg";
        // Same target and filter as the normal request, but the value is "2" or "0" and the last
        // argument is true.
        reqVipNodisturbingUid = XmppManager.getInstance().startLocalityPushControl(jid, controlType, String.valueOf(tag ? 2 : 0), true);
    }
}
