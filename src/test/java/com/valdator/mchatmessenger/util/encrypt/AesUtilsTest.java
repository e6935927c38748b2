package com.valdator.mchatmessenger.util.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.AEADBadTagException;
import javax.crypto.SecretKey;

/** Message bodies, files and iv-sealed data come back as they went in, and only with their key. */
public class AesUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void messageRoundTripsOnlyWithItsKey() throws Exception {
        // File keys are strings of any length; the ECDH secret is 32 bytes.
        SecretKey key = AesUtils.generateAESKey("k3y-0f-any-length".getBytes());
        byte[] body = "<body>hello</body>".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = AesUtils.encryptAES(body, key);
        assertFalse(Arrays.equals(body, sealed));
        assertArrayEquals(body, AesUtils.decryptAES(sealed, AesUtils.generateAESKey("k3y-0f-any-length".getBytes())));
        try {
            byte[] other = AesUtils.decryptAES(sealed, AesUtils.generateAESKey("another key".getBytes()));
            assertFalse(Arrays.equals(body, other));
        } catch (GeneralSecurityException expected) {
            // bad padding
        }
    }

    @Test
    public void ivSealedDataOpensOnlyWithTheSameIv() throws Exception {
        SecretKey key = AesUtils.generateAESKey("REPLACE_ME_KEY16".getBytes());
        byte[] iv = "1700000000123".getBytes();
        byte[] data = "{\"response_code\":1000}".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = AesUtils.encryptAES(data, key, iv);
        assertArrayEquals(data, AesUtils.decryptAES(sealed, key, iv));
        try {
            AesUtils.decryptAES(sealed, key, "1700000000124".getBytes());
            fail("opened with another iv");
        } catch (AEADBadTagException expected) {
            // the tag does not match
        }
    }

    @Test
    public void encryptedFileDecryptsWholeAndAfterAnInterruptedDownload() throws Exception {
        byte[] content = new byte[100_000 + 7];
        new Random(7).nextBytes(content);
        File source = tmp.newFile("photo.jpg");
        Files.write(source.toPath(), content);
        SecretKey key = AesUtils.generateAESKey("0123456789abcdef".getBytes());

        long[] lastProgress = {0};
        File sealed = AesUtils.encryptAES(source, key, p -> lastProgress[0] = p);
        assertEquals(content.length, lastProgress[0]);
        assertTrue(sealed.length() > source.length());
        byte[] cipher = Files.readAllBytes(sealed.toPath());
        sealed.delete();

        File whole = new File(tmp.getRoot(), "whole.jpg");
        assertTrue(AesUtils.decryptAESAndSaveFile(new ByteArrayInputStream(cipher), key, whole.getPath(), 0, null));
        assertArrayEquals(content, Files.readAllBytes(whole.toPath()));

        // The connection drops after 40001 bytes; the download resumes at the saved length.
        File partial = new File(tmp.getRoot(), "partial.jpg");
        InputStream dropping = new FilterInputStream(new ByteArrayInputStream(cipher, 0, 40_001)) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                if (n == -1) {
                    throw new IOException("connection reset");
                }
                return n;
            }
        };
        try {
            AesUtils.decryptAESAndSaveFile(dropping, key, partial.getPath(), 0, null);
            fail("the interrupted download finished");
        } catch (IOException expected) {
            // interrupted
        }
        long saved = partial.length();
        assertTrue(saved > 0 && saved < content.length);
        InputStream rest = new ByteArrayInputStream(cipher, (int) saved, cipher.length - (int) saved);
        long[] progress = {0};
        assertTrue(AesUtils.decryptAESAndSaveFile(rest, key, partial.getPath(), saved, p -> progress[0] = p));
        assertArrayEquals(content, Files.readAllBytes(partial.toPath()));
        assertEquals(content.length, progress[0]);
    }
}
