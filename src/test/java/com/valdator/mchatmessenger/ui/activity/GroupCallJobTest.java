package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupInfo;
import com.valdator.mchatmessenger.agora.agoragroup.UserStatusData;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.AgoraGroupResponse;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The group call job: the device starts a call in a group, the chat shows it, hanging up ends it. */
@RunWith(StandInRunner.class)
public class GroupCallJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device().leavingScreensToTheTest();

    @Test
    public void startedCallShowsInTheChatUntilHungUp() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900001301", null, "secret1301");
        String friend = backend.addAccount("86_13900001302", null, "secret1302");
        String away = backend.addAccount("86_13900001303", null, "secret1303");
        backend.addFriends(me, friend);
        backend.addFriends(me, away);
        Peer other = new Peer(friend, "86_13900001302", "secret1302");
        XmppManager.getInstance().login("86_13900001301", "secret1301", "0");
        device.awaitThat("the login", () -> backend.isOnline(me));
        XmppManager.getInstance().getFriends();
        device.awaitThat("the friend list", () -> FriendSql.isFriend(me, friend) && FriendSql.isFriend(me, away));
        app.getSharedPreferences(me, Context.MODE_PRIVATE).edit().putBoolean("group_perfect_info", false).commit();
        ActivityController<CreateGroupActivity> picker = Robolectric.buildActivity(CreateGroupActivity.class).setup();
        GroupBean<String> chosen = new GroupBean<>();
        chosen.setGroup_name("Callers");
        chosen.setMembers(new ArrayList<>(Arrays.asList(friend, away)));
        picker.get().startNextActivity(chosen);
        Intent[] opened = new Intent[1];
        device.awaitThat("the group chat opened", () -> (opened[0] = shadowOf(picker.get()).getNextStartedActivity()) != null);
        Replies replies = new Replies();
        EventBus.getDefault().register(replies);
        ActivityController<ChatGroupActivity> chat = Robolectric.buildActivity(ChatGroupActivity.class, opened[0]).setup();
        String groupJid = opened[0].getStringExtra("chatJid");
        device.awaitThat("the members", () -> GroupMemberSql.queryMembers(JidFactory.deleteService(groupJid)).size() == 3);
        // the chat's own call query is answered (no call yet) before the call screen opens
        device.awaitThat("the chat's call query answered", () -> replies.statuses > 0);
        EventBus.getDefault().unregister(replies);

        // the call screen as the member picker opens it, calling both others
        AgoraGroupInfo info = new AgoraGroupInfo();
        info.members = new ArrayList<>();
        for (String jid : Arrays.asList(friend, away)) {
            UserStatusData member = new UserStatusData();
            member.jid = jid;
            info.members.add(member);
        }
        info.mCallType = AgoraGroupInfo.AGORA_CALL_VIDEO;
        info.mRequestType = AgoraGroupInfo.AGORA_CALL_REQUEST;
        info.gid = groupJid;
        BaseApp.infoHashMap.put(info.gid, info);
        ActivityController<AgoraGroupActivity> call = Robolectric.buildActivity(AgoraGroupActivity.class,
                AgoraGroupActivity.createIntent(app, info)).setup();

        // the group is told by a notice; the chat asks for the call and shows it with the device in it
        device.awaitThat("the notice at the friend", () -> other.received(m ->
                "100".equals(m.getBodyType()) && m.toXML().toString().contains("do_type")) != null);
        View strip = chat.get().findViewById(R.id.new_chat_group_layout);
        device.awaitThat("the call in the chat", () -> strip.getVisibility() == View.VISIBLE && BaseApp.getInfo(groupJid) != null
                && BaseApp.getInfo(groupJid).members.stream().anyMatch(m -> me.equals(m.jid) && m.status == 1));
        assertEquals(3, BaseApp.getInfo(groupJid).members.size());
        // the strip sits under the title, its avatars beside the more icon
        View title = chat.get().findViewById(R.id.new_chat_title);
        View avatars = chat.get().findViewById(R.id.new_chat_group_list);
        View more = chat.get().findViewById(R.id.new_chat_group_more);
        device.awaitThat("the strip under the title", () -> strip.getHeight() > 0 && strip.getTop() == title.getBottom()
                && avatars.getRight() <= more.getLeft() && more.getRight() == strip.getWidth());

        // hanging up leaves nobody in the call: the others are told and the chat no longer shows it
        call.get().findViewById(R.id.agora_group_call_hungup).performClick();
        device.awaitThat("the leave at the friend", () -> other.received(m -> "1100".equals(m.getBodyType())) != null);
        call.pause().stop().destroy();
        chat.pause().stop().destroy();
        ActivityController<ChatGroupActivity> again = Robolectric.buildActivity(ChatGroupActivity.class, opened[0]).setup();
        device.awaitThat("the call gone", () -> BaseApp.getInfo(groupJid) == null);
        assertEquals(View.GONE, again.get().findViewById(R.id.new_chat_group_layout).getVisibility());
        assertNull(BaseApp.getInfo(groupJid));
        again.pause().stop().destroy();
        picker.pause().stop().destroy();
        other.close();
    }

    @After
    public void tearDown() {
        device.quit();
    }

    /** Counts the call status answers the program hands on. */
    public static class Replies {
        volatile int statuses;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(AgoraGroupResponse response) {
            if ("get_call_status".equals(response.getQuery_type())) {
                statuses++;
            }
        }
    }
}
