/*
 * Holds the pieces the other crypto helpers share: a Bouncy Castle provider instance, one-line
 * Base64 for keys and secrets, and SHA-1 and SHA-256 digests of UTF-8 text as lowercase hex.
 */
package com.valdator.mchatmessenger.util.encrypt;

import android.util.Base64;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;

/**
 * Shared crypto pieces: the JCA provider for RSA, Base64 without line breaks, and digests.
 */
public class EncryptUtils {
    /**
     * Bouncy Castle, handed to JCA calls as an instance so it need not be registered.
     */
    public static final Provider PROVIDER = new BouncyCastleProvider();

    private EncryptUtils() {
    }

    /**
     * Base64 on one line, with no trailing newline.
     */
    public static String base64Trim(byte[] data) {
        // NO_WRAP drops the line breaks that Android's default Base64 inserts, so the text can be
        // compared and embedded as is.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * @return SHA-1 of the UTF-8 text as lowercase hex
     */
    public static String sha1(String text) {
        return digestHex("SHA-1", text);
    }

    /**
     * Hash that two peers compare to know they derived the same message key.
     *
     * @param aesKey the Base64 shared secret the key was made from
     * @return SHA-256 of the text as lowercase hex
     */
    public static String hashAesKey(String aesKey) {
        return digestHex("SHA-256", aesKey);
    }

    private static String digestHex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            // Two hex characters per byte: SHA-1 gives 40 characters and SHA-256 gives 64.
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking stops negative bytes from sign-extending, so byte -85 prints as "ab" and
                // not "ffffffab".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
