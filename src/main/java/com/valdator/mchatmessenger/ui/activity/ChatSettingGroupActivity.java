/*
 * Runs the settings screen for one group chat, identified by the inherited mChatJid. init() builds
 * a SettingGroupVm, a member grid and the visibility of controls from three inputs: manager
 * status, super-VIP rights and the group's forbid flags. after() asks the server for the member
 * list. Replies come back as EventBus events on the main thread and refresh the view model, the
 * adapter or the screen. Name and card edits return through onActivityResult. The no-disturb
 * switch sends a push-control request whose uuid is kept in reqNoDisturbingUid, so that only the
 * matching reply is applied.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityChatGroupSettingBinding;
import com.valdator.mchatmessenger.dialog.ConfirmDialog;
import com.valdator.mchatmessenger.dialog.GroupBurnReadedDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserGroupSql;
import com.valdator.mchatmessenger.repository.BurnSettingRep;
import com.valdator.mchatmessenger.ui.adapter.GroupMembersAdapter;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.SettingGroupVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.LocalityNoDisturbingResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊详情
 */

@LayoutId(R.layout.activity_chat_group_setting)
public class ChatSettingGroupActivity extends ChatSettingActivity<ActivityChatGroupSettingBinding> implements BaseRecyclerAdapter.ChildClickListener {
    /**
     * View model bound to the layout. init() replaces it, and onDestroy clears it and sets it to
     * null unless isReturn is set.
     */
    private SettingGroupVm mVm;
    /**
     * Supplies the group burn time that init() reads to draw the burn row.
     */
    private BurnSettingRep mBurnSettingRep;
    /**
     * 成员列表
     */
    private GroupMembersAdapter mMemberAdapter;

    /**
     * Used both as the request code and inside the edit intent; onActivityResult uses it to route
     * the returned text to the group name.
     */
    public static final int REQUEST_CODE = 4040;//修改群名
    /**
     * Routes the returned text to the user's card in this group.
     */
    public static final int REQUEST_CODE_GROUP_NOTE = 4041;//群名片

    /**
     * Read by the keep_group reply handler to pick the failure toast and the value the save switch
     * reverts to.
     */
    boolean isKeepGroup;
    /**
     * Passed to getMembersV3 in after(); nothing in this class adds to it.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Set to false when a keep_group request fails, just before the save switch is set back.
     */
    boolean doCheck = true;

    @Override
    protected void init() {
        super.init();
        // Everything below reads from this view model, so it must be created first. A successful
        // get_members_v3 reply calls init() again and builds a new one.
        mVm = new SettingGroupVm(mChatJid);
        mBinding.setVm(mVm);

        mBurnSettingRep = new BurnSettingRep(
                Variables.getInstance().getJid(),
                mChatJid,
                "1");

        // Member heads are laid out five to a row.
        mBinding.settingMember.setLayoutManager(new GridLayoutManager(this, 5));
        //当用户非群主、普通用户且开启禁止邀请，需将新增删除按钮隐藏，
        mMemberAdapter = new GroupMembersAdapter(this, mVm.members, mVm.isGroupManager(), mVm.isForbid_add_member(),mChatJid);
        mBinding.settingMember.setAdapter(mMemberAdapter);
        mMemberAdapter.setChildClickListener(this);

        setViewClickListener(R.id.setting_group_burn);

        // The burn row and group management show only for group managers or super-VIP users; group
        // transfer is hidden in both branches.
        if (mVm.isGroupManager() || AdvanceFunctionManager.getInstance().hasSuperVip()) {
            mBinding.settingGroupFunction.groupTransfer.setVisibility(View.GONE);
            mBinding.settingGroupFunction.llSettingGroupBurnReaded.setVisibility(View.VISIBLE);
            mBinding.settingGroupFunction.settingGroupBurn.setEnabled(true);
            //显示群管理
            mBinding.settingGroupFunction.settingGroupManagement.setVisibility(View.VISIBLE);
            //显示已读阅后即焚
            long group_burn_time = mBurnSettingRep.getBurnModel().getGroupBurnTime();
            // A burn time of zero or less counts as off and shows the plain fire icon with no
            // text. Any positive time is formatted by BurnTimeUtils and shown with the burning
            // icon.
            if (group_burn_time <= 0) {
                mBinding.settingGroupFunction.settingGroupBurn.setText("");
                mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire_sel), null, null, null);
            } else {
                mBinding.settingGroupFunction.settingGroupBurn.setText(BurnTimeUtils.burnTimeToText(group_burn_time));
                mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire_burn), null, null, null);
            }
        } else {
            //隐藏已读阅后即焚
            mBinding.settingGroupFunction.llSettingGroupBurnReaded.setVisibility(View.GONE);
            //普通用户隐藏群转让
            mBinding.settingGroupFunction.groupTransfer.setVisibility(View.GONE);
            //普通群成员隐藏群管理
            mBinding.settingGroupFunction.settingGroupManagement.setVisibility(View.GONE);
        }

        //高级功能开关设置
        initAdvanceSetting();
        // Renaming is locked only when forbid_set_name is on and the user is not a manager. The
        // get_group_information_v3 reply applies the same rule again.
        if (mVm.isForbid_set_name() && !mVm.isGroupManager()) {
            mBinding.settingGroupName.setEnabled(false);
        } else {
            mBinding.settingGroupName.setEnabled(true);
        }

        // The QR entries are hidden only for non-managers when adding members is forbidden; the
        // same rule is reapplied after group info arrives.
        if (!mVm.isGroupManager() && mVm.isForbid_add_member()) {
            mBinding.tvGroupQrCode.setVisibility(View.GONE);
            mBinding.settingMyGroupQr.setVisibility(View.GONE);
        } else {
            mBinding.tvGroupQrCode.setVisibility(View.VISIBLE);
            mBinding.settingMyGroupQr.setVisibility(View.VISIBLE);
        }

        //隐藏免日打扰开关
        mBinding.settingGroupFunction.llAdvanceNoDisturbingSetup.setVisibility(View.GONE);
        mBinding.settingGroupFunction.line.setVisibility(View.GONE);
        //免打扰
        mBinding.settingGroupFunction.noDisturbingSettingSb.setOnClickListener(view -> {
            // Hands the view model's current no-disturb value to setNotDisturbingChange. The final
            // state is written only when the matching LocalityNoDisturbingResponse succeeds.
            if (mVm.isNotDisturb()) {
                mVm.setNotDisturb(true);
                setNotDisturbingChange(true);
            } else {
                mVm.setNotDisturb(false);
                setNotDisturbingChange(false);
            }
        });
    }

    public int getGroupType() {
        return mVm.getType();
    }

    /**
     * 设置高级功能的开关
     */
    private void initAdvanceSetting() {
        // The advanced row needs the cancel right or the screenshot right, and also normal mode.
        // Otherwise it is hidden. It is called from init() and again on qualifying
        // AdvanceFunctionEvents.
        if (AdvanceFunctionManager.getInstance().hasAFCancelRight()
                || AdvanceFunctionManager.getInstance().hasAFScreenshotRight()) {
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                mBinding.settingGroupFunction.llAdvanceSetup.setVisibility(View.VISIBLE);
            } else {
                mBinding.settingGroupFunction.llAdvanceSetup.setVisibility(View.GONE);
            }
        } else {
            mBinding.settingGroupFunction.llAdvanceSetup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void after() {
        super.after();
        // The member request uses the group id with the service part stripped. Its reply arrives
        // as a GroupResponse with action get_members_v3.
        XmppManager.getInstance().getMembersV3(JidFactory.deleteService(mChatJid), arrayList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is accepted. This differs from Activity.RESULT_OK, which is -1, so
        // the edit screen must set 1 explicitly, and any other code is ignored.
        if (resultCode == 1) {
            if (data != null) {
                switch (requestCode) {
                    case REQUEST_CODE:
                        mVm.setGroupName(data.getStringExtra("editContent"));
                        break;
                    case REQUEST_CODE_GROUP_NOTE:
                        mVm.setGroupNote(data.getStringExtra("editContent"));
                        break;
                }
            }
        }

    }

    /**
     * 群被删除时需要删除缓存的群相关信息
     * 自己退群
     */
    private void deleteGroupAboutFromLeave() {
        // Removes only the current user's member row and user-group link from the local tables.
        // Nothing is deleted when the stripped group id is empty.
        String gid = JidFactory.deleteService(mChatJid);
        if (!TextUtils.isEmpty(gid)) {
            GroupMemberSql.deleteGroupMember(gid, Variables.getInstance().getJid());
            UserGroupSql.delete(Variables.getInstance().getJid(), gid);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        BLog.i("LEAVE_GROUP", "call back result, response gid: " + response.getGroupJid() + ", current chat id: " + mChatJid);
        // Replies are compared against the full chat jid, so events for other groups are dropped.
        if (!mChatJid.equals(response.getGroupJid())) return;//只处理当前窗口的群组信息
        switch (response.getAction()) {
            case "keep_group"://保存群
                // On failure the toast matches the attempted action, and the switch is set to
                // !isKeepGroup to undo the user's toggle. On success the view model records the
                // new saved state.
                if (!response.isState()) {
                    doCheck = false;
                    if (isKeepGroup) {
                        ToastUtils.toast(getString(R.string.save_group_fail));
                    } else {
                        ToastUtils.toast(getString(R.string.cancel_save_group_fail));
                    }
                    mBinding.settingGroupFunction.sbtnSave.setChecked(!isKeepGroup);
                } else {
                    mVm.setSave(isKeepGroup);
                }
                break;
            case "get_group_information_v3"://拉取群信息V3
                // Reads the group record from local storage rather than from the reply; if no
                // record exists, nothing on screen changes.
                GroupModel groupModel = GroupSql.queryGroup(mChatJid);
                if (groupModel != null) {
                    if (groupModel.getForbid_set_name() && !mVm.isGroupManager()) {
                        mBinding.settingGroupName.setEnabled(false);
                    } else {
                        mBinding.settingGroupName.setEnabled(true);
                    }
                    boolean forbid_add_member = groupModel.getForbid_add_member();

                    // Lets the adapter show or hide its add and delete tiles under the new
                    // forbid-add flag.
                    mMemberAdapter.updateData(forbid_add_member);

                    if (!mVm.isGroupManager() && forbid_add_member) {
                        mBinding.tvGroupQrCode.setVisibility(View.GONE);
                        mBinding.settingMyGroupQr.setVisibility(View.GONE);
                    } else {
                        mBinding.tvGroupQrCode.setVisibility(View.VISIBLE);
                        mBinding.settingMyGroupQr.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case "get_members_v3"://拉取群成员V3

                if (response.isState()) {//拉取成员列表成功就重新刷新界面
                    // A successful member fetch reruns the whole init(). That call creates a new
                    // view model, repository and adapter, resets every visibility rule and rebinds
                    // the click listeners.
                    init();
                    mMemberAdapter.notifyDataSetChanged();
                }

                break;
            case "leave_group"://退群
                // Closes the loading indicator opened in leaveGroup's confirm handler, whether the
                // leave succeeded or not.
                dismissLoading();
                if (response.isState()) {
                    // Local membership data is cleared before returning to MainActivity. This
                    // activity is not finished here.
                    deleteGroupAboutFromLeave();
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.chatSettingGroupActivity_toset_group_exit_fail));
                }
                break;
            case "set_group_nickname"://修改群昵称
                if (response.isState()) {
                    mMemberAdapter.notifyDataSetChanged();
                }
                break;
            case "transfer_owner":
                if (response.isState()) {
                    // After a successful ownership transfer this screen closes.
                    finish();
                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse response) {
        //过滤本窗体回调
        if (!mChatJid.equals(response.getChatJid())) return;
        switch (response.getAction()) {
            // Being removed shows a toast and opens MainActivity. Unlike a leave, it clears no
            // local tables.
            case "removedGroup"://你已被群移除
                ToastUtils.toast(LanguageUtils.getString(R.string.chatSettingGroupActivity_toset_group_kick));
                startActivity(new Intent(this, MainActivity.class));
                break;
            case "leave_group"://成员退群
                ToastUtils.toast(LanguageUtils.getString(R.string.chatSettingGroupActivity_toset_group_exit));
                // A leave notice for this chat clears local membership the same way as the user's
                // own leave reply.
                deleteGroupAboutFromLeave();
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse response) {
        /**
         * 接收设置昵称响应
         */
        if (response != null) {
            // Both the search and searchs actions, when successful, reload the view model and
            // redraw the member grid.
            if (response.getAction().equals("search")) {
                if (response.isState()) {
                    mVm.init();
                    mMemberAdapter.notifyDataSetChanged();
                }
            } else if (response.getAction().equals("searchs")) {//查询成员列表

                if (response.isState()) {
                    mVm.init();
                    mMemberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void deleteMembers() {
        // Opens the member deletion screen for this group; it is reached from the delete tile in
        // childOnClick.
        DeleteMemberActivity.start(this, mChatJid);
    }

    public void leaveGroup(View view) {
        // Asks for confirmation first. Only the confirm button shows the loading indicator and
        // sends the leave request, whose reply is handled under leave_group.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                XmppManager.getInstance().leaveGroup(JidFactory.deleteService(mChatJid));
            }
        });
        dialog.setContentText(LanguageUtils.getString(R.string.chatSettingGroupActivity_dialog_content));
        dialog.setHintText(LanguageUtils.getString(R.string.chatSettingGroupActivity_dialog_hint));
        dialog.show();
    }

    public void editGroupName(View view) {
        // The new name comes back through onActivityResult under REQUEST_CODE and is stored with
        // mVm.setGroupName.
        startActivityForResult(EditTextActivity.createIntent(this,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_title),
                mVm.getGroupName(),
                LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_name),
                16,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_desc),
                REQUEST_CODE,
                mChatJid
        ), REQUEST_CODE);
    }

    //你在本群的群名片
    public void toSetMyGroupCard(View view) {
        // Same edit screen as the group name, prefilled with the current card. The result is
        // stored with mVm.setGroupNote.
        startActivityForResult(EditTextActivity.createIntent(this,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_card_intent_title),
                mVm.getGroupNote(),
                LanguageUtils.getString(R.string.chatSettingGroupActivity_card_intent_name),
                16,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_card_intent_desc),
                REQUEST_CODE_GROUP_NOTE,
                mChatJid
        ), REQUEST_CODE_GROUP_NOTE);
    }

    //群聊二维码
    public void toGroupQR(View view) {
        startActivity(GroupQRCodeActivity.createIntent(this, mChatJid));
    }

    //群公告
    public void toGroupNotice(View view) {
        startActivity(GroupNoticeActivity.createIntent(this, mChatJid));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the inherited isReturn flag is set, the view model and binding are left as they
        // are.
        if (isReturn) {
            return;
        }

        mVm.clear();
        mVm = null;
        mBinding.setVm(null);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.setting_group_burn://已读阅后即焚
                // The dialog always opens with 0L, not with the stored burn time.
                GroupBurnReadedDialog dialog = new GroupBurnReadedDialog(this, 0L);
                dialog.setConfirmListener(new GroupBurnReadedDialog.ConfirmListener() {
                    @Override
                    public void confirm(long time) {
                        mVm.setGroupBurnTime(time);
                        // A time of exactly 0 shows the off state. Any other value is saved first
                        // and then read back from the view model to format the label.
                        if (time == 0) {
                            mBinding.settingGroupFunction.settingGroupBurn.setText("");
                            mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire_sel), null, null, null);
                        } else {
                            mBinding.settingGroupFunction.settingGroupBurn.setText(BurnTimeUtils.burnTimeToText(mVm.getGroupBurnTime()));
                            mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire_burn), null, null, null);
                        }
                    }
                });
                dialog.show();
                break;

        }
    }

    @Override
    public void childOnClick(View parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.item_members_head:
                // The tapped position indexes mVm.members, the list handed to the adapter.
                String selectJid = mVm.members.get(position).getJid();
                // Friends always open the plain profile. For non-friends, a missing group record
                // opens the group-scoped profile. If forbid_make_friend is on, only managers or
                // super-VIP users can open it, and for other members the tap does nothing.
                if (FriendSql.isFriend(Variables.getInstance().getJid(), selectJid)) {
                    UserInfoActivity.start(this, selectJid);
                } else {
                    GroupModel groupModel = GroupSql.queryGroup(mChatJid);
                    if (null == groupModel) {
                        //查询不到群信息时按默认逻辑进入详情
                        UserInfoActivity.start(this, selectJid, true, mChatJid);
                        return;
                    }

                    if (groupModel.getForbid_make_friend()) {
                        if (mVm.isGroupManager() || AdvanceFunctionManager.getInstance().hasSuperVip()) {
                            //开启禁止加好友时，普通群员不能进入详情
                            UserInfoActivity.start(this, selectJid, true, mChatJid);
                        }
                    } else {
                        UserInfoActivity.start(this, selectJid, true, mChatJid);
                    }
                }
                break;
            case R.id.item_members_add:
                // The add tile calls addNewMember with a null view.
                addNewMember(null);
                break;
            case R.id.item_members_delete:
                deleteMembers();
                break;
        }
    }

    public void toMembersList(View view) {
        GroupMembersActivity.start(this, mChatJid);
    }

    public void groupTransfer(View view) {
        GroupTransferActivity.start(this, mChatJid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        int type = event.getType();
        // Only event types 1, 2, 3, 4, 5 and 8 re-evaluate the advanced-settings row; any other
        // type is ignored.
        if (type == 1 || type == 2 || type == 3
                || type == 4 || type == 5 || type == 8) {
            initAdvanceSetting();
        }
    }

    public void toGroupManager(View view) {
        startActivity(ManagmentGroupActivity.createIntent(this, mChatJid));
    }

    /**
     * Uuid of the latest no-disturb request. It is null until the first toggle, so earlier replies
     * never match.
     */
    private String reqNoDisturbingUid;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocalityNoDisturbingResponse response) {
        // Replies to older or unrelated requests are skipped because their uuid differs.
        if (response.getUuid().equals(reqNoDisturbingUid)) {
            if (response.isState()) {
                String result = response.getResult();
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // The result is parsed as a JSON string map. Only an open value of "1" turns
                // no-disturb on; for example, {"open":"0"} or a missing key gives false.
                Map<String, String> map = gson.fromJson(result, type);
                String open = map.get("open");
                boolean isNoDisturbing = "1".equals(open);
                // The new state is saved in the message settings model and in the chat entry as
                // "1" or "0", then both are updated.
                mVm.mMsgSettingModel.setMuteNotification(isNoDisturbing);
                mVm.mMsgSettingModel.update();
                mVm.setNotDisturb(isNoDisturbing);
                if (isNoDisturbing) {
                    mVm.mChatNews.setIsNoDisturbState("1");
                } else {
                    mVm.mChatNews.setIsNoDisturbState("0");
                }
                // Sets the top flag again with its current value before the chat entry is saved.
                mVm.setTop(mVm.isTop());
                mVm.mChatNews.update();

            } else {
                // On failure no local state changes and only an operation_failed error toast
                // appears.
                ToastUtils.toastErrorCode("operation_failed");
            }
        }
    }

    /**
     * 设置免打扰开关
     */
    public void setNotDisturbingChange(boolean isChecked) {
        // Group settings send the group id without its service part and the filter_gid_msg type;
        // otherwise the full jid is sent with filter_jid_msg. The switch state goes as "1" or "0",
        // and the returned uuid is kept for matching the reply.
        String chatJid = mVm.isGroupSetting() ? JidFactory.deleteService(mChatJid) : mChatJid;
        String msgType = mVm.isGroupSetting() ? "filter_gid_msg" : "filter_jid_msg";
        reqNoDisturbingUid = XmppManager.getInstance().startLocalityPushControl(chatJid, msgType, isChecked ? String.valueOf(1) : String.valueOf(0), false);

    }

}
