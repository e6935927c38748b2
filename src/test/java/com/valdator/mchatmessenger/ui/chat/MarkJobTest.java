package com.valdator.mchatmessenger.ui.chat;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.activity.ChatSingleActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Marking a received message from its long-press menu in the chat: the server keeps the mark. */
@RunWith(StandInRunner.class)
public class MarkJobTest {

    @Test
    public void aMessageMarkedInTheChatIsKept() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000061", null, "secret2461");
        String amy = backend.addAccount("86_13924000062", "amy_2462", "secret2462");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000061", "secret2461");
        try (Peer friend = new Peer(amy, "86_13924000062", "secret2462")) {
            device.launch();
            device.tap("Agree");
            friend.sendText(me, "meet at gate 4");
            device.tap("meet at gate 4");
            device.awaitScreen(ChatSingleActivity.class);

            device.longPress("meet at gate 4");
            device.tap("Add to favourites");
            device.awaitThat("the mark at the server", () -> backend.markedBodies(me).stream()
                    .anyMatch(body -> body.contains("meet at gate 4")));
        }
    }
}
