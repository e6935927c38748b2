package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Group administrators (chat info, Group management, Group administrators, Add). */
@RunWith(StandInRunner.class)
public class GroupAdminsJobTest {

    @Test
    public void theOwnerMakesAMemberAdminAndTheChatTellsIt() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001301").openChatInfo()) {
            home.device.tap("Group management");
            home.device.tap("Group administrators");
            home.device.awaitScreen(AdministratorListActivity.class);
            home.device.tap("Add");
            home.device.awaitScreen(AddAdministratorActivity.class);
            home.device.tap("ann_hiker");
            home.device.tap("Done(1)");

            home.device.awaitThat("the admin at the server",
                    () -> Collections.singletonList(home.ann.jid).equals(home.backend.group(home.gid).get("admins")));
            home.device.awaitThat("the notice at the member", () -> home.noticeAtAnn("21") != null);
            // the chat keeps the notice and shows its line
            MessageModel[] notice = new MessageModel[1];
            home.device.awaitThat("the notice kept", () -> (notice[0] = adminsNotice(home)) != null);
            while (!(home.device.screen() instanceof ChatGroupActivity)) {
                home.device.back();
            }
            String line = MsgModelUtils.getGroupNotify(notice[0]);
            assertTrue(line, line.contains("ann_hiker"));
            home.device.awaitThat("the line in the chat", () -> home.device.shows(line));
        }
    }

    private static MessageModel adminsNotice(GroupOwnerHome home) {
        for (MessageModel message : MessageSql.queryMessages(home.me, home.gid + "@mc", 50, 0, "1")) {
            if ("21".equals(message.getDoType())) {
                return message;
            }
        }
        return null;
    }
}
