package com.valdator.mchatmessenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.activity.FriendRequestActivity;
import com.valdator.mchatmessenger.ui.activity.SearchsActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.roster.Roster;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The Contacts tab: the server's friends listed under their letters with their count, the side
 * bar's letters scrolling to them, pending
 * friend requests counted on "New friends", a long press putting a friend under special care, and
 * the search bar finding a friend, and a group by its member's name.
 */
@RunWith(StandInRunner.class)
public class ContactsJobTest {

    @Test
    public void theFriendsAreListedWithTheirCount() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000081", null, "secret1981");
        backend.addFriends(me, backend.addAccount("86_13919000082", "amy_1982", "secret1982"));
        backend.addFriends(me, backend.addAccount("86_13919000083", "bob_1983", "secret1983"));
        Device device = new Device().loggedIn("86_13919000081", "secret1981");
        openContacts(device);

        device.awaitThat("the two friends under their letters", () -> device.shows("2 friends")
                && device.shows("A") && device.shows("amy_1982") && device.shows("B") && device.shows("bob_1983"));
    }

    @Test
    public void theSideBarsLetterScrollsToItsFriends() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000200", null, "secret19200");
        for (char first = 'a'; first <= 'p'; first++) {
            backend.addFriends(me, backend.addAccount("86_139190002" + (10 + first - 'a'), first + "ll_19200",
                    "secret"));
        }
        backend.addFriends(me, backend.addAccount("86_13919000299", "zed_19299", "secret19299"));
        Device device = new Device().loggedIn("86_13919000200", "secret19200");
        openContacts(device);
        device.awaitThat("the friends, the last one below the screen", () -> device.shows("17 friends")
                && device.shows("all_19200") && !device.shows("zed_19299"));

        // the bar draws A to Z and # in equal slots, top to bottom: the user touches Z
        device.tapAt(R.id.contacts_side_bar, 0.5f, 25.5f / 27);
        device.awaitThat("the friends under Z in sight", () -> device.shows("zed_19299"));
    }

    /** Grouped by friend group the rows have no letter order, so a letter moves nothing. */
    @Test
    public void theSideBarLeavesTheGroupedListWhereItIs() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000400", null, "secret19400");
        for (char first = 'a'; first <= 'q'; first++) {
            backend.addFriends(me, backend.addAccount("86_139190004" + (10 + first - 'a'), first + "ll_19400",
                    "secret"));
        }
        Device device = new Device().loggedIn("86_13919000400", "secret19400");
        openContacts(device);
        device.awaitThat("the friends", () -> device.shows("17 friends"));
        device.tap(R.id.ll_friend_group);
        device.awaitThat("the friends grouped", () -> device.shows("My friends"));

        // the user touches Q, the last friend's letter
        device.tapAt(R.id.contacts_side_bar, 0.5f, 16.5f / 27);
        RecyclerView list = device.screen().findViewById(R.id.contacts_friend_list);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void twoPendingRequestsShowTheirCountOnNewFriends() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000011", null, "secret1911");
        String bob = backend.addAccount("86_13919000012", "bob_1912", "secret1912");
        String cat = backend.addAccount("86_13919000013", "cat_1913", "secret1913");
        Device device = new Device().loggedIn("86_13919000011", "secret1911");
        try (Peer first = new Peer(bob, "86_13919000012", "secret1912");
             Peer second = new Peer(cat, "86_13919000013", "secret1913")) {
            first.ask(request(me, "hi from bob"));
            second.ask(request(me, "hi from cat"));
            openContacts(device);
            device.awaitThat("the count on New friends", () -> device.shows("2"));
            assertEquals("2", ((TextView) device.screen().findViewById(R.id.tab_friends_count)).getText().toString());
        }
    }

    /** A request accepted on New friends makes them friends, on the device and at the server. */
    @Test
    public void aRequestAcceptedOnNewFriendsMakesAFriend() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000311", null, "secret19311");
        String dan = backend.addAccount("86_13919000312", "dan_19312", "secret19312");
        Device device = new Device().loggedIn("86_13919000311", "secret19311");
        try (Peer other = new Peer(dan, "86_13919000312", "secret19312")) {
            // the other side answers subscriptions itself, as the program does
            Roster.getInstanceFor(other.connection).setSubscriptionMode(Roster.SubscriptionMode.manual);
            other.ask(request(me, "hi from dan"));
            openContacts(device);
            device.tap("New friends");
            device.awaitScreen(FriendRequestActivity.class);
            device.awaitThat("the request with its text", () -> device.shows("hi from dan"));
            device.tap("Accept");
            device.awaitThat("the friend on the device", () -> FriendSql.isFriend(me, dan));
            assertEquals("both", FriendSql.query(me, dan).getType());
            assertTrue(backend.hasFriend(me, dan) && backend.hasFriend(dan, me));
        }
    }

    @Test
    public void longPressOnAFriendSetsSpecialCare() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000001", null, "secret1901");
        String amy = backend.addAccount("86_13919000002", "amy_1902", "secret1902");
        backend.addFriends(me, amy);
        Device device = new Device().loggedIn("86_13919000001", "secret1901");
        openContacts(device);

        device.longPress("amy_1902");
        device.tap("Special care");
        device.awaitThat("the friend under special care at the server and on the device",
                () -> backend.isConcerned(me, amy) && "1".equals(FriendSql.query(me, amy).getIsSpecialFriend()));
    }

    /** The local search finds a group by its member's name, and a friend by part of the name and opens the chat. */
    @Test
    public void aFriendIsFoundAndTheChatOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000131", null, "secret19131");
        String amy = backend.addAccount("86_13919000132", "amy_19132", "secret19132");
        backend.addFriends(me, amy);
        backend.addFriends(me, backend.addAccount("86_13919000133", "bob_19133", "secret19133"));
        String zed = backend.addAccount("86_13919000134", "Zed_19134", "secret19134");
        backend.addFriends(me, zed);
        String gid = backend.addGroup("hikers_19131", me, zed);
        Device device = new Device().loggedIn("86_13919000131", "secret19131");
        openContacts(device);
        device.awaitThat("the friends", () -> device.shows("amy_19132"));
        device.awaitThat("the group's members", () -> GroupMemberSql.contains(gid, zed));
        device.tap(R.id.contacts_search_bar);
        SearchsActivity search = device.awaitScreen(SearchsActivity.class);

        // a group is found by its member's name, typed with its capital
        device.typeKeys(R.id.search_edit, "Zed");
        device.awaitThat("the group found", () -> device.shows("hikers_19131"));
        device.type(R.id.search_edit, "");
        device.typeKeys(R.id.search_edit, "amy");
        ListView found = search.findViewById(R.id.contacts);
        device.awaitThat("the friend found, the other not", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        device.awaitThat("the friend shown", () -> device.shows("amy_19132"));
        device.tap("amy_19132");
        device.awaitThat("the chat with the friend", () -> device.screen().getClass().getSimpleName().startsWith("Chat")
                && amy.equals(device.screen().getIntent().getStringExtra("chatJid")));
    }

    /** Starts the program, agrees to the privacy terms and opens the Contacts tab. */
    private static void openContacts(Device device) throws InterruptedException {
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
    }

    /** A friend request as the program's add-friend screen sends it. */
    private static IQ request(String to, String text) {
        FriendManageIQ add = new FriendManageIQ();
        add.setType(IQ.Type.set);
        add.setQueryType(FriendManageIQ.ADD_FRIEND);
        add.setJsonContent("{\"target\":\"" + to + "\",\"type\":\"0\",\"data\":\"" + text + "\"}");
        return add;
    }
}
