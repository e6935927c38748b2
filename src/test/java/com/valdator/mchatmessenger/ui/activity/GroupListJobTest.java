package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** My groups (the chat list's menu, New group, Choose an existing group): the groups I am in, each with its size. */
@RunWith(StandInRunner.class)
public class GroupListJobTest {

    @Test
    public void myGroupsAreListedWithTheirSize() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922001201", null, "secret1201");
        String ann = backend.addAccount("86_13922001202", "ann_hiker", "secret1202");
        String bob = backend.addAccount("86_13922001203", "bob_hiker", "secret1203");
        backend.addFriends(me, ann);
        backend.addGroup("Hikers", ann, me, bob);
        backend.addGroup("Climbers", bob, ann);
        Device device = new Device().loggedIn("86_13922001201", "secret1201");
        device.launch();
        device.tap("Agree");
        device.tap(R.id.btn_menu);
        device.tap("New group");
        device.tap("Choose an existing group");
        device.awaitScreen(GroupListActivity.class);

        device.awaitThat("my group with its size", () -> device.shows(R.id.lv_group_list, "Hikers(3)"));
        assertFalse(device.shows(R.id.lv_group_list, "(3)"));
        assertFalse(device.shows(R.id.lv_group_list, "Climbers(2)"));
        assertTrue(device.shows(R.id.lv_group_list, "1 groups"));
    }
}
