package com.valdator.mchatmessenger.util.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.SecretKey;

/**
 * Two accounts that stored their own key pair and fetched the other's public key derive the same
 * message key the way Variables.getAesKey does, and a message sealed by one opens for the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EcdhUtilsTest {

    private static SecretKey messageKey(String ownPrivate, String peerPublic, String[] keyHash) throws Exception {
        String secret = EcdhUtils.diffieHellman(
                EcdhUtils.getEccPrivateKey(Base64.decode(ownPrivate, Base64.DEFAULT)),
                EcdhUtils.getPublicKey(Base64.decode(peerPublic, Base64.DEFAULT)));
        keyHash[0] = EncryptUtils.hashAesKey(secret);
        return AesUtils.generateAESKey(Base64.decode(secret, Base64.DEFAULT));
    }

    @Test
    public void peersDeriveTheSameKeyAndReadEachOther() throws Exception {
        Map.Entry<String, String> alice = EcdhUtils.generatorEccKeyPair().entrySet().iterator().next();
        Map.Entry<String, String> bob = EcdhUtils.generatorEccKeyPair().entrySet().iterator().next();
        Map.Entry<String, String> eve = EcdhUtils.generatorEccKeyPair().entrySet().iterator().next();

        String[] aliceHash = new String[1];
        String[] bobHash = new String[1];
        String[] eveHash = new String[1];
        SecretKey aliceKey = messageKey(alice.getValue(), bob.getKey(), aliceHash);
        SecretKey bobKey = messageKey(bob.getValue(), alice.getKey(), bobHash);
        messageKey(eve.getValue(), alice.getKey(), eveHash);

        // The key hash travels with each message; equal hashes mean the same key.
        assertEquals(aliceHash[0], bobHash[0]);
        assertNotEquals(aliceHash[0], eveHash[0]);

        byte[] body = "<body>secret</body>".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = AesUtils.encryptAES(body, aliceKey);
        String wire = EncryptUtils.base64Trim(sealed);
        assertEquals(-1, wire.indexOf('\n'));
        assertArrayEquals(body, AesUtils.decryptAES(Base64.decode(wire, Base64.DEFAULT), bobKey));
    }

    @Test
    public void unreadableStoredKeysGiveNull() {
        assertNull(EcdhUtils.getEccPrivateKey("not a key".getBytes()));
        assertNull(EcdhUtils.getPublicKey(new byte[0]));
    }
}
