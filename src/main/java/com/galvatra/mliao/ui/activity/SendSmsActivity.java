/*
 * Shows a contact's nickname and phone number and, when the invite button is tapped, opens a
 * messaging app addressed to that number with an invitation text filled in. start() passes both
 * values as intent extras, before() reads them back, and init() puts them on screen. init() also
 * binds this activity to the layout, which is how invite is reached from the view.
 */
package com.galvatra.mliao.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivitySendSmsBinding;

@LayoutId(R.layout.activity_send_sms)
public class SendSmsActivity extends BaseActivity<ActivitySendSmsBinding>{

    private static final String NICKNAME = "nickname";
    private static final String PHONE = "phone";
    private String nickName, mPhone;
    
    public static void start(Context context, String nickname, String mPhone) {
        Intent it = new Intent(context, SendSmsActivity.class);
        it.putExtra(NICKNAME, nickname);
        it.putExtra(PHONE, mPhone);
        context.startActivity(it);
    }

    @Override
    public void before() {
        super.before();
        Intent it = getIntent();
        nickName = it.getStringExtra(NICKNAME);
        mPhone = it.getStringExtra(PHONE);
    }

    @Override
    public void init() {
        super.init();
        mBinding.setSendSms(this);
        mBinding.nickname.setText(nickName);
        mBinding.phone.setText(mPhone);
    }
    
    public void invite(View view){
        // Without a phone number, the tap does nothing.
        if (!TextUtils.isEmpty(mPhone)) {
            sendSMS(mPhone);
        }
    }

    public void sendSMS(String phoneNumber){
        // Open the SMS app with the invitation text prefilled
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an "smsto:" URI limits the choice to apps that send messages. The
        // "sms_body" extra carries the text to prefill.
        Uri data = Uri.parse("smsto:" + phoneNumber);
        intent.setData(data);
        intent.putExtra("sms_body", getString(R.string.sms_url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No messaging app on this device; nothing to open.
        }
    }

}
