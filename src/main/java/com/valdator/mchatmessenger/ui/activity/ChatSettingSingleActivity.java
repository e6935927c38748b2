/*
 * Settings screen for a one-to-one chat, built on ChatSettingActivity and backed by a
 * SettingSingleVm created from the chat JID in init. A popup list lets the user pick a message
 * delete-time option. Two switches drive do-not-disturb: a normal one and, for super VIP users, a
 * VIP one guarded by confirmation dialogs. Each switch change sends a push-control request through
 * XmppManager and keeps the returned request id. The matching LocalityNoDisturbingResponse,
 * delivered on the main thread by EventBus, then writes the confirmed state into the view model,
 * the message setting model and the chat news record, while advance-function events re-evaluate
 * which advanced rows are visible.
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
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.SettingSingleVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.LocalityNoDisturbingResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_chat_single_setting)
public class ChatSettingSingleActivity extends ChatSettingActivity<ActivityChatSingleSettingBinding>
        implements AdapterView.OnItemClickListener {

    /**
     * Dropdown of delete-time choices anchored under the delete-time row; built once in init and
     * reused for every click.
     */
    private PopupWindow mPopupWindow;

    private SettingSingleVm mVm;

    /**
     * Id of the latest normal no-disturb request; only a response carrying this id is applied, so
     * a response to an earlier request is ignored once a newer one has been sent.
     */
    private String reqNoDisturbingUid;

    @Override
    protected void init() {
        super.init();
        // The view model must exist before the popup is built, since the popup's list adapter
        // reads mVm.deleteTimeList.
        mVm = new SettingSingleVm(this, mChatJid);
        mBinding.setVm(mVm);
        mBinding.settingDeleteTimeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching the popup width to the clicked row makes the list drop down exactly as
                // wide as the row. The popup is assigned below this listener, which works because
                // it is only read when a click arrives, after init has finished.
                mPopupWindow.setWidth(v.getWidth());
                mPopupWindow.showAsDropDown(v);
            }
        });

        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(this, R.layout.pop_list, null);
        ListView popList = contentView.findViewById(R.id.pop_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_delete_time,
                R.id.item_delete_time_text, mVm.deleteTimeList);
        popList.setAdapter(arrayAdapter);
        popList.setOnItemClickListener(this);

        mPopupWindow.setContentView(contentView);
        // A background together with focusable and outside-touchable lets a tap outside the popup,
        // or the back key, dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        initAdvanceSetting();

        // The burn-after-read and group management rows of the shared settings layout are hidden
        // on this single-chat screen.
        mBinding.llSetting.llSettingGroupBurnReaded.setVisibility(View.GONE);
        mBinding.llSetting.settingGroupManagement.setVisibility(View.GONE);

        if (!AdvanceFunctionManager.getInstance().hasSuperVip()){
            mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.GONE);
            mBinding.llSetting.line.setVisibility(View.GONE);

            // The handler sets again the value the view model already holds and sends it, so the
            // request carries the state at click time: true sends 1, false sends 0.
            mBinding.llSetting.noDisturbingSettingSb.setOnClickListener(v -> {
                if(mVm.isNotDisturb()){
                    mVm.setNotDisturb(true);
                    setNotDisturbingChange(true);
                }else{
                    mVm.setNotDisturb(false);
                    setNotDisturbingChange(false);
                }
            });

        }else{

            // Turning VIP no-disturb on first needs confirmation in a dialog. Turning it off
            // clears both VIP and normal no-disturb and sends a false request for each.
            mBinding.llSetting.layoutAdvanceNoDisturbingSettingSb.setOnClickListener(v -> {
                if (mVm.isVipNotDisturb()){
                    showVipSettingNoDisturbDialog();
                }else{
                    mVm.setVipNotDisturb(false);
                    setVipNotDisturbingChange(false);
                    mVm.setNotDisturb(false);
                    setNotDisturbingChange(false);
                }
            });

            mBinding.llSetting.noDisturbingSettingSb.setOnClickListener(v -> {
                // When VIP no-disturb is on and the normal state reads off, only a tip dialog is
                // shown and no request is sent. In every other case the current normal state is
                // sent.
                if (mVm.isVipNotDisturb() && !mVm.isNotDisturb()){
                    showSettingNoDisturbDialog();
                }else if (mVm.isNotDisturb()){
                    mVm.setNotDisturb(true);
                    setNotDisturbingChange(true);
                }else{
                    mVm.setNotDisturb(false);
                    setNotDisturbingChange(false);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        mVm.clear();
        super.onDestroy();
    }

    /**
     * The advanced section is visible only in normal mode and only with at least one of the two
     * rights. The VIP no-disturb row follows the same rule with its own right and super VIP.
     */
    private void initAdvanceSetting() {
        if (!AdvanceFunctionManager.getInstance().hasAFCancelRight() &&
             !AdvanceFunctionManager.getInstance().hasAFScreenshotRight()) {
            mBinding.llSetting.llAdvanceSetup.setVisibility(View.GONE);
        } else {
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                mBinding.llSetting.llAdvanceSetup.setVisibility(View.VISIBLE);
            } else {
                mBinding.llSetting.llAdvanceSetup.setVisibility(View.GONE);
            }
        }


        if (AdvanceFunctionManager.getInstance().hasAFVipNoDisturbRight()
                && AdvanceFunctionManager.getInstance().hasSuperVip()){
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.VISIBLE);
            } else {
                mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.GONE);
            }
        }else {
            mBinding.llSetting.llAdvanceNoDisturbingSetup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mVm.deleteTimeList, the same list the popup adapter was built from.
        mVm.saveDeleteSetting(position);
        mPopupWindow.dismiss();
    }

    public void toUserInfo(View view) {
        UserInfoActivity.start(this, mChatJid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        // Only the create_group_v2 action closes this screen; any other action is ignored.
        switch (response.getAction()) {
            case "create_group_v2":
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        int eventType = event.getType();

        // Event types 1 to 5 and 8 re-run the visibility rules in initAdvanceSetting; any other
        // type is ignored.
        switch (eventType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                initAdvanceSetting();
                break;
        }
    }
    /**
     * Confirmation dialogs for the VIP and normal no-disturb switches, each created on first use
     * and then kept.
     */
    private CommonDialog mVipNoDisturbTipsDialog;
    private CommonDialog mNoDisturbTipsDialog;

    /**
     * The dialog and its listeners are built only once and reused afterwards. The listeners
     * re-check mVm when clicked, so they act on the state at that moment rather than on the state
     * when the dialog was built.
     */
    private synchronized void showVipSettingNoDisturbDialog() {
        if(null == mVipNoDisturbTipsDialog) {
            mVipNoDisturbTipsDialog = CommonDialog.newInstance(getString(R.string.vip_setting_no_disturbing_tips_title),
                    getString(R.string.vip_setting_no_disturbing_tips_content), false);
            mVipNoDisturbTipsDialog.setButtonText(getString(R.string.vip_setting_no_disturbing_tips_cancel),
                    getString(R.string.vip_setting_no_disturbing_tips_confirm));

            mVipNoDisturbTipsDialog.setOnSureClickListener(view -> {
                mVipNoDisturbTipsDialog.dismiss();
                // Confirming sends the VIP request and marks normal no-disturb on locally, without
                // sending a separate normal request.
                if (mVm.isVipNotDisturb()){
                    mVm.setVipNotDisturb(true);
                    setVipNotDisturbingChange(true);
                    mVm.setNotDisturb(true);
                }
            });

            mVipNoDisturbTipsDialog.setOnCancelClickListener(view -> {
                mVipNoDisturbTipsDialog.dismiss();
                // Cancelling rolls both switches back off and sends a false request for each.
                if (mVm.isVipNotDisturb()){
                    mVm.setVipNotDisturb(false);
                    setVipNotDisturbingChange(false);
                    mVm.setNotDisturb(false);
                    setNotDisturbingChange(false);
                }
            });
        }

        // A dialog still added to the fragment manager is dismissed first, so show does not add
        // the same fragment twice.
        if (mVipNoDisturbTipsDialog.isAdded()){
            mVipNoDisturbTipsDialog.dismiss();
        }
        mVipNoDisturbTipsDialog.show(getSupportFragmentManager(), "vip_setting_no_disturing_dialog");
    }
    private synchronized void showSettingNoDisturbDialog() {
        if (null == mNoDisturbTipsDialog) {
            mNoDisturbTipsDialog = CommonDialog.newInstance(getString(R.string.normal_setting_no_disturbing_tips_title),
                    getString(R.string.normal_setting_no_disturbing_tips_content), false);
            mNoDisturbTipsDialog.setButtonText("",
                    getString(R.string.normal_setting_no_disturbing_tips_confirm));

            mNoDisturbTipsDialog.setOnSureClickListener(view -> {
                mNoDisturbTipsDialog.dismiss();
                // Confirming turns normal no-disturb back on locally only, with no request, when
                // VIP is still on and normal still reads off.
                if (mVm.isVipNotDisturb() && !mVm.isNotDisturb()){
                    mVm.setNotDisturb(true);
                }
            });

            mNoDisturbTipsDialog.setOnCancelClickListener(view -> {
                mNoDisturbTipsDialog.dismiss();
            });
        }
        if (mNoDisturbTipsDialog.isAdded()){
            mNoDisturbTipsDialog.dismiss();
        }
        mNoDisturbTipsDialog.show(getSupportFragmentManager(), "setting_no_disturing_dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocalityNoDisturbingResponse response) {
        // Responses are matched by uuid against the last request id of each kind. A failed normal
        // response shows a toast and returns before the VIP check is reached.
        if (response.getUuid().equals(reqNoDisturbingUid)){
            if (!response.isState()){
                ToastUtils.toastErrorCode("operation_failed");
                return;
            }
            String resultJson = response.getResult();
            Map<String, String> result = new Gson().fromJson(resultJson, new TypeToken<Map<String, String>>() {}.getType());

            BLog.i("ChatSettingSingleActivity", "todo dev response: AAA map.get(\"open\" = " + result.get("open"));
            // The result is a JSON string map. open equal to "1" means muted, and any other value
            // or a missing key means not muted. That result is written to the message setting
            // model, the view model and the chat news record, where it is stored as "1" or "0".
            boolean muteNotification = "1".equals(result.get("open"));
            mVm.mMsgSettingModel.setMuteNotification(muteNotification);
            mVm.mMsgSettingModel.update();
            mVm.setNotDisturb(muteNotification);

            if (muteNotification){
                mVm.mChatNews.setIsNoDisturbState("1");
            }else{
                mVm.mChatNews.setIsNoDisturbState("0");
            }
            mVm.mChatNews.update();

            mVm.setTop(mVm.isTop());
        }

        if (response.getUuid().equals(reqVipNodisturbingUid)){
            if (!response.isState()){
                ToastUtils.toastErrorCode("operation_failed");
                return;
            }
            String resultJson = response.getResult();
            Map<String, String> result = new Gson().fromJson(resultJson, new TypeToken<Map<String, String>>() {}.getType());

            // VIP responses use open equal to "2". This one flag sets VIP and normal no-disturb
            // together, stored in chat news as "2" and "1" when on, and "0" and "0" when off.
            boolean muteNotification = "2".equals(result.get("open"));
            mVm.setVipNotDisturb(muteNotification);
            mVm.mMsgSettingModel.setIsVipNotDisturb(muteNotification);
            mVm.mMsgSettingModel.update();

            mVm.setNotDisturb(muteNotification);
            mVm.mMsgSettingModel.setMuteNotification(muteNotification);
            mVm.mMsgSettingModel.update();

            if (muteNotification){
                mVm.mChatNews.setIsVipNoDisturbState("2");
                mVm.mChatNews.setIsNoDisturbState("1");
            }else{
                mVm.mChatNews.setIsVipNoDisturbState("0");
                mVm.mChatNews.setIsNoDisturbState("0");
            }

            mVm.mChatNews.update();

            mVm.setTop(mVm.isTop());
        }

    }

    public void setNotDisturbingChange(boolean checked){

        // Group settings pass the JID through JidFactory.deleteService and use filter_gid_msg. A
        // single chat sends the JID as it is, with filter_jid_msg.
        String notDisturbingId = mVm.isGroupSetting()?JidFactory.deleteService(mChatJid):mChatJid;
        String filterType =  mVm.isGroupSetting()?"filter_gid_msg":"filter_jid_msg";

        // The value is "1" for on and "0" for off, and the last argument is false here but true in
        // the VIP variant. The returned id is kept so the response handler can match it.
        reqNoDisturbingUid = XmppManager.getInstance().startLocalityPushControl(
                notDisturbingId, filterType, checked?String.valueOf(1):String.valueOf(0), false);
    }

    /**
     * Id of the latest VIP no-disturb request, matched against responses the same way as
     * reqNoDisturbingUid.
     */
    private String reqVipNodisturbingUid;

    public void setVipNotDisturbingChange(boolean checked){

        String notDisturbingId = mVm.isGroupSetting()?JidFactory.deleteService(mChatJid):mChatJid;
        String filterType =  mVm.isGroupSetting()?"filter_gid_msg":"filter_jid_msg";

        // On sends "2" and off sends "0", matching the "2" that the response handler reads as VIP
        // no-disturb on.
        reqVipNodisturbingUid = XmppManager.getInstance().startLocalityPushControl(
                notDisturbingId, filterType, String.valueOf(checked?2:0), true);
    }
}
