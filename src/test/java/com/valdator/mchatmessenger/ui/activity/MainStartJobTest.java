package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The main screen after a start with a saved login: the server's friends, new messages, upgrades. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainStartJobTest {

    @Test
    public void contactsListTheServersFriendsAfterTheTokenLogin() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13915000001", null, "secret1501");
        // The second argument is the name the contacts list shows for the friend.
        String friend = backend.addAccount("86_13915000002", "annie1502", "secret1502");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13915000001", "secret1501");
        device.launch();
        device.tap("Agree");

        device.tap(R.id.main_tab_contacts);
        device.awaitThat("the friend listed", () -> device.shows("annie1502"));
        // Confirms the friendship was also written to the local friend table.
        assertTrue(FriendSql.isFriend(me, friend));
    }

    @Test
    public void twoMessagesFromAFriendOnAnotherTabShowTheBadgeAndTheChatRow() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13915000011", null, "secret1511");
        String friend = backend.addAccount("86_13915000012", "bruno1512", "secret1512");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13915000011", "secret1511");
        device.launch();
        device.tap("Agree");
        device.tap(R.id.main_tab_contacts);
        device.awaitThat("the friend listed", () -> device.shows("bruno1512"));

        // The Peer logs in as the friend on its own connection and is closed when the block ends.
        try (Peer peer = new Peer(friend, "86_13915000012", "secret1512")) {
            peer.sendText(me, "see you at noon");
            // Waits until the first message is counted before sending the second, so the count of
            // 2 reflects both messages.
            device.awaitThat("the first message", () -> NewsSql.queryUnReadCount(me) == 1);
            peer.sendText(me, "bring the map");
            // The contacts tab is open, so the unread count of 2 can only appear as the Chats
            // badge.
            device.awaitThat("the Chats badge of 2", () -> device.shows("2"));
        }
        assertEquals(2, NewsSql.queryUnReadCount(me));
        device.tap(R.id.main_tab_message);
        // The chat row shows the latest text, not the first one.
        device.awaitThat("the chat row with the last text", () -> device.shows("bring the map"));
        assertTrue(device.shows("bruno1512"));
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpgradeAtTheStartAndFromHelp() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13915000021", null, "secret1521");
        Device device = new Device().loggedIn("86_13915000021", "secret1521");
        // Set before launch so the check at startup already finds 9.9.9.
        backend.setLatestVersion("9.9.9", "faster chats");
        try {
            device.launch();
            device.tap("Agree");
            device.awaitThat("the upgrade dialog", () -> device.shows("Latest version: 9.9.9"));
            assertTrue(device.shows("faster chats"));
            device.tap("Later");
            // Later closes the dialog, which shows that this upgrade is optional.
            assertFalse(device.shows("Latest version: 9.9.9"));
            // a newer version comes out while the program runs
            backend.setLatestVersion("9.9.10", "fewer taps");

            device.tap(R.id.main_tab_mine);
            // About is the last row of the Me list, so the list is scrolled to its end first.
            device.scrollToEnd(R.id.fragment_tab_list);
            device.tap("About");
            device.awaitScreen(HelpActivity.class);
            // The running version is 1.0.0, which is below both server versions used here.
            assertTrue(device.shows("Version:1.0.0"));
            // Opening Help checks again and finds the newer version that was set while the program
            // was running.
            device.awaitThat("the upgrade dialog on opening Help", () -> device.shows("Latest version: 9.9.10"));
            device.tap("Later");
            assertFalse(device.shows("Latest version: 9.9.10"));
            device.tap("Check for updates");
            device.awaitThat("the upgrade dialog from Help", () -> device.shows("Latest version: 9.9.10"));
        } finally {
            // Puts the latest version back to the running 1.0.0 even when an assertion fails.
            backend.setLatestVersion("1.0.0", null);
        }
    }

    @Test
    public void aVersionBelowTheServersLowestMustUpgradeAtTheStart() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13915000031", null, "secret1531");
        Device device = new Device().loggedIn("86_13915000031", "secret1531");
        // The running 1.0.0 is below the floor of 2.0.0, so the dialog that opens is the forced
        // one.
        backend.setLatestVersion("2.1.0", null);
        backend.setForcedBelow("2.0.0");
        try {
            device.launch();
            device.tap("Agree");
            device.awaitThat("the forced upgrade dialog",
                    () -> device.shows("Your version is too old. Please update to the latest Version"));
            // A forced upgrade offers no Later button to put it off.
            assertFalse(device.shows("Later"));
            device.tap("Update now");
            // Update now first opens a list of places to get the program, and the official site is
            // one of them.
            device.awaitThat("the store list", () -> device.shows("Official website"));
            device.tap("Official website");
            device.awaitThat("the browser opened", () -> device.openedElsewhere() != null);
            assertEquals("https://www.portal.example/#/p_download", device.openedElsewhere().getDataString());
        } finally {
            // Clears the floor and then restores the latest version, whatever the outcome.
            backend.setForcedBelow(null);
            backend.setLatestVersion("1.0.0", null);
        }
    }
}
