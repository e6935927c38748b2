/*
 * Checks marks on a received message against a started backend and a peer acting as the friend.
 * Every test first goes through openChat, which has the friend send a text and opens the chat by
 * tapping that text in Chats. The test then long-presses the text and picks Add to favourites,
 * waiting until the server's marked bodies contain it. The later tests reach the marks list either
 * from the friend's profile or from the chat's More menu. From there they open a mark's detail or
 * send the mark back to the friend.
 */
package com.valdator.mchatmessenger.ui.chat;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.activity.ChatSingleActivity;
import com.valdator.mchatmessenger.ui.activity.UserInfoActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Marks: a received message marked from its long-press menu in the chat is kept at the server,
 * listed under the friend's profile → Remark with its detail, and sent again from the chat's
 * More → Marks.
 */
@RunWith(StandInRunner.class)
public class MarksJobTest {

    @Test
    public void aMessageMarkedInTheChatIsKept() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000061", null, "secret2461");
        String amy = backend.addAccount("86_13924000062", "amy_2462", "secret2462");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000061", "secret2461");
        try (Peer friend = new Peer(amy, "86_13924000062", "secret2462")) {
            openChat(device, friend, me, "meet at gate 4");

            // The long-press is aimed by the message text, so that text must be on screen in the
            // open chat.
            device.longPress("meet at gate 4");
            device.tap("Add to favourites");
            // markedBodies holds every kept body for me; contains accepts a body that wraps the
            // text in other content.
            device.awaitThat("the mark at the server", () -> backend.markedBodies(me).stream()
                    .anyMatch(body -> body.contains("meet at gate 4")));
        }
    }

    @Test
    public void theMarksOfAChatAreListedAndOneOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000071", null, "secret2471");
        String amy = backend.addAccount("86_13924000072", "amy_2472", "secret2472");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000071", "secret2471");
        try (Peer friend = new Peer(amy, "86_13924000072", "secret2472")) {
            // a message the user marked in the chat
            openChat(device, friend, me, "the code is 4471");
            device.longPress("the code is 4471");
            device.tap("Add to favourites");
            // Any mark at all suffices here, because this is the only one made.
            device.awaitThat("the mark kept", () -> !backend.markedBodies(me).isEmpty());
            // Back leaves the chat for the main screen, whose Contacts tab leads to the profile.
            device.back();

            device.tap("Contacts");
            device.tap("amy_2472");
            device.awaitScreen(UserInfoActivity.class);
            // The profile's Remark row opens the marks list, not a remark editor.
            device.tap("Remark");
            device.awaitScreen(MarkListActivity.class);
            // Waits on the list's own screen text, because the marks are loaded after the screen
            // appears.
            device.awaitThat("the mark listed", () -> device.screenShows("the code is 4471"));
            device.tap("the code is 4471");
            device.awaitScreen(MarkDetailActivity.class);
            device.awaitThat("the mark's text", () -> device.shows("the code is 4471"));
        }
    }

    @Test
    public void aMarkIsSentIntoTheChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000081", null, "secret2481");
        String amy = backend.addAccount("86_13924000082", "amy_2482", "secret2482");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000081", "secret2481");
        try (Peer friend = new Peer(amy, "86_13924000082", "secret2482")) {
            // a message the user marked in the chat
            openChat(device, friend, me, "room 2481 is free");
            device.longPress("room 2481 is free");
            device.tap("Add to favourites");
            device.awaitThat("the mark kept", () -> !backend.markedBodies(me).isEmpty());

            // The chat's More button opens a menu whose Marks entry leads to the same list, scoped
            // to this chat.
            device.tap(R.id.new_chat_func_more);
            device.tap("Marks");
            device.awaitScreen(MarkListActivity.class);
            device.awaitThat("the mark listed", () -> device.screenShows("room 2481 is free"));
            // Tapping a mark on this path sends it into the chat, so the friend's peer must
            // receive its text as a plain message.
            device.tap("room 2481 is free");
            device.awaitThat("the mark sent to the friend", () -> friend.receivedText("room 2481 is free") != null);
        }
    }

    /**
     * Starts the program and agrees to the privacy terms; the friend sends the text, and tapping it
     * in Chats opens the chat with them.
     */
    private static void openChat(Device device, Peer friend, String me, String text) throws Exception {
        // The friend sends only after Agree, so the chat row exists on an unblocked screen. The
        // text must be unique in Chats, since the chat is opened by tapping it.
        device.launch();
        device.tap("Agree");
        friend.sendText(me, text);
        device.tap(text);
        device.awaitScreen(ChatSingleActivity.class);
    }
}
