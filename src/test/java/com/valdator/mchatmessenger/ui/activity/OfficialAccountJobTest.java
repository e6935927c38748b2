package com.valdator.mchatmessenger.ui.activity;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A subscription account's page, opened by scanning its QR code: its Follow button follows the
 * account at the server, and on a later visit its Unfollow button unfollows it.
 */
@RunWith(StandInRunner.class)
public class OfficialAccountJobTest {

    @Test
    public void followAndUnfollowReachTheServer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000031", null, "secret2431");
        Device device = new Device().loggedIn("86_13924000031", "secret2431");
        Device.addQrCodeToGallery(backend.officialQr("daily_news"));
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap(R.id.contacts_friend_add);

        OfficialAccountActivity page = open(device);
        // the page's Follow button calls the program's mmchat.focusMobile with the account
        page.focusMobile("daily_news");
        device.awaitThat("the account followed at the server", () -> backend.hasOfficialAccount(me, "daily_news"));
        device.awaitThat("the page closed", () -> !(device.screen() instanceof OfficialAccountActivity));

        page = open(device);
        page.unfocusMobile("daily_news");
        device.awaitThat("the account unfollowed at the server", () -> !backend.hasOfficialAccount(me, "daily_news"));
        device.awaitThat("the page closed", () -> !(device.screen() instanceof OfficialAccountActivity));
    }

    /** Scans the account's QR code from the album and lets its page load. */
    private static OfficialAccountActivity open(Device device) throws Exception {
        device.tap("Scan QR code");
        device.tap("Choose from album");
        device.tapPicture(0);
        OfficialAccountActivity page = device.awaitScreen(OfficialAccountActivity.class);
        device.loadWebPages();
        return page;
    }
}
