package com.valdator.mchatmessenger.ui.reserve;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A quick reply from a chat's row in Chats: Urgent reply → Quick reply settings adds a reply, and
 * choosing it sends it to the friend.
 */
@RunWith(StandInRunner.class)
public class QuickReplyJobTest {

    @Test
    public void aQuickReplyIsAddedAndSent() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000051", null, "secret2451");
        String amy = backend.addAccount("86_13924000052", "amy_2452", "secret2452");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000051", "secret2451");
        try (Peer friend = new Peer(amy, "86_13924000052", "secret2452")) {
            device.launch();
            device.tap("Agree");
            friend.sendText(me, "are you coming?");
            device.awaitThat("the chat in Chats", () -> device.shows("are you coming?"));

            device.tap("Urgent reply");
            device.tap("Quick reply settings");
            device.awaitScreen(ReserveReplyActivity.class);
            device.tap("Add");
            device.awaitScreen(ReserveReplyInfoActivity.class);
            device.type(R.id.reply_info_edit, "On my way");
            device.tap("Save");
            device.awaitScreen(ReserveReplyActivity.class);
            device.awaitThat("the reply listed", () -> device.shows("On my way"));
            device.back();

            device.tap("Urgent reply");
            device.tap("On my way");
            device.awaitThat("the reply at the friend", () -> friend.receivedText("On my way") != null);
        }
    }
}
