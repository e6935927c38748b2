package com.valdator.mchatmessenger.ui.chat;

import static org.junit.Assert.assertNull;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.activity.UserInfoActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Sharing a friend's card from the profile to a recent contact: the first contact tapped is
 * cancelled, the second gets the card with the comment typed.
 */
@RunWith(StandInRunner.class)
public class ShareCardJobTest {

    @Test
    public void theCardGoesToTheContactPickedWithItsComment() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000061", null, "secret1961");
        String amy = backend.addAccount("86_13919000062", "amy_1962", "secret1962");
        String bob = backend.addAccount("86_13919000063", "bob_1963", "secret1963");
        String cat = backend.addAccount("86_13919000064", "cat_1964", "secret1964");
        backend.addFriends(me, amy);
        backend.addFriends(me, bob);
        backend.addFriends(me, cat);
        Device device = new Device().loggedIn("86_13919000061", "secret1961");
        try (Peer second = new Peer(bob, "86_13919000063", "secret1963");
             Peer third = new Peer(cat, "86_13919000064", "secret1964")) {
            device.launch();
            device.tap("Agree");
            second.sendText(me, "hello from bob");
            third.sendText(me, "hello from cat");
            device.awaitThat("the recent chats", () -> device.shows("hello from cat") && device.shows("hello from bob"));
            device.tap("Contacts");
            device.tap("amy_1962");
            device.awaitScreen(UserInfoActivity.class);
            device.tap(R.id.iv_share_contact);
            device.awaitScreen(SelectRecentFriendActivity.class);
            device.awaitThat("the recent contacts", () -> device.screenShows("bob_1963") && device.screenShows("cat_1964"));

            device.tap("bob_1963");
            device.tap("Cancel");
            device.tap("cat_1964");
            device.type(R.id.et_comment, "meet amy");
            device.tap("Send");
            device.awaitThat("the card and its comment at the contact picked",
                    () -> third.received(m -> m.toXML().toString().contains(amy)) != null
                            && third.receivedText("meet amy") != null);
            assertNull(second.received(m -> m.toXML().toString().contains(amy)));
        }
    }
}
