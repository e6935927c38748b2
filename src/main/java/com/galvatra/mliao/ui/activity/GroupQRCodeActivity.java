/*
 * Group QR code screen built on QRCodeActivity. It supplies a GroupQRCodeVm made from the groupJid
 * extra and asks it for the group's code once the base setup in after() is done. Incoming
 * GroupQrTokenResponse events go to that view model. Leaving through the back dialog cancels the
 * pending request.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.view.GroupQRCodeView;
import com.galvatra.mliao.vm.GroupQRCodeVm;
import com.galvatra.mliao.vm.QRCodeVm;
import com.galvatra.mliao.xmpp.response.GroupQrTokenResponse;

@LayoutId(R.layout.activity_qrcode)
public class GroupQRCodeActivity extends QRCodeActivity implements GroupQRCodeView {

    public static Intent createIntent(Context context, String groupJid){
        Intent intent = new Intent(context, GroupQRCodeActivity.class);
        intent.putExtra("groupJid", groupJid);
        return intent;
    }


    private GroupQRCodeVm mVm;

    @Override
    public void after() {
        super.after();
        mVm.reqGroupQR();
    }

    @Override
    public QRCodeVm getQRCodeVm() {
        mVm = new GroupQRCodeVm( getIntent().getStringExtra("groupJid"), this);
        return mVm;
    }

    public void onEventMainThread(GroupQrTokenResponse response){
        mVm.recGroupQr(response);
    }

    @Override
    public boolean backDialog() {
        // The pending group QR request is cancelled before the base class decides what the back
        // action does.
        mVm.cancelReq();
        return super.backDialog();
    }
}
