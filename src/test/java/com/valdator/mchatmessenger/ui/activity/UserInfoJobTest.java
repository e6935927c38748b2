package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.chat.SelectRecentFriendActivity;
import com.valdator.mchatmessenger.vm.UserInfoVm;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A friend's profile opened from Contacts: the chat opened, the friend deleted on one's own side
 * or on both, a remark set, the blacklist, the groups in common, and the friend's card shared.
 */
@RunWith(StandInRunner.class)
public class UserInfoJobTest {

    @Test
    public void aFriendsProfileShowsThemAndOpensTheChat() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000091", null, "secret1991");
        String amy = backend.addAccount("86_13919000092", "amy_1992", "secret1992");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000091", "secret1991");
        UserInfoActivity profile = openProfile(device, "amy_1992");
        assertEquals(amy, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the friend's name", () -> device.shows("amy_1992"));

        device.scrollTo("Send message");
        device.tap("Send message");
        device.awaitThat("the chat with the friend", () -> device.screen().getClass().getSimpleName().startsWith("Chat")
                && amy.equals(device.screen().getIntent().getStringExtra("chatJid")));
    }

    @Test
    public void aFriendDeletedLeavesTheListAndTheServer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000031", null, "secret1931");
        String amy = backend.addAccount("86_13919000032", "amy_1932", "secret1932");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000031", "secret1931");
        openProfile(device, "amy_1932");

        device.tap("More");
        device.tap("Delete friend");
        device.tap("Delete");
        device.awaitScreen(MainActivity.class);
        device.awaitThat("the friend gone from the list", () -> !device.shows("amy_1932"));
        assertFalse(FriendSql.isFriend(me, amy));
        assertFalse(backend.hasFriend(me, amy));
        // one side only: the other keeps its own friend
        assertTrue(backend.hasFriend(amy, me));
    }

    /** Deleting a friend on both sides is a senior VIP's right (granted here by the test). */
    @Test
    public void aFriendDeletedOnBothSidesLeavesBothRosters() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000041", null, "secret1941");
        String amy = backend.addAccount("86_13919000042", "amy_1942", "secret1942");
        backend.addFriends(me, amy);
        for (String right : new String[]{"1", "2", "3", "4", "5", "6"}) {
            backend.grantRight(me, right);
        }
        Device device = new Device().loggedIn("86_13919000041", "secret1941");
        // as an earlier run leaves a senior VIP: the screen lock was set up then
        RuntimeEnvironment.getApplication().getSharedPreferences("vip_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_set_lock" + me, true).commit();
        openProfile(device, "amy_1942");

        device.tap("More");
        device.tap("Delete friend on both sides");
        device.tap("Delete");
        device.awaitScreen(MainActivity.class);
        device.awaitThat("the friend gone from the list", () -> !device.shows("amy_1942"));
        assertFalse(FriendSql.isFriend(me, amy));
        assertFalse(backend.hasFriend(me, amy));
        assertFalse(backend.hasFriend(amy, me));
    }

    /** Plain delete called off first: delete on both sides still deletes on both. */
    @Test
    public void deleteOnBothSidesAfterACancelledPlainDeleteLeavesBothRosters() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000141", null, "secret19141");
        String amy = backend.addAccount("86_13919000142", "amy_19142", "secret19142");
        backend.addFriends(me, amy);
        for (String right : new String[]{"1", "2", "3", "4", "5", "6"}) {
            backend.grantRight(me, right);
        }
        Device device = new Device().loggedIn("86_13919000141", "secret19141");
        RuntimeEnvironment.getApplication().getSharedPreferences("vip_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_set_lock" + me, true).commit();
        openProfile(device, "amy_19142");

        device.tap("More");
        device.tap("Delete friend");
        device.tap("Cancel");
        device.pass(Duration.ofSeconds(1));
        Thread.sleep(600);
        device.tap("More");
        device.tap("Delete friend on both sides");
        device.tap("Delete");
        device.awaitScreen(MainActivity.class);
        device.awaitThat("the friend gone from both rosters", () -> !backend.hasFriend(me, amy) && !backend.hasFriend(amy, me));
    }

    @Test
    public void aRemarkIsKeptAndShown() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000101", null, "secret19101");
        String amy = backend.addAccount("86_13919000102", "amy_19102", "secret19102");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000101", "secret19101");
        openProfile(device, "amy_19102");

        device.tap("More");
        device.tap("Set remark");
        device.awaitScreen(EditTextActivity.class);
        device.type(R.id.edit_text_edit, "Aunt Amy");
        device.tap("Save");
        device.awaitThat("the remark at the server and on the device", () -> "Aunt Amy".equals(backend.rosterName(me, amy))
                && "Aunt Amy".equals(FriendSql.query(me, amy).getMemoName()));
        device.awaitScreen(UserInfoActivity.class);
        device.back();
        device.awaitThat("the remark in Contacts", () -> device.shows("Aunt Amy"));
    }

    @Test
    public void aFriendGoesOnAndOffTheBlacklist() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000111", null, "secret19111");
        String amy = backend.addAccount("86_13919000112", "amy_19112", "secret19112");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000111", "secret19111");
        openProfile(device, "amy_19112");

        device.tap("More");
        device.tap("Add to blacklist");
        device.awaitThat("blacklisted at the server and on the device",
                () -> backend.isBlacklisted(me, amy) && "1".equals(FriendSql.query(me, amy).getIsBlack()));
        // the title's More takes no second tap within half a second of the first (by the wall
        // clock, which the device's passing time does not move); the user looks first
        device.pass(Duration.ofSeconds(1));
        Thread.sleep(600);
        device.tap("More");
        device.tap("Remove from blacklist");
        device.awaitThat("off the blacklist at the server and on the device",
                () -> !backend.isBlacklisted(me, amy) && !"1".equals(FriendSql.query(me, amy).getIsBlack()));
    }

    /** The friend's extra information: the groups in common listed, and one opened. */
    @Test
    public void aGroupInCommonIsListedAndOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000051", null, "secret1951");
        String amy = backend.addAccount("86_13919000052", "amy_1952", "secret1952");
        backend.addFriends(me, amy);
        try (Peer friend = new Peer(amy, "86_13919000052", "secret1952")) {
            GroupIQ create = new GroupIQ();
            create.setType(IQ.Type.set);
            create.setQueryType(GroupIQ.CREATE_GROUP_V2);
            create.setJsonContent("{\"group_name\":\"Hikers\",\"members\":[\"" + me + "\"]}");
            assertEquals(IQ.Type.result, friend.ask(create).getType());
        }
        Device device = new Device().loggedIn("86_13919000051", "secret1951");
        openProfile(device, "amy_1952");
        device.scrollTo("More info");
        device.tap("More info");
        device.awaitScreen(UserExtraInfoActivity.class);

        device.awaitThat("one group in common", () -> device.shows("1 groups"));
        device.tap(R.id.fl_common_groups);
        device.awaitScreen(CommonGroupActivity.class);
        device.tap("Hikers");
        device.awaitScreen(ChatGroupActivity.class);
    }

    /**
     * Sharing the friend's card to a recent contact: the first contact tapped is cancelled, the
     * second gets the card with the comment typed.
     */
    @Test
    public void theCardGoesToTheContactPickedWithItsComment() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000061", null, "secret1961");
        String amy = backend.addAccount("86_13919000062", "amy_1962", "secret1962");
        String bob = backend.addAccount("86_13919000063", "bob_1963", "secret1963");
        String cat = backend.addAccount("86_13919000064", "cat_1964", "secret1964");
        backend.addFriends(me, amy);
        backend.addFriends(me, bob);
        backend.addFriends(me, cat);
        Device device = new Device().loggedIn("86_13919000061", "secret1961");
        try (Peer second = new Peer(bob, "86_13919000063", "secret1963");
             Peer third = new Peer(cat, "86_13919000064", "secret1964")) {
            device.launch();
            device.tap("Agree");
            second.sendText(me, "hello from bob");
            third.sendText(me, "hello from cat");
            device.awaitThat("the recent chats", () -> device.shows("hello from cat") && device.shows("hello from bob"));
            device.tap("Contacts");
            device.tap("amy_1962");
            device.awaitScreen(UserInfoActivity.class);
            device.tap(R.id.iv_share_contact);
            device.awaitScreen(SelectRecentFriendActivity.class);
            device.awaitThat("the recent contacts", () -> device.screenShows("bob_1963") && device.screenShows("cat_1964"));

            device.tap("bob_1963");
            device.tap("Cancel");
            device.tap("cat_1964");
            device.type(R.id.et_comment, "meet amy");
            device.tap("Send");
            device.awaitThat("the card and its comment at the contact picked",
                    () -> third.received(m -> m.toXML().toString().contains(amy)) != null
                            && third.receivedText("meet amy") != null);
            assertNull(second.received(m -> m.toXML().toString().contains(amy)));
        }
    }

    /** The profile's Friend group: a new group made there, the friend moved into it. */
    @Test
    public void aFriendIsFiledUnderANewFriendGroup() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000321", null, "secret19321");
        String amy = backend.addAccount("86_13919000322", "amy_19322", "secret19322");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000321", "secret19321");
        openProfile(device, "amy_19322");
        device.tap("Friend group");
        device.awaitScreen(UserFriendGroupActivity.class);
        device.tap(R.id.ilv_add_new_group);
        device.type(R.id.et_content, "Work");
        device.tap(R.id.tv_sure);
        device.tap("Work");
        device.awaitThat("the friend in the group", () -> "Work".equals(FriendSql.query(me, amy).getFriendGroupName()));
        device.back();
        device.awaitScreen(UserInfoActivity.class);
        device.awaitThat("the group on the profile", () -> device.shows("Work"));
    }

    /**
     * The friend still filed under a group that is gone from the server's list (deleted elsewhere
     * while its change was missed): the Friend group screen still lists the groups.
     */
    @Test
    public void theGroupsAreListedWhenTheFriendsGroupIsGoneFromTheServer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000331", null, "secret19331");
        String amy = backend.addAccount("86_13919000332", "amy_19332", "secret19332");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000331", "secret19331");
        openProfile(device, "amy_19332");
        // as a missed change leaves it: the friend stored under the group "Old", deleted elsewhere
        FriendModel friend = FriendSql.query(me, amy);
        friend.setRgId("7");
        friend.setFriendGroupName("Old");
        friend.update();
        device.tap("Friend group");
        device.awaitScreen(UserFriendGroupActivity.class);
        device.awaitThat("the group list", () -> device.shows("My friends"));
    }

    /** The profile left with back: the player for the friend's voice introduction is released. */
    @Test
    public void leavingTheProfileReleasesItsVoicePlayer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000341", null, "secret19341");
        String amy = backend.addAccount("86_13919000342", "amy_19342", "secret19342");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000341", "secret19341");
        UserInfoActivity profile = openProfile(device, "amy_19342");
        Field vm = UserInfoActivity.class.getDeclaredField("mUserVm");
        Field player = UserInfoVm.class.getDeclaredField("mPlayer");
        vm.setAccessible(true);
        player.setAccessible(true);
        MediaPlayer voicePlayer = (MediaPlayer) player.get(vm.get(profile));

        device.back();
        device.awaitThat("the profile closed", profile::isDestroyed);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voicePlayer).getState());
    }

    /** Starts the program, agrees to the privacy terms and opens the friend's profile from Contacts. */
    private static UserInfoActivity openProfile(Device device, String friend) throws InterruptedException {
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap(friend);
        return device.awaitScreen(UserInfoActivity.class);
    }
}
