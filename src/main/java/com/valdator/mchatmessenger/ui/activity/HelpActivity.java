/*
 * Drives the help and about screen. It shows the installed version name and an update status, and
 * routes the screen's entries to the official website, six help pages in an in-app web view, the
 * feedback screen and the version-update flow. The official site link is fetched asynchronously:
 * goMChat() sends a request through the XMPP manager, and the answer comes back as a BaseResponse
 * on the event bus. onEventMainThread() then opens whichever URL it can get, falling back to a
 * fixed default. A flag set in goMChat() and cleared 1.5 seconds after a launch attempt stops
 * repeated taps from stacking requests.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UpgradeBean;
import com.valdator.mchatmessenger.databinding.ActivityHelpBinding;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.UpgradeUtils;
import com.valdator.mchatmessenger.widget.web.BaseAgentWebActivity;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_help)
public class HelpActivity extends UpgradeActivity<ActivityHelpBinding> {

    private static final String DEFAULT_OFFICIAL_WEB_URL = "https://official.example";

    private UpgradeBean mBean;
    /**
     * True from the moment a site request is sent until 1500 ms after loadOfficialWeb runs; while
     * it is true, further taps only show a toast.
     */
    private boolean clickOfficialWeb;

    @Override
    protected void init() {
        super.init();
        mBinding.setHelpActivity(this);
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packInfo;
        try {
            // Flags 0 asks for no extra package details, since only versionName is read. If the
            // lookup fails, the version label is left unset and the rest of init still runs.
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);

            TextView tvAboutVersion = (TextView) this.findViewById(R.id.help_version_name);
            tvAboutVersion.setText(this.getString(R.string.version) + ":" + packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        // Without an upgrade bean from Variables the update label keeps whatever the layout gives
        // it.
        if (Variables.getInstance().getBean() == null) {
            return;
        }

        mBean = Variables.getInstance().getBean();
        // Code "0" shows the latest-version text, while "1" and "2" both show the new-update text;
        // any other value leaves the label unchanged.
        if ("0".equals(mBean.getUpgrade())) {
            mBinding.ilvVersion.getmTvRight().setText(this.getString(R.string.latest_version));
        } else if ("1".equals(mBean.getUpgrade())) {
            mBinding.ilvVersion.getmTvRight().setText(this.getString(R.string.new_update));
        } else if ("2".equals(mBean.getUpgrade())) {
            mBinding.ilvVersion.getmTvRight().setText(this.getString(R.string.new_update));
        }
    }

    private void loadOfficialWeb(String officialWebUrl) {
        try {
            BLog.i("HelpActivity", "visit url: " + officialWebUrl);
            Uri uri = Uri.parse(officialWebUrl);
            // Opening is handed to the system with ACTION_VIEW, so whichever app handles the URI
            // shows it; a failure to start it is only printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reset sits in finally so the debounce flag clears after either a launch or a
            // failure.
            getWindow().getDecorView().postDelayed(() -> {
                clickOfficialWeb = false;
            }, 1500);
        }
    }

    /**
     * MChat官网
     */
    public synchronized void goMChat(View v) {
        // Because the method is synchronized, checking and setting the flag happen as one step.
        if (!clickOfficialWeb) {
            clickOfficialWeb = true;
            showLoading();
            XmppManager.getInstance().getOfficialWebUrl();
        } else {
            ToastUtils.toast(getString(R.string.MegModelUtils_chat_group_fast));
        }
    }

    public void helpProtocol_1() {
        startWebActivity(getString(R.string.str_help_protocol_filter_1),
                getString(R.string.str_help_protocol_filter_1_url));
    }

    public void helpProtocol_2() {
        startWebActivity(getString(R.string.str_help_protocol_filter_2),
                getString(R.string.str_help_protocol_filter_2_url));
    }

    public void helpProtocol_3() {
        startWebActivity(getString(R.string.str_help_protocol_filter_3),
                getString(R.string.str_help_protocol_filter_3_url));
    }

    public void helpProtocol_4() {
        startWebActivity(getString(R.string.str_help_protocol_filter_4),
                getString(R.string.str_help_protocol_filter_4_url));
    }

    public void helpProtocol_5() {
        startWebActivity(getString(R.string.str_help_protocol_filter_5),
                getString(R.string.str_help_protocol_filter_5_url));
    }

    public void helpProtocol_6() {
        startWebActivity(getString(R.string.str_help_protocol_filter_6),
                getString(R.string.str_help_protocol_filter_6_url));
    }

    private void startWebActivity(String title, String url) {
        Intent intent = new Intent(HelpActivity.this, BaseAgentWebActivity.class);
        intent.putExtra("title", title);
        // The string resources hold only a path, and the report host from HostManager is put in
        // front of it: host "H" with path "/p1" gives "H/p1".
        intent.putExtra("url", HostManager.getInstance().getReportHost() + url);
        startActivity(intent);
    }

    /**
     * 问题反馈
     */
    public void feedback() {
        Intent toOpinionActivity = new Intent(this, UpOpinionActivity.class);
        this.startActivity(toOpinionActivity);
    }

    /**
     * 版本更新
     */
    public void versionUpdate() {
        UpgradeUtils.uploadVersionImpl(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResponse response) {
        // Only the official-web action is handled here; other BaseResponse events go straight to
        // the delayed dismissLoading below.
        if ("get_official_web_url".equals(response.getAction())) {
            if (response.isState()) {
                String officialWebRtn = response.getResult();
                if (!TextUtils.isEmpty(officialWebRtn)) {
                    BLog.i("HelpActivity", "officialWebUrl: " + officialWebRtn);
                    try {
                        // The result must be a JSON object whose "data" field holds the URL. A
                        // failed request, an empty result, a body that is not a JSON object, or an
                        // empty "data" all open DEFAULT_OFFICIAL_WEB_URL. For example, a result of
                        // {"data":""} opens the default.
                        Map jsonMap = (Map) JSON.parse(officialWebRtn);
                        String officialWebUrl = (String) jsonMap.get("data");
                        if (TextUtils.isEmpty(officialWebUrl)) {
                            loadOfficialWeb(DEFAULT_OFFICIAL_WEB_URL);
                        } else {
                            loadOfficialWeb(officialWebUrl);
                        }
                    } catch (Exception e) {
                        loadOfficialWeb(DEFAULT_OFFICIAL_WEB_URL);
                    }
                } else {
                    loadOfficialWeb(DEFAULT_OFFICIAL_WEB_URL);
                }
            } else {
                loadOfficialWeb(DEFAULT_OFFICIAL_WEB_URL);
            }
        }
        // Loading is dismissed 600 ms later for every BaseResponse received, not only the
        // official-web one.
        getWindow().getDecorView().postDelayed(() -> {
            dismissLoading();
        }, 600);
    }
}
