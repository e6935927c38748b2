package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A friend's extra information: the groups in common listed, and one opened. */
@RunWith(StandInRunner.class)
public class UserExtraInfoJobTest {

    @Test
    public void aGroupInCommonIsListedAndOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000051", null, "secret1951");
        String amy = backend.addAccount("86_13919000052", "amy_1952", "secret1952");
        backend.addFriends(me, amy);
        try (Peer friend = new Peer(amy, "86_13919000052", "secret1952")) {
            GroupIQ create = new GroupIQ();
            create.setType(IQ.Type.set);
            create.setQueryType(GroupIQ.CREATE_GROUP_V2);
            create.setJsonContent("{\"group_name\":\"Hikers\",\"members\":[\"" + me + "\"]}");
            assertEquals(IQ.Type.result, friend.ask(create).getType());
        }
        Device device = new Device().loggedIn("86_13919000051", "secret1951");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap("amy_1952");
        device.awaitScreen(UserInfoActivity.class);
        device.tap("More info");
        device.awaitScreen(UserExtraInfoActivity.class);

        device.awaitThat("one group in common", () -> device.shows("1 groups"));
        device.tap(R.id.fl_common_groups);
        device.awaitScreen(CommonGroupActivity.class);
        device.tap("Hikers");
        device.awaitScreen(ChatGroupActivity.class);
    }
}
