package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.extension.MessageBody;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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

/** The group chat job: a group made with two friends, a text to it and an answer from it. */
@RunWith(StandInRunner.class)
public class GroupChatJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<XmppService> service;

    @Test
    public void groupMadeWithFriendsCarriesTextsBothWays() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000501", null, "secret501");
        String friend = backend.addAccount("86_13900000502", null, "secret502");
        String away = backend.addAccount("86_13900000503", null, "secret503");
        backend.addFriends(me, friend);
        backend.addFriends(me, away);
        BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        XMPPTCPConnection other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        other.addAsyncStanzaListener(stanza -> received.add((Message) stanza), new StanzaTypeFilter(Message.class));
        other.connect();
        other.login("86_13900000502", "secret502", "2", null, null, "0");
        XmppManager.getInstance().login("86_13900000501", "secret501", "0");
        awaitThat("the login", () -> backend.isOnline(me));
        XmppManager.getInstance().getFriends();
        awaitThat("the friend list", () -> FriendSql.isFriend(me, friend) && FriendSql.isFriend(me, away));

        // the picker hands on the friends chosen; with the group details screen turned off it
        // makes the group and opens its chat
        app.getSharedPreferences(me, Context.MODE_PRIVATE).edit().putBoolean("group_perfect_info", false).commit();
        ActivityController<CreateGroupActivity> picker = Robolectric.buildActivity(CreateGroupActivity.class).setup();
        GroupBean<String> chosen = new GroupBean<>();
        chosen.setGroup_name("Friends");
        chosen.setMembers(new ArrayList<>(Arrays.asList(friend, away)));
        picker.get().startNextActivity(chosen);
        Intent[] opened = new Intent[1];
        awaitThat("the group chat opened", () -> (opened[0] = shadowOf(picker.get()).getNextStartedActivity()) != null);
        assertEquals(ChatGroupActivity.class.getName(), opened[0].getComponent().getClassName());

        ActivityController<ChatGroupActivity> chat = Robolectric.buildActivity(ChatGroupActivity.class, opened[0]).setup();
        ChatGroupActivity screen = chat.get();
        String groupJid = opened[0].getStringExtra("chatJid");
        // the chat asks for the group's members; the program keeps them
        awaitThat("the members", () -> GroupMemberSql.queryMembers(JidFactory.deleteService(groupJid)).size() == 3);

        ((EditText) screen.findViewById(R.id.new_chat_edit)).setText("hello group");
        screen.findViewById(R.id.new_chat_send).performClick();

        // (a) the friend gets it from the group, naming the sender; the away member keeps it offline
        awaitThat("the message at the friend", () -> received.stream()
                .anyMatch(m -> m.toXML().toString().contains("hello group")));
        Message message = received.stream().filter(m -> m.toXML().toString().contains("hello group")).findFirst().get();
        assertEquals(groupJid, JidFactory.deleteResource(message.getFrom()));
        assertEquals(me, JidFactory.deleteResource(message.getSender()));
        assertEquals("1", message.getGroupChat());
        MessageModel sent = MessageSql.queryTrackId(message.getStanzaId());
        assertNotNull(sent);
        awaitThat("the ack", () -> MessageSql.queryFromId(sent.getId()).getSendState() == MessageModel.SEND_SUCCESS);
        assertEquals(1, backend.offlineCount(away));

        // (b) the friend's answer to the group shows in the open chat and in the conversation list
        MessageModel answer = SendMsgUtils.sendText(friend, groupJid, "0", "1", "hello from the group");
        answer.setGroup(groupJid);
        answer.setTrackId("group-answer-1");
        Message reply = MsgFactory.modelToMessage(answer);
        MessageBody body = MsgFactory.modelToBody(answer);
        reply.addExtensions(body.getChildElements());
        reply.setTo(groupJid);
        other.sendStanza(reply);
        awaitThat("the answer in the chat", () -> shows(screen.getWindow().getDecorView(), "hello from the group"));
        MessageModel row = MessageSql.queryTrackId("group-answer-1");
        assertEquals(groupJid, row.getChatJid());
        assertEquals(friend, JidFactory.deleteResource(row.getSender()));
        assertNotNull(NewsSql.query(me, groupJid, NewsModel.TYPE_GROUP_MESSAGE));
        assertTrue(shows(screen.getWindow().getDecorView(), "hello group"));
        chat.pause().stop().destroy();
        picker.pause().stop().destroy();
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
