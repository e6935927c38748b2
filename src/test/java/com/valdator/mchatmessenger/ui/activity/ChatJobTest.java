package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.extension.MessageBody;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The chat job through the one-to-one chat screen, with a friend on another client. */
@RunWith(StandInRunner.class)
public class ChatJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<XmppService> service;

    @Test
    public void typedTextReachesTheFriendAndTheAnswerShowsInTheChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000301", null, "secret301");
        String friend = backend.addAccount("86_13900000302", null, "secret302");
        backend.addFriends(me, friend);
        BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        XMPPTCPConnection other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        other.addAsyncStanzaListener(stanza -> received.add((Message) stanza), new StanzaTypeFilter(Message.class));
        other.connect();
        other.login("86_13900000302", "secret302", "2", null, null, "0");
        XmppManager.getInstance().login("86_13900000301", "secret301", "0");
        awaitThat("the login", () -> backend.isOnline(me));
        // the main screen loads the friends at its start; the user opens the chat from there
        XmppManager.getInstance().getFriends();
        awaitThat("the friend list", () -> FriendSql.isFriend(me, friend));

        ActivityController<ChatSingleActivity> chat = Robolectric.buildActivity(ChatSingleActivity.class,
                ChatSingleActivity.createStartIntent(app, me, friend)).setup();
        ChatSingleActivity screen = chat.get();
        ((EditText) screen.findViewById(R.id.new_chat_edit)).setText("hello from the chat screen");
        screen.findViewById(R.id.new_chat_send).performClick();

        // (a) the friend gets it, and the server's ack marks the row sent
        awaitThat("the message at the friend", () -> !received.isEmpty());
        Message message = received.poll();
        assertEquals(me + "/mobile", message.getFrom());
        assertTrue(message.toXML().toString().contains("hello from the chat screen"));
        MessageModel sent = MessageSql.queryTrackId(message.getStanzaId());
        assertNotNull(sent);
        awaitThat("the ack", () -> MessageSql.queryFromId(sent.getId()).getSendState() == MessageModel.SEND_SUCCESS);
        assertEquals("", ((EditText) screen.findViewById(R.id.new_chat_edit)).getText().toString());

        // (b) the friend's answer shows in the open chat and in the conversation list
        MessageModel answer = SendMsgUtils.sendText(friend, me, "0", "0", "hello back");
        answer.setTrackId("answer-1");
        Message reply = MsgFactory.modelToMessage(answer);
        MessageBody body = MsgFactory.modelToBody(answer);
        reply.addExtensions(body.getChildElements());
        reply.setTo(me);
        other.sendStanza(reply);
        awaitThat("the answer in the chat", () -> shows(screen.getWindow().getDecorView(), "hello back"));
        assertTrue(shows(screen.getWindow().getDecorView(), "hello from the chat screen"));
        // the open chat tells the friend it was read, while the conversation list keeps it unread
        // until the user leaves the chat
        awaitThat("the read receipt at the friend", () -> received.stream()
                .anyMatch(m -> "16".equals(m.getBodyType()) && m.toXML().toString().contains(">answer-1<")));
        assertEquals(1, NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());
        chat.pause().stop();
        assertEquals(0, NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());
        chat.destroy();
        other.disconnect();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the program, handing the chat service its intents, until the condition holds. */
    private void awaitThat(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (XmppService.class.getName().equals(intent.getComponent().getClassName())) {
                    if (service == null) {
                        service = Robolectric.buildService(XmppService.class).create();
                    }
                    service.withIntent(intent).startCommand(0, 0);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("never: " + what);
    }
}
