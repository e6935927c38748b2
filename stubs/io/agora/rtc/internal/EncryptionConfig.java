/* Stand-in for the Agora RTC SDK (io.agora.rtc): how media in a channel is encrypted. */
package io.agora.rtc.internal;

public class EncryptionConfig {
    public enum EncryptionMode {
        AES_128_XTS, AES_128_ECB, AES_256_XTS
    }

    public EncryptionMode encryptionMode = EncryptionMode.AES_128_XTS;
    public String encryptionKey;
}
