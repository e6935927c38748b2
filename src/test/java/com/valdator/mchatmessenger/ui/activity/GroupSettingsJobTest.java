package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The group QR code (chat info, Group QR code): a member shows it, a non-member joins by it. */
@RunWith(StandInRunner.class)
public class GroupSettingsJobTest {

    @Test
    public void aNonMemberJoinsByTheCodeAMemberShows() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000701").openChatInfo()) {
            String carol = home.backend.addAccount("86_13922000703", "carol_new", "secret703");
            home.device.tap("Group QR code");
            home.device.awaitScreen(GroupQRCodeActivity.class);
            ImageView code = home.device.screen().findViewById(R.id.qrcode_img);
            TextView validity = home.device.screen().findViewById(R.id.qrcode_describe);
            home.device.awaitThat("the code and its validity shown", () -> validity.getText().length() > 0);

            // another phone's camera reads the code off the screen: the download page with the group's token
            Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            assertTrue(read, read.contains("type=group&value="));
            String value = new String(Base64.getDecoder().decode(read.split("value=")[1]), StandardCharsets.UTF_8);
            String token = value.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");

            try (Peer newcomer = new Peer(carol, "86_13922000703", "secret703")) {
                GroupIQ join = new GroupIQ();
                join.setType(IQ.Type.set);
                join.setQueryType("add_members_by_qrcode");
                join.setJsonContent("{\"token\":\"" + token + "\"}");
                assertEquals(IQ.Type.result, newcomer.ask(join).getType());
            }
            assertTrue(((List<?>) home.backend.group(home.gid).get("members")).contains(carol));
            home.device.back();
            home.device.awaitThat("three members in the chat info", () -> home.device.shows("3 members"));
        }
    }
}
