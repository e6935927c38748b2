package com.valdator.mchatmessenger.ui.activity;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The group's member list (chat info, the member count). */
@RunWith(StandInRunner.class)
public class GroupMembersJobTest {

    @Test
    public void theMemberListShowsTheMembersAndTheOwner() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001001").openChatInfo()) {
            home.device.tap("2 members");
            home.device.awaitScreen(GroupMembersActivity.class);
            home.device.awaitThat("both members listed",
                    () -> home.device.shows(R.id.contacts_friend_list, "ann_hiker") && home.device.shows(R.id.contacts_friend_list, "1001"));
            home.device.awaitThat("the owner marked", () -> home.device.shows(R.id.contacts_friend_list, "Owner"));
            home.device.awaitThat("the count in the title", () -> home.device.shows("Group members(2)"));
        }
    }
}
