package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** My alias in the group (chat info, My alias in this group), shown in the member list. */
@RunWith(StandInRunner.class)
public class GroupAliasJobTest {

    @Test
    public void myAliasShowsInTheMemberList() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000401").openChatInfo()) {
            home.device.tap("My alias in this group");
            home.device.awaitScreen(EditTextActivity.class);
            home.device.type(R.id.edit_text_edit, "Trail boss");
            home.device.tap("Save");

            home.device.awaitScreen(ChatSettingGroupActivity.class);
            assertEquals("Trail boss", ((Map<?, ?>) home.backend.group(home.gid).get("nicknames")).get(home.me));
            home.device.awaitThat("the alias in the member list", () -> {
                GroupMemberModel mine = GroupMemberSql.queryMember(home.gid, home.me);
                return mine != null && "Trail boss".equals(mine.getNickName());
            });
            home.device.awaitThat("my alias in the member list shown",
                    () -> home.device.shows(R.id.setting_member, "Trail boss"));
        }
    }
}
