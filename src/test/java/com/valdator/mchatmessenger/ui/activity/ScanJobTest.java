package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.QRCodeBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.jivesoftware.smack.util.stringencoder.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Scanning another user's card QR code (a picture in the album) opens their profile. */
@RunWith(StandInRunner.class)
public class ScanJobTest {

    @Test
    public void aScannedCardOpensTheProfile() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13919000121", null, "secret19121");
        String sam = backend.addAccount("86_13919000122", "sam_19122", "secret19122");
        Device device = new Device().loggedIn("86_13919000121", "secret19121");
        device.launch();
        device.tap("Agree");
        // the card as the other user's My QR code screen draws it
        QRCodeBean card = new QRCodeBean();
        card.setUserJid(sam);
        Device.addQrCodeToGallery(HostManager.getInstance().getpDownload()
                + "?app=mchatmessenger&type=person_card&value=" + Base64.encode(JSON.toJSONString(card)));
        device.tap("Contacts");
        device.tap(R.id.contacts_friend_add);
        device.tap("Scan QR code");
        device.tap("Choose from album");
        device.tapPicture(0);

        UserInfoActivity profile = device.awaitScreen(UserInfoActivity.class);
        assertEquals(sam, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the user's name", () -> device.shows("sam_19122"));
    }
}
