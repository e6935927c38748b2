/*
 * Seals a private message on Alice's device and opens it on Bob's through
 * MessageHandle.initMsgModel, all in one process. The device helper saves one side's own key pair
 * and its peer's public key, then drops the keys Variables has cached, so it must run before
 * sealed or initMsgModel for that side. The sealed stanza is turned to XML and parsed back, so the
 * receiver works on what the wire would carry. The last step gives Bob a fresh, unrelated key for
 * Alice to show that a mismatch is reported in the model's decrypt-error flag.
 */
package com.valdator.mchatmessenger.xmpp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.bean.AesKeyBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.SecretKeyModel;
import com.valdator.mchatmessenger.model.UserKeyModel;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.util.encrypt.EcdhUtils;
import com.valdator.mchatmessenger.util.encrypt.EncryptUtils;
import com.valdator.mchatmessenger.xmpp.XmppConfigure;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A private message sealed with the key its sender derives from its own key pair and the peer's
 * public key opens on the peer's device, and is marked undecryptable where the keys do not match.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHandleTest {

    private static final String ALICE = "alice@mc";
    private static final String BOB = "bob@mc";

    @Before
    public void setUp() {
        // Registers the providers of the message elements, as the connection's setup does.
        XmppConfigure.buildConfiguretion();
    }

    /**
     * The map's first entry is taken as one key pair: its key is handed to the other device as the
     * public key, and both parts are stored as the device's own keys.
     */
    private static Map.Entry<String, String> keyPair() {
        return EcdhUtils.generatorEccKeyPair().entrySet().iterator().next();
    }

    /** One device's keys: its own pair as the login stores it, the peer's public key as loadFriendKey does. */
    private static void device(String own, Map.Entry<String, String> ownPair, String peer, String peerPublic) {
        new SecretKeyModel(own, null, null, ownPair.getKey(), ownPair.getValue()).save();
        new UserKeyModel(peer, peerPublic).save();
        Variables.getInstance().setJid(own);
        // Clearing the cached private key and the peer's AES key makes the next getAesKey or
        // initMsgModel work from the keys just saved, not from values left over from the previous
        // device.
        Variables.getInstance().clearPrivateKey();
        Variables.getInstance().removeAesKey(peer);
    }

    /** Seals the body as SendMsgImpl2.sendMsg does for a private chat; returns the stanza as it arrives. */
    private static Message sealed(MessageModel model) throws Exception {
        AesKeyBean aes = Variables.getInstance().getAesKey(model.getUserJid(), model.getChatJid());
        // The whole body element, as UTF-8 XML, is what gets encrypted, not only the text.
        byte[] body = MsgFactory.modelToBody(model).toXML().toString().getBytes(StandardCharsets.UTF_8);
        Message message = MsgFactory.modelToMessage(model);
        // The ciphertext travels as trimmed Base64 in the body, flagged with encryption "1" and
        // the hash of the key used.
        message.setBodyContent(EncryptUtils.base64Trim(AesUtils.encryptAES(body, aes.getKey())));
        message.setEncryption("1");
        message.setKeyHash(aes.getKeyHash());
        message.setFrom(model.getUserJid() + "/mobile");
        message.setTo(model.getChatJid() + "/mobile");
        // Parsing the XML back goes through the providers registered in setUp, so the returned
        // Message holds its extensions as a received stanza would.
        return (Message) PacketParserUtils.parseStanza(message.toXML().toString());
    }

    @Test
    public void privateMessageOpensOnlyWithTheMatchingKeys() throws Exception {
        Map.Entry<String, String> alice = keyPair();
        Map.Entry<String, String> bob = keyPair();
        device(ALICE, alice, BOB, bob.getKey());
        MessageModel model = SendMsgUtils.sendText(ALICE, BOB, "0", "0", "only for bob");
        model.setPrivateMsg(true);
        Message message = sealed(model);
        // The plain text must appear nowhere in the serialized stanza, neither in the body nor in
        // any attribute or extension.
        assertFalse(message.toXML().toString().contains("only for bob"));

        // Bob's own pair together with Alice's real public key lets both sides derive the same
        // shared key.
        device(BOB, bob, ALICE, alice.getKey());
        MessageModel received = MessageHandle.initMsgModel(message);
        assertFalse(received.getDecryptErr());
        assertEquals("only for bob", received.getText());

        // Bob still holds an old public key of Alice's: the key hash does not match.
        device(BOB, bob, ALICE, keyPair().getKey());
        // A wrong key yields a model with the error flag set rather than an exception.
        assertTrue(MessageHandle.initMsgModel(message).getDecryptErr());
    }
}
