package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Forwarding a chat message from the chat screen's long-press menu to another friend. */
@RunWith(StandInRunner.class)
public class ForwardJobTest {

    @Test
    public void messageForwardedToASecondFriendArrivesThere() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000101", null, "secret2101");
        String friend = backend.addAccount("86_13921000102", "ann2102", "secret2102");
        String second = backend.addAccount("86_13921000103", "bob2103", "secret2103");
        backend.addFriends(me, friend);
        backend.addFriends(me, second);
        Device device = new Device().loggedIn("86_13921000101", "secret2101");
        try (Peer ann = new Peer(friend, "ann2102", "secret2102"); Peer bob = new Peer(second, "bob2103", "secret2103")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            ann.sendText(me, "worth passing on");
            device.tap("worth passing on");
            device.awaitScreen(ChatSingleActivity.class);
            device.longPress("worth passing on");
            device.tap("Forward");
            device.awaitScreen(ForwardActivity.class);
            device.type(R.id.forward_search_edit, "bob");
            device.tap("bob2103");
            device.tap(R.id.dialog_forward_confirm);
            device.awaitThat("the forward at the second friend", () -> bob.receivedText("worth passing on") != null);
            device.awaitScreen(ChatSingleActivity.class);
            assertTrue(device.shows("worth passing on"));
        } finally {
            device.quit();
        }
    }

    @Test
    public void twoMessagesForwardedMergedArriveAsOneThatOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000111", null, "secret2111");
        String friend = backend.addAccount("86_13921000112", "cat2112", "secret2112");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13921000111", "secret2111");
        try (Peer cat = new Peer(friend, "cat2112", "secret2112")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            cat.sendText(me, "first of two");
            device.tap("first of two");
            device.awaitScreen(ChatSingleActivity.class);
            cat.sendText(me, "second of two");
            device.longPress("first of two");
            device.tap("More");
            device.tapInRow("second of two", R.id.item_msg_check);
            device.pass(Duration.ofMillis(500));
            device.tap(R.id.more_msg_check_forward);
            device.tap("Forward combined");
            device.awaitScreen(ForwardActivity.class);
            device.type(R.id.forward_search_edit, "cat");
            device.tap("cat2112");
            device.tap(R.id.dialog_forward_confirm);
            device.awaitThat("one merged message at the friend", () -> cat.received(m -> m.toXML().toString().contains("first of two")
                    && m.toXML().toString().contains("second of two")) != null);
            device.awaitScreen(ChatSingleActivity.class);
            // the merged message shows in the chat, and opens with both messages
            device.tap(R.id.item_msg_forward_container);
            device.awaitScreen(MergeForwardActivity.class);
            device.awaitThat("both messages in the merged one", () -> device.shows("first of two") && device.shows("second of two"));
        } finally {
            device.quit();
        }
    }

    /** A friend tapped in the forward search's contacts results opens the chat with that friend. */
    @Test
    public void contactTappedInTheForwardSearchOpensItsChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000121", null, "secret2121");
        String friend = backend.addAccount("86_13921000122", "dan2122", "secret2122");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13921000121", "secret2121");
        try {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            // nothing in the program opens this screen; it is opened as a screen would open it
            device.screen().startActivity(new Intent(device.screen(), ForwardSearchsActivity.class));
            device.awaitScreen(ForwardSearchsActivity.class);
            device.type(R.id.search_edit, "dan");
            device.tap("dan2122");
            ChatSingleActivity chat = device.awaitScreen(ChatSingleActivity.class);
            assertEquals(friend, chat.getIntent().getStringExtra("chatJid"));
        } finally {
            device.quit();
        }
    }
}
