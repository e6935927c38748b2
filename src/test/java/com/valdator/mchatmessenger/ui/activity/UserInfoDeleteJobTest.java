package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Deleting a friend on one's own side, from the friend's profile opened in Contacts. */
@RunWith(StandInRunner.class)
public class UserInfoDeleteJobTest {

    @Test
    public void aFriendDeletedLeavesTheListAndTheServer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000031", null, "secret1931");
        String amy = backend.addAccount("86_13919000032", "amy_1932", "secret1932");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000031", "secret1931");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap("amy_1932");
        device.awaitScreen(UserInfoActivity.class);

        device.tap("More");
        device.tap("Delete friend");
        device.tap("Delete");
        device.awaitScreen(MainActivity.class);
        device.awaitThat("the friend gone from the list", () -> !device.shows("amy_1932"));
        assertFalse(FriendSql.isFriend(me, amy));
        assertFalse(backend.hasFriend(me, amy));
        // one side only: the other keeps its own friend
        assertTrue(backend.hasFriend(amy, me));
    }
}
