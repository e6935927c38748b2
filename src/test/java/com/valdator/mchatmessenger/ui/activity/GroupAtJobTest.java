/*
 * Checks the @ mention path in a group chat opened by GroupOwnerHome. Typing "@" opens
 * ChoiceUserActivity, the picked member's name is written back into the input, and the sent stanza
 * names that member's jid.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The group chat with @: "@" typed in the chat opens the member picker. */
@RunWith(StandInRunner.class)
public class GroupAtJobTest {

    @Test
    public void atPicksAMemberAndTheMessageCarriesTheMention() throws Exception {
        // a name that begins with "all" is still a mention of her, not an @all
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000501", "allie_hiker")) {
            // the chat takes "@" as a mention a moment after it shows
            home.device.pass(Duration.ofMillis(500));
            home.device.type(R.id.new_chat_edit, "@");
            home.device.awaitScreen(ChoiceUserActivity.class);
            home.device.tap("allie_hiker");

            home.device.awaitScreen(ChatGroupActivity.class);
            TextView edit = home.device.screen().findViewById(R.id.new_chat_edit);
            // After the pick, the input holds the member's name after the "@" plus one trailing
            // space.
            assertEquals("@allie_hiker ", edit.getText().toString());
            home.device.tap(R.id.new_chat_send);
            home.device.awaitThat("the message at the member", () -> home.ann.receivedText("@allie_hiker") != null);
            // The stanza's XML escapes quotes, so the start of the at element's JSON list is
            // matched as &quot; followed by the member's jid.
            assertTrue(home.ann.receivedText("@allie_hiker").toXML().toString().contains("<at>[&quot;" + home.ann.jid));
        }
    }
}
