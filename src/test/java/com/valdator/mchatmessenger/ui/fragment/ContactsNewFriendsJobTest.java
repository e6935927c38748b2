package com.valdator.mchatmessenger.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The Contacts tab: pending friend requests show their count on "New friends". */
@RunWith(StandInRunner.class)
public class ContactsNewFriendsJobTest {

    @Test
    public void twoPendingRequestsShowTheirCountOnNewFriends() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000011", null, "secret1911");
        String bob = backend.addAccount("86_13919000012", "bob_1912", "secret1912");
        String cat = backend.addAccount("86_13919000013", "cat_1913", "secret1913");
        Device device = new Device().loggedIn("86_13919000011", "secret1911");
        try (Peer first = new Peer(bob, "86_13919000012", "secret1912");
             Peer second = new Peer(cat, "86_13919000013", "secret1913")) {
            first.ask(request(me, "hi from bob"));
            second.ask(request(me, "hi from cat"));
            device.launch();
            device.tap("Agree");
            device.tap("Contacts");
            device.awaitThat("the count on New friends", () -> device.shows("2"));
            assertEquals("2", ((TextView) device.screen().findViewById(R.id.tab_friends_count)).getText().toString());
        }
    }

    /** A friend request as the program's add-friend screen sends it. */
    private static IQ request(String to, String text) {
        FriendManageIQ add = new FriendManageIQ();
        add.setType(IQ.Type.set);
        add.setQueryType(FriendManageIQ.ADD_FRIEND);
        add.setJsonContent("{\"target\":\"" + to + "\",\"type\":\"0\",\"data\":\"" + text + "\"}");
        return add;
    }
}
