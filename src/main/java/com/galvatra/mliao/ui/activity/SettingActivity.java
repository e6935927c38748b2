/*
 * Settings hub that sends clicks to message settings, common settings, advanced protection, cache
 * clearing and logout. The advanced protection row and its divider are shown only when
 * AdvanceFunctionManager reports both menu rights and normal mode. An AdvanceFunctionEvent can
 * toggle them later. Clearing the cache goes through a confirm dialog that deletes download
 * folders and the local message and news tables, broadcasts a deleteMessage response, and shows a
 * success dialog for two seconds. Logout exits XMPP, opens LoginActivity, finishes the activity
 * stack and clears session state.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.dialog.DeleteDialog;
import com.galvatra.mliao.dialog.DeleteSuccessDialog;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.reserve.ReserveUtil;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.MessageResponse;

import java.io.File;

@LayoutId(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    /**
     * Shown once a clear finishes, then dismissed automatically after 2000 ms.
     */
    private DeleteSuccessDialog deleteSuccessDialog;
    /**
     * Confirmation dialog for clearing records. Its title and button listeners are set in
     * initDialog.
     */
    private DeleteDialog deleteDialog;

    @Override
    public void init() {
        super.init();
        // The dialogs are built before any click listener is set, because clearCache shows
        // deleteDialog without a null check.
        initDialog();
        setViewClickListener(R.id.setting_news);
        setViewClickListener(R.id.setting_clear);
        setViewClickListener(R.id.setting_common);
        setViewClickListener(R.id.setting_login_out);
        setViewClickListener(R.id.setting_advanced_protection);
        setAdvanceFunctionOpen();
    }

    /**
     * Both conditions must hold for the row to show. Otherwise the row and its divider are set to
     * GONE, so they take no space.
     */
    private void setAdvanceFunctionOpen() {
        LinearLayout setting_advanced_protection = (LinearLayout) findViewById(R.id.setting_advanced_protection);
        View setting_advanced_protection_line = findViewById(R.id.setting_advanced_protection_line);
        if (AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights()
                && AdvanceFunctionManager.getInstance().isNormalMode()) {
            setting_advanced_protection.setVisibility(View.VISIBLE);
            setting_advanced_protection_line.setVisibility(View.VISIBLE);
        } else {
            setting_advanced_protection.setVisibility(View.GONE);
            setting_advanced_protection_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.setting_advanced_protection:
                toAdvancedProtection();
                break;
            case R.id.setting_news:
                messageSetting();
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
        }
    }

    @Override
    public void after() {
        super.after();
    }

    private void initDialog() {
        deleteSuccessDialog = new DeleteSuccessDialog(this);
        deleteDialog = new DeleteDialog(this);
        // The title view is looked up inside the dialog's own layout, so that layout must contain
        // dialogTitle.
        TextView tvTitle = (TextView) deleteDialog.findViewById(R.id.dialogTitle);
        tvTitle.setText(getString(R.string.record_is_deleted));

        deleteDialog.setCancelClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setConfimClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes first. Then three folders under external storage's Download
                // directory are deleted, followed by every row in MessageSql and NewsSql, all on
                // the click's thread.
                deleteDialog.dismiss();
                PathUtils.delete(new File(Environment.getExternalStorageDirectory() + "/Download/img"));
                PathUtils.delete(new File(Environment.getExternalStorageDirectory() + "/Download/voice"));
                PathUtils.delete(new File(Environment.getExternalStorageDirectory() + "/Download/crashlog"));
                MessageSql.deleteAll();
                NewsSql.deleteAll();
                // Announces the deletion through ResponseTransferBroadcast as a MessageResponse of
                // type "deleteMessage" with the arguments true, 0L and null.
                ResponseTransferBroadcast.sendBroadcast(new MessageResponse("deleteMessage", true, 0L, null));
                deleteSuccessDialog.show();

                // The Handler is created on the click's thread, so the dismiss Runnable runs on
                // that thread's looper 2000 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        deleteSuccessDialog.dismiss();
                    }
                }, 2000L);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void clearCache() {
        deleteDialog.show();
    }

    private void messageSetting() {
        startActivity(new Intent(SettingActivity.this, MessageSettingActivity.class));
    }

    /**
     * Logout goes in this order: exit XMPP, start login, finish all activities, then clear session
     * data. The jid is blanked, the AES key is cleared and then nulled, the roster version is
     * emptied, and the private key is cleared.
     */
    private void loginOut() {
        XmppManager.getInstance().exit();
        startActivity(new Intent(this, LoginActivity.class));
        ActivityStack.finishAllActivity();
        Variables.getInstance().setJid("");
        // Guarded because the last step of this method sets aesKey to null, so a second logout
        // would find it null.
        if (Variables.getInstance().aesKey != null) {
            Variables.getInstance().aesKey.clear();
        }
        // 清空上一次roster 版本
        ReserveUtil.putRosterVersion(BaseApp.getInstance(), "");
        // 清空私钥
        Variables.getInstance().clearPrivateKey();
        Variables.getInstance().aesKey = null;
    }

    private void commonSetting() {
        startActivity(new Intent(this, CommonSettingActivity.class));
    }

    private void toAdvancedProtection() {
        startActivity(new Intent(this, AdvancedFunctionActivity.class));
    }

    /**
     * Takes the visibility straight from event.mType without checking rights or mode again. A
     * value other than 1 or 2 leaves the row as it is.
     */
    public void onEventMainThread(AdvanceFunctionEvent event) {
        LinearLayout setting_advanced_protection = (LinearLayout) findViewById(R.id.setting_advanced_protection);
        View setting_advanced_protection_line = findViewById(R.id.setting_advanced_protection_line);
        // 2：显示高级防护入口，1：隐藏
        if (event.mType == 2) {
            setting_advanced_protection.setVisibility(View.VISIBLE);
            setting_advanced_protection_line.setVisibility(View.VISIBLE);
        } else if (event.mType == 1) {
            setting_advanced_protection.setVisibility(View.GONE);
            setting_advanced_protection_line.setVisibility(View.GONE);
        }
    }

}
