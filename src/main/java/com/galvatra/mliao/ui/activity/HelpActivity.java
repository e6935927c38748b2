/*
 * Help and feedback screen. It shows the installed version name and an update status read from the
 * globally held UpgradeBean. It also offers actions that open the website, the user agreement or
 * the feedback screen, or run the version check through UpgradeUtils.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UpgradeBean;
import com.galvatra.mliao.databinding.ActivityHelpBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.UpgradeUtils;

/**
 * 帮助与反馈
 */
@LayoutId(R.layout.activity_help)
public class HelpActivity extends UpgradeActivity<ActivityHelpBinding> {

    private UpgradeBean mBean;

    @Override
    public void init() {
        super.init();
        mBinding.setHelpActivity(this);
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        // If the package lookup fails, the version label keeps its layout text.
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.help_version_name)).setText(getString(R.string.version) + ":" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        // With no bean yet, versionTip is left as laid out. The upgrade values "1" and "2" show
        // the same text, and any other value changes nothing.
        if (Variables.getInstance().getBean() == null) {
            return;
        }
        mBean = Variables.getInstance().getBean();
        if ("0".equals(mBean.getUpgrade())) {
            mBinding.versionTip.setText(getString(R.string.latest_version));
        } else if ("1".equals(mBean.getUpgrade())) {
            mBinding.versionTip.setText(getString(R.string.new_update));
        } else if ("2".equals(mBean.getUpgrade())) {
            mBinding.versionTip.setText(getString(R.string.new_update));
        }
    }

    /**
     * Opens the product website in a browser.
     */
    public void goMChat(View view) {
        try {
            Uri uri = Uri.parse("http://www.messenger.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void userAgreement() {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }

    public void feedback() {
        startActivity(new Intent(this, UpOpinionActivity.class));
    }

    /**
     * Hands the check to UpgradeUtils.uploadVersionImpl, passing this activity.
     */
    public void versionUpdate() {
        UpgradeUtils.uploadVersionImpl(this);
    }
}
