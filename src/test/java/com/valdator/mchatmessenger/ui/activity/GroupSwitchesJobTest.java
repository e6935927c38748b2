package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The management switches (chat info, Group management): only admins may rename the group. */
@RunWith(StandInRunner.class)
public class GroupSwitchesJobTest {

    @Test
    public void aSwitchTurnedOnReachesTheServerAndTheMembers() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001401").openChatInfo()) {
            home.device.tap("Group management");
            home.device.awaitScreen(ManagmentGroupActivity.class);
            home.device.tap(R.id.sb_forbid_set_name);

            home.device.awaitThat("the setting at the server",
                    () -> Collections.singletonList("forbid_set_name").equals(home.backend.group(home.gid).get("forbidden")));
            home.device.awaitThat("the setting here", () -> GroupSql.queryGroupFromId(home.gid).getForbid_set_name());
            home.device.awaitThat("the notice at the member", () -> home.noticeAtAnn("17") != null);
            assertTrue(home.noticeAtAnn("17").contains("is_forbid"));
        }
    }
}
