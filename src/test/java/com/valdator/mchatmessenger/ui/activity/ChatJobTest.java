package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The chat job through the one-to-one chat screen, with a friend on another client. */
@RunWith(StandInRunner.class)
public class ChatJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device();

    @Test
    public void typedTextReachesTheFriendAndTheAnswerShowsInTheChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000301", null, "secret301");
        String friend = backend.addAccount("86_13900000302", null, "secret302");
        backend.addFriends(me, friend);
        try (Peer other = new Peer(friend, "86_13900000302", "secret302")) {
            XmppManager.getInstance().login("86_13900000301", "secret301", "0");
            device.awaitThat("the login", () -> backend.isOnline(me));
            // the main screen loads the friends at its start; the user opens the chat from there
            XmppManager.getInstance().getFriends();
            device.awaitThat("the friend list", () -> FriendSql.isFriend(me, friend));

            ActivityController<ChatSingleActivity> chat = Robolectric.buildActivity(ChatSingleActivity.class,
                    ChatSingleActivity.createStartIntent(app, me, friend)).setup();
            ChatSingleActivity screen = chat.get();
            ((EditText) screen.findViewById(R.id.new_chat_edit)).setText("hello from the chat screen");
            screen.findViewById(R.id.new_chat_send).performClick();

            // (a) the friend gets it, and the server's ack marks the row sent
            device.awaitThat("the message at the friend", () -> other.received(m -> true) != null);
            Message message = other.received(m -> true);
            assertEquals(me + "/mobile", message.getFrom());
            assertTrue(message.toXML().toString().contains("hello from the chat screen"));
            MessageModel sent = MessageSql.queryTrackId(message.getStanzaId());
            assertNotNull(sent);
            device.awaitThat("the ack", () -> MessageSql.queryFromId(sent.getId()).getSendState() == MessageModel.SEND_SUCCESS);
            assertEquals("", ((EditText) screen.findViewById(R.id.new_chat_edit)).getText().toString());

            // (b) the friend's answer shows in the open chat and in the conversation list
            String answer = other.sendText(me, "hello back").getStanzaId();
            device.awaitThat("the answer in the chat", () -> device.shows("hello back"));
            assertTrue(device.shows("hello from the chat screen"));
            // the open chat tells the friend it was read, while the conversation list keeps it unread
            // until the user leaves the chat
            device.awaitThat("the read receipt at the friend", () -> other.received(m -> "16".equals(m.getBodyType())
                    && m.toXML().toString().contains(">" + answer + "<")) != null);
            assertEquals(1, NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());
            chat.pause().stop();
            assertEquals(0, NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());
            chat.destroy();
        }
    }

    @After
    public void tearDown() {
        device.quit();
    }
}
