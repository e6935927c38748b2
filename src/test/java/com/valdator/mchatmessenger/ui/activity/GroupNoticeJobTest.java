package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AnnouncementBean;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

/**
 * The group announcement job: the owner adds one (the other member is told), edits it, sees the edit
 * in the list and deletes it.
 */
@RunWith(StandInRunner.class)
public class GroupNoticeJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<XmppService> service;

    @Test
    public void ownerAddsEditsAndDeletesAnAnnouncement() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000701", null, "secret701");
        String friend = backend.addAccount("86_13900000702", null, "secret702");
        backend.addFriends(me, friend);
        List<Message> received = new CopyOnWriteArrayList<>();
        XMPPTCPConnection other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        other.addAsyncStanzaListener(stanza -> received.add((Message) stanza), new StanzaTypeFilter(Message.class));
        other.connect();
        other.login("86_13900000702", "secret702", "2", null, null, "0");
        XmppManager.getInstance().login("86_13900000701", "secret701", "0");
        awaitThat("the login", () -> backend.isOnline(me));
        XmppManager.getInstance().getFriends();
        awaitThat("the friend list", () -> FriendSql.isFriend(me, friend));

        app.getSharedPreferences(me, Context.MODE_PRIVATE).edit().putBoolean("group_perfect_info", false).commit();
        ActivityController<CreateGroupActivity> picker = Robolectric.buildActivity(CreateGroupActivity.class).setup();
        GroupBean<String> chosen = new GroupBean<>();
        chosen.setGroup_name("Notices");
        chosen.setMembers(new ArrayList<>(Collections.singletonList(friend)));
        picker.get().startNextActivity(chosen);
        Intent[] opened = new Intent[1];
        awaitThat("the group made", () -> (opened[0] = shadowOf(picker.get()).getNextStartedActivity()) != null);
        String groupJid = opened[0].getStringExtra("chatJid");

        // a new announcement: the editor first fetches the remind token over the chat connection
        ActivityController<GroupNoticeEditActivity> add = Robolectric.buildActivity(GroupNoticeEditActivity.class,
                GroupNoticeEditActivity.createIntent(app, groupJid)).setup();
        awaitThat("the remind token", () -> !SpUtils.get(app, SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("remind_token", "").isEmpty());
        ((EditText) add.get().findViewById(R.id.group_edit_title)).setText("Meeting");
        ((EditText) add.get().findViewById(R.id.group_edit_content)).setText("Friday at ten");
        find(add.get().getWindow().getDecorView(), "Publish").performClick();
        awaitThat("the announcement added", () -> add.get().isFinishing());
        // the friend is told from the group, as a body type 30 message whose data is the announcement
        awaitThat("the announcement at the friend", () -> received.stream().anyMatch(m -> "30".equals(m.getBodyType())
                && groupJid.equals(m.getFrom()) && "Friday at ten".equals(JSON.parseObject(
                ((DataExtension) m.getExtension("data", "")).getData(), AnnouncementBean.class).getContent())));
        other.disconnect();

        ActivityController<GroupNoticeActivity> list = Robolectric.buildActivity(GroupNoticeActivity.class,
                GroupNoticeActivity.createIntent(app, groupJid)).setup();
        awaitThat("the announcement listed", () -> find(list.get().getWindow().getDecorView(), "Friday at ten") != null);

        // the owner opens it from the list and edits it there
        ActivityController<GroupNoticeInfoActivity> info = open(list.get(), GroupNoticeInfoActivity.class);
        awaitThat("the announcement read", () -> find(info.get().getWindow().getDecorView(), "Friday at ten") != null);
        info.get().findViewById(R.id.notice_info_edit).performClick();
        ActivityController<GroupNoticeEditActivity> edit = open(info.get(), GroupNoticeEditActivity.class);
        assertEquals("Meeting", ((EditText) edit.get().findViewById(R.id.group_edit_title)).getText().toString());
        ((EditText) edit.get().findViewById(R.id.group_edit_content)).setText("Friday at eleven");
        find(edit.get().getWindow().getDecorView(), "Publish").performClick();
        awaitThat("the announcement edited", () -> edit.get().isFinishing());

        list.pause().resume();
        awaitThat("the edit listed", () -> find(list.get().getWindow().getDecorView(), "Friday at eleven") != null);
        assertFalse(find(list.get().getWindow().getDecorView(), "Friday at ten") != null);

        // deleting it (the info screen's title action) empties the list
        ActivityController<GroupNoticeInfoActivity> again = open(list.get(), GroupNoticeInfoActivity.class);
        awaitThat("the edit read", () -> find(again.get().getWindow().getDecorView(), "Friday at eleven") != null);
        again.get().rightClick(null);
        awaitThat("the announcement deleted", () -> again.get().isFinishing());
        list.pause().resume();
        awaitThat("the empty list", () -> find(list.get().getWindow().getDecorView(), "No group notices yet") != null);
        assertFalse(find(list.get().getWindow().getDecorView(), "Friday at eleven") != null);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Clicks the list's first row (or follows the screen's last start) and builds the screen it opens. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) throws InterruptedException {
        if (from instanceof GroupNoticeActivity) {
            RecyclerView rows = from.findViewById(R.id.group_notice_list);
            rows.getChildAt(0).performClick();
        }
        Intent[] started = new Intent[1];
        awaitThat("the next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        assertNotNull(controller.get());
        return controller;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
