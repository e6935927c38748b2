/*
 * These are end-to-end tests of the official (CRM) account features. Each test starts a fresh
 * Backend, creates the user's account and binds or follows official accounts there, then drives a
 * logged-in Device through the screens. It then waits for the result on screen or at the server.
 * Server-side bindings and the QR picture are set up before start() launches the program. Orders
 * and chat texts are sent only once the program is running, so they arrive live. All checks go
 * through awaitThat or awaitScreen, apart from one one-second pass before asserting that a badge
 * is gone.
 */
package com.valdator.mchatmessenger.ui.crm;

import static org.junit.Assert.assertFalse;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.ui.activity.ChatServiceActivity;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The official (CRM) accounts: listed under Contacts → Official accounts, an order account bound by
 * scanning its QR code, and a bound service's order shown under Orders in Chats.
 */
@RunWith(StandInRunner.class)
public class OfficialAccountsJobTest {

    /** Contacts → Official accounts: the user's accounts at the service are listed and one opens. */
    @Test
    public void theAccountsAreListedAndOneOpens() throws Exception {
        // Two CRM bindings are made at the server before launch, so the program finds both the
        // first time it loads the official accounts.
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000011", null, "secret2411");
        backend.bindCrmAccount(me, "shop_orders");
        backend.bindCrmAccount(me, "member_mall");
        Device device = new Device().loggedIn("86_13924000011", "secret2411");
        start(device);
        device.tap("Contacts");
        device.tap("Official accounts");
        device.awaitScreen(OfficialAccountsActivity.class);

        // One row must carry the order account's id in brackets, and another must read Service
        // account; the wait fails until both rows have loaded.
        device.awaitThat("both accounts listed",
                () -> device.shows("Order account(shop_orders)") && device.shows("Service account"));
        // Tapping the order account's row must lead to the orders screen, the same screen the
        // Orders row in Chats opens in the third test.
        device.tap("Order account(shop_orders)");
        device.awaitScreen(CrmOrderActivity.class);
    }

    /** Binding a CRM order account by scanning its QR code (a picture in the album) from Contacts → add friend. */
    @Test
    public void aScannedCrmQrBindsTheAccount() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000001", null, "secret2401");
        Device device = new Device().loggedIn("86_13924000001", "secret2401");
        // The QR picture is put in the album before launch, so the album picker opened later holds
        // it as its only picture.
        Device.addQrCodeToGallery(backend.officialQr("shop_orders"));
        start(device);
        device.tap("Contacts");
        device.tap(R.id.contacts_friend_add);
        device.tap("Scan QR code");
        device.tap("Choose from album");
        // Index 0 is the one picture added above.
        device.tapPicture(0);
        device.awaitScreen(BindAccountActivity.class);

        device.tap(R.id.btn_bind);
        // The bind has to reach the server, not only the screen, so the check asks the backend for
        // the binding.
        device.awaitThat("the account bound at the server", () -> backend.hasOfficialAccount(me, "shop_orders"));
        // The bind screen has to close after a successful bind; any other screen passes this
        // check.
        device.awaitThat("the bind screen closed", () -> !(device.screen() instanceof BindAccountActivity));
    }

    /**
     * Orders from a bound CRM service, sent while the program runs, show as the Orders row in Chats with their unread
     * number, which opens the orders list; back in Chats, the row reads no number.
     */
    @Test
    public void anOrderShowsUnderOrdersAndOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000021", null, "secret2421");
        backend.bindCrmAccount(me, "shop_orders");
        Device device = new Device().loggedIn("86_13924000021", "secret2421");
        start(device);
        // Waiting for the account to be online makes both orders arrive live, not as messages
        // stored for a later start.
        device.awaitThat("the token login", () -> backend.isOnline(me));
        backend.sendOrder(me, "shop_orders", "Order 2421 packed");
        // The first order alone must be enough to create the Orders row in Chats.
        device.awaitThat("the Orders row in Chats", () -> device.shows("Orders"));
        backend.sendOrder(me, "shop_orders", "Order 2421 shipped");
        // Two orders sent means the row's unread badge must read 2.
        device.awaitThat("the Orders row's unread number", () -> device.shows(R.id.item_news_count, "2"));
        device.tap("Orders");
        device.awaitScreen(CrmOrderActivity.class);
        device.awaitThat("the order in the list", () -> device.shows("Order 2421 shipped"));
        // Back from the orders list must land on the main screen, where the Orders row is read
        // again.
        device.back();
        device.awaitScreen(MainActivity.class);
        // The short pass gives the list time to redraw. The badge check that follows is a plain
        // assert, not a wait, so without the pass it could run before the unread number is
        // cleared.
        device.pass(Duration.ofSeconds(1));
        assertFalse(device.shows(R.id.item_news_count, "2"));
    }

    /** Official accounts → a followed subscription account → its chat: a text reaches the service and its answer shows. */
    @Test
    public void aServiceAccountChatSendsAndReceives() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000031", null, "secret2431");
        // Following a subscription account differs from binding a CRM account: this account's row
        // opens a chat screen, not the orders screen.
        backend.followOfficialAccount(me, "daily_news");
        Device device = new Device().loggedIn("86_13924000031", "secret2431");
        start(device);
        device.tap("Contacts");
        device.tap("Official accounts");
        device.awaitScreen(OfficialAccountsActivity.class);
        // The row is tapped by its display name, not by the id daily_news used at the server.
        device.tap("Daily news");
        device.awaitScreen(ChatServiceActivity.class);

        device.type(R.id.new_chat_edit, "When is the next issue?");
        device.tap(R.id.new_chat_send);
        // The sent text has to reach the server's record of this service chat, which shows that
        // the send button did more than echo locally.
        device.awaitThat("the text at the service",
                () -> backend.serviceChat(me, "daily_news").contains("When is the next issue?"));
        // The answer has to come back from the service and be drawn in the open chat; the expected
        // text quotes the message sent.
        device.awaitThat("the service's answer shown",
                () -> device.shows("Daily news got your message: When is the next issue?"));
    }

    /** Starts the program and agrees to the privacy terms. */
    private static void start(Device device) throws InterruptedException {
        // Every test launches first and then accepts the privacy terms, because no other screen
        // can be tapped until Agree is pressed.
        device.launch();
        device.tap("Agree");
    }
}
