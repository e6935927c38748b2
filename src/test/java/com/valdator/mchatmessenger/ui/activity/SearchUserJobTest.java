package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Searching a user from Contacts → add friend: by MChat ID, then by the phone's digits. */
@RunWith(StandInRunner.class)
public class SearchUserJobTest {

    @Test
    public void aUserIsFoundByMchatIdAndByPhoneDigits() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13919000021", null, "secret1921");
        String sam = backend.addAccount("86_13919000022", "sam_1922", "secret1922");
        backend.addAccount("86_13919000023", "tia_1923", "secret1923");
        Device device = new Device().loggedIn("86_13919000021", "secret1921");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap(R.id.contacts_friend_add);
        device.tap("Search user ID or phone number");
        device.awaitScreen(SearchUserActivity.class);

        device.type(R.id.search_edit, "sam_1922");
        device.tap(R.id.search_username_container);
        UserInfoActivity profile = device.awaitScreen(UserInfoActivity.class);
        assertEquals(sam, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the profile's name", () -> device.shows("sam_1922"));
        device.back();

        device.awaitScreen(SearchUserActivity.class);
        device.type(R.id.search_edit, "13919000023");
        device.tap(R.id.search_phone_container);
        device.awaitThat("the user of that phone listed", () -> device.shows("tia_1923"));
    }
}
