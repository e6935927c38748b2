package com.valdator.mchatmessenger.ui.chat;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.activity.ChatSingleActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Sending a marked message into the chat from the chat's More → Marks. */
@RunWith(StandInRunner.class)
public class SendMarkJobTest {

    @Test
    public void aMarkIsSentIntoTheChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000081", null, "secret2481");
        String amy = backend.addAccount("86_13924000082", "amy_2482", "secret2482");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000081", "secret2481");
        try (Peer friend = new Peer(amy, "86_13924000082", "secret2482")) {
            device.launch();
            device.tap("Agree");
            // a message the user marked in the chat
            friend.sendText(me, "room 2481 is free");
            device.tap("room 2481 is free");
            device.awaitScreen(ChatSingleActivity.class);
            device.longPress("room 2481 is free");
            device.tap("Add to favourites");
            device.awaitThat("the mark kept", () -> !backend.markedBodies(me).isEmpty());

            device.tap(R.id.new_chat_func_more);
            device.tap("Marks");
            device.awaitScreen(MarkListActivity.class);
            device.awaitThat("the mark listed", () -> device.screenShows("room 2481 is free"));
            device.tap("room 2481 is free");
            device.awaitThat("the mark sent to the friend", () -> friend.receivedText("room 2481 is free") != null);
        }
    }
}
