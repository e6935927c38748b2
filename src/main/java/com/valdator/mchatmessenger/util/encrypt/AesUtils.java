/*
 * Encrypts and decrypts with AES for messages, files and streams. generateAESKey turns seed bytes
 * into a key. The byte-array overloads run ECB when there is no iv and GCM when there is one. The
 * file and stream methods push data through a single Cipher in 16 KiB chunks. File encryption
 * writes a temporary file that the caller owns, and stream decryption writes or appends plaintext
 * at a path so a download can resume. Every call builds its own Cipher, so no state is shared
 * between calls.
 */
package com.valdator.mchatmessenger.util.encrypt;

import com.valdator.mchatmessenger.listener.DownloadProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helpers. Messages and files use AES/ECB/PKCS5Padding, whose blocks line up with the
 * plaintext so a partly saved file can resume at its length; data sent with an iv uses
 * AES/GCM/NoPadding with that iv as nonce (any non-empty length) and a 128-bit tag.
 */
public class AesUtils {
    private static final String ECB = "AES/ECB/PKCS5Padding";
    private static final String GCM = "AES/GCM/NoPadding";
    private static final int GCM_TAG_BITS = 128;
    /**
     * Chunk size of the streaming loops; it also sets how often the listener fires.
     */
    private static final int BUFFER_SIZE = 16 * 1024;

    private AesUtils() {
    }

    /**
     * Key from seed bytes: a seed of 16, 24 or 32 bytes is the key itself; any other seed is
     * hashed with SHA-256 into a 256-bit key.
     */
    public static SecretKey generateAESKey(byte[] seed) {
        if (seed == null || seed.length == 0) {
            throw new IllegalArgumentException("empty AES key seed");
        }
        byte[] key = seed;
        // Example: a 20-byte seed matches none of the AES key sizes, so its SHA-256 digest becomes
        // a 32-byte AES-256 key; a 16-byte seed is used as is for AES-128.
        if (seed.length != 16 && seed.length != 24 && seed.length != 32) {
            try {
                key = MessageDigest.getInstance("SHA-256").digest(seed);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return new SecretKeySpec(key, "AES");
    }

    /**
     * PKCS5 padding always adds 1 to 16 bytes, so the output is the next multiple of 16 above the
     * input length: 20 bytes give 32, and 16 bytes also give 32.
     */
    public static byte[] encryptAES(byte[] data, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(ECB);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static byte[] decryptAES(byte[] data, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(ECB);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /**
     * GCM adds no padding but appends the 16-byte tag, so 20 bytes of data give 36 bytes.
     */
    public static byte[] encryptAES(byte[] data, SecretKey key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(GCM);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, iv));
        return cipher.doFinal(data);
    }

    /**
     * @throws javax.crypto.AEADBadTagException when the data, key or iv do not match
     */
    public static byte[] decryptAES(byte[] data, SecretKey key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(GCM);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, iv));
        return cipher.doFinal(data);
    }

    /**
     * Encrypts source into a new temporary file (in the app's cache directory, java.io.tmpdir on
     * Android). The listener gets the count of source bytes read so far.
     *
     * @return the encrypted file, which the caller deletes when done with it
     */
    public static File encryptAES(File source, SecretKey key, DownloadProgressListener listener)
            throws GeneralSecurityException, IOException {
        File target = File.createTempFile("aes_", "_" + source.getName());
        Cipher cipher = Cipher.getInstance(ECB);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            long read = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                // update holds back bytes that do not fill a 16-byte block and can return null
                // when no block is complete yet, hence the null check.
                byte[] part = cipher.update(buffer, 0, len);
                if (part != null) {
                    out.write(part);
                }
                // Counts source bytes, not ciphertext, so the last report equals the source
                // length.
                read += len;
                if (listener != null) {
                    listener.onProgressChange(read);
                }
            }
            // doFinal emits the held-back bytes plus padding, at least one 16-byte block; a 16 KiB
            // source ends with one block of pure padding.
            out.write(cipher.doFinal());
        }
        return target;
    }

    /**
     * Decrypts the stream into saveFilePath. With downloadLength above 0 the stream holds the
     * ciphertext from that offset, which is also the saved file's length (a block boundary), and
     * the plaintext is appended. The listener gets the saved length after each write.
     */
    public static boolean decryptAESAndSaveFile(InputStream inputStream, SecretKey key, String saveFilePath,
                                                long downloadLength, DownloadProgressListener listener)
            throws GeneralSecurityException, IOException {
        File file = new File(saveFilePath);
        // A positive downloadLength means resuming, so the file is opened for append instead of
        // being replaced.
        boolean append = downloadLength > 0;
        // A fresh download removes any old file first; the stream below would truncate it in any
        // case.
        if (!append && file.exists()) {
            file.delete();
        }
        Cipher cipher = Cipher.getInstance(ECB);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Starts from the bytes already on disk, so progress reports the file's total length
        // rather than only this session's bytes.
        long saved = downloadLength;
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // In decrypt mode with padding, the cipher keeps the last block back until
                // doFinal, since only then can it strip the padding; parts can therefore be empty
                // or null.
                byte[] part = cipher.update(buffer, 0, len);
                if (part != null && part.length > 0) {
                    out.write(part);
                    saved += part.length;
                    if (listener != null) {
                        listener.onProgressChange(saved);
                    }
                }
            }
            // Strips the padding from the last block. A stream that ends mid-block or carries bad
            // padding makes this throw, and the plaintext already written stays in the file.
            byte[] last = cipher.doFinal();
            out.write(last);
            saved += last.length;
            if (listener != null) {
                listener.onProgressChange(saved);
            }
            out.flush();
        }
        // Every failure is thrown, so the result is always true when the method returns.
        return true;
    }
}
