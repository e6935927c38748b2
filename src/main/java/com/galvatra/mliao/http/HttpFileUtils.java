/*
 * Builds AWS-style signed Authorization values for file upload and download requests. getDate
 * produces the GMT date string, and getUpSign or getDownSign joins the method, MD5, content type,
 * date and resource path into a string to sign. getAuthorization HMAC-SHA1 signs that string with
 * the class's secret key and prefixes the access key id. base64Md5 supplies the Content-MD5 value
 * for uploads. All methods are static and stateless, and each first checks the Robust patch proxy.
 */
package com.galvatra.mliao.http;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本类用于对http文件上传，下载的相关的操作
 */
public class HttpFileUtils {

    /**
     * JCA algorithm name used for both the key spec and the Mac instance, so the two always agree.
     */
    public static final String SECRET_TYPE = "HmacSHA1";
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String AWSAccessKeyId = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY = "YOUR_SECRET_ACCESS_KEY";
    /**
     * Segment placed between slashes before the bucket in every string to sign.
     */
    private static final String AMZ_HEADERS = "bl-im-file";

    public static String getDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3210, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long currenttime = System.currentTimeMillis();
        // 当前时间，按 GMT 时区格式化
        Date date = new Date(currenttime);
        // Locale.US keeps day and month names in English whatever the device language, as the HTTP
        // date form expects.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Setting GMT makes the literal 'GMT' suffix true; without it the device zone's clock time
        // would be printed under a GMT label.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String subdate = sdf.format(date);
        return subdate;
    }

    /**
     * Computes the HMAC-SHA1 of data keyed by secret, both encoded with the default charset,
     * giving a 20-byte MAC.
     */
    public static byte[] sha1(String data, String secret) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, secret}, null, changeQuickRedirect, true, 3211, new Class[]{String.class, String.class},
                byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), SECRET_TYPE);
        Mac mac = null;
        try {
            mac = Mac.getInstance(SECRET_TYPE);
            mac.init(signingKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return mac.doFinal(data.getBytes());
    }


    /**
     * Uses the fixed ACCESS_KEY, so every signature made here shares one secret.
     */
    public static byte[] sha1(String data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 3212, new Class[]{String.class},
                byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        return sha1(data, ACCESS_KEY);
    }

    public static String getAuthorization(String signature) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{signature}, null, changeQuickRedirect, true, 3213, new Class[]{String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Yields 'AWS <key id>:<signature>'; trim drops the trailing newline that Base64.DEFAULT
        // appends.
        return "AWS " + AWSAccessKeyId + ":" + Base64.encodeToString(sha1(signature), Base64.DEFAULT).trim();
    }

    /**
     * An empty MD5 or content type still adds its newline, keeping every field on a fixed line of
     * the string to sign.
     */
    private static String getStringToSign(String method, String contentMd5, String contentType, String date,
                                          String aMZ_HEADERS, String bucket) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{method, contentMd5, contentType, date, aMZ_HEADERS, bucket}, null, changeQuickRedirect, true, 3214, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder(64);
        sb.append(method).append("\n")
                .append(contentMd5).append("\n")
                .append(contentType).append("\n")
                .append(date).append("\n")
                .append("/").append(aMZ_HEADERS).append("/")
                .append(bucket);
        return sb.toString().trim();
    }

    public static String getDownSign(String date, String bucket) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, bucket}, null, changeQuickRedirect, true, 3215, new Class[]{String.class, String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For date d and bucket b the string is GET, two empty lines, d, then /bl-im-file/b, each
        // separated by a newline.
        return getStringToSign("GET", "", "", date, AMZ_HEADERS, bucket);
    }

    public static String getUpSign(String contentMd5, String contentType, String date, String bucket) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contentMd5, contentType, date, bucket}, null, changeQuickRedirect, true, 3216, new Class[]{String.class, String.class, String.class, String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For uploads the MD5 and content type fill the second and third lines, so a change to
        // either value changes the signature.
        return getStringToSign("PUT", contentMd5, contentType, date, AMZ_HEADERS, bucket);
    }

    /**
     * Returns the 16-byte MD5 digest of the whole array.
     */
    public static byte[] getMd5(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 3217, new Class[]{byte[].class},
                byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        messageDigest.update(bytes);
        return messageDigest.digest();
    }

    /**
     * Base64-encodes the raw 16-byte digest rather than its hex text, the form Content-MD5 uses;
     * trim removes the appended newline.
     */
    public static String base64Md5(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 3218, new Class[]{byte[].class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Base64.encodeToString(getMd5(bytes), Base64.DEFAULT).trim();

    }
}
