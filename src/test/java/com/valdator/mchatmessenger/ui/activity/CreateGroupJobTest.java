package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Making a group (the chat list's menu, New group): two friends picked, the group info confirmed. */
@RunWith(StandInRunner.class)
public class CreateGroupJobTest {

    @Test
    public void aGroupOfTwoFriendsIsMadeAndItsChatOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922001101", null, "secret1101");
        String ann = backend.addAccount("86_13922001102", "ann_hiker", "secret1102");
        String bob = backend.addAccount("86_13922001103", "bob_hiker", "secret1103");
        backend.addFriends(me, ann);
        backend.addFriends(me, bob);
        Device device = new Device().loggedIn("86_13922001101", "secret1101");
        device.launch();
        device.tap("Agree");
        device.tap(R.id.btn_menu);
        device.tap("New group");
        device.awaitScreen(CreateGroupActivity.class);
        device.tap("ann_hiker");
        device.scrollTo(R.id.create_group_members, "bob_hiker");
        device.tap("bob_hiker");
        device.tap("Confirm(2)");
        device.awaitScreen(CreateGroupInfoActivity.class);
        device.tap("Done");

        ChatGroupActivity chat = device.awaitScreen(ChatGroupActivity.class);
        String gid = chat.getIntent().getStringExtra("chatJid").split("@")[0];
        Map<String, Object> group = backend.group(gid);
        assertEquals(me, group.get("owner"));
        assertEquals(Arrays.asList(me, ann, bob), group.get("members"));
        device.awaitThat("the group's name over its chat", () -> device.shows(String.valueOf(group.get("name"))));
        assertEquals(group.get("name"), GroupSql.queryGroupFromId(gid).getGroupName());
    }
}
