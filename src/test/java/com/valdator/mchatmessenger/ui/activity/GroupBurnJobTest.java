package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The group's burn time (chat info, Group management, the burn setting). */
@RunWith(StandInRunner.class)
public class GroupBurnJobTest {

    @Test
    public void aBurnTimeReachesTheMembersAndTheMessages() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000301").openChatInfo()) {
            home.device.tap("Group management");
            home.device.tap(R.id.setting_group_burn);
            // the wheel turned down from "off" by a tap below its middle; when it rests, confirmed
            home.device.tapAt(R.id.msg_func_burn_wheel, 0.5f, 0.8f);
            home.device.pass(Duration.ofSeconds(1));
            home.device.tap("Confirm");

            home.device.awaitThat("the burn time at the server", () -> (Long) home.backend.group(home.gid).get("burn_time") > 0);
            long burnTime = (Long) home.backend.group(home.gid).get("burn_time");
            home.device.awaitThat("the notice at the member", () -> home.noticeAtAnn("14") != null);
            // the notice's content is the setting as JSON text inside the notice's JSON
            assertTrue(home.noticeAtAnn("14").contains("burn_time\\\":\\\"" + burnTime + "\\\""));
            TextView shown = home.device.screen().findViewById(R.id.setting_group_burn);
            home.device.awaitThat("the time shown", () -> shown.getText().length() > 0);

            // a message sent now carries the burn time to the members
            home.device.back();
            home.device.back();
            home.device.awaitScreen(ChatGroupActivity.class);
            home.device.type(R.id.new_chat_edit, "this will burn");
            home.device.tap(R.id.new_chat_send);
            home.device.awaitThat("the message at the member", () -> home.ann.receivedText("this will burn") != null);
            assertEquals(String.valueOf(burnTime), home.ann.receivedText("this will burn").getBurnTime());
        }
    }
}
