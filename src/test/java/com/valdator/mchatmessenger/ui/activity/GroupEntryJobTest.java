/*
 * Covers four ways from the main screen into a group. Each test has its own Backend, accounts and
 * Device, and ends in ChatGroupActivity or, for a code that is not the program's own, in an error
 * text. The group id is read from the opened chat's "chatJid" extra, taking the part before "@",
 * and checked against the owner, members and name the backend stores. Where a second user must
 * act, a Peer sends plain IQ requests before the device reaches that step, so the device finds the
 * other side already waiting.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jivesoftware.extend.packet.GroupQRTokenIQ;
import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Getting into a group from the main screen: a group made (the chat list's menu, New group), my
 * groups listed (New group, Choose an existing group), the face-to-face group (Discover,
 * Face-to-face group) and a group joined by its scanned code (Discover, Scan).
 */
@RunWith(StandInRunner.class)
public class GroupEntryJobTest {

    /** Two friends picked, the group info confirmed. */
    @Test
    public void aGroupOfTwoFriendsIsMadeAndItsChatOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922001101", null, "secret1101");
        String ann = backend.addAccount("86_13922001102", "ann_hiker", "secret1102");
        String bob = backend.addAccount("86_13922001103", "bob_hiker", "secret1103");
        backend.addFriends(me, ann);
        backend.addFriends(me, bob);
        Device device = new Device().loggedIn("86_13922001101", "secret1101");
        device.launch();
        try {
            device.tap("Agree");
            device.tap(R.id.btn_menu);
            device.tap("New group");
            device.awaitScreen(CreateGroupActivity.class);
            device.tap("ann_hiker");
            // The second friend's row is scrolled into view in the member list before it is
            // tapped.
            device.scrollTo(R.id.create_group_members, "bob_hiker");
            device.tap("bob_hiker");
            // The button label counts the picked members, so two taps give "Confirm(2)".
            device.tap("Confirm(2)");
            device.awaitScreen(CreateGroupInfoActivity.class);
            device.tap("Done");

            ChatGroupActivity chat = device.awaitScreen(ChatGroupActivity.class);
            // The chat's jid has the form "gid@domain", and the part before "@" is the id the
            // backend knows the group by.
            String gid = chat.getIntent().getStringExtra("chatJid").split("@")[0];
            Map<String, Object> group = backend.group(gid);
            assertEquals(me, group.get("owner"));
            // The members are expected in order: the creator first, then the friends in the order
            // they were picked.
            assertEquals(Arrays.asList(me, ann, bob), group.get("members"));
            device.awaitThat("the group's name over its chat", () -> device.shows(String.valueOf(group.get("name"))));
            // The name the server chose must show over the chat and must match the name stored
            // locally for the group.
            assertEquals(group.get("name"), GroupSql.queryGroupFromId(gid).getGroupName());
        } finally {
            device.quit();
        }
    }

    /** The groups I am in, each with its size. */
    @Test
    public void myGroupsAreListedWithTheirSize() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922001201", null, "secret1201");
        String ann = backend.addAccount("86_13922001202", "ann_hiker", "secret1202");
        String bob = backend.addAccount("86_13922001203", "bob_hiker", "secret1203");
        backend.addFriends(me, ann);
        // Hikers holds three accounts, this user among them, so it must read "Hikers(3)". Climbers
        // holds two accounts and not this user, so it is absent, and the footer counts 1 group.
        backend.addGroup("Hikers", ann, me, bob);
        backend.addGroup("Climbers", bob, ann);
        Device device = new Device().loggedIn("86_13922001201", "secret1201");
        device.launch();
        try {
            device.tap("Agree");
            device.tap(R.id.btn_menu);
            device.tap("New group");
            device.tap("Choose an existing group");
            device.awaitScreen(GroupListActivity.class);

            device.awaitThat("my group with its size", () -> device.shows(R.id.lv_group_list, "Hikers(3)"));
            // No row may read just "(3)", so the size has to appear in the same text as the name.
            assertFalse(device.shows(R.id.lv_group_list, "(3)"));
            assertFalse(device.shows(R.id.lv_group_list, "Climbers(2)"));
            assertTrue(device.shows(R.id.lv_group_list, "1 groups"));
        } finally {
            device.quit();
        }
    }

    /** Two users nearby type the same four digits. */
    @Test
    public void twoUsersTypingTheSameDigitsMakeAGroup() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922000601", null, "secret601");
        String bob = backend.addAccount("86_13922000602", "bob_nearby", "secret602");
        Device device = new Device().loggedIn("86_13922000601", "secret601");
        device.launch();
        try (Peer nearby = new Peer(bob, "86_13922000602", "secret602")) {
            // the one nearby has typed 2580 on his phone
            GroupIQ prepare = new GroupIQ();
            prepare.setQueryType("prepare_near_create");
            prepare.setJsonContent("{\"latitude\":\"0.0\",\"longitud\":\"0.0\",\"password\":\"2580\"}");
            // The peer's request must be accepted before the device types, so the device's four
            // digits meet a request with the same code that is already waiting.
            assertEquals(IQ.Type.result, nearby.ask(prepare).getType());

            device.tap("Agree");
            device.tap("Discover");
            device.tap("Face-to-face group");
            device.awaitScreen(CloseRangeGroupActivity.class);
            // Each digit is its own key on the screen, tapped in order to enter 2580.
            for (String digit : Arrays.asList("2", "5", "8", "0")) {
                device.tap(digit);
            }
            RecyclerView heads = device.screen().findViewById(R.id.close_range_members);
            // Two heads mean that both the user and the one nearby have been matched on the code.
            device.awaitThat("both heads shown", () -> heads.getChildCount() == 2);
            // The one nearby must be told of the user's arrival before the group is entered; that
            // message is recognised by its do_type field in the escaped XML.
            device.awaitThat("my arrival at the one nearby",
                    () -> nearby.received(m -> m.toXML().toString().contains("do_type&quot;:&quot;10")) != null);
            device.tap("Enter the group");

            device.awaitScreen(ChatGroupActivity.class);
            String gid = device.screen().getIntent().getStringExtra("chatJid").split("@")[0];
            // The members must be exactly the user followed by the one nearby.
            assertEquals(Arrays.asList(me, bob), backend.group(gid).get("members"));
            device.awaitThat("the new group at the one nearby",
                    () -> nearby.received(m -> m.toXML().toString().contains("do_type&quot;:&quot;3")) != null);
            assertTrue(device.shows(String.valueOf(backend.group(gid).get("name"))));
        } finally {
            device.quit();
        }
    }

    /** The scanned group shows, and "Join the group" joins it. */
    @Test
    public void aScannedGroupCodeJoinsTheGroup() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922000801", null, "secret801");
        String owner = backend.addAccount("86_13922000802", "dan_owner", "secret802");
        String gid = backend.addGroup("Hikers", owner);
        Device device = new Device().loggedIn("86_13922000801", "secret801");
        device.launch();
        try (Peer member = new Peer(owner, "86_13922000802", "secret802")) {
            // the member's phone shows the group's code: the download page with the group's token
            GroupQRTokenIQ ask = new GroupQRTokenIQ();
            ask.setJsonContent("{\"gid\":\"" + gid + "\"}");
            IQ answer = member.ask(ask);
            assertEquals(IQ.Type.result, answer.getType());
            // The regular expression keeps only the url_parameter value from the answer's JSON and
            // appends it after the download page's query mark. For example,
            // {"url_parameter":"t=9"} yields t=9. If the key were missing, replaceAll would leave
            // the whole JSON in place and it would be appended unchanged.
            String code = "https://www.portal.example/#/p_download?"
                    + ((GroupQRTokenIQ) answer).getJsonContent().replaceAll(".*\"url_parameter\":\"([^\"]+)\".*", "$1");

            device.tap("Agree");
            device.tap("Discover");
            device.tap("Scan");
            ScanActivity scan = device.awaitScreen(ScanActivity.class);
            // the camera reads the code
            scan.onScanQRCodeSuccess(code);

            // The code must open EnterGroupActivity, which names the group before anyone joins.
            // After "Join the group", the backend must list the user among the members.
            device.awaitScreen(EnterGroupActivity.class);
            device.awaitThat("the group's name", () -> device.shows("Hikers"));
            device.tap("Join the group");
            device.awaitScreen(ChatGroupActivity.class);
            assertTrue(((List<?>) backend.group(gid).get("members")).contains(me));
            device.awaitThat("the group's name over the chat", () -> device.shows("Hikers"));
        } finally {
            device.quit();
        }
    }

    /** A scanned code that is not the program's, though it holds "1002", is called invalid. */
    @Test
    public void aForeignCodeHolding1002IsCalledInvalid() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13922001391", null, "secret1391");
        Device device = new Device().loggedIn("86_13922001391", "secret1391");
        device.launch();
        try {
            device.tap("Agree");
            device.tap("Discover");
            device.tap("Scan");
            ScanActivity scan = device.awaitScreen(ScanActivity.class);
            // the camera reads a ticket's code
            scan.onScanQRCodeSuccess("Ticket 1002");
            // Holding "1002" is not enough: the scan screen must show the invalid-code text for
            // this foreign string.
            device.awaitThat("the code called invalid", () -> device.shows("Unrecognised QR code"));
        } finally {
            device.quit();
        }
    }
}
