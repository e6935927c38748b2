/*
 * Exercises the settings screen's jobs, each reached through the settings helper. The helper
 * starts a fresh backend, creates the account, logs the device in and opens Settings. It also
 * fills the backend, me and device fields, which the tests and the end hook read afterwards. The
 * tests cover clearing chat history, deleting a saved file, notification switches reaching the
 * server and persisting, turning on the calls tab, keeping a shortcut switch, and the push channel
 * offered without Play services.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.MessageSetSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The settings screen's jobs, each from the Me tab's Settings row. */
@RunWith(StandInRunner.class)
public class SettingJobTest {

    /**
     * Set only by settings, so each test must call it before reading these fields.
     */
    private Backend backend;
    private String me;
    private Device device;

    @After
    public void end() {
        // Null when settings threw before the device was created.
        if (device != null) {
            device.quit();
        }
    }

    /** Logged in, past the agreement dialog, on the settings screen. */
    private Device settings(String phone) throws Exception {
        // Every call replaces the backend and the account, so the fields always belong to the
        // current test.
        backend = Backend.start();
        me = backend.addAccount(phone, null, "secret");
        device = new Device().loggedIn(phone, "secret");
        device.launch();
        // Agree dismisses the agreement dialog shown at launch, which would otherwise stand in
        // front of the Me tab.
        device.tap("Agree");
        device.tap("Me");
        device.tap("Settings");
        device.awaitScreen(SettingActivity.class);
        return device;
    }

    @Test
    public void clearChatHistoryEmptiesTheChats() throws Exception {
        // This local is the same object as the field, so end still quits it.
        Device device = settings("86_13918000201");
        String friend = backend.addAccount("86_13918000202", null, "secret");
        try (Peer peer = new Peer(friend, "86_13918000202", "secret")) {
            peer.sendText(me, "before the clearing");
            // The message must first show in Chats, so the later absence proves it was removed
            // rather than never delivered.
            device.back();
            device.tap("Chats");
            device.awaitThat("the chat in the list", () -> device.shows("before the clearing"));
            device.tap("Me");
            device.tap("Settings");
            device.tap("Clear chat history");
            device.tap("Delete");
            // Back at once, the "deleted" dialog still up; its time to go passes after the screen
            device.back();
            device.pass(Duration.ofSeconds(3));
            device.tap("Chats");
            device.awaitThat("the empty chat list", () -> device.shows("No chats yet"));
            assertFalse(device.shows("before the clearing"));
            // The visible list alone could lag behind, so the message table in the DAO session is
            // also counted and must be empty.
            assertEquals(0, BaseApp.getDaoSession().getMessageModelDao().count());
        }
    }

    @Test
    public void fileManagerDeletesAKeptFile() throws Exception {
        Device device = settings("86_13918000211");
        // a file the program saved from a chat, where it keeps them
        File kept = new File(PathNewUtils.getWriteFilePath(PathNewUtils.DirType.APP_DIR, "minutes", ".pdf"));
        // Three bytes suffice: only the file's existence matters for listing and deleting it.
        Files.write(kept.toPath(), new byte[]{1, 2, 3});
        device.tap("File management");
        device.awaitThat("the file listed", () -> device.shows("minutes.pdf"));
        device.tap("Multi-select");
        device.tap("minutes.pdf");
        // The button label carries the selection count, so this tap by text works only once
        // exactly one file is ticked.
        device.tap("Delete (1)");
        device.awaitThat("the file gone from the list", () -> !device.shows("minutes.pdf"));
        // Checks the file on disk, not only the list, so the delete must reach storage.
        assertFalse(kept.exists());
        // the back arrow closes the screen
        device.tap(R.id.ivBack);
        device.awaitScreen(SettingActivity.class);
    }

    @Test
    public void notificationSwitchesPersistAndReachTheServer() throws Exception {
        Device device = settings("86_13918000221");
        device.tap("Message notifications");
        // The row's label and its switch are separate views, so the switch is clicked directly
        // rather than tapped by text.
        switchIn(device, R.id.setting_news_top).performClick();
        // Polls until the server holds the setting, because the save is sent asynchronously; its
        // flags then come back as the strings "true" and "false".
        device.awaitThat("the server's push setting", () -> backend.pushSetting(me, "set_privacy") != null);
        Map<?, ?> setting = (Map<?, ?>) backend.pushSetting(me, "set_privacy");
        assertEquals("true", setting.get("open"));
        assertEquals("false", setting.get("show_content"));
        assertFalse(MessageSetSql.queryUser(me).getIsShowMsgDetails());
        device.back();
        Thread.sleep(600); // the row drops a second tap within 500 ms of the wall clock
        device.tap("Message notifications");
        device.awaitScreen(MessageSettingActivity.class);
        // The reopened screen must read the switch unchecked, matching the show_content "false"
        // the server got, so the state survives leaving the screen.
        assertFalse(switchIn(device, R.id.setting_news_top).isChecked());
    }

    /** The switch of a settings row. */
    private static CompoundButton switchIn(Device device, int row) {
        // Casts the row to a ViewGroup and takes its child at index 1. Any row this is used on
        // must keep its switch second, or the cast fails or returns null.
        return (CompoundButton) ((android.view.ViewGroup) device.screen().findViewById(row)).getChildAt(1);
    }

    @Test
    public void recentCallsTabShowsOnTheMainScreen() throws Exception {
        Device device = settings("86_13918000231");
        // Checked on Settings first, so the later pass proves the tab appears only after the
        // switch.
        assertFalse(device.shows("Calls"));
        device.tap("General");
        device.tap(R.id.commont_switch);
        // The two backs return through General and Settings to the main screen, where the tab bar
        // is rebuilt.
        device.back();
        device.back();
        device.awaitScreen(MainActivity.class);
        device.awaitThat("the calls tab", () -> device.shows("Calls"));
    }

    @Test
    public void shortcutSwitchIsKept() throws Exception {
        Device device = settings("86_13918000241");
        device.tap("General");
        device.tap("Shortcuts");
        RecyclerView list = device.screen().findViewById(R.id.recycler);
        device.awaitThat("the shortcut rows", () -> device.shows("Complete group info when creating a group"));
        // getChildAt counts laid-out rows, so row 1 is the second shortcut and both rows must be
        // on screen. The shortcut starts checked.
        CompoundButton groupInfo = list.getChildAt(1).findViewById(R.id.common_switch);
        assertTrue(groupInfo.isChecked());
        groupInfo.performClick();
        device.back();
        device.tap("Shortcuts");
        RecyclerView again = device.screen().findViewById(R.id.recycler);
        // Waiting for two children makes sure the new list has bound its rows before row 1 is
        // read.
        device.awaitThat("the shortcut rows", () -> again.getChildCount() == 2);
        assertFalse(((CompoundButton) again.getChildAt(1).findViewById(R.id.common_switch)).isChecked());
        // The preferences file is named after the account's jid, and the fallback is true, so a
        // missing key would fail; only a stored false passes.
        assertFalse(device.screen().getSharedPreferences(me, Context.MODE_PRIVATE).getBoolean("group_perfect_info", true));
    }

    @Test
    public void pushChannelWithoutPlayServicesIsTheSystemOne() throws Exception {
        Device device = settings("86_13918000251");
        device.tap("General");
        device.tap("Push settings");
        device.awaitScreen(SetPushActivity.class);
        assertTrue(device.shows("System push"));
        assertFalse(device.shows("Google push"));
        View system = device.screen().findViewById(R.id.tv_system_push_set);
        // Index 2 of either drawable array is the end or right side; a drawable there marks System
        // push as the selected channel.
        assertTrue(((android.widget.TextView) system).getCompoundDrawablesRelative()[2] != null
                || ((android.widget.TextView) system).getCompoundDrawables()[2] != null);
    }
}
