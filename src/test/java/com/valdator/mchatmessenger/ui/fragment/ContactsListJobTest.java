package com.valdator.mchatmessenger.ui.fragment;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The Contacts tab lists the server's friends, under their letters, with their count. */
@RunWith(StandInRunner.class)
public class ContactsListJobTest {

    @Test
    public void theFriendsAreListedWithTheirCount() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000081", null, "secret1981");
        backend.addFriends(me, backend.addAccount("86_13919000082", "amy_1982", "secret1982"));
        backend.addFriends(me, backend.addAccount("86_13919000083", "bob_1983", "secret1983"));
        Device device = new Device().loggedIn("86_13919000081", "secret1981");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");

        device.awaitThat("the two friends under their letters", () -> device.shows("2 friends")
                && device.shows("A") && device.shows("amy_1982") && device.shows("B") && device.shows("bob_1983"));
    }
}
