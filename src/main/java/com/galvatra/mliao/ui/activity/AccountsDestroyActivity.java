/*
 * Lets the user log out and wipe this account's local data. A click on the logout-and-destroy view
 * ends the XMPP session, opens the login screen and clears the activity stack. The same click then
 * deletes three fixed folders under external storage's Download directory and empties every DAO
 * table listed in dropAllTables. Last, it broadcasts a MessageResponse with action
 * "deleteMessage". dropAllTables is static, so it can run without this screen.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.MessageResponse;

import java.io.File;

@LayoutId(R.layout.activity_account_destroy)
public class AccountsDestroyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both views are looked up in init() and share this activity as their click listener.
     */
    private TextView tv_logout_and_destroy_account;
    private TextView tv_lose_destroy_account;

    @Override
    public void init() {
        super.init();
        // The lookups come after super.init(), and onClick tells the two listeners apart by view
        // id.
        tv_logout_and_destroy_account=(TextView) findViewById(R.id.tv_logout_and_destroy_account);
        tv_lose_destroy_account=(TextView) findViewById(R.id.tv_lose_destroy_account);

        tv_logout_and_destroy_account.setOnClickListener(this);
        tv_lose_destroy_account.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the logout-and-destroy id has a case, so clicks on tv_lose_destroy_account fall to
        // default and do nothing.
        switch (view.getId()){
            case R.id.tv_logout_and_destroy_account:
                // Logout runs first, so the session is closed and the login screen started before
                // anything is deleted. clearData still runs in this same handler once loginOut
                // returns.
                loginOut();  //退出登录
                clearData(); //清除同家目录下相关数据
                break;
            default:
                break;
        }
    }

    //清除同家目录下相关数据
    private void clearData() {
        // Each path joins the external storage root with a fixed subfolder. For example, a root of
        // /storage/emulated/0 gives /storage/emulated/0/Download/img.
        PathUtils.delete(new File(Environment.getExternalStorageDirectory() + "/Download/img"));
        PathUtils.delete(new File(Environment.getExternalStorageDirectory() + "/Download/voice"));
        PathUtils.delete(new File(Environment.getExternalStorageDirectory() + "/Download/crashlog"));
        // Tables are emptied only after the three folders are handled, and the broadcast comes
        // last.
        dropAllTables();
        // The response carries action "deleteMessage", state true, 0L and a null payload.
        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("deleteMessage", true, 0L, null));

    }

    private void loginOut() {
        // The XMPP session is exited before the login screen is started.
        XmppManager.getInstance().exit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // After LoginActivity is started, ActivityStack clears the other activities.
        ActivityStack.finishAllActivity();
    }

    //清空table数据
    public static void dropAllTables() {
        BaseApp.getDaoSession().getDatabase();
        // Each line fetches the session from BaseApp again and calls deleteAll, which removes the
        // rows but keeps the table schema.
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
