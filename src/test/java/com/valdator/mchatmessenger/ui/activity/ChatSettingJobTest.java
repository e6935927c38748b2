package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The jobs started from a one-to-one chat's settings: its chat records and the history search (a message synced at the first start among them), pinning and muting the chat. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatSettingJobTest {

    @Test
    public void chatRecordsListTheMessagesAndTheSearchOpensItsMatch() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000201", null, "secret2201");
        String friend = backend.addAccount("86_13921000202", "dan2202", "secret2202");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13921000201", "secret2201");
        try (Peer dan = new Peer(friend, "dan2202", "secret2202")) {
            // waiting in the offline queue for the program's first start
            dan.sendText(me, "banana split tonight");
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            device.tap("banana split tonight");
            device.awaitScreen(ChatSingleActivity.class);
            dan.sendText(me, "apple pie");
            device.awaitThat("the second message", () -> device.shows("apple pie"));
            device.tap("Chat settings");
            device.awaitScreen(ChatSettingSingleActivity.class);
            device.tap("Chat files");
            device.awaitScreen(FileRecordActivity.class);
            device.awaitThat("the records", () -> device.shows("apple pie") && device.shows("banana split tonight"));

            device.tap(R.id.ll_search);
            device.awaitScreen(SearchChatHistoryActivity.class);
            device.type(R.id.et_search_content, "banana");
            device.pressKeyboardAction(R.id.et_search_content);
            RecyclerView results = device.screen().findViewById(R.id.rv_search_result);
            device.awaitThat("the one match", () -> results.getChildCount() == 1);
            assertTrue(device.shows("banana split tonight"));
            device.tap("banana split tonight");
            device.awaitScreen(ChatSingleActivity.class);
            device.awaitThat("the message in its chat", () -> device.shows("banana split tonight"));
        } finally {
            device.quit();
        }
    }

    @Test
    public void pinnedChatComesFirstInTheChatList() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000211", null, "secret2211");
        String first = backend.addAccount("86_13921000212", "ivy2212", "secret2212");
        String second = backend.addAccount("86_13921000213", "jon2213", "secret2213");
        backend.addFriends(me, first);
        backend.addFriends(me, second);
        Device device = new Device().loggedIn("86_13921000211", "secret2211");
        try (Peer ivy = new Peer(first, "ivy2212", "secret2212"); Peer jon = new Peer(second, "jon2213", "secret2213")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            ivy.sendText(me, "older chat");
            device.awaitThat("the older chat", () -> device.shows("older chat"));
            jon.sendText(me, "newer chat");
            device.awaitThat("the newer chat first", () -> device.rowShows(R.id.message_list, 0, "newer chat"));

            device.tap("older chat");
            device.awaitScreen(ChatSingleActivity.class);
            device.tap("Chat settings");
            device.awaitScreen(ChatSettingSingleActivity.class);
            device.tap(R.id.layout_setting_top);
            device.back();
            device.back();
            device.awaitScreen(MainActivity.class);
            device.awaitThat("the pinned chat first", () -> device.rowShows(R.id.message_list, 0, "older chat"));
        } finally {
            device.quit();
        }
    }

    @Test
    public void mutedChatShowsTheMarkInTheChatList() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000221", null, "secret2221");
        String friend = backend.addAccount("86_13921000222", "kim2222", "secret2222");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13921000221", "secret2221");
        try (Peer kim = new Peer(friend, "kim2222", "secret2222")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            kim.sendText(me, "quiet please");
            device.tap("quiet please");
            device.awaitScreen(ChatSingleActivity.class);
            device.tap("Chat settings");
            device.awaitScreen(ChatSettingSingleActivity.class);
            device.tap(R.id.no_disturbing_setting_sb);
            device.awaitThat("the server's setting", () -> "1".equals(backend.chatPrivacy(me, friend)));
            // its answer reaches the settings screen, which keeps the state
            device.pass(Duration.ofSeconds(1));
            device.back();
            device.back();
            device.awaitScreen(MainActivity.class);
            RecyclerView chats = device.screen().findViewById(R.id.message_list);
            device.awaitThat("the mute mark on the row", () -> chats.findViewHolderForAdapterPosition(0) != null
                    && chats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_no_disturb)
                            .getVisibility() == View.VISIBLE);
        } finally {
            device.quit();
        }
    }

    /** Opening a chat's advanced settings with the global withdraw reminder on saves no own value for the chat. */
    @Test
    public void advancedSettingsLeaveTheChatFollowingTheGlobalReminder() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000231", null, "secret2231");
        String friend = backend.addAccount("86_13921000232", "lea2232", "secret2232");
        backend.addFriends(me, friend);
        backend.grantRight(me, "8");
        backend.setVipSetting(me, "global_not_msg_cancel_notice", "1");
        Device device = new Device().loggedIn("86_13921000231", "secret2231");
        try (Peer lea = new Peer(friend, "lea2232", "secret2232")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            lea.sendText(me, "hello lea");
            device.tap("hello lea");
            device.awaitScreen(ChatSingleActivity.class);
            device.awaitThat("the global reminder", () -> GlobalConfigSql.querySingle(Variables.getInstance().getJid()) != null
                    && GlobalConfigSql.querySingle(Variables.getInstance().getJid()).getOpenGlobalRetreat());
            device.tap("Chat settings");
            device.awaitScreen(ChatSettingSingleActivity.class);
            device.tap("Advanced settings");
            AdvancedSetupActivity setup = device.awaitScreen(AdvancedSetupActivity.class);
            assertTrue(((CompoundButton) setup.findViewById(R.id.sb_advanced_cancel)).isChecked());
            MsgSettingModel setting = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), friend);
            assertTrue(setting == null || !setting.getIsActiveCancelPrompt());
        } finally {
            device.quit();
        }
    }
}
