package com.valdator.mchatmessenger.ui.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * An urgent message (a right the test grants) from Chats: a long press on the menu button opens
 * the urgent dialog, Add picks two friends, Save sends; both get it, the server keeps it, and the
 * urgent dialog lists it.
 */
@RunWith(StandInRunner.class)
public class ReserveJobTest {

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
            device.launch();
            device.tap("Agree");
            device.longPress(R.id.btn_menu);
            device.tap("Add");
            ReserveActivity screen = device.awaitScreen(ReserveActivity.class);

            device.tap("+ Add");
            device.awaitScreen(ReserveFriendsActivity.class);
            device.tap("amy_2442");
            device.tap("bob_2443");
            device.tap(R.id.reserve_friend_confim);
            device.awaitScreen(ReserveActivity.class);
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
}
