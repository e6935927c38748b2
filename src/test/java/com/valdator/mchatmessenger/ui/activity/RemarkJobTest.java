package com.valdator.mchatmessenger.ui.activity;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A remark set from a friend's profile menu: kept at the server and shown in Contacts. */
@RunWith(StandInRunner.class)
public class RemarkJobTest {

    @Test
    public void aRemarkIsKeptAndShown() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000101", null, "secret19101");
        String amy = backend.addAccount("86_13919000102", "amy_19102", "secret19102");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000101", "secret19101");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap("amy_19102");
        device.awaitScreen(UserInfoActivity.class);

        device.tap("More");
        device.tap("Set remark");
        device.awaitScreen(EditTextActivity.class);
        device.type(R.id.edit_text_edit, "Aunt Amy");
        device.tap("Save");
        device.awaitThat("the remark at the server and on the device", () -> "Aunt Amy".equals(backend.rosterName(me, amy))
                && "Aunt Amy".equals(FriendSql.query(me, amy).getMemoName()));
        device.awaitScreen(UserInfoActivity.class);
        device.back();
        device.awaitThat("the remark in Contacts", () -> device.shows("Aunt Amy"));
    }
}
