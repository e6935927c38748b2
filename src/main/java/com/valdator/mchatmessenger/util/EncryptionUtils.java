/*
 * Generates RSA key pairs as Base64 strings, turns Base64 text back into key objects, and encrypts
 * or decrypts text with RSA PKCS#1 v1.5 in fixed-size blocks so that inputs longer than one RSA
 * block still work. getKey emits the public key in X.509 form, which getRsaPublicKey parses, and
 * rasEncrypt and rsaDecrypt use the resulting key objects. Every method catches its own exceptions
 * and reports failure through its return value instead of throwing.
 */
package com.valdator.mchatmessenger.util;

import android.util.Base64;

import com.valdator.mchatmessenger.util.encrypt.EncryptUtils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class EncryptionUtils {
    private static final String RSA_PADDING = "RSA/ECB/PKCS1Padding";

    //秘钥生成
    public static Map<String, String> getKey(int cipherLength) {
        KeyPairGenerator keyPairGenerator = null;
        Map<String, String> keyMap = null;
        try {
            keyPairGenerator = KeyPairGenerator.getInstance("RSA", EncryptUtils.PROVIDER);
            keyPairGenerator.initialize(cipherLength, new SecureRandom());
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            //得到公钥
            PublicKey publicKey = keyPair.getPublic();
            //得到私钥
            PrivateKey privateKey = keyPair.getPrivate();
            keyMap = new HashMap<String, String>();
            // The map holds one entry: the key is the X.509-encoded public key, and the value is
            // the private key unwrapped from PKCS#8 to its inner ASN.1 RSA private key structure,
            // each passed through EncryptUtils.base64Trim.
            keyMap.put(EncryptUtils.base64Trim(publicKey.getEncoded()), EncryptUtils.base64Trim(PrivateKeyInfo.getInstance(privateKey.getEncoded()).parsePrivateKey().toASN1Primitive().getEncoded()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if generation fails, for example when initialize rejects cipherLength.
        return keyMap;
    }

    //公钥加密
    public static String rasEncrypt(String content, PublicKey publicKey) {
        String value = "";
        try {
            Cipher cipher = Cipher.getInstance(RSA_PADDING, EncryptUtils.PROVIDER);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Uses the platform default charset, which rsaDecrypt also uses when it rebuilds the
            // string.
            byte[] data = content.getBytes();
            ArrayList<Byte> allBytes = new ArrayList<>();
            //最大块
            int MAX_ENCRYPT_BLOCK = 117;
            int offSet = 0;
            byte[] buf;
            int dataLength = data.length;
            // Each pass encrypts one slice into its own padded block. For example, 300 bytes split
            // into 117, 117 and 66, and with a 1024-bit key this yields 3 × 128 = 384 ciphertext
            // bytes. Empty input skips the loop.
            while (dataLength > 0) {
                if (dataLength > MAX_ENCRYPT_BLOCK) {
                    buf = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    buf = cipher.doFinal(data, offSet, dataLength);
                }
                for (byte tmpBuf : buf) {
                    allBytes.add(tmpBuf);
                }
                offSet += MAX_ENCRYPT_BLOCK;
                dataLength -= MAX_ENCRYPT_BLOCK;
            }
            byte[] encryptedData = new byte[allBytes.size()];
            for (int i = 0; i < encryptedData.length; i++) {
                encryptedData[i] = allBytes.get(i);
            }
            value = Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }
        return value;


    }

    /**
     * 私钥解密
     *
     * @param content    密文
     * @param privateKey 私钥
     * @return 解密后的字符串
     */
    public static String rsaDecrypt(String content, PrivateKey privateKey) {
        String value = "";
        try {
            Cipher cipher = Cipher.getInstance(RSA_PADDING, EncryptUtils.PROVIDER);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] cipherData = Base64.decode(content, Base64.DEFAULT);
            ArrayList<Byte> allBytes = new ArrayList<>();
            //最大块
            int MAX_ENCRYPT_BLOCK = 128;
            int offSet = 0;
            byte[] buf;
            int dataLength = cipherData.length;
            while (dataLength > 0) {
                if (dataLength > MAX_ENCRYPT_BLOCK) {
                    buf = cipher.doFinal(cipherData, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    buf = cipher.doFinal(cipherData, offSet, dataLength);
                }
                for (byte tmpBuf : buf) {
                    allBytes.add(tmpBuf);
                }
                offSet += MAX_ENCRYPT_BLOCK;
                dataLength -= MAX_ENCRYPT_BLOCK;
            }
            cipherData = new byte[allBytes.size()];
            for (int i = 0; i < cipherData.length; i++) {
                cipherData[i] = allBytes.get(i);
            }
            value = new String(cipherData);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the input is returned unchanged, not the empty string that rasEncrypt
            // returns.
            value = content;
        }
        return value;
    }

    //解析公钥
    public static PublicKey getRsaPublicKey(String modulus) {
        PublicKey publicKey = null;
        try {
            // The decoded bytes are parsed as an X.509 SubjectPublicKeyInfo, using the default
            // provider rather than EncryptUtils.PROVIDER; the method returns null on failure.
            byte[] modulusData = Base64.decode(modulus.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(modulusData);
            KeyFactory rsaKey = KeyFactory.getInstance("RSA");
            publicKey = rsaKey.generatePublic(x509EncodedKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    /**
     * Decodes Base64 text as a PKCS#8 private key and returns null if decoding or parsing fails.
     */
    public static PrivateKey getRsaPrivateKey(String key) {
        PrivateKey privateKey = null;
        try {
            byte[] modulusData = Base64.decode(key.getBytes(), Base64.DEFAULT);
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(modulusData);//按照PKCS8格式转换
            KeyFactory keyFactory = KeyFactory.getInstance("RSA", EncryptUtils.PROVIDER);
            privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return privateKey;
    }
}
