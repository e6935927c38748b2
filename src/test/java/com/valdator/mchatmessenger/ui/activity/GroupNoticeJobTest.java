package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AnnouncementBean;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The group announcement job: the owner adds one (the other member is told), edits it, sees the edit
 * in the list and deletes it.
 */
@RunWith(StandInRunner.class)
public class GroupNoticeJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device().leavingScreensToTheTest();

    @Test
    public void ownerAddsEditsAndDeletesAnAnnouncement() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000701", null, "secret701");
        String friend = backend.addAccount("86_13900000702", null, "secret702");
        backend.addFriends(me, friend);
        Peer other = new Peer(friend, "86_13900000702", "secret702");
        XmppManager.getInstance().login("86_13900000701", "secret701", "0");
        device.awaitThat("the login", () -> backend.isOnline(me));
        XmppManager.getInstance().getFriends();
        device.awaitThat("the friend list", () -> FriendSql.isFriend(me, friend));

        app.getSharedPreferences(me, Context.MODE_PRIVATE).edit().putBoolean("group_perfect_info", false).commit();
        ActivityController<CreateGroupActivity> picker = Robolectric.buildActivity(CreateGroupActivity.class).setup();
        GroupBean<String> chosen = new GroupBean<>();
        chosen.setGroup_name("Notices");
        chosen.setMembers(new ArrayList<>(Collections.singletonList(friend)));
        picker.get().startNextActivity(chosen);
        Intent[] opened = new Intent[1];
        device.awaitThat("the group made", () -> (opened[0] = shadowOf(picker.get()).getNextStartedActivity()) != null);
        String groupJid = opened[0].getStringExtra("chatJid");

        // a new announcement: the editor first fetches the remind token over the chat connection
        ActivityController<GroupNoticeEditActivity> add = Robolectric.buildActivity(GroupNoticeEditActivity.class,
                GroupNoticeEditActivity.createIntent(app, groupJid)).setup();
        device.awaitThat("the remind token", () -> !SpUtils.get(app, SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("remind_token", "").isEmpty());
        ((EditText) add.get().findViewById(R.id.group_edit_title)).setText("Meeting");
        ((EditText) add.get().findViewById(R.id.group_edit_content)).setText("Friday at ten");
        device.tap("Publish");
        device.awaitThat("the announcement added", () -> add.get().isFinishing());
        // the friend is told from the group, as a body type 30 message whose data is the announcement
        device.awaitThat("the announcement at the friend", () -> other.received(m -> "30".equals(m.getBodyType())
                && groupJid.equals(m.getFrom()) && "Friday at ten".equals(JSON.parseObject(
                ((DataExtension) m.getExtension("data", "")).getData(), AnnouncementBean.class).getContent())) != null);
        other.close();

        ActivityController<GroupNoticeActivity> list = Robolectric.buildActivity(GroupNoticeActivity.class,
                GroupNoticeActivity.createIntent(app, groupJid)).setup();
        device.awaitThat("the announcement listed", () -> device.shows(list.get(), "Friday at ten"));

        // the owner opens it from the list and edits it there
        ActivityController<GroupNoticeInfoActivity> info = open(list.get(), GroupNoticeInfoActivity.class);
        device.awaitThat("the announcement read", () -> device.shows(info.get(), "Friday at ten"));
        info.get().findViewById(R.id.notice_info_edit).performClick();
        ActivityController<GroupNoticeEditActivity> edit = open(info.get(), GroupNoticeEditActivity.class);
        assertEquals("Meeting", ((EditText) edit.get().findViewById(R.id.group_edit_title)).getText().toString());
        ((EditText) edit.get().findViewById(R.id.group_edit_content)).setText("Friday at eleven");
        device.tap("Publish");
        device.awaitThat("the announcement edited", () -> edit.get().isFinishing());

        list.pause().resume();
        device.awaitThat("the edit listed", () -> device.shows(list.get(), "Friday at eleven"));
        assertFalse(device.shows(list.get(), "Friday at ten"));

        // deleting it (the info screen's title action) empties the list
        ActivityController<GroupNoticeInfoActivity> again = open(list.get(), GroupNoticeInfoActivity.class);
        device.awaitThat("the edit read", () -> device.shows(again.get(), "Friday at eleven"));
        again.get().rightClick(null);
        device.awaitThat("the announcement deleted", () -> again.get().isFinishing());
        list.pause().resume();
        device.awaitThat("the empty list", () -> device.shows(list.get(), "No group notices yet"));
        assertFalse(device.shows(list.get(), "Friday at eleven"));
    }

    @After
    public void tearDown() {
        device.quit();
    }

    /** Clicks the list's first row (or follows the screen's last start) and builds the screen it opens. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) throws InterruptedException {
        if (from instanceof GroupNoticeActivity) {
            RecyclerView rows = from.findViewById(R.id.group_notice_list);
            rows.getChildAt(0).performClick();
        }
        Intent[] started = new Intent[1];
        device.awaitThat("the next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        assertNotNull(controller.get());
        return controller;
    }
}
