/*
 * Sends a MessageModel through MsgFactory and back, the way it travels between two clients. The
 * model becomes a Message plus the child elements of its body. The stanza gets delivery
 * attributes, is printed to XML, and is parsed again by Smack with the providers that
 * XmppConfigure registers. The parsed message and its extensions then become a model again. setUp
 * also sets the local account's jid and saves a friend row before any parse, and the tests check
 * that each field survives the trip.
 */
package com.valdator.mchatmessenger.xmpp.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.xmpp.XmppConfigure;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message model goes out as a stanza and comes back as the same model on the other side. */
@RunWith(RobolectricTestRunner.class)
public class MsgFactoryTest {

    @Before
    public void setUp() {
        // Registers the providers of the message elements, as the connection's setup does.
        XmppConfigure.buildConfiguretion();
        // The local account and its friend are in place before messageToModel runs on the received
        // stanza.
        Variables.getInstance().setJid("alice@mc");
        FriendSql.save("alice@mc", "bob@mc", null, null, "both", null, "Bob", "0", "0");
    }

    private static MessageModel sendAndReceive(MessageModel model, String from) throws Exception {
        // modelToMessage builds only the envelope. The body's child elements are added separately,
        // so both calls are needed for a complete stanza.
        Message message = MsgFactory.modelToMessage(model);
        message.addExtensions(MsgFactory.modelToBody(model).getChildElements());
        // From, to and timestamp are set here as on a delivered message. The from value decides
        // the chat jid read back.
        message.setFrom(from);
        message.setTo("alice@mc/mobile");
        message.setTimestamp("1700000000000");
        // Printing and reparsing sends the stanza through the registered providers instead of
        // handing the same objects back.
        Message received = (Message) PacketParserUtils.parseStanza(message.toXML().toString());
        return MsgFactory.messageToModel(received, received.getExtensions());
    }

    @Test
    public void privateBurnTextKeepsItsAttributesAndText() throws Exception {
        MessageModel model = new MessageModel();
        model.setUserJid("bob@mc");
        model.setChatJid("alice@mc");
        model.setChatType("3");
        model.setBodyType("0");
        // The <, > and & check that the text is escaped on the way out and unescaped on the way
        // in.
        model.setText("hi <you> & me");
        model.setBurn(true);
        model.setBurnTime(30);
        model.setTrackId("track-1");

        MessageModel got = sendAndReceive(model, "bob@mc/mobile");

        assertEquals("track-1", got.getTrackId());
        assertEquals("3", got.getChatType());
        assertEquals("0", got.getBodyType());
        assertEquals("hi <you> & me", got.getText());
        assertTrue(got.getBurn());
        assertEquals(30, got.getBurnTime());
        // The string timestamp set on the stanza comes back as the model's long time.
        assertEquals(1700000000000L, got.getTime());
        assertEquals(0, got.getMsgType());
        // The chat jid read back is the sender's bare jid from the stanza's from, with the
        // resource dropped, not the chat jid the model was built with.
        assertEquals("bob@mc", got.getChatJid());
    }

    @Test
    public void groupPictureKeepsSenderAndThumbnailSize() throws Exception {
        MessageModel model = new MessageModel();
        model.setUserJid("bob@mc");
        model.setChatJid("team@mc");
        model.setChatType("1");
        model.setBodyType("4");
        model.setThumbUrl("https://files-two.example/mcfs/t.jpg");
        model.setThuWidth(120);
        model.setThuHeight(80);
        model.setOriginalUrl("https://files-two.example/mcfs/o.jpg");

        MessageModel got = sendAndReceive(model, "bob@mc/mobile");

        assertEquals("1", got.getChatType());
        assertEquals("4", got.getBodyType());
        // In this group message the sender is read from the stanza's from without its resource,
        // and the thumbnail size comes back as numbers.
        assertEquals("bob@mc", got.getSender());
        assertEquals(120, got.getThuWidth());
        assertEquals(80, got.getThuHeight());
        assertTrue(got.getOriginalUrl().endsWith("/o.jpg"));
    }
}
