package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.QRCodeBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.model.PhoneContactModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.util.stringencoder.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The add-friend screen (Contacts → add friend): searching a user, the phone contacts, scanning a
 * user's card and an official account's QR code.
 */
@RunWith(StandInRunner.class)
public class AddFriendScreenJobTest {

    /** Searching a user: by MChat ID, then by the phone's digits. */
    @Test
    public void aUserIsFoundByMchatIdAndByPhoneDigits() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13919000021", null, "secret1921");
        // This account's user ID is what the first search types and the profile must show.
        String sam = backend.addAccount("86_13919000022", "sam_1922", "secret1922");
        backend.addAccount("86_13919000023", "tia_1923", "secret1923");
        Device device = new Device().loggedIn("86_13919000021", "secret1921");
        start(device);
        openAddFriend(device);
        device.tap("Search user ID or phone number");
        device.awaitScreen(SearchUserActivity.class);

        // The typed text offers separate rows for a user-ID match and a phone match. Tapping the
        // username row searches by ID.
        device.type(R.id.search_edit, "sam_1922");
        device.tap(R.id.search_username_container);
        UserInfoActivity profile = device.awaitScreen(UserInfoActivity.class);
        // The profile opened is for the right account: its intent carries the jid addResult
        // returned.
        assertEquals(sam, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the profile's name", () -> device.shows("sam_1922"));
        // Back returns to the search screen for the phone search.
        device.back();

        device.awaitScreen(SearchUserActivity.class);
        // Only the national digits are typed, without the 86_ part used to create the account.
        device.type(R.id.search_edit, "13919000023");
        device.tap(R.id.search_phone_container);
        device.awaitThat("the user of that phone listed", () -> device.shows("tia_1923"));
    }

    /** A user found is asked from their profile with a note; when they accept, they are friends. */
    @Test
    public void aRequestFromTheProfileMakesFriendsWhenAccepted() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000301", null, "secret19301");
        String sam = backend.addAccount("86_13919000302", "sam_19302", "secret19302");
        Device device = new Device().loggedIn("86_13919000301", "secret19301");
        try (Peer other = new Peer(sam, "86_13919000302", "secret19302")) {
            // the other side answers requests itself, as the program does
            Roster.getInstanceFor(other.connection).setSubscriptionMode(Roster.SubscriptionMode.manual);
            List<Presence> asked = new CopyOnWriteArrayList<>();
            // Collects every presence reaching the peer. The listener runs on another thread, so
            // the list is a CopyOnWriteArrayList.
            other.connection.addAsyncStanzaListener(stanza -> asked.add((Presence) stanza), new StanzaTypeFilter(Presence.class));
            start(device);
            openAddFriend(device);
            device.tap("Search user ID or phone number");
            device.type(R.id.search_edit, "sam_19302");
            device.tap(R.id.search_username_container);
            device.awaitScreen(UserInfoActivity.class);
            device.tap("Add as friend");
            device.awaitScreen(SendAddFriendTextActivity.class);
            device.type(R.id.add_friend_edit, "hi, this is 301");
            device.tap("Send");

            // Other presences may arrive too, so only a subscribe counts as the request.
            device.awaitThat("the request at the other side", () -> asked.stream().anyMatch(p -> p.getType() == Presence.Type.subscribe));
            Presence request = asked.stream().filter(p -> p.getType() == Presence.Type.subscribe).findFirst().get();
            assertEquals(me, request.getFrom());
            // The note typed on the device travels as the presence status.
            assertEquals("hi, this is 301", request.getStatus());
            FriendManageIQ agree = new FriendManageIQ();
            agree.setType(IQ.Type.set);
            agree.setQueryType(FriendManageIQ.AGREE_FRIEND);
            // The agree IQ names the requester as target and repeats the note, as the program's
            // own agreement does.
            agree.setJsonContent("{\"target\":\"" + me + "\",\"content\":\"hi, this is 301\"}");
            assertEquals(IQ.Type.result, other.ask(agree).getType());
            // The device learns of the acceptance asynchronously and stores the friendship in
            // FriendSql.
            device.awaitThat("the friend on the device", () -> FriendSql.isFriend(me, sam));
            // "both" means each side is subscribed to the other.
            assertEquals("both", FriendSql.query(me, sam).getType());
        }
    }

    /** The phone contacts: a registered number is recognised and opens its profile. */
    @Test
    public void aRegisteredPhoneContactOpensItsProfile() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13919000071", null, "secret1971");
        String dan = backend.addAccount("86_13919000072", "dan_1972", "secret1972");
        Device device = new Device().loggedIn("86_13919000071", "secret1971");
        // The number is stored with spaces. It must still match the account whose number has none.
        Device.addContact("Dan Reg", "139 1900 0072");
        // No account has this number, so the list holds an unmatched contact next to the
        // registered one.
        Device.addContact("Eve Sms", "13700001973");
        start(device);
        openAddFriend(device);
        device.tap("Phone contacts");
        device.awaitScreen(PhoneContactActivity.class);

        device.awaitThat("the registered number recognised", () -> {
            // The contact row is keyed by the number exactly as entered, spaces included. Its jid
            // is filled once the server has matched it.
            PhoneContactModel contact = BaseApp.getDaoSession().getPhoneContactModelDao().load("139 1900 0072");
            return contact != null && dan.equals(contact.getJid());
        });
        device.tap("Dan Reg");
        UserInfoActivity profile = device.awaitScreen(UserInfoActivity.class);
        assertEquals(dan, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the profile's name", () -> device.shows("dan_1972"));
    }

    /** Scanning another user's card QR code (a picture in the album) opens their profile. */
    @Test
    public void aScannedCardOpensTheProfile() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13919000121", null, "secret19121");
        String sam = backend.addAccount("86_13919000122", "sam_19122", "secret19122");
        Device device = new Device().loggedIn("86_13919000121", "secret19121");
        start(device);
        // the card as the other user's My QR code screen draws it
        QRCodeBean card = new QRCodeBean();
        card.setUserJid(sam);
        // The download host followed by the query the program reads: app, type person_card and the
        // encoded card.
        Device.addQrCodeToGallery(HostManager.getInstance().getpDownload()
                + "?app=mchatmessenger&type=person_card&value=" + Base64.encode(JSON.toJSONString(card)));
        openAddFriend(device);
        device.tap("Scan QR code");
        device.tap("Choose from album");
        device.tapPicture(0);

        UserInfoActivity profile = device.awaitScreen(UserInfoActivity.class);
        assertEquals(sam, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the user's name", () -> device.shows("sam_19122"));
    }

    /**
     * A subscription account's page, opened by scanning its QR code: its Follow button follows the
     * account at the server, and on a later visit its Unfollow button unfollows it.
     */
    @Test
    public void followAndUnfollowReachTheServer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000031", null, "secret2431");
        Device device = new Device().loggedIn("86_13924000031", "secret2431");
        // The backend supplies the QR text for this account, and it goes into the gallery for the
        // scan.
        Device.addQrCodeToGallery(backend.officialQr("daily_news"));
        start(device);
        openAddFriend(device);

        OfficialAccountActivity page = openOfficialAccount(device);
        // the page's Follow button calls the program's mmchat.focusMobile with the account
        page.focusMobile("daily_news");
        device.awaitThat("the account followed at the server", () -> backend.hasOfficialAccount(me, "daily_news"));
        // The page closes after following, so the second visit needs a fresh scan.
        device.awaitThat("the page closed", () -> !(device.screen() instanceof OfficialAccountActivity));

        // Scans the same gallery picture again to reach the Unfollow button.
        page = openOfficialAccount(device);
        page.unfocusMobile("daily_news");
        device.awaitThat("the account unfollowed at the server", () -> !backend.hasOfficialAccount(me, "daily_news"));
        device.awaitThat("the page closed", () -> !(device.screen() instanceof OfficialAccountActivity));
    }

    /** Starts the program and agrees to the privacy terms. */
    private static void start(Device device) throws InterruptedException {
        device.launch();
        // The privacy dialog must be agreed before the tabs can be tapped.
        device.tap("Agree");
    }

    /** Contacts → add friend. */
    private static void openAddFriend(Device device) throws InterruptedException {
        device.tap("Contacts");
        // The add-friend icon in the Contacts tab.
        device.tap(R.id.contacts_friend_add);
    }

    /** Scans the account's QR code from the album and lets its page load. */
    private static OfficialAccountActivity openOfficialAccount(Device device) throws Exception {
        device.tap("Scan QR code");
        device.tap("Choose from album");
        device.tapPicture(0);
        OfficialAccountActivity page = device.awaitScreen(OfficialAccountActivity.class);
        // Lets the page's web content load before callers call its methods.
        device.loadWebPages();
        return page;
    }
}
