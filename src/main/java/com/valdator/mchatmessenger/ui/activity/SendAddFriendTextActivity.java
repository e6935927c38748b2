/*
 * Screen where the user writes a verification message and sends a friend request to one target
 * jid. before() reads the target jid and loads the signed-in user's record, init() builds
 * AddFriendTextVm from that record, and after() copies any prefilled text into the edit box. The
 * title's right button sends the request over XMPP as JSON and keeps the returned uuid. The
 * EventBus handler acts only on the matching newAddFriend response, closing the screen on success
 * and showing a failure toast otherwise.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivitySendAddFriendTextBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.AddFriendTextVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendOptionsResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_send_add_friend_text)
public class SendAddFriendTextActivity extends BaseActivity<ActivitySendAddFriendTextBinding> {
    private UserModel mUser;
    private String mUserJid;
    private AddFriendTextVm mVm;
    /**
     * Initialised to an empty string so mReqUuid.equals can be called safely before any request is
     * sent.
     */
    private String mReqUuid = "";

    public static void start(Context context, String userJid) {
        // A null or empty jid starts nothing.
        if (TextUtils.isEmpty(userJid)) return;
        Intent intent = new Intent(context, SendAddFriendTextActivity.class);
        intent.putExtra("userJid", userJid);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        mUserJid = getIntent().getStringExtra("userJid");
        // Loads the current user, not the target; mUser must be set before init() builds the view
        // model from it.
        mUser = UserSql.queryUser(Variables.getInstance().getJid());
    }

    @Override
    protected void after() {
        super.after();
        // Prefilled text comes from the view model; setting the selection to its length puts the
        // cursor after the last character.
        if (!TextUtils.isEmpty(mVm.content.get())) {
            mBinding.addFriendEdit.setText(mVm.content.get());
            mBinding.addFriendEdit.setSelection(mVm.content.get().length());
        }
    }

    @Override
    protected void init() {
        super.init();
        mVm = new AddFriendTextVm(this, mUser);
        mBinding.setVm(mVm);
        mBinding.sendAddFriendTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message is refused with a toast, and nothing is sent.
                if (TextUtils.isEmpty(mVm.content.get())) {
                    ToastUtils.toast(getString(R.string.send_friend_verification));
                } else {
                    showLoading();

                    Map<String, String> map = new HashMap<>();
                    map.put("target", mUserJid);
                    map.put("type", "0");
                    map.put("data", mVm.content.get());
                    // The payload is a JSON object with three string fields: target set to the
                    // target jid, type set to "0" and data set to the message text.
                    String data = JSON.toJSONString(map);
                    // Sent as action newAddFriend with op add; the returned uuid is how the reply
                    // is recognised.
                    mReqUuid = XmppManager.getInstance().optNewFriendOptions("newAddFriend", "add", data);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendOptionsResponse response) {
        // Replies belonging to other requests are ignored.
        if (!mReqUuid.equals(response.getUuid())) {
            return;
        }

        if ("newAddFriend".equals(response.getAction())) {
            dismissLoading();
            // The loading state is cleared only for the newAddFriend action; on failure the screen
            // stays open so the message can be sent again.
            if (response.isState()) {
                ToastUtils.toast(LanguageUtils.getString(R.string.send_request));
                finish();
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the one after a successful send, plays activity_close_from_top
        // for this screen and no entry animation for the screen below.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
