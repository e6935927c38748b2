/*
 * Walks the group notice screens as the owner: a notice is written and published, then edited,
 * then deleted. Publishing is checked at the friend's client, which must receive a message from
 * the group carrying the notice text. Each later step starts from the list screen the previous
 * step returned to, so the steps must run in this order.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertFalse;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The group notice job (the group chat's Settings, Group notices): the owner publishes one (the
 * member is told), edits it and deletes it.
 */
@RunWith(StandInRunner.class)
public class GroupNoticeJobTest {

    @Test
    public void ownerPublishesEditsAndDeletesANotice() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001701").openChatInfo()) {
            // A local alias for the device, which every step below uses.
            Device device = home.device;
            device.tap("Group notices");
            device.awaitScreen(GroupNoticeActivity.class);
            device.tap("New");
            device.awaitScreen(GroupNoticeEditActivity.class);
            device.type(R.id.group_edit_title, "Meeting");
            device.type(R.id.group_edit_content, "Friday at ten");
            device.tap("Publish");
            device.awaitScreen(GroupNoticeActivity.class);
            // the member is told from the group, as a body type 30 message holding the notice
            device.awaitThat("the notice at the member", () -> home.ann.received(m -> "30".equals(m.getBodyType())
                    && m.getFrom().startsWith(home.gid) && m.toXML().toString().contains("Friday at ten")) != null);

            // The notice is opened by tapping its content as the list shows it.
            device.tap("Friday at ten");
            device.awaitScreen(GroupNoticeInfoActivity.class);
            device.tap("Edit");
            device.awaitScreen(GroupNoticeEditActivity.class);
            device.type(R.id.group_edit_content, "Friday at eleven");
            device.tap("Publish");
            // After publishing an edit, the test polls for the list screen and the new text
            // together, since both must hold at once.
            device.awaitThat("the edit listed", () -> device.screen() instanceof GroupNoticeActivity && device.shows("Friday at eleven"));
            // The edited notice replaced the old content in the list, so the old text must no
            // longer show.
            assertFalse(device.shows("Friday at ten"));

            device.tap("Friday at eleven");
            device.awaitScreen(GroupNoticeInfoActivity.class);
            // Delete is pressed from the notice's info screen, which the tap on the listed edit
            // opened.
            device.tap("Delete");
            // After Delete the list screen must come back showing its empty-list text.
            device.awaitThat("the empty list", () -> device.screen() instanceof GroupNoticeActivity && device.shows("No group notices yet"));
        }
    }
}
