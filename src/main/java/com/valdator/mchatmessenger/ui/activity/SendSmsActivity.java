/*
 * Shows a contact's nickname and phone number passed in through start(), and on invite opens a
 * messaging app addressed to that number. The body is prefilled with the app's R.string.sms_url
 * text. This code sends nothing itself; the user completes the message in the other app.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivitySendSmsBinding;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_send_sms)
public class SendSmsActivity extends BaseActivity<ActivitySendSmsBinding> {

    private static final String NICKNAME = "nickname";
    private static final String PHONE = "phone";

    private String nickName;
    private String mPhone;

    public static void start(Context context, String nickname, String phone) {
        Intent intent = new Intent(context, SendSmsActivity.class);
        intent.putExtra(NICKNAME, nickname);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        nickName = intent.getStringExtra(NICKNAME);
        mPhone = intent.getStringExtra(PHONE);
    }

    @Override
    protected void init() {
        super.init();
        // Exposes the activity to the layout binding as its sendSms variable.
        mBinding.setSendSms(this);
        mBinding.nickname.setText(nickName);
        mBinding.phone.setText(mPhone);
    }

    public void invite(View v) {
        // A null or empty phone number makes the invite do nothing, with no message to the user.
        if (!TextUtils.isEmpty(mPhone)) {
            sendSMS(mPhone);
        }
    }

    public void sendSMS(String mobile) {
        // ACTION_SENDTO with an "smsto:" URI is answered by messaging apps, and the "sms_body"
        // extra prefills the text. When no app can handle it, the ActivityNotFoundException below
        // is caught and the screen stays as it is.
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + mobile));
        intent.putExtra("sms_body", getString(R.string.sms_url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No messaging app on this device; nothing to open.
        }
    }
}
