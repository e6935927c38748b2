// Smack fork: the Android Base64 encoder, which the fork keeps in this package (Smack 4.1.9 has it
// in stringencoder.android).
package org.jivesoftware.smack.util.stringencoder;

/**
 * Base64 through android.util.Base64, without line wrapping.
 */
public final class AndroidBase64Encoder implements Base64.Encoder {

    private static final AndroidBase64Encoder INSTANCE = new AndroidBase64Encoder();

    private static final int FLAGS = android.util.Base64.NO_WRAP;

    private AndroidBase64Encoder() {
    }

    public static AndroidBase64Encoder getInstance() {
        return INSTANCE;
    }

    @Override
    public byte[] decode(String string) {
        return android.util.Base64.decode(string, android.util.Base64.DEFAULT);
    }

    @Override
    public byte[] decode(byte[] input, int offset, int len) {
        return android.util.Base64.decode(input, offset, len, android.util.Base64.DEFAULT);
    }

    @Override
    public String encodeToString(byte[] input, int offset, int len) {
        return android.util.Base64.encodeToString(input, offset, len, FLAGS);
    }

    @Override
    public byte[] encode(byte[] input, int offset, int len) {
        return android.util.Base64.encode(input, offset, len, FLAGS);
    }
}
