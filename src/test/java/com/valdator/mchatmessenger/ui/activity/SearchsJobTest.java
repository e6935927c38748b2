package com.valdator.mchatmessenger.ui.activity;

import android.widget.ListView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The local search from Contacts finds a friend by part of the name and opens the chat. */
@RunWith(StandInRunner.class)
public class SearchsJobTest {

    @Test
    public void aFriendIsFoundAndTheChatOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000131", null, "secret19131");
        String amy = backend.addAccount("86_13919000132", "amy_19132", "secret19132");
        backend.addFriends(me, amy);
        backend.addFriends(me, backend.addAccount("86_13919000133", "bob_19133", "secret19133"));
        Device device = new Device().loggedIn("86_13919000131", "secret19131");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.awaitThat("the friends", () -> device.shows("amy_19132"));
        device.tap(R.id.contacts_search_bar);
        SearchsActivity search = device.awaitScreen(SearchsActivity.class);

        device.typeKeys(R.id.search_edit, "amy");
        ListView found = search.findViewById(R.id.contacts);
        device.awaitThat("the friend found, the other not", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        device.awaitThat("the friend shown", () -> device.shows("amy_19132"));
        device.tap("amy_19132");
        device.awaitThat("the chat with the friend", () -> device.screen().getClass().getSimpleName().startsWith("Chat")
                && amy.equals(device.screen().getIntent().getStringExtra("chatJid")));
    }
}
