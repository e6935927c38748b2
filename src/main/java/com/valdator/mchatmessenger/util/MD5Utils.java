/*
 * Produces random hex UUIDs and MD5 digests of strings, files and byte arrays as hex text. The
 * string variant formats through bytesToHex and returns uppercase. The file and byte-array
 * variants format through BigInteger and left-pad to 32 lowercase digits, so the two paths differ
 * in letter case. Failures are printed and reported as an empty string rather than thrown.
 */
package com.valdator.mchatmessenger.util;

import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class MD5Utils {
    public static String getUUidLowerCase() {
        UUID uuid = UUID.randomUUID();//uuid实体对象
        // Removing the hyphens leaves the 32 hex digits of the random UUID.
        String _uuid = uuid.toString().replace("-", "");
        _uuid=_uuid.toLowerCase();
        return _uuid;
    }
    public static String getMD5(String message) {
        String md5str = "";
        try {
            //1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            //2 将消息变成byte数组
            byte[] input = message.getBytes();
            //3 计算后获得字节数组,这就是那128位了
            byte[] buff = md.digest(input);
            //4 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            md5str = bytesToHex(buff);
        } catch (Exception e) {
            // On any failure md5str is still empty, and that empty string is returned.
            e.printStackTrace();
        }
        return md5str;
    }

    /**
     * 获取大文件的MD5值
     */
    public static String getMD5FromBigFile(File file) {

        long start = System.currentTimeMillis();
        BLog.i("MD5Utils", "MD5 from big file start....");
        RandomAccessFile randomAccessFile = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // A null or missing file returns an empty string; the digest instance is obtained
            // before this check, so an unavailable algorithm is reported through the catch
            // instead.
            if (file == null || !file.exists()) {
                return "";
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            // The file is read in 10 MiB chunks, so memory use stays at one buffer whatever the
            // file size.
            byte[] buffer = new byte[10 * 1024 * 1024];
            int len;
            while ((len = randomAccessFile.read(buffer)) != -1) {
                // Only the first len bytes are fed to the digest, because the last read may fill
                // the buffer only partly.
                messageDigest.update(buffer, 0, len);
            }
            // Signum 1 makes the digest a non-negative number, so the hex text never carries a
            // minus sign.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());

            //1 构建字符串对象
            StringBuilder sb = new StringBuilder(bigInt.toString(16));
            // toString(16) drops leading zeros; a digest whose first byte is 0x0a gives 31 digits,
            // and one "0" is prepended to restore 32.
            while (sb.length() < 32) {
                sb.insert(0, "0");
            }
            BLog.i("MD5Utils", "MD5 from big file end: " + (System.currentTimeMillis() - start));
            //2 将字符串对象，变成字符串
            String md5Str = sb.toString();

            //3 返回字符串结果
            return md5Str;
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            BLog.i("MD5Utils", "MD5 from big file error: " + (System.currentTimeMillis() - start));
            return "";
        } finally {
            // Closing in finally releases the file on every exit path; after the early empty
            // return, randomAccessFile is still null and nothing is closed.
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取大byte[]数组的MD5值
     */
    public static String getMD5FromBigBytes(byte[] bytes) {

        long start = System.currentTimeMillis();
        BLog.i("MD5Utils", "MD5 from big byte[] start....");
        try {
            //1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Null or empty input returns "" rather than the digest of zero bytes.
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            BigInteger bigInt = new BigInteger(1, messageDigest.digest(bytes));

            //2 构建字符串对象
            StringBuilder sb = new StringBuilder(bigInt.toString(16));
            while (sb.length() < 32) {
                sb.insert(0, "0");
            }
            BLog.i("MD5Utils", "MD5 from big byte[] end: " + (System.currentTimeMillis() - start));
            //3 将字符串对象，变成字符串
            String md5Str = sb.toString();

            //4 返回字符串结果
            return md5Str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 将字节数组变成十六进制的字符串
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder(bytes.length);//创建一个字符串缓冲对象，（每个字节都会产生16进制的两位,所以创建这个对象）
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed, so adding 256 maps e.g. -1 to 255, printed as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Values below 16 get a leading zero so each byte yields exactly two characters, e.g.
            // 10 becomes "0a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase();
    }
}
