/*
 * Creates P-256 key pairs, rebuilds keys from their encoded bytes and derives the shared secret of
 * two peers. generatorEccKeyPair returns both keys Base64 encoded. The caller decodes them back to
 * bytes for getPublicKey and getEccPrivateKey. diffieHellman then combines an own private key with
 * a peer's public key into a Base64 secret.
 */
package com.valdator.mchatmessenger.util.encrypt;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyAgreement;

/**
 * Elliptic-curve Diffie-Hellman on P-256. Public keys travel as X.509 and private keys are stored
 * as PKCS#8, both Base64 encoded.
 */
public class EcdhUtils {
    /**
     * The JCA name of the P-256 curve.
     */
    private static final String CURVE = "secp256r1";

    private EcdhUtils() {
    }

    /**
     * @return one entry: Base64 public key to Base64 private key
     */
    public static Map<String, String> generatorEccKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(CURVE));
            KeyPair pair = generator.generateKeyPair();
            Map<String, String> map = new HashMap<>();
            // Keyed by the public key, so the pair is read back as the map's only entry.
            map.put(EncryptUtils.base64Trim(pair.getPublic().getEncoded()),
                    EncryptUtils.base64Trim(pair.getPrivate().getEncoded()));
            return map;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the key, or null when the bytes are no X.509 EC public key
     */
    public static PublicKey getPublicKey(byte[] x509) {
        try {
            return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(x509));
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /**
     * @return the key, or null when the bytes are no PKCS#8 EC private key
     */
    public static PrivateKey getEccPrivateKey(byte[] pkcs8) {
        try {
            return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /**
     * @return the shared secret of the own private key and the peer's public key, Base64 encoded;
     * both sides get the same value
     */
    public static String diffieHellman(PrivateKey privateKey, PublicKey publicKey) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        // True marks this as the last phase, since two-party ECDH has only one.
        agreement.doPhase(publicKey, true);
        // For P-256 the secret is the 32-byte x-coordinate, which Base64 turns into 44 characters.
        return EncryptUtils.base64Trim(agreement.generateSecret());
    }
}
