package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Managing a group from its chat info: the owner renames it, removes the member and adds her back. */
@RunWith(StandInRunner.class)
public class GroupManageJobTest {

    @Test
    public void theOwnerRenamesTheGroup() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001601").openChatInfo()) {
            home.device.tap("Group name");
            home.device.awaitScreen(EditTextActivity.class);
            home.device.type(R.id.edit_text_edit, "Hikers two");
            home.device.tap("Save");

            home.device.awaitScreen(ChatSettingGroupActivity.class);
            // The rename is checked in three places in turn: the backend's group map first, then
            // the name on screen, then the local group row read through GroupSql, which is only
            // asserted once the other two have settled.
            home.device.awaitThat("the new name at the server", () -> "Hikers two".equals(home.backend.group(home.gid).get("name")));
            home.device.awaitThat("the new name shown", () -> home.device.shows("Hikers two"));
            assertEquals("Hikers two", GroupSql.queryGroupFromId(home.gid).getGroupName());
        }
    }

    @Test
    public void theOwnerRemovesTheMemberAndAddsHerBack() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001611").openChatInfo()) {
            home.device.tap(R.id.item_members_delete);
            home.device.awaitScreen(DeleteMemberActivity.class);
            home.device.tap("ann_hiker");
            home.device.tap(R.id.confirm_delete);
            home.device.awaitScreen(ChatSettingGroupActivity.class);
            // The server's member list must equal a list holding only the owner's jid, and exactly
            // one local member row may remain; both are polled in one condition, since either may
            // land first.
            home.device.awaitThat("the member removed", () -> Collections.singletonList(home.me).equals(home.backend.group(home.gid).get("members"))
                    && GroupMemberSql.queryMembers(home.gid).size() == 1);

            // The friend is added back from the same chat info screen, which the delete flow
            // returned to.
            home.device.tap(R.id.item_members_add);
            home.device.awaitScreen(AddMemberActivity.class);
            home.device.tap("ann_hiker");
            // The add screen's confirm button carries the same confirm_delete id as the delete
            // screen's, so the same id is tapped here.
            home.device.tap(R.id.confirm_delete);
            home.device.awaitScreen(ChatSettingGroupActivity.class);
            // Order counts in this comparison: the server list must read the owner first, then the
            // friend, and two local member rows must be back.
            home.device.awaitThat("the member back", () -> Arrays.asList(home.me, home.ann.jid).equals(home.backend.group(home.gid).get("members"))
                    && GroupMemberSql.queryMembers(home.gid).size() == 2);
            // Her name must show inside the chat info's member strip, not just anywhere on screen.
            home.device.awaitThat("her name in the chat info", () -> home.device.shows(R.id.setting_member, "ann_hiker"));
        }
    }

    /** A member checked before a search stays checked in its results: tapping her there unchecks her. */
    @Test
    public void aMemberCheckedBeforeASearchStaysChecked() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001621").openChatInfo()) {
            home.device.tap(R.id.item_members_delete);
            DeleteMemberActivity screen = home.device.awaitScreen(DeleteMemberActivity.class);
            home.device.tap("ann_hiker");
            // Typing into the search field narrows the picker to matching members while the
            // earlier tick is kept.
            home.device.type(R.id.et_search, "ann");
            home.device.tap("ann_hiker");
            // The header list holds the ticked members: she was ticked before the search and
            // tapping her again in the results unticked her, so it ends with zero items.
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerViewHead)).getAdapter().getItemCount());
        }
    }
}
