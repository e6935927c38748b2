/*
 * Lists the phone's contacts with a letter sidebar for jumping. PhoneContactVm loads them once
 * after() has obtained contact permission. Each row's actions depend on the contact's relation
 * state: tapping the row opens an SMS screen or the user's profile, and the row button sends a
 * friend request or an SMS invitation. The view model asks the activity to redraw through
 * notifyData, and RegisterRes events are passed on to it.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityPhoneContactBinding;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.adapter.PhoneContactAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.view.PhoneContactView;
import com.valdator.mchatmessenger.vm.ItemPhoneContactVm;
import com.valdator.mchatmessenger.vm.PhoneContactVm;
import com.valdator.mchatmessenger.xmpp.response.RegisterRes;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机联系人界面
 */
@LayoutId(R.layout.activity_phone_contact)
public class PhoneContactActivity extends BaseActivity<ActivityPhoneContactBinding> implements PhoneContactView {

    private PhoneContactAdapter adapter;
    private PhoneContactVm mPCVm;





    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PhoneContactActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        mPCVm = new PhoneContactVm(this);
        mBinding.setVm(mPCVm);

        // 标题栏
        mBinding.phoneContactsTitle.setLeftClickListener(view -> finish());

        // 侧边栏
        mBinding.phoneContactsSideBar.setTextView(mBinding.phoneContactsLetter);
        // getLetterIndex returns null when it has no position for the letter, and the list then
        // stays where it is.
        mBinding.phoneContactsSideBar.setOnTouchingLetterChangedListener(letter -> {
            Integer position = mPCVm.getLetterIndex(letter);
            if (position != null) {
                mBinding.phoneContactsList.scrollToPosition(position);
            }
        });

        // 联系人列表
        adapter = new PhoneContactAdapter(this, mPCVm.getContacts());
        mBinding.phoneContactsList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.phoneContactsList.setAdapter(adapter);
        adapter.setChildClickListener((parent, view, position) -> {
            // The row's model is read from the view model's list by adapter position, so that list
            // and the adapter's data must stay in step.
            ItemPhoneContactVm vm = mPCVm.getContacts().get(position);

            switch (view.getId()) {
                case R.id.item_phone_contact_container :
                    // State 0 opens SendSmsActivity. Otherwise the profile opens only when the
                    // contact has a JID, so a row in any other state without a JID does nothing.
                    if (vm.getRelationState() == 0) {
                        // 发送短信
                        SendSmsActivity.start(this, vm.getName(), vm.getPhone());
                    } else if (!TextUtils.isEmpty(vm.getPhoneContactJid())) {
                        // 用户信息
                        UserInfoActivity.start(this, vm.getPhoneContactJid());
                    }
                    break;
                case R.id.item_phone_contact_btn:
                    // State 2 sends a friend request and state 0 an SMS invitation; for any other
                    // state the button has no effect.
                    if (vm.getRelationState() == 2) {
                        // 申请添加好友
                        SendAddFriendTextActivity.start(this,vm.getPhoneContactJid());
                    } else if (vm.getRelationState() == 0) {
                        sendSMS(vm.getPhone());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void after() {
        super.after();
        // Contacts are loaded only in onGranted. On denial a dialog shows the contacts-permission
        // hint instead. 1003 is the request code for this request.
        PermissionUtils.requestPermissions(this, PermissionUtils.READ_PHONE_CONTACTS, 1003,new PermissionResult() {
            @Override
            public void onGranted() {
                mPCVm.loadPhoneContact();
            }

            @Override
            public void onDenied() {
                PermissionDialog permissionDialog=new PermissionDialog(PhoneContactActivity.this);
                permissionDialog.setHint(LanguageUtils.getString(R.string.permossion_cantacts));
                permissionDialog.show();
            }
        });
    }

    @Override
    public boolean backDialog() {
        // Any running contact load is cancelled before the base class handles the back action.
        mPCVm.cancelLoad();
        return super.backDialog();
    }

    public void sendSMS(String mobile) {
        // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to the number, with the body
        // prefilled from R.string.sms_url.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + mobile));
        intent.putExtra("sms_body", getString(R.string.sms_url));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final RegisterRes response) {
        // The view model handles the event; this method only receives it on the main thread.
        mPCVm.onEventMainThread(response);
    }

    @Override
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }
}
