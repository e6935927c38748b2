package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The transfer screen (chat info, Group management, Transfer group ownership). */
@RunWith(StandInRunner.class)
public class GroupTransferJobTest {

    @Test
    public void ownershipMovesToAMember() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000201").openChatInfo()) {
            home.device.tap("Group management");
            home.device.tap("Transfer group ownership");
            home.device.awaitScreen(GroupTransferActivity.class);
            home.device.tap("ann_hiker");
            home.device.tap("Confirm");

            home.device.awaitScreen(ManagmentGroupActivity.class);
            assertEquals(home.ann.jid, home.backend.group(home.gid).get("owner"));
            home.device.awaitThat("the new owner here",
                    () -> home.ann.jid.equals(GroupSql.queryGroupFromId(home.gid).getOwnerJid()));
            home.device.awaitThat("the notice at the new owner", () -> home.noticeAtAnn("15") != null);
        }
    }
}
