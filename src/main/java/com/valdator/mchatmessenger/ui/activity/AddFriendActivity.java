/*
 * Works as the hub screen for adding friends. before() loads the signed-in user's record. init()
 * binds this activity into the layout, shows the user's id as a business-card line and hides the
 * face-to-face entry in high camouflage mode. Each public View handler opens another screen
 * directly, except addPhoneContacts, which first requests the contacts permission and branches on
 * the result.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityAddFriendBinding;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_add_friend)
public class AddFriendActivity extends BaseActivity<ActivityAddFriendBinding> {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    /**
     * Filled in before() so init() can use it. It is null when the signed-in jid has no row in the
     * user table, and then the business-card text keeps whatever the layout sets.
     */
    private UserModel mUser;

    @Override
    protected void before() {
        super.before();
        mUser = UserSql.queryUser(Variables.getInstance().getJid());
    }

    @Override
    protected void init() {
        super.init();
        // Gives this activity to the binding as its addFriend variable, which lets the layout
        // reach the public View handlers below.
        mBinding.setAddFriend(this);
        if (mUser!=null){
            // A null or empty user_id shows the no_setting text after the my_username label
            // instead of an id.
            if (TextUtils.isEmpty(mUser.getUser_id())){
                mBinding.businessCard.setText(getString(R.string.my_username)+getString(R.string.no_setting));
            }else{
                mBinding.businessCard.setText(getString(R.string.my_username)+mUser.getUser_id());
            }
        }
        // The face-to-face entry is hidden only when the privacy-space right and high camouflage
        // mode are both on; otherwise it is shown.
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()&&
                AdvanceFunctionManager.getInstance().isHighCamouflageMode()){
            mBinding.tvAddFaceToFace.setVisibility(View.GONE);
        }
        else{
            mBinding.tvAddFaceToFace.setVisibility(View.VISIBLE);
        }
    }

    public void searchUser(View view) {
        SearchUserActivity.start(this);
    }

    public void scan(View view) {
        ScanActivity.startScan(AddFriendActivity.this);
    }

    public void myQRCode(View view) {
        startActivity(new Intent(this, UserQRCodeActivity.class));
    }

    public void addPhoneContacts(View view) {
        // 1003 is the request code for this contacts request. A grant opens the phone contact
        // list, and a denial shows a PermissionDialog with the contacts hint.
        PermissionUtils.requestPermissions(this,PermissionUtils.READ_PHONE_CONTACTS, 1003, new PermissionResult() {
            @Override
            public void onGranted() {
                PhoneContactActivity.startActivity(AddFriendActivity.this);
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog= new PermissionDialog(AddFriendActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_cantacts));
                dialog.show();
            }
        });
    }


    public void toCloseRangeGroup(View view){
        startActivity(new Intent(AddFriendActivity.this, CloseRangeGroupActivity.class));
    }
}
