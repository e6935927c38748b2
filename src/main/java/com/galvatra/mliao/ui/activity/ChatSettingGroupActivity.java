/*
 * Shows and edits the settings of one group chat, identified by the inherited mChatJid: the member
 * grid, the keep-group switch, the group name and personal card, the burn time and an advanced
 * options row. init builds a view model, binds the controls and sets visibility by the user's
 * manager status. after() asks XmppManager for the member list; the reply arrives as a
 * GroupResponse on the main thread, which re-runs init and refreshes the grid. Other edits are
 * sent through the view model or XmppManager, and their results return through the
 * onEventMainThread overloads, which ignore events for other chats. Name and card edits come back
 * from EditTextActivity through onActivityResult.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityChatGroupSettingBinding;
import com.galvatra.mliao.dialog.ConfirmDialog;
import com.galvatra.mliao.dialog.GroupBurnReadedDialog;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.repository.BurnSettingRep;
import com.galvatra.mliao.ui.adapter.GroupMembersAdapter;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.SettingGroupVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;

import java.util.ArrayList;

/**
 * Binds the group settings layout on top of ChatSettingActivity, and acts as the child click
 * listener for the member grid's add, delete and avatar items.
 */
@LayoutId(value = R.layout.activity_chat_group_setting)
public class ChatSettingGroupActivity extends ChatSettingActivity<ActivityChatGroupSettingBinding> implements BaseRecyclerAdapter.ChildClickListener {
    // false while the save switch is being reverted, so the listener skips that change once
    boolean doCheck = true;
    /**
     * Empty list passed to getMembersV3 in after(); nothing in this class adds to it.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    private SettingGroupVm mVm;
    private GroupMembersAdapter mMemberAdapter;

    /**
     * Last value the user chose on the keep-group switch. The keep_group reply reads it to decide
     * what to store on success or what to restore on failure.
     */
    boolean isKeepGroup;

    /**
     * Built in init for the current user and this chat; it is read there only once, to show the
     * stored group burn time.
     */
    private BurnSettingRep mBurnSettingRep ;

    /**
     * Used as the request code for startActivityForResult and also passed into
     * EditTextActivity.createIntent; onActivityResult routes results by it.
     */
    public static final int REQUEST_CODE = 4040;
    public static final int REQUEST_CODE_GROUP_NOTE = 4041;

    @Override
    public void init() {
        super.init();
        // init runs again after members load, so each run creates a fresh view model and points
        // the binding at it.
        mVm = new SettingGroupVm(mChatJid);
        mBinding.setVm(mVm);

        mBurnSettingRep = new BurnSettingRep(Variables.getInstance().getJid(), mChatJid, "1");

        mBinding.settingGroupFunction.settingSave.setVisibility(View.VISIBLE);
        // The listener is removed before setChecked so that restoring the stored state does not
        // send a keepGroup request.
        mBinding.settingGroupFunction.sbtnSave.setOnCheckedChangeListener(null);
        mBinding.settingGroupFunction.sbtnSave.setChecked(mVm.isSave());
        mBinding.settingGroupFunction.sbtnSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!doCheck){
                    doCheck = true;
                    return;
                } else {
                    // The choice is stored before the request is sent, because the keep_group
                    // event handler needs it to report and revert a failure.
                    isKeepGroup = isChecked;
                    mVm.keepGroup(isChecked);
                }
            }
        });
        RecyclerView srvMember = mBinding.settingMember;
        // Lays out five members per row.
        srvMember.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter is given mVm.members, so a reload in the view model followed by
        // notifyDataSetChanged shows the new members in the grid.
        mMemberAdapter = new GroupMembersAdapter(this, mVm.members, mVm.isGroupManager(), mChatJid);
        srvMember.setAdapter(mMemberAdapter);
        mMemberAdapter.setChildClickListener(this);

        setViewClickListener(R.id.setting_group_burn);

        // Only managers see the transfer and burn rows and can tap the burn setting. A stored burn
        // time of zero or less shows empty text with the icon_fire_sel icon; a positive time shows
        // BurnTimeUtils text with the icon_fire_burn icon.
        if(mVm.isGroupManager()){
            mBinding.settingGroupFunction.groupTransfer.setVisibility(View.VISIBLE);
            mBinding.settingGroupFunction.llSettingGroupBurnReaded.setVisibility(View.VISIBLE);
            mBinding.settingGroupFunction.settingGroupBurn.setEnabled(true);
            long groupBurnTime = mBurnSettingRep.getBurnModel().getGroupBurnTime();
            if (groupBurnTime <= 0) {
                mBinding.settingGroupFunction.settingGroupBurn.setText("");
                mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(
                        this.getResources().getDrawable(R.drawable.icon_fire_sel), null, null, null);
            } else {
                mBinding.settingGroupFunction.settingGroupBurn.setText(BurnTimeUtils.burnTimeToText(groupBurnTime));
                mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(
                        this.getResources().getDrawable(R.drawable.icon_fire_burn), null, null, null);
            }
        }else {
            mBinding.settingGroupFunction.llSettingGroupBurnReaded.setVisibility(View.GONE);
            mBinding.settingGroupFunction.groupTransfer.setVisibility(View.GONE);
        }
        initAdvanceSetting();
    }

    /**
     * The advanced row is shown only when the user has the cancel or the screenshot right and the
     * manager is in normal mode; every other combination hides it.
     */
    private void initAdvanceSetting() {
        if(AdvanceFunctionManager.getInstance().hasAFCancelRight() ||
                AdvanceFunctionManager.getInstance().hasAFScreenshotRight()) {
            //有高级功能
            if(AdvanceFunctionManager.getInstance().isNormalMode()) {
                mBinding.settingGroupFunction.llAdvanceSetup.setVisibility(View.VISIBLE);
            }else{
                mBinding.settingGroupFunction.llAdvanceSetup.setVisibility(View.GONE);
            }
        }else{
            //无高级功能
            mBinding.settingGroupFunction.llAdvanceSetup.setVisibility(View.GONE);
        }
    }

    @Override
    public void after() {
        super.after();
        // The request uses the jid without its service part; the reply comes back as a
        // get_members_v3 GroupResponse.
        XmppManager.getInstance().getMembersV3(JidFactory.deleteService(mChatJid),
                arrayList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 with a non-null intent counts, and the edited text is read from the
        // editContent extra. The toast is shown for both request codes.
        if (resultCode == 1 && data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    mVm.setGroupName(data.getStringExtra("editContent"));
                    break;
                case REQUEST_CODE_GROUP_NOTE:
                    mVm.setGroupNote(data.getStringExtra("editContent"));
                    break;
            }
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_SUCCESS));
        }
    }

    public void onEventMainThread(GroupResponse event) {
        // Replies for other groups are dropped by comparing the full chat jid with the event's
        // group jid.
        if (!mChatJid.equals(event.getGroupJid()))
            return;

        switch (event.getAction()) {

            case "get_members_v3":
                if (event.isState()) {
                    // On success init is run again in full, which rebuilds the view model, the
                    // adapter and the switch state from the loaded data.
                    init();
                    mMemberAdapter.notifyDataSetChanged();
                }
                break;
            case "leave_group":
                // Closes the loading view opened by the confirm action in leaveGroup. On success
                // the user's own membership row is deleted locally before the main screen opens.
                dismissLoading();
                if (event.isState()) {
                    GroupMemberSql.deleteGroupMember(JidFactory.deleteService(mChatJid), Variables.getInstance().getJid());
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.chatSettingGroupActivity_toset_group_exit_fail));
                }
                break;
            case "set_group_nickname":

                if (event.isState()) {
                    mMemberAdapter.notifyDataSetChanged();
                }
                break;
            case "keep_group":
                if (event.isState()) {
                    mVm.setSave(isKeepGroup);
                } else {
                    // For example, the user turns the switch on, so isKeepGroup is true, and the
                    // server fails. doCheck becomes false, setChecked(false) fires the listener
                    // once, the listener resets doCheck and returns, and no second request is
                    // sent.
                    doCheck = false;
                    if (isKeepGroup) {
                        ToastUtils.toast(getString(R.string.save_group_fail));
                    } else {
                        ToastUtils.toast(getString(R.string.cancel_save_group_fail));
                    }
                    mBinding.settingGroupFunction.sbtnSave.setChecked(!isKeepGroup);
                }
                break;
            case "transfer_owner":
                // A successful ownership transfer closes this screen.
                if (event.isState()) {
                    finish();
                }
                break;
        }
    }


    public void onEventMainThread(MessageResponse event) {
        // Server notices for this chat that the user left or was removed both open the main
        // screen, each with its own toast.
        if (!mChatJid.equals(event.getChatJid()))
            return;
        switch (event.getAction()) {
            case "leave_group":
                ToastUtils.toast(LanguageUtils.getString(R.string.chatSettingGroupActivity_toset_group_exit));
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case "removedGroup":
                ToastUtils.toast(LanguageUtils.getString(R.string.chatSettingGroupActivity_toset_group_kick));
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
        }
    }

    public void onEventMainThread(SearchUserResponse event) {
        // A successful search or searchs reply reloads the view model and redraws the grid; null
        // events and failed replies are ignored.
        if (event != null && event.getAction().equals("search") && event.isState()) {
            mVm.init();
            mMemberAdapter.notifyDataSetChanged();
        } else if (event != null && event.getAction().equals("searchs") && event.isState()) {
            mVm.init();
            mMemberAdapter.notifyDataSetChanged();
        }
    }


    public void deleteMembers() {
        DeleteMemberActivity.start(this, mChatJid);
    }

    public void leaveGroup(View view) {
        // Leaving starts only after the dialog is confirmed; the result arrives later as a
        // leave_group GroupResponse.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View confirmView) {
                showLoading();
                XmppManager.getInstance().leaveGroup(JidFactory.deleteService(mChatJid));
            }
        });
        dialog.setContentText(LanguageUtils.getString(R.string.chatSettingGroupActivity_dialog_content));
        dialog.setHintText(LanguageUtils.getString(R.string.chatSettingGroupActivity_dialog_hint));
        dialog.show();
    }

    public void editGroupName(View v) {
        Intent intent = EditTextActivity.createIntent(this,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_title),
                mVm.getGroupName(),
                LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_name),
                16,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_desc),
                REQUEST_CODE);
        // The edited name returns through onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void toSetMyGroupCard(View v) {
        Intent intent = EditTextActivity.createIntent(this,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_card_intent_title),
                mVm.getGroupNote(),
                LanguageUtils.getString(R.string.chatSettingGroupActivity_card_intent_name),
                16,
                LanguageUtils.getString(R.string.chatSettingGroupActivity_card_intent_desc),
                REQUEST_CODE_GROUP_NOTE);
        // The edited card text returns under REQUEST_CODE_GROUP_NOTE and is stored as the group
        // note.
        startActivityForResult(intent, REQUEST_CODE_GROUP_NOTE);
    }


    public void toGroupQR(View v){
        Intent intent = GroupQRCodeActivity.createIntent(this, mChatJid);
        startActivity(intent);
    }

    public void toGroupNotice(View view) {
        Intent intent = GroupNoticeActivity.createIntent(this, mChatJid);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is cleared and unbound only when the inherited isReturn flag is false.
        if (!isReturn) {
            mVm.clear();
            mVm = null;
            mBinding.setVm(null);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.setting_group_burn:
                GroupBurnReadedDialog dialog = new GroupBurnReadedDialog(this,0L);
                dialog.setConfirmListener(new GroupBurnReadedDialog.ConfirmListener() {
                    @Override
                    public void confirm(long burnSeconds) {
                        // The chosen seconds go to the view model first, and the label is then
                        // drawn from the value read back from it. Zero shows the cleared state
                        // with icon_fire_sel; any other value shows the time text with
                        // icon_fire_burn.
                        mVm.setGroupBurnTime(burnSeconds);
                        if (burnSeconds == 0) {
                            mBinding.settingGroupFunction.settingGroupBurn.setText("");
                            mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(
                                    ChatSettingGroupActivity.this.getResources().getDrawable(R.drawable.icon_fire_sel), null, null, null);
                        } else {
                            mBinding.settingGroupFunction.settingGroupBurn.setText(BurnTimeUtils.burnTimeToText(mVm.getGroupBurnTime()));
                            mBinding.settingGroupFunction.settingGroupBurn.setCompoundDrawablesWithIntrinsicBounds(
                                    ChatSettingGroupActivity.this.getResources().getDrawable(R.drawable.icon_fire_burn), null, null, null);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void childOnClick(View groupView, View childView, int position) {
        switch (childView.getId()) {
            case R.id.item_members_add:
                addNewMember(null);
                break;
            case R.id.item_members_delete:
                deleteMembers();
                break;
            case R.id.item_members_head:
                // The position indexes mVm.members directly, so the grid order must match that
                // list.
                String userJid = mVm.members.get(position).getJid();
                // Friends open the plain profile; other members open it with the true flag and
                // this group's jid.
                boolean isFriend = FriendSql.isFriend(Variables.getInstance().getJid(), userJid);
                if(isFriend) {
                    UserInfoActivity.start(this, userJid);
                } else {
                    UserInfoActivity.start(this,
                            userJid, true, mChatJid);
                }
                break;
        }
    }

    public void toMembersList(View view) {
        GroupMembersActivity.start(this, mChatJid);
    }

    public void groupTransfer(View view) {
        GroupTransferActivity.start(this, mChatJid);
    }

    public void onEventMainThread(AdvanceFunctionEvent event){
        // Event types 1 to 5 and 8 re-check the advanced row's visibility; any other type is
        // ignored.
        switch (event.getType()){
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
}
