/*
 * Builds signed headers for the file service. It provides a GMT date, a string to sign made from
 * verb, MD5, content type, date and resource path, an HMAC-SHA1 signature of that string, and a
 * base64 MD5 of the content. A caller builds the string with getUpSign or getDownSign, then passes
 * it to getAuthorization. The request must carry the same date and MD5 that were signed.
 */
package com.valdator.mchatmessenger.http;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HttpFileUtils {

    /**
     * The fixed first segment placed before the path in every string to sign.
     */
    private static final String AMZ_HEADERS = "bl-im-file";

    private static final String ACCESS_KEY = "YOUR_ACCESS_KEY";

    private static final String AWSAccessKeyId = "YOUR_ACCESS_KEY_ID";

    public static final String SECRET_TYPE = "HmacSHA1";

    /**
     * The current time formatted in GMT, whatever the device's time zone.
     */
    public static String getDate(){
        Date ntpDate =   new Date(System.currentTimeMillis());

        //格式转换
        SimpleDateFormat sdf =   new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        String ntp=sdf.format(ntpDate);
        return ntp;
    }


    /**
     * HMAC-SHA1 over the default-charset bytes of data, keyed with the given key string. Returns
     * the raw 20-byte digest, not text.
     */
    public static byte[] sha1(String data,String ACCESS_KEY) {
        byte[] bytes = null;
        SecretKeySpec signingKey = new SecretKeySpec(ACCESS_KEY.getBytes(), SECRET_TYPE);
        Mac mac = null;    //这里需要用到javax.crypto.Mac
        try {
            mac = Mac.getInstance(SECRET_TYPE);
            mac.init(signingKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        bytes = mac.doFinal(data.getBytes());
        return bytes;
    }

    public static byte[] sha1(String data){
       return sha1(data,ACCESS_KEY);
    }

    /**
     * The result is the fixed prefix, a space, the key id, a colon and the signature. trim drops
     * the trailing newline that Base64.DEFAULT adds, which would otherwise break the header.
     */
    public static String getAuthorization(String stringToSign){
        byte[] bytes = sha1(stringToSign);
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        StringBuilder sb = new StringBuilder(64);
        return sb.append("AWS").append(" ").append(AWSAccessKeyId).append(":").append(base64.trim()).toString();
    }

    /**
     * Joins the fields with newlines and ends with "/" + amzHeader + "/" + path. For example,
     * getDownSign("D", "x.jpg") gives "GET\n\n\nD\n/bl-im-file/x.jpg": the empty MD5 and type
     * become empty lines, and trim only touches the two ends.
     */
    private static String getStringToSign(String httpVerb,String contentMd5,String contentType,String xBlDate,String amzHeader,String path){
        StringBuilder sb = new StringBuilder(64);
        sb.append(httpVerb).append("\n").append(contentMd5).append("\n").append(contentType).append("\n").append(xBlDate).append("\n")
                .append("/").append(amzHeader).append("/").append(path);
        return sb.toString().trim();
    }

    public static String getDownSign(String xBlDate,String path){
        return getStringToSign("GET","","",xBlDate,AMZ_HEADERS,path);
    }

    public static String getUpSign(String contentMd5,String contentType,String xBlDate,String path){
        return getStringToSign("PUT",contentMd5,contentType,xBlDate,AMZ_HEADERS,path);
    }

    /**
     * MD5 of the whole array in a single update, returned as the raw 16-byte digest.
     */
    public static byte[] getMd5(byte[] bytes){
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update(bytes);
        return md.digest();
    }

    /**
     * trim removes the newline that Base64.DEFAULT appends, so the value can go straight into a
     * header.
     */
    public static String base64Md5(byte[] bytes){
        return Base64.encodeToString(getMd5(bytes),Base64.DEFAULT).trim();
    }
}
