package com.valdator.mchatmessenger.ui.fragment;

import backend.Backend;

import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The Contacts tab: a long press on a friend puts them under special care. */
@RunWith(StandInRunner.class)
public class ContactsSpecialCareJobTest {

    @Test
    public void longPressOnAFriendSetsSpecialCare() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000001", null, "secret1901");
        String amy = backend.addAccount("86_13919000002", "amy_1902", "secret1902");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000001", "secret1901");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");

        device.longPress("amy_1902");
        device.tap("Special care");
        device.awaitThat("the friend under special care at the server and on the device",
                () -> backend.isConcerned(me, amy) && "1".equals(FriendSql.query(me, amy).getIsSpecialFriend()));
    }
}
