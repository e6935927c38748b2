package com.valdator.mchatmessenger.ui.crm;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Binding a CRM order account by scanning its QR code (a picture in the album) from Contacts → add friend. */
@RunWith(StandInRunner.class)
public class BindAccountJobTest {

    @Test
    public void aScannedCrmQrBindsTheAccount() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000001", null, "secret2401");
        Device device = new Device().loggedIn("86_13924000001", "secret2401");
        Device.addQrCodeToGallery(backend.officialQr("shop_orders"));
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
}
