package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.List;

import org.jivesoftware.extend.packet.GroupQRTokenIQ;
import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Joining a group by its QR code (Discover, Scan): the scanned group shows, and "Join the group" joins it. */
@RunWith(StandInRunner.class)
public class EnterGroupJobTest {

    @Test
    public void aScannedGroupCodeJoinsTheGroup() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922000801", null, "secret801");
        String owner = backend.addAccount("86_13922000802", "dan_owner", "secret802");
        String gid = backend.addGroup("Hikers", owner);
        Device device = new Device().loggedIn("86_13922000801", "secret801");
        device.launch();
        try (Peer member = new Peer(owner, "86_13922000802", "secret802")) {
            // the member's phone shows the group's code: the download page with the group's token
            GroupQRTokenIQ ask = new GroupQRTokenIQ();
            ask.setJsonContent("{\"gid\":\"" + gid + "\"}");
            IQ answer = member.ask(ask);
            assertEquals(IQ.Type.result, answer.getType());
            String code = "https://www.portal.example/#/p_download?"
                    + ((GroupQRTokenIQ) answer).getJsonContent().replaceAll(".*\"url_parameter\":\"([^\"]+)\".*", "$1");

            device.tap("Agree");
            device.tap("Discover");
            device.tap("Scan");
            ScanActivity scan = device.awaitScreen(ScanActivity.class);
            // the camera reads the code
            scan.onScanQRCodeSuccess(code);

            device.awaitScreen(EnterGroupActivity.class);
            device.awaitThat("the group's name", () -> device.shows("Hikers"));
            device.tap("Join the group");
            device.awaitScreen(ChatGroupActivity.class);
            assertTrue(((List<?>) backend.group(gid).get("members")).contains(me));
            device.awaitThat("the group's name over the chat", () -> device.shows("Hikers"));
        }
    }
}
