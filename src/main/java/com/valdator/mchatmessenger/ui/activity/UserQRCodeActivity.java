/*
 * QR code screen for the signed-in account, which gives QRCodeActivity a UserQRCode built from the
 * current jid.
 */
package com.valdator.mchatmessenger.ui.activity;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.vm.QRCodeVm;
import com.valdator.mchatmessenger.vm.UserQRCode;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 用户二维码窗口
 */
@LayoutId(R.layout.activity_qrcode)
public class UserQRCodeActivity extends QRCodeActivity {

    @Override
    public QRCodeVm getQRCodeVm() {
        return new UserQRCode(Variables.getInstance().getJid());
    }

}
