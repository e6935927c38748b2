/*
 * Hashes the body, seals the hex digest with a fresh random nonce through AesUtils, and joins
 * nonce and sealed bytes into one Base64 string prefixed by the key version.
 */
package com.valdator.mchatmessenger.util;

import android.util.Base64;

import com.valdator.mchatmessenger.util.encrypt.AesUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Authorization value for CRM requests signed with a custom key: "version.base64(nonce|sealed)",
 * where sealed is AES-GCM under the key (see AesUtils.generateAESKey) of the SHA-256 hex of the
 * request body, and nonce is 12 random bytes. The server opens it with the key of that version
 * and compares the digest with the body it got.
 */
public class CustomTokenUtils {
    private static final int NONCE_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private CustomTokenUtils() {
    }

    public static String getToken(int version, String key, String body) {
        try {
            // The body is hashed as UTF-8 bytes; a null body or key throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits; for example, -1 masked to 255 gives
                // "ff", so 32 digest bytes make a 64-character string.
                hex.append(String.format("%02x", b & 0xff));
            }
            byte[] nonce = new byte[NONCE_LENGTH];
            // A fresh nonce per call makes tokens for the same body differ, and it is stored first
            // so the reader finds it in bytes 0 to 11.
            RANDOM.nextBytes(nonce);
            byte[] sealed = AesUtils.encryptAES(hex.toString().getBytes(StandardCharsets.UTF_8),
                    AesUtils.generateAESKey(key.getBytes(StandardCharsets.UTF_8)), nonce);
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return version + "." + Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto errors become unchecked, so callers see IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
