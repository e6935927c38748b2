package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Arrays;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The face-to-face group (Discover, Face-to-face group): two users nearby type the same four digits. */
@RunWith(StandInRunner.class)
public class GroupEntryJobTest {

    @Test
    public void twoUsersTypingTheSameDigitsMakeAGroup() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13922000601", null, "secret601");
        String bob = backend.addAccount("86_13922000602", "bob_nearby", "secret602");
        Device device = new Device().loggedIn("86_13922000601", "secret601");
        device.launch();
        try (Peer nearby = new Peer(bob, "86_13922000602", "secret602")) {
            // the one nearby has typed 2580 on his phone
            GroupIQ prepare = new GroupIQ();
            prepare.setQueryType("prepare_near_create");
            prepare.setJsonContent("{\"latitude\":\"0.0\",\"longitud\":\"0.0\",\"password\":\"2580\"}");
            assertEquals(IQ.Type.result, nearby.ask(prepare).getType());

            device.tap("Agree");
            device.tap("Discover");
            device.tap("Face-to-face group");
            device.awaitScreen(CloseRangeGroupActivity.class);
            for (String digit : Arrays.asList("2", "5", "8", "0")) {
                device.tap(digit);
            }
            RecyclerView heads = device.screen().findViewById(R.id.close_range_members);
            device.awaitThat("both heads shown", () -> heads.getChildCount() == 2);
            device.awaitThat("my arrival at the one nearby",
                    () -> nearby.received(m -> m.toXML().toString().contains("do_type&quot;:&quot;10")) != null);
            device.tap("Enter the group");

            device.awaitScreen(ChatGroupActivity.class);
            String gid = device.screen().getIntent().getStringExtra("chatJid").split("@")[0];
            assertEquals(Arrays.asList(me, bob), backend.group(gid).get("members"));
            device.awaitThat("the new group at the one nearby",
                    () -> nearby.received(m -> m.toXML().toString().contains("do_type&quot;:&quot;3")) != null);
            assertTrue(device.shows(String.valueOf(backend.group(gid).get("name"))));
        }
    }
}
