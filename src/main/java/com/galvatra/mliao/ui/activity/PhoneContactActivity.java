/*
 * Lists the phone's address-book contacts, with a letter side bar for jumping through the list and
 * per-row actions that depend on each contact's relation state. The view model PhoneContactVm owns
 * the contact list; the adapter is built from that list in init and redrawn whenever the view
 * model calls notifyData. Contacts are loaded only after the contacts permission is granted in
 * after(), and leaving through backDialog cancels any load still running. Registration events
 * reach the view model through onEventMainThread.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityPhoneContactBinding;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.adapter.PhoneContactAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.view.PhoneContactView;
import com.galvatra.mliao.vm.ItemPhoneContactVm;
import com.galvatra.mliao.vm.PhoneContactVm;
import com.galvatra.mliao.xmpp.response.RegisterRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Function:通讯录好友列表
 */
@LayoutId(R.layout.activity_phone_contact)
public class PhoneContactActivity extends BaseActivity<ActivityPhoneContactBinding> implements PhoneContactView {
    /**
     * Every PatchProxy.proxy guard below reads this field, and each method body runs only when the
     * returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts the screen with a bare intent that carries no extras, because everything shown here
     * is loaded after launch.
     */
    public static void startActivity(Context context){
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5942, new Class[]{Context.class}, Void.TYPE).isSupported) {
            context.startActivity(new Intent(context, PhoneContactActivity.class));
        }
    }
    /**
     * The view model is shared by the side bar, the click handler and the adapter, so it must
     * exist before any of them is wired up.
     */
    private PhoneContactVm mPCVm;
    private PhoneContactAdapter adapter;

    @Override
    public void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5943, new Class[0], Void.TYPE).isSupported) {
            super.init();
            mPCVm = new PhoneContactVm(this);
            mBinding.setVm(mPCVm);
            mBinding.phoneContactsTitle.setLeftClickListener(view -> {
                finish();
            });
            // The side bar is handed the letter view, which it uses to show the letter being
            // touched.
            mBinding.phoneContactsSideBar.setTextView(mBinding.phoneContactsLetter);
            mBinding.phoneContactsSideBar.setOnTouchingLetterChangedListener(s -> {
                // A null index means the touched letter has no entry, so the list is left where it
                // is; if the first contact under "B" sits at position 4, touching "B" scrolls to
                // row 4.
                Integer index = mPCVm.getLetterIndex(s);
                if (index != null) {
                    mBinding.phoneContactsList.scrollToPosition(index);
                }
            });
            // The adapter reads the view model's contacts here, so notifyData only redraws
            // correctly if the view model keeps updating the list it returns.
            adapter = new PhoneContactAdapter(this, mPCVm.getContacts());
            mBinding.phoneContactsList.setLayoutManager(new LinearLayoutManager(this));
            mBinding.phoneContactsList.setAdapter(adapter);
            adapter.setChildClickListener((parent, v, position) -> {
                // The clicked position is used as an index into mPCVm.getContacts(), so the
                // adapter's rows must line up one for one with that list.
                ItemPhoneContactVm vm = mPCVm.getContacts().get(position);
                switch (v.getId()) {
                    case R.id.item_phone_contact_container://查看用户详情
                        // State 0 opens the SMS screen with the name and number; any other state
                        // opens the profile, but only when a jid is present, otherwise the tap
                        // does nothing.
                        if (vm.getRelationState() == 0) {
                            SendSmsActivity.start(PhoneContactActivity.this, vm.getName(), vm.getPhone());
                        } else if (!TextUtils.isEmpty(vm.getPhoneContactJid())) {
                            UserInfoActivity.start(PhoneContactActivity.this, vm.getPhoneContactJid());
                        }
                        break;
                    case R.id.item_phone_contact_btn:
                        // The row button sends an SMS directly for state 0 and opens the
                        // friend-request text screen for state 2; every other state ignores the
                        // press.
                        if (vm.getRelationState() == 0) {
                            sendSMS(vm.getPhone());
                        } else if (vm.getRelationState() == 2) {
                            SendAddFriendTextActivity.start(this, vm.getPhoneContactJid());
                        }
                        break;
                }
            });
        }
    }

    @Override
    public void after() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5944, new Class[0], Void.TYPE).isSupported) {
            super.after();
            // Contacts load only on grant; on denial a dialog explains the permission and the list
            // stays empty.
            PermissionUtils.requestPermissions(this, PermissionUtils.READ_PHONE_CONTACTS,
                    1003, new PermissionResult() {
                        @Override
                        public void onGranted() {
                            // Inside the anonymous callback, this is the PermissionResult object,
                            // while changeQuickRedirect still resolves to the activity's static
                            // field.
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5952, new Class[0], Void.TYPE).isSupported) {
                                mPCVm.loadPhoneContact();
                            }
                        }

                        @Override
                        public void onDenied() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5953, new Class[0], Void.TYPE).isSupported) {
                                PermissionDialog dialog = new PermissionDialog(PhoneContactActivity.this);
                                dialog.setHint(LanguageUtils.getString(R.string.permossion_cantacts));
                                dialog.show();
                            }
                        }
                    });
        }
    }

    @Override
    public boolean backDialog() {
        // Any running load is cancelled before the base class decides what back does, so it cannot
        // deliver results to a closing screen.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5945, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            mPCVm.cancelLoad();
            return super.backDialog();
        }
    }

    /**
     * The number is appended to "smsto:" as it stands, so "12345" becomes "smsto:12345";
     * ACTION_SENDTO opens a messaging app with that recipient and the sms_url string as the body.
     * Per the platform, startActivity throws ActivityNotFoundException if no app handles the
     * intent.
     */
    public void sendSMS(String phoneArray) {
        if (!PatchProxy.proxy(new Object[]{phoneArray}, this, changeQuickRedirect, false, 5946, new Class[]{String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri data = Uri.parse("smsto:" + phoneArray);
            intent.setData(data);
            intent.putExtra("sms_body", getString(R.string.sms_url));
            startActivity(intent);
        }
    }

    /**
     * Hands registration results straight to the view model, which does all of the handling.
     */
    public void onEventMainThread(RegisterRes res) {
        if (!PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5947, new Class[]{RegisterRes.class}, Void.TYPE).isSupported) {
            mPCVm.onEventMainThread(res);
        }
    }

    @Override
    public void notifyData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5948, new Class[0], Void.TYPE).isSupported) {
            adapter.notifyDataSetChanged();
        }
    }
}
