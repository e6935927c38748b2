package com.valdator.mchatmessenger.ui.crm;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import backend.Backend;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Binding a CRM order account by scanning its QR code (a picture in the album) from Contacts → add friend. */
@RunWith(StandInRunner.class)
public class BindAccountJobTest {

    @Test
    public void aScannedCrmQrBindsTheAccount() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000001", null, "secret2401");
        Device device = new Device().loggedIn("86_13924000001", "secret2401");
        Device.addToGallery(qrPicture(backend.officialQr("shop_orders")));
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap(R.id.contacts_friend_add);
        device.tap("Scan QR code");
        device.tap("Choose from album");
        device.tapPicture(0);
        device.awaitScreen(BindAccountActivity.class);

        device.tap(R.id.btn_bind);
        device.awaitThat("the account bound at the server", () -> backend.hasOfficialAccount(me, "shop_orders"));
        device.awaitThat("the bind screen closed", () -> !(device.screen() instanceof BindAccountActivity));
    }

    /** The QR code as a picture file, as the CRM service shows it and the user saved it. */
    static File qrPicture(String text) throws Exception {
        Bitmap code = QRCodeEncoder.syncEncodeQRCode(text, 600);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
