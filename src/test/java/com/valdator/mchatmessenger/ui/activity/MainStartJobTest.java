package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The main screen after a start with a saved login: the server's friends, new messages, upgrades. */
@RunWith(StandInRunner.class)
public class MainStartJobTest {

    @Test
    public void contactsListTheServersFriendsAfterTheTokenLogin() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13915000001", null, "secret1501");
        String friend = backend.addAccount("86_13915000002", "annie1502", "secret1502");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13915000001", "secret1501");
        device.launch();
        device.tap("Agree");

        device.tap(R.id.main_tab_contacts);
        device.awaitThat("the friend listed", () -> device.shows("annie1502"));
        assertTrue(FriendSql.isFriend(me, friend));
    }
}
