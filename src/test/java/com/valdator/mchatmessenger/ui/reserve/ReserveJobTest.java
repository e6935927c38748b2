package com.valdator.mchatmessenger.ui.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.ChatPriActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.jivesoftware.smack.packet.ReserveIQ;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The urgent messages and quick replies, from Chats. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReserveJobTest {

    /**
     * An urgent message (a right the test grants): a long press on the menu button opens the urgent
     * dialog, Add picks two friends, Save sends; both get it, the server keeps it, and the urgent
     * dialog lists it.
     */
    @Test
    public void anUrgentMessageToTwoFriendsIsKeptAndReachesBoth() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000041", null, "secret2441");
        String amy = backend.addAccount("86_13924000042", "amy_2442", "secret2442");
        String bob = backend.addAccount("86_13924000043", "bob_2443", "secret2443");
        backend.addFriends(me, amy);
        backend.addFriends(me, bob);
        backend.grantRight(me, "9");
        Device device = new Device().loggedIn("86_13924000041", "secret2441");
        try (Peer first = new Peer(amy, "86_13924000042", "secret2442");
             Peer second = new Peer(bob, "86_13924000043", "secret2443")) {
            start(device);
            ReserveActivity screen = openUrgentScreenFor(device, "amy_2442", "bob_2443");
            device.awaitThat("two heads and the add cell", () -> device.shows("+ Add")
                    && ((RecyclerView) screen.findViewById(R.id.reserve_rember)).getChildCount() == 3);
            device.type(R.id.reserve_title, "Fire drill");
            device.type(R.id.reserve_message, "Leave the building");
            device.tap("Save");

            device.awaitThat("the message kept at the server", () -> backend.urgentTitles(me).contains("Fire drill"));
            device.awaitThat("the message at both friends",
                    () -> first.receivedText("Leave the building") != null && second.receivedText("Leave the building") != null);
            device.awaitThat("the urgent screen closed", () -> !(device.screen() instanceof ReserveActivity));
            device.longPress(R.id.btn_menu);
            device.awaitThat("the message in the urgent dialog", () -> device.shows("Fire drill"));
            assertEquals(Collections.singletonList("Fire drill"), backend.urgentTitles(me));
        }
    }

    /**
     * An urgent message with a voice clip: the clip is uploaded, and the friend gets it as a voice
     * message.
     */
    @Test
    public void anUrgentVoiceMessageReachesTheFriend() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000044", null, "secret2444");
        String amy = backend.addAccount("86_13924000045", "amy_2445", "secret2445");
        backend.addFriends(me, amy);
        backend.grantRight(me, "9");
        Device device = new Device().loggedIn("86_13924000044", "secret2444");
        try (Peer friend = new Peer(amy, "86_13924000045", "secret2445")) {
            start(device);
            ReserveActivity screen = openUrgentScreenFor(device, "amy_2445");
            device.type(R.id.reserve_title, "Fire drill");
            device.tap("Voice");
            // the phone records the voice (no recorder on the JVM): the recorder's file is written
            Device.recordVoice(new File(((SoundRecord) screen.findViewById(R.id.reserve_video_record)).getFilePath()));
            device.tap("Save");

            device.awaitThat("the voice at the friend", () -> friend.received(m -> "1".equals(m.getBodyType())) != null);
        }
    }

    /**
     * An urgent voice message when the upload token request got no answer, so no upload token is
     * stored: the upload cannot start, the loading closes and the failure shows.
     */
    @Test
    public void anUrgentVoiceMessageWithoutAnUploadTokenShowsTheFailure() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000046", null, "secret2446");
        String amy = backend.addAccount("86_13924000047", "amy_2447", "secret2447");
        backend.addFriends(me, amy);
        backend.grantRight(me, "9");
        Device device = new Device().loggedIn("86_13924000046", "secret2446");
        start(device);
        ReserveActivity screen = openUrgentScreenFor(device, "amy_2447");
        device.type(R.id.reserve_title, "Fire drill");
        device.tap("Voice");
        Device.recordVoice(new File(((SoundRecord) screen.findViewById(R.id.reserve_video_record)).getFilePath()));
        // no upload token stored, as when the main screen's token request gets no answer (the
        // answer is awaited first, so no late one stores it)
        device.awaitThat("the upload token stored", () -> UpFileSql.query() != null);
        BaseApp.getDaoSession().getUpFileModelDao().deleteAll();
        device.tap("Save");

        device.awaitThat("the failure shown", () -> ShadowToast.showedToast(screen.getString(R.string.send_failed)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A friend's urgent message, sent now, reaches the program as a private message: Chats lists it
     * and its private chat shows it.
     */
    @Test
    public void aFriendsUrgentMessageShowsInItsChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000061", null, "secret2461");
        String amy = backend.addAccount("86_13924000062", "amy_2462", "secret2462");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000061", "secret2461");
        try (Peer friend = new Peer(amy, "86_13924000062", "secret2462")) {
            start(device);
            device.awaitThat("the token login", () -> backend.isOnline(me));
            // the friend's program sends it as its urgent screen builds it
            ReserveData urgent = urgentText(amy, me, "Fire drill", "0", "0");
            urgent.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            friend.ask(new ReserveIQ("add", urgent.toJson()));

            device.awaitThat("the message in Chats", () -> device.shows("Leave the building"));
            device.tap("Leave the building");
            device.awaitScreen(ChatPriActivity.class);
            device.awaitThat("the message in its private chat", () -> device.shows("Leave the building"));
        }
    }

    /**
     * An urgent message the account's desktop keeps for 30 days from now: the urgent dialog counts
     * it down in hours, all 720 of them.
     */
    @Test
    public void anUrgentMessageDueInThirtyDaysCountsDownItsHours() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000071", null, "secret2471");
        String amy = backend.addAccount("86_13924000072", "amy_2472", "secret2472");
        backend.addFriends(me, amy);
        backend.grantRight(me, "9");
        Device device = new Device().loggedIn("86_13924000071", "secret2471");
        try (Peer desk = new Peer(me, "86_13924000071", "secret2471", "pc", "desk", null)) {
            start(device);
            ReserveData urgent = urgentText(me, amy, "Monthly drill", "1", String.valueOf(30 * 24 * 60 * 60));
            desk.ask(new ReserveIQ("add", urgent.toJson()));
            device.awaitThat("the message kept at the server", () -> backend.urgentTitles(me).contains("Monthly drill"));

            device.longPress(R.id.btn_menu);
            device.awaitThat("the message in the urgent dialog", () -> device.shows("Monthly drill"));
            device.awaitThat("its count-down from 719 hours",
                    () -> device.texts().stream().anyMatch(shown -> shown.trim().startsWith("719:")));
        }
    }

    /**
     * A quick reply from a chat's row in Chats: Urgent reply → Quick reply settings adds a reply,
     * and choosing it sends it to the friend.
     */
    @Test
    public void aQuickReplyIsAddedAndSent() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000051", null, "secret2451");
        String amy = backend.addAccount("86_13924000052", "amy_2452", "secret2452");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13924000051", "secret2451");
        try (Peer friend = new Peer(amy, "86_13924000052", "secret2452")) {
            start(device);
            friend.sendText(me, "are you coming?");
            device.awaitThat("the chat in Chats", () -> device.shows("are you coming?"));

            device.swipeLeft("are you coming?");
            device.tap("Urgent reply");
            device.tap("Quick reply settings");
            device.awaitScreen(ReserveReplyActivity.class);
            device.tap("Add");
            device.awaitScreen(ReserveReplyInfoActivity.class);
            device.type(R.id.reply_info_edit, "On my way");
            device.tap("Save");
            device.awaitScreen(ReserveReplyActivity.class);
            device.awaitThat("the reply listed", () -> device.shows("On my way"));
            device.back();

            device.swipeLeft("are you coming?");
            device.tap("Urgent reply");
            device.tap("On my way");
            device.awaitThat("the reply at the friend", () -> friend.receivedText("On my way") != null);
        }
    }

    /** Starts the program and agrees to the privacy terms. */
    /** An urgent text, "Leave the building", from one account to another, as the urgent screen builds it. */
    private static ReserveData urgentText(String from, String to, String title, String autoSend, String countDown) {
        ReserveData urgent = new ReserveData();
        urgent.title = title;
        urgent.auto_send = autoSend;
        urgent.count_down = countDown;
        urgent.from = from;
        ReserveData.ReserveInfo info = new ReserveData.ReserveInfo();
        info.to = to;
        info.xmlns = "bx:private_message";
        info.handle_type = "0";
        info.group_chat = "0";
        info.is_burn = "0";
        urgent.to_info = new ArrayList<>(Collections.singletonList(info));
        ReserveData.ReserveBody text = new ReserveData.ReserveBody();
        text.body_type = "0";
        text.content = "Leave the building";
        urgent.body = new ArrayList<>(Collections.singletonList(text));
        return urgent;
    }

    private static void start(Device device) throws InterruptedException {
        device.launch();
        device.tap("Agree");
    }

    /** Opens the urgent dialog from a long press on the menu button, taps Add and picks these friends. */
    private static ReserveActivity openUrgentScreenFor(Device device, String... friends) throws InterruptedException {
        device.longPress(R.id.btn_menu);
        device.tap("Add");
        ReserveActivity screen = device.awaitScreen(ReserveActivity.class);
        device.tap("+ Add");
        device.awaitScreen(ReserveFriendsActivity.class);
        for (String friend : friends) {
            device.tap(friend);
        }
        device.tap(R.id.reserve_friend_confim);
        device.awaitScreen(ReserveActivity.class);
        return screen;
    }
}
