/*
 * Group version of the QR code screen: it supplies a GroupQRCodeVm built from the "groupJid"
 * extra, requests the group's QR data once setup in after() is done, and passes
 * GroupQrTokenResponse events from EventBus on to that view model. Closing through backDialog
 * cancels the pending request.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.view.GroupQRCodeView;
import com.valdator.mchatmessenger.vm.GroupQRCodeVm;
import com.valdator.mchatmessenger.vm.QRCodeVm;
import com.valdator.mchatmessenger.xmpp.response.GroupQrTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_qrcode)
public class GroupQRCodeActivity extends QRCodeActivity implements GroupQRCodeView {

    public static Intent createIntent(Context context, String groupJid) {
        Intent intent = new Intent(context, GroupQRCodeActivity.class);
        intent.putExtra("groupJid", groupJid);
        return intent;
    }

    private GroupQRCodeVm mVm;

    @Override
    protected void after() {
        super.after();
        mVm.reqGroupQR();
    }

    @Override
    public QRCodeVm getQRCodeVm() {
        // mVm is set only here, so this method must run before after() or any QR event uses the
        // field.
        return mVm = new GroupQRCodeVm(getIntent().getStringExtra("groupJid"), this);
    }

    /**
     * 监听群二维码信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupQrTokenResponse response) {
        mVm.recGroupQr(response);
    }

    @Override
    public boolean backDialog() {
        mVm.cancelReq();
        return super.backDialog();
    }

}
