package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A friend's profile from Contacts: their name shows, and Send message opens the chat with them. */
@RunWith(StandInRunner.class)
public class UserInfoJobTest {

    @Test
    public void aFriendsProfileShowsThemAndOpensTheChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000091", null, "secret1991");
        String amy = backend.addAccount("86_13919000092", "amy_1992", "secret1992");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000091", "secret1991");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap("amy_1992");
        UserInfoActivity profile = device.awaitScreen(UserInfoActivity.class);
        assertEquals(amy, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the friend's name", () -> device.shows("amy_1992"));

        device.tap("Send message");
        device.awaitThat("the chat with the friend", () -> device.screen().getClass().getSimpleName().startsWith("Chat")
                && amy.equals(device.screen().getIntent().getStringExtra("chatJid")));
    }
}
