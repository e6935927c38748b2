/*
 * Screen that shows a QR code for the jid held in the Variables singleton, by returning a
 * UserQRCode view model from getQRCodeVm and leaving layout and display to QRCodeActivity. When
 * PatchProxy reports a patch for getQRCodeVm in changeQuickRedirect, the patched result is
 * returned instead of the body.
 */
package com.galvatra.mliao.ui.activity;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.vm.QRCodeVm;
import com.galvatra.mliao.vm.UserQRCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@LayoutId(R.layout.activity_qrcode)
public class UserQRCodeActivity extends QRCodeActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public QRCodeVm getQRCodeVm() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6351, new Class[]{},
                QRCodeVm.class)) {
            return (QRCodeVm) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6351,
                    new Class[]{}, QRCodeVm.class);
        } else {
            // A new UserQRCode is built on every call, reading the jid at that moment rather than
            // keeping one.
            return new UserQRCode(Variables.getInstance().getJid());
        }
    }
}
