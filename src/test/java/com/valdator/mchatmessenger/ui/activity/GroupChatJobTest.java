/*
 * Sends a text in the group chat that GroupOwnerHome opens and checks it at the member's Peer. The
 * member then answers to the group's address, and the test waits for that answer to show on the
 * device.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The group chat job: a text to the group and an answer from it, in the chat opened from the Chats list. */
@RunWith(StandInRunner.class)
public class GroupChatJobTest {

    @Test
    public void aTextReachesTheMemberAndTheAnswerShowsInTheChat() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001501")) {
            home.device.type(R.id.new_chat_edit, "hello group");
            home.device.tap(R.id.new_chat_send);

            // the member gets it from the group, naming the sender, and the server's ack marks it sent
            home.device.awaitThat("the message at the member", () -> home.ann.receivedText("hello group") != null);
            Message message = home.ann.receivedText("hello group");
            // The From is the group's address, its gid with "@mc", and the sender field names the
            // user, so the member sees the message as relayed by the group.
            assertEquals(home.gid + "@mc", JidFactory.deleteResource(message.getFrom()));
            assertEquals(home.me, JidFactory.deleteResource(message.getSender()));
            home.device.awaitThat("the message marked sent", () ->
                    MessageSql.queryTrackId(message.getStanzaId()).getSendState() == MessageModel.SEND_SUCCESS);

            home.ann.sendGroupText(home.gid + "@mc", "hello from the group");
            home.device.awaitThat("the answer in the chat", () -> home.device.screenShows("hello from the group"));
        }
    }
}
