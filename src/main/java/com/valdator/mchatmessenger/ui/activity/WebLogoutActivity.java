/*
 * Shows one logged-in web device, passed as the serializable extra "web", and lets the user sign
 * it out. The logout button sends a kick with the device's platform and MAC through XmppManager.
 * The answer arrives as an EquipmentRes event on the main thread, which re-enables the button and
 * closes the screen on a confirmed kick.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.Logger;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginResponse;
import com.valdator.mchatmessenger.xmpp.response.EquipmentRes;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.extend.bean.EquipmentBean;

@LayoutId(R.layout.activity_web_login)
public class WebLogoutActivity extends BaseActivity {
    TextView web_login_title;
    TextView web_login_desc;
    NewWebLoginResponse.DeviceInfo device;
    private TextView mBtLogout;

    @Override
    protected void init() {
        super.init();

        web_login_title = findViewById(R.id.web_login_title);
        web_login_desc = findViewById(R.id.web_login_desc);

        device = (NewWebLoginResponse.DeviceInfo) getIntent().getSerializableExtra("web");
        if (device != null) {
            // Appending "" turns the platform into text, printing "null" when it is missing.
            web_login_title.setText(device.getPlatform() + "");
            try {
                // Login time is cast to int for getChatTime; any exception is swallowed and leaves
                // the description unchanged.
                web_login_desc.setText(TimeUtils.getChatTime((int) device.getLogin_time()) + " 登录");
            } catch (Exception e) {

            }
        }
        mBtLogout = findViewById(R.id.web_logout);
        mBtLogout.setOnClickListener(v -> {
            // Disabled until the EquipmentRes reply arrives, so repeated taps send no extra kicks
            // meanwhile.
            mBtLogout.setEnabled(false);
            EquipmentBean equipmentBean = new EquipmentBean();
            equipmentBean.setPlatform(device.getPlatform());
            equipmentBean.setDevice_mac(device.getDevice_mac());
            XmppManager.getInstance().kick(equipmentBean);
        });
    }

    public void right2Click(View view) {
        finishActivity();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EquipmentRes response) {
        mBtLogout.setEnabled(true);
        Logger.e("WebLogout", " WebLoginResponse = " + new Gson().toJson(response));
        // A successful state with a result other than KICK shows no toast and keeps the screen; a
        // null or failed response shows the failure toast.
        if (response != null && response.isState()) {
            if (ResultCode.KICK.equals(response.getResult())) {
                Toast.makeText(this, getString(R.string.reserve__dialog_suc), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, getString(R.string.friendsManagerImpl_result_mark_fail), Toast.LENGTH_SHORT).show();
        }
    }

}
