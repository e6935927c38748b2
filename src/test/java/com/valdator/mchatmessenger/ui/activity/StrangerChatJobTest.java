/*
 * Plays out a chat with a non-friend met in a group. The backend creates both accounts and a group
 * holding them, and a peer acting as the stranger sends a text through that group. The device
 * opens the chat from the chat list, answers it, and blocks the stranger from the chat settings.
 * Later messages from the stranger must not appear, and the reopened settings must show the block
 * switch on.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A chat with someone who is not a friend, met in a group: opened from the chat list, answered, and blocked from its settings. */
@RunWith(StandInRunner.class)
public class StrangerChatJobTest {

    @Test
    public void strangersChatOpensAndBlockStopsTheirMessagesAndStays() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13921000301", null, "secret2301");
        String stranger = backend.addAccount("86_13921000302", "eve2302", "secret2302");
        // addGroup returns a bare id; the "@mc" suffix forms the full address that
        // sendStrangerText takes and that the reply is matched against.
        String group = backend.addGroup("Hikers", stranger, me) + "@mc";
        Device device = new Device().loggedIn("86_13921000301", "secret2301");
        try (Peer eve = new Peer(stranger, "eve2302", "secret2302")) {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            // Sent only after Agree, so the chat-list row it creates can be tapped by its text.
            eve.sendStrangerText(me, group, "hello from a stranger");
            device.tap("hello from a stranger");
            ChatStrangerActivity chat = device.awaitScreen(ChatStrangerActivity.class);
            assertTrue(device.shows("hello from a stranger"));
            TitleLayout title = chat.findViewById(R.id.new_chat_title);
            // The title ends with the group the stranger came from, which shows the chat knows its
            // group context.
            assertTrue(title.getMidView().getText().toString().endsWith("From \"Hikers\" group"));
            device.type(R.id.new_chat_edit, "hi, who are you?");
            device.tap(R.id.new_chat_send);
            // The reply must reach the stranger carrying the same group, compared after appending
            // "@mc" to the message's group.
            device.awaitThat("the reply with its group", () -> eve.received(message ->
                    message.toXML().toString().contains("hi, who are you?") && group.equals(message.getGroup() + "@mc")) != null);

            device.tap("Chat settings");
            device.awaitScreen(ChatSettingStrangerActivity.class);
            device.tap(R.id.layout_setting_block);
            device.back();
            device.awaitScreen(ChatStrangerActivity.class);
            // One second lets the block settle before the stranger sends again; three more give
            // the message time to arrive if it were going to.
            device.pass(Duration.ofSeconds(1));
            eve.sendStrangerText(me, group, "are you there");
            device.pass(Duration.ofSeconds(3));
            assertTrue(!device.shows("are you there"));

            // the settings open again and show the chat blocked
            device.tap("Chat settings");
            ChatSettingStrangerActivity settings = device.awaitScreen(ChatSettingStrangerActivity.class);
            device.pass(Duration.ofSeconds(1));
            // The block row is itself a CompoundButton, read after a second so the screen has
            // loaded the saved state.
            assertTrue(((CompoundButton) settings.findViewById(R.id.layout_setting_block)).isChecked());
        } finally {
            // There is no @After hook here, so the device is quit in finally, even when an
            // assertion fails.
            device.quit();
        }
    }
}
