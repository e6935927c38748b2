/*
 * Shows the members of a group, given its JID, so the user can pick a new owner and hand the group
 * over. before() reads the group JID from the launch intent and builds the view model. init()
 * binds that model's member list to a letter-indexed list with a side bar. A tap on a member asks
 * for confirmation, then sends the transfer request through the XMPP manager. The result arrives
 * later as a GroupResponse on the event bus, and a successful "transfer_owner" closes the screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityGroupMembersBinding;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.FriendsAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.GroupMembersVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群转让页面
 *
 */

@LayoutId(R.layout.activity_group_members)
public class GroupTransferActivity extends BaseActivity<ActivityGroupMembersBinding> {
    private static final String TAG = "GroupMembersActivity";
    private FriendsAdapter adapter;
    private String mGroupJid;
    private GroupMembersVm mVm;

    /**
     * Callers pass the group JID, which travels under the "targetJid" extra that before() reads
     * back.
     */
    public static void start(Context context, String groupJid) {
        Intent intent = new Intent(context, GroupTransferActivity.class);
        intent.putExtra("targetJid", groupJid);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        this.mGroupJid = getIntent().getStringExtra("targetJid");
        // The view model is built in before(), ahead of init(), because init() binds it to the
        // layout and hands its member list to the adapter.
        this.mVm = new GroupMembersVm(this.mGroupJid, Variables.getInstance().getJid(), this);
        //群转让去除自己
        mVm.filterSelf();
    }

    @Override
    protected void init() {
        super.init();
        mBinding.setVm(mVm);
        this.mBinding.contactsSideBar.setTextView(this.mBinding.contactsLetter);
        this.mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // getLetterIndex can return null for a touched letter, and the list scrolls only
                // when the letter has a position.
                Integer index = GroupTransferActivity.this.adapter.getLetterIndex(s);
                if (index != null) {
                    GroupTransferActivity.this.mBinding.contactsFriendList.setSelection(index.intValue());
                }
            }
        });
        this.adapter = new FriendsAdapter<>(this, this.mVm.members);
        this.mBinding.contactsFriendList.setAdapter(this.adapter);

        this.adapter.setChildClickListener((parent, childView, position) -> {
            TipDialog.show(GroupTransferActivity.this, LanguageUtils.getString(R.string.group_transfer),
                    mVm.members.get(position).getMemoName() + " " + LanguageUtils.getString(R.string.group_transfer_message), LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.confirm),
                    false, () -> {
                        // The group JID has its service part removed by JidFactory.deleteService
                        // before sending, while the chosen member's JID is sent as stored. The
                        // member is looked up by position again at confirm time.
                        XmppManager.getInstance().transferGroup(JidFactory.deleteService(mGroupJid), mVm.members.get(position).getJid());
                    });
        });
        this.adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        if (response.isState()) {
            String action = response.getAction();
            switch (action) {
                case "transfer_owner":
                    BLog.e("", "-------------------转让群");
                    ToastUtils.toast(LanguageUtils.getString(R.string.group_transfer_success));
                    finish();

                    break;
                default:
                    break;
            }
        } else {
            // Every failed GroupResponse, whatever its action, shows this same error toast;
            // successful responses with other actions are ignored.
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.group_delete_error_1037));
        }
    }


}
