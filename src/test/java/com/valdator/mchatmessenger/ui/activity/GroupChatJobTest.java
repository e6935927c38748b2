package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.ArrayList;
import java.util.Arrays;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The group chat job: a group made with two friends, a text to it and an answer from it. */
@RunWith(StandInRunner.class)
public class GroupChatJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device().leavingScreensToTheTest();

    @Test
    public void groupMadeWithFriendsCarriesTextsBothWays() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000501", null, "secret501");
        String friend = backend.addAccount("86_13900000502", null, "secret502");
        String away = backend.addAccount("86_13900000503", null, "secret503");
        backend.addFriends(me, friend);
        backend.addFriends(me, away);
        try (Peer other = new Peer(friend, "86_13900000502", "secret502")) {
            XmppManager.getInstance().login("86_13900000501", "secret501", "0");
            device.awaitThat("the login", () -> backend.isOnline(me));
            XmppManager.getInstance().getFriends();
            device.awaitThat("the friend list", () -> FriendSql.isFriend(me, friend) && FriendSql.isFriend(me, away));

            // the picker hands on the friends chosen; with the group details screen turned off it
            // makes the group and opens its chat
            app.getSharedPreferences(me, Context.MODE_PRIVATE).edit().putBoolean("group_perfect_info", false).commit();
            ActivityController<CreateGroupActivity> picker = Robolectric.buildActivity(CreateGroupActivity.class).setup();
            GroupBean<String> chosen = new GroupBean<>();
            chosen.setGroup_name("Friends");
            chosen.setMembers(new ArrayList<>(Arrays.asList(friend, away)));
            picker.get().startNextActivity(chosen);
            Intent[] opened = new Intent[1];
            device.awaitThat("the group chat opened", () -> (opened[0] = shadowOf(picker.get()).getNextStartedActivity()) != null);
            assertEquals(ChatGroupActivity.class.getName(), opened[0].getComponent().getClassName());

            ActivityController<ChatGroupActivity> chat = Robolectric.buildActivity(ChatGroupActivity.class, opened[0]).setup();
            ChatGroupActivity screen = chat.get();
            String groupJid = opened[0].getStringExtra("chatJid");
            // the chat asks for the group's members; the program keeps them
            device.awaitThat("the members", () -> GroupMemberSql.queryMembers(JidFactory.deleteService(groupJid)).size() == 3);

            ((EditText) screen.findViewById(R.id.new_chat_edit)).setText("hello group");
            screen.findViewById(R.id.new_chat_send).performClick();

            // (a) the friend gets it from the group, naming the sender; the away member keeps it offline
            device.awaitThat("the message at the friend", () -> other.receivedText("hello group") != null);
            Message message = other.receivedText("hello group");
            assertEquals(groupJid, JidFactory.deleteResource(message.getFrom()));
            assertEquals(me, JidFactory.deleteResource(message.getSender()));
            assertEquals("1", message.getGroupChat());
            MessageModel sent = MessageSql.queryTrackId(message.getStanzaId());
            assertNotNull(sent);
            device.awaitThat("the ack", () -> MessageSql.queryFromId(sent.getId()).getSendState() == MessageModel.SEND_SUCCESS);
            assertEquals(1, backend.offlineCount(away));

            // (b) the friend's answer to the group shows in the open chat and in the conversation list
            String answer = other.sendGroupText(groupJid, "hello from the group").getStanzaId();
            device.awaitThat("the answer in the chat", () -> device.shows("hello from the group"));
            MessageModel row = MessageSql.queryTrackId(answer);
            assertEquals(groupJid, row.getChatJid());
            assertEquals(friend, JidFactory.deleteResource(row.getSender()));
            assertNotNull(NewsSql.query(me, groupJid, NewsModel.TYPE_GROUP_MESSAGE));
            assertTrue(device.shows("hello group"));
            chat.pause().stop().destroy();
            picker.pause().stop().destroy();
        }
    }

    @After
    public void tearDown() {
        device.quit();
    }
}
