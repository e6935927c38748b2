package com.valdator.mchatmessenger.ui.activity;

import backend.Backend;

import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A friend added to the blacklist from their profile menu, then taken off it again. */
@RunWith(StandInRunner.class)
public class BlacklistJobTest {

    @Test
    public void aFriendGoesOnAndOffTheBlacklist() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000111", null, "secret19111");
        String amy = backend.addAccount("86_13919000112", "amy_19112", "secret19112");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000111", "secret19111");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap("amy_19112");
        device.awaitScreen(UserInfoActivity.class);

        device.tap("More");
        device.tap("Add to blacklist");
        device.awaitThat("blacklisted at the server and on the device",
                () -> backend.isBlacklisted(me, amy) && "1".equals(FriendSql.query(me, amy).getIsBlack()));
        // a moment later, as a person reads the answer (the menu button ignores a quick second tap)
        device.pass(Duration.ofSeconds(2));
        device.tap("More");
        device.tap("Remove from blacklist");
        device.awaitThat("off the blacklist at the server and on the device",
                () -> !backend.isBlacklisted(me, amy) && !"1".equals(FriendSql.query(me, amy).getIsBlack()));
    }
}
