package com.valdator.mchatmessenger.ui.chat;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.activity.ChatSingleActivity;
import com.valdator.mchatmessenger.ui.activity.UserInfoActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A friend's marked messages, from their profile: the list shows the mark and opens its detail. */
@RunWith(StandInRunner.class)
public class MarkListJobTest {

    @Test
    public void theMarksOfAChatAreListedAndOneOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000071", null, "secret2471");
        String amy = backend.addAccount("86_13924000072", "amy_2472", "secret2472");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000071", "secret2471");
        try (Peer friend = new Peer(amy, "86_13924000072", "secret2472")) {
            device.launch();
            device.tap("Agree");
            // a message the user marked in the chat
            friend.sendText(me, "the code is 4471");
            device.tap("the code is 4471");
            device.awaitScreen(ChatSingleActivity.class);
            device.longPress("the code is 4471");
            device.tap("Add to favourites");
            device.awaitThat("the mark kept", () -> !backend.markedBodies(me).isEmpty());
            device.back();

            device.tap("Contacts");
            device.tap("amy_2472");
            device.awaitScreen(UserInfoActivity.class);
            device.tap("Remark");
            device.awaitScreen(MarkListActivity.class);
            device.awaitThat("the mark listed", () -> device.screenShows("the code is 4471"));
            device.tap("the code is 4471");
            device.awaitScreen(MarkDetailActivity.class);
            device.awaitThat("the mark's text", () -> device.shows("the code is 4471"));
        }
    }
}
