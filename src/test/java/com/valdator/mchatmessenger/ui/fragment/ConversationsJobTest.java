/*
 * These tests drive the Chats tab of the main screen end to end. Each one creates the user and a
 * friend on a fresh Backend, logs a Device in and uses a Peer logged in as the friend to send
 * texts. Most of them wait for the program to be online first, so the texts arrive live.
 * Conversation rows are checked both on screen and in the local tables: NewsSql holds a row's
 * unread count and pin time, and MessageSql holds the messages. Device.quit sits in finally
 * blocks, so the program stops even when a wait fails, and the next start in the same test really
 * is a fresh start.
 */
package com.valdator.mchatmessenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.activity.ChatSingleActivity;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.activity.WebLogoutActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The conversation list of the main screen (the Chats tab): its long-press menu, quick messages, messages synced at a start, the mode switch, the computer login tip. */
@RunWith(StandInRunner.class)
public class ConversationsJobTest {

    @Test
    public void longPressMarksReadPinsAndDeletes() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13920000101", null, "secret0101");
        String friend = backend.addAccount("86_13920000102", null, "secret0102");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13920000101", "secret0101");
        try (Peer peer = new Peer(friend, "86_13920000102", "secret0102")) {
            device.launch();
            device.tap("Agree");
            device.awaitThat("the token login", () -> backend.isOnline(me));
            peer.sendText(me, "are you there");
            device.awaitThat("the conversation", () -> device.shows("are you there"));
            // A single received text must leave the single-chat row with exactly one unread.
            assertEquals(1, NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());

            device.longPress("are you there");
            device.tap("Mark as read");
            // Mark as read must clear the stored unread count to 0, not just the badge.
            device.awaitThat("read", () -> NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead() == 0);

            device.longPress("are you there");
            device.tap("Pin to top");
            // A top time above 0 is how the stored row marks itself pinned.
            device.awaitThat("pinned", () -> NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getTopTime() > 0);
            device.longPress("are you there");
            // Once pinned, the same menu must offer Unpin in place of Pin to top.
            assertTrue(device.shows("Unpin"));
            device.tap("Delete this chat");
            device.awaitThat("the conversation gone", () -> !device.shows("are you there"));
            // Deleting the chat must remove its conversation row and also its stored messages, so
            // both tables are checked.
            assertNull(NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE));
            assertTrue(MessageSql.queryMessages(me, friend, 10, 0, "0").isEmpty());
        }
    }

    /** A friend's messages sent back to back: stored in the order sent, the chat row shows the last, all unread. */
    @Test
    public void quickMessagesLeaveTheLastOnTheRow() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13920000121", null, "secret0121");
        String friend = backend.addAccount("86_13920000122", null, "secret0122");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13920000121", "secret0121");
        try (Peer peer = new Peer(friend, "86_13920000122", "secret0122")) {
            device.launch();
            device.tap("Agree");
            device.awaitThat("the token login", () -> backend.isOnline(me));
            // Six texts are sent back to back with no waiting, so they can arrive close together.
            List<String> sent = Arrays.asList("quick one", "quick two", "quick three", "quick four", "quick five", "quick six");
            for (String text : sent) {
                peer.sendText(me, text);
            }
            // The row may not exist yet when the wait begins, so it is checked for null before its
            // unread count is compared with 6.
            device.awaitThat("all unread", () -> NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE) != null
                    && NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead() == sent.size());
            // The two-second pass lets the list redraw after the last message. Without it the
            // plain assert that follows could read a row still showing an earlier text.
            device.pass(Duration.ofSeconds(2));
            assertTrue(device.shows("quick six"));
            List<MessageModel> stored = new ArrayList<>(MessageSql.queryMessages(me, friend, 10, 0, "0"));
            // The messages are sorted by id before comparing, so the check is about the order they
            // were stored in, not the order the query returns them.
            stored.sort(Comparator.comparing(MessageModel::getId));
            assertEquals(sent, stored.stream().map(MessageModel::getText).collect(Collectors.toList()));
        } finally {
            device.quit();
        }
    }

    /**
     * Messages a friend sent quickly while the program was off arrive with its next start: the chat row, its last text,
     * unread 3; the chat opened (a message coming meanwhile) and left by Back, the row reads no number.
     */
    @Test
    public void messagesSentWhileOffArriveAtTheNextStart() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13920000111", null, "secret0111");
        String friend = backend.addAccount("86_13920000112", null, "secret0112");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13920000111", "secret0111");
        try (Peer peer = new Peer(friend, "86_13920000112", "secret0112")) {
            // an earlier run: the friend list is on the phone
            device.launch();
            device.tap("Agree");
            device.awaitThat("the friend list stored", () -> FriendSql.isFriend(me, friend));
            device.quit();
            // The wait until the backend sees the user offline makes the three texts below count
            // as sent while the program was off.
            device.awaitThat("the program off", () -> !backend.isOnline(me));

            peer.sendText(me, "first while away");
            peer.sendText(me, "second while away");
            peer.sendText(me, "third while away");
            device.launch();
            device.awaitThat("the chat row with the last text", () -> device.shows("third while away"));
            // All three messages must count as unread, both in the stored row and in the row's
            // badge.
            assertEquals(3, NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());
            assertTrue(device.shows(R.id.item_news_count, "3"));

            device.tap("third while away");
            device.awaitScreen(ChatSingleActivity.class);
            // This message arrives while the chat is open, so it must be counted as read.
            peer.sendText(me, "while reading");
            device.awaitThat("the message in the open chat", () -> device.shows("while reading"));
            device.back();
            device.awaitScreen(MainActivity.class);
            device.awaitThat("the row with the new text", () -> device.shows("while reading"));
            // After a short pass for the list to redraw, the badge must not read 1. That would be
            // the message that arrived while the chat was open.
            device.pass(Duration.ofSeconds(1));
            assertFalse(device.shows(R.id.item_news_count, "1"));
        } finally {
            device.quit();
        }
    }

    /** The title bar's mode switch, tapped: Chats lists all chats, then only the normal ones, then only the private ones, then all; the word More opens the menu. */
    @Test
    public void theModeSwitchListsAllNormalOrPrivateChats() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13920000141", null, "secret0141");
        String friend = backend.addAccount("86_13920000142", null, "secret0142");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13920000141", "secret0141");
        try (Peer peer = new Peer(friend, "86_13920000142", "secret0142")) {
            device.launch();
            device.tap("Agree");
            device.awaitThat("the token login", () -> backend.isOnline(me));
            peer.sendText(me, "a normal hello");
            peer.sendPrivateText(me, "a private hello");
            device.awaitThat("all chats", () -> device.shows("a normal hello") && device.shows("a private hello"));
            // Each tap moves the list one mode along: all, then normal, then private, then back to
            // all after the third tap.
            device.tap(R.id.btn_mode);
            device.awaitThat("the normal chats", () -> device.shows("a normal hello") && !device.shows("a private hello"));
            Thread.sleep(600); // the switch drops a second tap within 500 ms of the wall clock
            device.tap(R.id.btn_mode);
            device.awaitThat("the private chats", () -> !device.shows("a normal hello") && device.shows("a private hello"));
            Thread.sleep(600);
            device.tap(R.id.btn_mode);
            device.awaitThat("all chats again", () -> device.shows("a normal hello") && device.shows("a private hello"));
            // The More menu is checked by the Add friend entry it holds.
            device.tap("More");
            device.awaitThat("the More menu", () -> device.shows(R.id.add_friend, "Add friend"));
        } finally {
            device.quit();
        }
    }

    /** A computer logging in while the phone shows Chats brings the tip; logging it out from the tip takes it away. */
    @Test
    public void aComputerLoginShowsTheTipUntilItIsLoggedOut() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13920000131", null, "secret0131");
        Device device = new Device().loggedIn("86_13920000131", "secret0131");
        try {
            device.launch();
            device.tap("Agree");
            // With only the phone logged in, the tip must be absent; this is the baseline for the
            // appearance checked below.
            device.awaitThat("no computer tip", () -> !device.shows("Logged in on a computer"));

            // A second connection of the same account, as a pc with its own device name, is the
            // computer login the phone must notice.
            Peer desk = new Peer(me, "86_13920000131", "secret0131", "pc", "Desk PC", "0a:1b:2c:3d:4e:21");
            device.awaitThat("the computer tip", () -> device.shows("Logged in on a computer"));
            device.tap("Logged in on a computer");
            device.awaitScreen(WebLogoutActivity.class);
            device.tap("Log out of the computer");
            // Logging out from the phone must end the computer's connection itself, not just hide
            // the tip.
            device.awaitThat("the computer logged out", () -> !desk.connection.isConnected());
            device.awaitScreen(MainActivity.class);
            device.awaitThat("the tip gone", () -> !device.shows("Logged in on a computer"));
            // The desk Peer is closed only after the tip is gone, because the checks above rely on
            // its connection.
            desk.close();
        } finally {
            device.quit();
        }
    }
}
