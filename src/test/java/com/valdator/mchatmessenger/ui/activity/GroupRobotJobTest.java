package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The group robot screen (chat info, Group management, Group robot). */
@RunWith(StandInRunner.class)
public class GroupRobotJobTest {

    @Test
    public void theOwnerCreatesARobot() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000101").openChatInfo()) {
            home.device.tap("Group management");
            home.device.tap("Group robot");
            home.device.awaitScreen(GroupRobotActivity.class);
            home.device.type(R.id.group_robot_edit, "Trail bot");
            // the button under the name (the title reads the same)
            home.device.tap(R.id.group_robot_add);

            home.device.awaitScreen(ManagmentGroupActivity.class);
            Map<?, ?> robot = (Map<?, ?>) home.backend.group(home.gid).get("robot");
            assertEquals("Trail bot", robot.get("robot_name"));
            assertTrue(GroupSql.queryGroupFromId(home.gid).getRobot().contains("Trail bot"));
        }
    }
}
