/*
 * Runs the settings screen, which routes six clickable rows to sub-screens, a clear-data
 * confirmation or logout. initDialog builds the two delete dialogs once. The confirm button wipes
 * three file directories and two tables, broadcasts a deleteMessage response, then shows a success
 * dialog that the shared handler dismisses later. The advanced-protection row and its divider are
 * shown or hidden in setAdvanceFunctionOpen at init, and again whenever an AdvanceFunctionEvent
 * arrives on the main thread. Logout ends the XMPP session, launches the login screen, clears the
 * activity stack and resets the stored session values.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.DeleteDialog;
import com.valdator.mchatmessenger.dialog.DeleteSuccessDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.utils.ActivityStack;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    /**
     * Built once in initDialog and reused on every tap of the clear row, so clearCache must not
     * run before init.
     */
    private DeleteDialog deleteDialog;
    private DeleteSuccessDialog deleteSuccessDialog;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which is the main thread here, so its posted runnables may touch dialogs.
     */
    private final Handler handler = new Handler();
    @Override
    protected void init() {
        // initDialog comes first so the dialogs exist before any click can reach clearCache.
        super.init();
        initDialog();
        setViewClickListener(R.id.setting_news);
        setViewClickListener(R.id.setting_file_manager);
        setViewClickListener(R.id.setting_clear);
        setViewClickListener(R.id.setting_common);
        setViewClickListener(R.id.setting_login_out);
        setViewClickListener(R.id.setting_advanced_protection);
        setAdvanceFunctionOpen();
    }

    /**
     * The row is shown only when the rights check and the normal-mode check both pass; if either
     * fails, row and line use GONE so they take no layout space.
     */
    private void setAdvanceFunctionOpen(){
        LinearLayout linearLayout = findViewById(R.id.setting_advanced_protection);
        View line = findViewById(R.id.setting_advanced_protection_line);
        if (AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights() &&
                AdvanceFunctionManager.getInstance().isNormalMode()){
            linearLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.setting_news:
                messageSetting();
                break;
            case R.id.setting_file_manager:
                fileManagerSetting();
                break;
            case R.id.setting_clear:
                clearCache();
                break;
            case R.id.setting_common:
                commonSetting();
                break;
            case R.id.setting_login_out:
                loginOut();
                break;

            case R.id.setting_advanced_protection:
                toAdvancedProtection();
                break;
        }
    }

    @Override
    protected void after() {
        super.after();
    }
    private void initDialog() {
        deleteSuccessDialog = new DeleteSuccessDialog(this);
        deleteDialog = new DeleteDialog(this);
        // The title view is looked up inside the dialog's own layout and overwritten, so the
        // shared DeleteDialog shows this screen's wording.
        TextView dialogTitle = deleteDialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(getString(R.string.record_is_deleted));
        deleteDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setConfimClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the deletions run, so the user sees the files, then the
                // tables, cleared while the broadcast and success dialog follow.
                deleteDialog.dismiss();
                PathNewUtils.deleteFileOrDir(PathNewUtils.DirType.IMG);
                PathNewUtils.deleteFileOrDir(PathNewUtils.DirType.VOICE);
                PathNewUtils.deleteFileOrDir(PathNewUtils.DirType.CRASH_LOG);

                MessageSql.deleteAll();
                NewsSql.deleteAll();
                //发送通知,跟新页面回话
                MessageResponse response = new MessageResponse("deleteMessage", true, 0L, null);
                ResponseTransferBroadcast.sendBroadcast(response);
                deleteSuccessDialog.show();
                // The screen's Handler runs the dismiss on the main thread after 2000 ms, so the
                // success dialog stays up for two seconds; onDestroy drops it if the screen is gone.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        deleteSuccessDialog.dismiss();
                    }
                },2000L);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every queued callback and message on this handler, not just the
        // dismiss runnable.
        handler.removeCallbacksAndMessages(null);
    }

    private void clearCache(){
        // Only asks for confirmation; nothing is deleted until the confirm listener in initDialog
        // runs.
        deleteDialog.show();
    }

    //消息设置
    private void messageSetting(){
        Intent intent = new Intent(SettingActivity.this, MessageSettingActivity.class);
        startActivity(intent);
    }

    //文件管理器
    private void fileManagerSetting(){
        Intent intent = new Intent(SettingActivity.this,MessageFileManagerActivity.class);
        startActivity(intent);
    }

    private void loginOut(){
       // The XMPP session is ended before any local state is reset.
       XmppManager.getInstance().exit();

        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        // startActivity only queues the launch, so the login screen is requested before the
        // current screens are finished and the app still has a screen to show.
        startActivity(intent);

        ActivityStack.finishAllActivity();
        AutoLockSql.deleteAll();

        Variables.getInstance().setJid("");
        // The existing aesKey object is emptied first, so any other holder of the same reference
        // also loses its contents, then the field itself is nulled further down.
        if(Variables.getInstance().aesKey!=null)
            Variables.getInstance().aesKey.clear();

        // The roster version is reset both in memory and in stored preferences, so the next login
        // does not reuse the previous account's value.
        XmppService.rosterVer = "";
        ReserveUtil.putRosterVersion(BaseApp.getInstance(), "");
        Variables.getInstance().clearPrivateKey();
        Variables.getInstance().aesKey = null;
        Hawk.delete("Login_For_bidden");
        Hawk.delete("marks_load_version");
    }

    private void commonSetting(){
        Intent intent = new Intent(SettingActivity.this,CommonSettingActivity.class);
        startActivity(intent);
    }


    private void toAdvancedProtection(){
        Intent intent = new Intent(this,AdvancedFunctionActivity.class);
        startActivity(intent);
    }

    /**
     * Only mType 2 shows the row and only 1 hides it; any other value leaves the current
     * visibility unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent e) {

        LinearLayout linearLayout = findViewById(R.id.setting_advanced_protection);
        View line = findViewById(R.id.setting_advanced_protection_line);
        if (e.mType == 2) {
            linearLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else if (e.mType== 1){
            linearLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }
}
