/*
 * Hub screen for adding friends. before() loads the current user's record by the session JID, and
 * init() binds this activity to the layout and shows the user's id as a business-card line. The
 * public methods that take a View are click targets bound from the layout, and each opens another
 * screen. Reading phone contacts asks for permission first: a grant opens the contact list, and a
 * denial shows a hint dialog.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityAddFriendBinding;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;

/**
 * 添加好友页面
 */

@LayoutId(R.layout.activity_add_friend)
public class AddFriendActivity extends BaseActivity<ActivityAddFriendBinding> {

    /**
     * Loaded in before(), so it is ready when init() runs. It can be null, and then the card text
     * is left as the layout sets it.
     */
    private UserModel mUser;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        mUser = UserSql.queryUser(Variables.getInstance().getJid());
    }

    @Override
    public void init() {
        super.init();
        // Exposing this activity to the binding lets the layout call searchUser, scan, myQRCode,
        // toCloseRangeGroup and addPhoneContacts directly.
        mBinding.setAddFriend(this);
        if(mUser != null){
            // An empty user_id shows the label followed by the "not set" string instead of a
            // blank.
            if(TextUtils.isEmpty(mUser.getUser_id())){
                mBinding.businessCard.setText(getString(R.string.my_username) + getString(R.string.no_setting));
            }else{
                mBinding.businessCard.setText(getString(R.string.my_username) + mUser.getUser_id());
            }
        }
        // Face-to-face adding is hidden only when the privacy-space right and high camouflage mode
        // both hold; otherwise it is shown.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
            mBinding.tvAddFaceToFace.setVisibility(View.GONE);
        } else {
            mBinding.tvAddFaceToFace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索用户
     *
     * @param view
     */
    public void searchUser(View view) {
        SearchUserActivity.start(this);
    }

    /**
     * 扫一扫
     *
     * @param view
     */
    public void scan(View view) {
        ScanActivity.startScan(this);
    }

    /**
     * 我的二维码
     *
     * @param view
     */
    public void myQRCode(View view) {
        startActivity(new Intent(this, UserQRCodeActivity.class));
    }

    /**
     * 近距离建群
     *
     * @param view
     */
    public void toCloseRangeGroup(View view) {
        startActivity(new Intent(this, CloseRangeGroupActivity.class));
    }

    /**
     * 引荐手机通讯录
     *
     * @param view
     */
    public void addPhoneContacts(View view) {
        // Request code 1003 tags this contacts permission request. The callback opens
        // PhoneContactActivity on grant or shows a PermissionDialog on denial.
        PermissionUtils.requestPermissions(this, PermissionUtils.READ_PHONE_CONTACTS, 1003, new PermissionResult() {
            @Override
            public void onGranted() {
                PhoneContactActivity.startActivity(AddFriendActivity.this);
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog = new PermissionDialog(AddFriendActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_cantacts));
                dialog.show();
            }
        });

    }
}
