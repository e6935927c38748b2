/*
 * Offers two account options, but only the logout-and-destroy view acts when tapped. That action
 * first logs out: it clears the DAO session cache, exits XMPP, opens the login screen, finishes
 * every stacked activity and removes two Hawk keys. It then deletes the image, voice and crash-log
 * directories, empties every DAO table and broadcasts a "deleteMessage" response.
 * finishAllActivity only asks the activities to finish, so clearData still runs to the end in the
 * same call. dropAllTables is public and static and needs no instance of this screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.utils.ActivityStack;
import com.orhanobut.hawk.Hawk;

@LayoutId(R.layout.activity_account_destroy)
public class AccountsDestroyActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_logout_and_destroy_account; // 注销

    private TextView tv_lose_destroy_account; // 丢失

    @Override
    protected void init() {
        super.init();
        tv_logout_and_destroy_account = (TextView) findViewById(R.id.tv_logout_and_destroy_account);
        tv_lose_destroy_account = findViewById(R.id.tv_lose_destroy_account);

        tv_logout_and_destroy_account.setOnClickListener(this);
        tv_lose_destroy_account.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_logout_and_destroy_account) { // 注销
            // Logout must come first so the XMPP session is closed before local data is wiped;
            // clearData still runs after all activities are asked to finish.
            loginOut();
            clearData();

        }
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Each call removes one directory type from the app's storage; which paths these are is
        // decided by PathNewUtils.
        PathNewUtils.deleteFileOrDir(PathNewUtils.DirType.IMG);
        PathNewUtils.deleteFileOrDir(PathNewUtils.DirType.VOICE);
        PathNewUtils.deleteFileOrDir(PathNewUtils.DirType.CRASH_LOG);

        dropAllTables();
        // Sent after the tables are emptied, so any receiver that reloads from the database finds
        // it already empty.
        MessageResponse messageResponse = new MessageResponse("deleteMessage", true, 0L, null);
        ResponseTransferBroadcast.sendBroadcast(messageResponse);
    }

    /**
     * 注销登陆
     */
    private void loginOut() {
        // Clearing the session's entity cache first keeps objects loaded earlier from being
        // returned after their rows are deleted.
        BaseApp.getDaoSession().clear(); // 清除缓存
        // 退出登录 1.退出登录 2.跳转登录界面 3.关闭所有Activity
        XmppManager.getInstance().exit();
        Intent intent = new Intent(AccountsDestroyActivity.this, LoginActivity.class);
        startActivity(intent);
        ActivityStack.finishAllActivity();
        // These two stored keys are removed so the next login does not start with their old
        // values.
        Hawk.delete("Login_For_bidden");
        Hawk.delete("marks_load_version");
    }

    /**
     * 删除所有表
     */
    public static void dropAllTables() {
        BaseApp.getDaoSession().getDatabase();
        BaseApp.getDaoSession().getAlbumModelDao().deleteAll();
        BaseApp.getDaoSession().getAutoLockModelDao().deleteAll();
        BaseApp.getDaoSession().getBurnModelDao().deleteAll();
        BaseApp.getDaoSession().getCallsModelDao().deleteAll();
        BaseApp.getDaoSession().getCamousflagePswModelDao().deleteAll();
        BaseApp.getDaoSession().getChatBackgroundModelDao().deleteAll();
        BaseApp.getDaoSession().getChatStrangerSettingModelDao().deleteAll();
        BaseApp.getDaoSession().getCollectModelDao().deleteAll();
        BaseApp.getDaoSession().getCommentModelDao().deleteAll();
        BaseApp.getDaoSession().getDeleteSettingModelDao().deleteAll();
        BaseApp.getDaoSession().getDisguiseGestureModelDao().deleteAll();
        BaseApp.getDaoSession().getDisguisePasswordModelDao().deleteAll();
        BaseApp.getDaoSession().getEmojiModelDao().deleteAll();
        BaseApp.getDaoSession().getFriendModelDao().deleteAll();
        BaseApp.getDaoSession().getFriendRequestModelDao().deleteAll();
        BaseApp.getDaoSession().getGroupMemberModelDao().deleteAll();
        BaseApp.getDaoSession().getGroupModelDao().deleteAll();
        BaseApp.getDaoSession().getGroupModelDao().deleteAll();
        BaseApp.getDaoSession().getImgModelDao().deleteAll();
        BaseApp.getDaoSession().getIntrusionModelDao().deleteAll();
        BaseApp.getDaoSession().getLockPswModelDao().deleteAll();
        BaseApp.getDaoSession().getMChatServiceModelDao().deleteAll();
        BaseApp.getDaoSession().getMessageModelDao().deleteAll();
        BaseApp.getDaoSession().getMessageSetModelDao().deleteAll();
        BaseApp.getDaoSession().getMomentBackgroundModelDao().deleteAll();
        BaseApp.getDaoSession().getMomentModelDao().deleteAll();
        BaseApp.getDaoSession().getMomentNoticeContentModelDao().deleteAll();
        BaseApp.getDaoSession().getMomentNoticeModelDao().deleteAll();
        BaseApp.getDaoSession().getMomentPushModelDao().deleteAll();
        BaseApp.getDaoSession().getMsgSettingModelDao().deleteAll();
        BaseApp.getDaoSession().getNewsModelDao().deleteAll();
        BaseApp.getDaoSession().getOfflineModelDao().deleteAll();
        BaseApp.getDaoSession().getPhoneContactModelDao().deleteAll();
        BaseApp.getDaoSession().getPrivacySpaceConfigModelDao().deleteAll();
        BaseApp.getDaoSession().getRightModelDao().deleteAll();
        BaseApp.getDaoSession().getSecretKeyModelDao().deleteAll();
        BaseApp.getDaoSession().getThumbModelDao().deleteAll();
        BaseApp.getDaoSession().getUpFileModelDao().deleteAll();
        BaseApp.getDaoSession().getUserGroupModelDao().deleteAll();
        BaseApp.getDaoSession().getUserGroupVersionModelDao().deleteAll();
        BaseApp.getDaoSession().getUserKeyModelDao().deleteAll();
        BaseApp.getDaoSession().getUserModelDao().deleteAll();
    }
}
