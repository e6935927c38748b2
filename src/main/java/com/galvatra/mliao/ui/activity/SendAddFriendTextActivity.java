/*
 * Sends a friend request, with a verification message the user types, to the user whose JID
 * arrives in the intent. before() reads the target JID and loads the signed-in user's record.
 * init() builds AddFriendTextVm from that record and makes the title's right button send the
 * request. after() copies any content the vm already holds into the edit box. The send stores the
 * request id that XmppManager returns, and onEventMainThread acts only on the FriendResponse
 * carrying that id. init() depends on mUser from before(), and after() depends on mVm from init().
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivitySendAddFriendTextBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.AddFriendTextVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendResponse;

import org.jivesoftware.smack.util.StringUtils;

/**
 * @Description: 填写好友验证信息
 */
@LayoutId(R.layout.activity_send_add_friend_text)
public class SendAddFriendTextActivity extends BaseActivity<ActivitySendAddFriendTextBinding> {

    private UserModel mUser;
    private String mUserJid;
    /**
     * Starts as a non-null string, so the equals call in onEventMainThread works even before any
     * request has been sent.
     */
    private String mReqUuid = "";
    private AddFriendTextVm mVm;


    public static void start(Context context, @NonNull String userJid){
        // An empty or null JID opens nothing, and the caller gets no error.
        if (TextUtils.isEmpty(userJid)){
            return;
        }
        Intent it = new Intent(context, SendAddFriendTextActivity.class);
        it.putExtra("userJid", userJid);
        context.startActivity(it);
    }

    @Override
    public void before() {
        super.before();
        mUserJid = getIntent().getStringExtra("userJid");
        mUser = UserSql.queryUser(Variables.getInstance().getJid());
    }

    @Override
    public void after() {
        super.after();
        if (!TextUtils.isEmpty(mVm.content.get())){
            mBinding.addFriendEdit.setText(mVm.content.get());
            // The cursor is placed after the last character so that typing continues the prefilled
            // text.
            mBinding.addFriendEdit.setSelection(mVm.content.get().length());
        }
    }

    @Override
    public void init() {
        super.init();
        mVm = new AddFriendTextVm(this, mUser);
        mBinding.setVm(mVm);
        mBinding.sendAddFriendTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mVm.content.get())){
                    ToastUtils.toast(getString(R.string.send_friend_verification));
                }else{
                    showLoading();
                    // The message is XML-escaped before it goes into the stanza. The loading
                    // indicator stays up until a response with the returned id arrives.
                    mReqUuid = XmppManager.getInstance().addFriend(mUserJid, String.valueOf(StringUtils.escapeForXML(mVm.content.get())));
                }
            }
        });
    }


    public void onEventMainThread(FriendResponse response){
        // Responses for other requests fall through untouched, so the loading indicator belongs
        // only to this screen's request.
        if (mReqUuid.equals(response.getUuid())){
            dismissLoading();
            if (response.isState()){
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.send_request));
                finish();
            }else{
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.send_failed));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The close animation replaces the default exit on every finish, including the one that
        // follows a successful send.
        overridePendingTransition(0,R.anim.activity_close_from_top);
    }

}
