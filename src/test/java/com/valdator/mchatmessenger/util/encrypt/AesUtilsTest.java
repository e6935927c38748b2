/*
 * Checks that a file encrypted by AesUtils decrypts back to the same bytes in two ways: once in a
 * single pass, and once through a stream that fails partway, followed by a second call that
 * resumes at the length already on disk. The test encrypts a random file with a key built from a
 * string, then keeps only the cipher bytes in memory. Both decryptions read slices of that array.
 * The resume case depends on decryptAESAndSaveFile taking a start offset and appending from it,
 * and on the progress callback counting from that offset.
 */
package com.valdator.mchatmessenger.util.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import java.nio.file.Files;
import java.util.Random;

import javax.crypto.SecretKey;

/** Files come back as they went in, whole and after an interrupted download. */
public class AesUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void encryptedFileDecryptsWholeAndAfterAnInterruptedDownload() throws Exception {
        // 100,007 = 6,250 × 16 + 7, so the plaintext does not fill its last 16-byte AES block.
        byte[] content = new byte[100_000 + 7];
        // The fixed seed gives the same content on every run.
        new Random(7).nextBytes(content);
        File source = tmp.newFile("photo.jpg");
        Files.write(source.toPath(), content);
        // File keys are strings of any length.
        SecretKey key = AesUtils.generateAESKey("k3y-0f-any-length".getBytes());

        // A one-element array lets the lambda store the last reported value, and the final report
        // must equal the plaintext length.
        long[] lastProgress = {0};
        File sealed = AesUtils.encryptAES(source, key, p -> lastProgress[0] = p);
        assertEquals(content.length, lastProgress[0]);
        assertTrue(sealed.length() > source.length());
        byte[] cipher = Files.readAllBytes(sealed.toPath());
        // Only the bytes read above are used from here on, so the sealed file can go.
        sealed.delete();

        File whole = new File(tmp.getRoot(), "whole.jpg");
        // Offset 0 with a null callback is a fresh download that reports no progress.
        assertTrue(AesUtils.decryptAESAndSaveFile(new ByteArrayInputStream(cipher), key, whole.getPath(), 0, null));
        assertArrayEquals(content, Files.readAllBytes(whole.toPath()));

        // The connection drops after 40001 bytes; the download resumes at the saved length.
        File partial = new File(tmp.getRoot(), "partial.jpg");
        // The inner stream holds just the first 40,001 cipher bytes, and its -1 at the end becomes
        // an IOException, so decryption sees a reset rather than a clean end.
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
            // This call must throw. Reaching fail means the truncated stream was accepted as
            // complete.
            AesUtils.decryptAESAndSaveFile(dropping, key, partial.getPath(), 0, null);
            fail("the interrupted download finished");
        } catch (IOException expected) {
            // interrupted
        }
        // Whatever the failed call left on disk becomes the resume offset, and the assertion only
        // requires it to lie strictly between 0 and the full length.
        long saved = partial.length();
        assertTrue(saved > 0 && saved < content.length);
        // The remaining stream starts at the same index in the cipher as the saved plaintext
        // length, so the resumed call must line the two up.
        InputStream rest = new ByteArrayInputStream(cipher, (int) saved, cipher.length - (int) saved);
        long[] progress = {0};
        assertTrue(AesUtils.decryptAESAndSaveFile(rest, key, partial.getPath(), saved, p -> progress[0] = p));
        assertArrayEquals(content, Files.readAllBytes(partial.toPath()));
        // Progress after a resume reaches the full length, not just the bytes written by this
        // call.
        assertEquals(content.length, progress[0]);
    }
}
