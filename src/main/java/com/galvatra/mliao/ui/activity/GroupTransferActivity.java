/*
 * Lets the user hand a group over to another member. start() passes the group JID in the
 * "targetJid" extra; before() builds a GroupMembersVm from it and the current user's JID and calls
 * filterSelf; init() then shows mVm.members in a FriendsAdapter list with a letter side bar.
 * Tapping a row asks for confirmation and sends the transfer through XmppManager. The outcome
 * arrives later as a GroupResponse in onEventMainThread, and a successful "transfer_owner"
 * response toasts and closes the screen. before() must run ahead of init(), because init() binds
 * mVm.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityGroupMembersBinding;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.FriendsAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.GroupMembersVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.GroupResponse;

@LayoutId(R.layout.activity_group_members)
public class GroupTransferActivity extends BaseActivity<ActivityGroupMembersBinding> {
    private static final String TAG = "GroupMembersActivity";
    private GroupMembersVm mVm;
    private String mGroupJid;
    private FriendsAdapter adapter;

    public static void start(Context context, @NonNull String groupJid) {
        Intent intent = new Intent(context, GroupTransferActivity.class);
        intent.putExtra("targetJid", groupJid);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        // The key must match the one written in start(); without the extra, mGroupJid stays null.
        mGroupJid = getIntent().getStringExtra("targetJid");
        mVm = new GroupMembersVm(mGroupJid, Variables.getInstance().getJid(), this);
        mVm.filterSelf();
    }

    @Override
    public void init() {
        super.init();
        mBinding.setVm(mVm);
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        // The listener reads adapter only when a letter is touched, after init() has assigned it
        // below. When getLetterIndex returns null, the list is not scrolled.
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar
                .OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                Integer position = adapter.getLetterIndex(s);
                if (position != null)
                    mBinding.contactsFriendList.setSelection(position);
            }
        });
        adapter = new FriendsAdapter(this, mVm.members);
        mBinding.contactsFriendList.setAdapter(adapter);
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View view, View childView, int position) {
                // The message is the member's memo name followed by the transfer text. The lambda
                // given to the dialog sends the group JID, after JidFactory.deleteService,
                // together with the tapped member's JID.
                TipDialog.show(GroupTransferActivity.this, LanguageUtils.getString(R.string.group_transfer), mVm.members.get(position).getMemoName() + " " + LanguageUtils.getString(R.string.group_transfer_message), LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.confirm), false,
                        () -> XmppManager.getInstance().transferGroup(JidFactory.deleteService(mGroupJid), mVm.members.get(position).getJid()));
            }
        });

        adapter.notifyDataSetChanged();
    }

    /**
     * On a true state, only the "transfer_owner" action is acted on. Any response with a false
     * state shows the same 1037 error string, whatever its action.
     */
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
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.group_delete_error_1037));
        }
    }
}
