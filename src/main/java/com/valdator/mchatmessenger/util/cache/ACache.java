/*
 * Keeps byte arrays on disk, one file per key, inside an "ACache" folder of the context's cache
 * directory. Each file is named by the MD5 hex of its key. get hands out one shared instance per
 * folder path, so every caller in the process goes through the same object and its lock. put,
 * getAsBinary and remove all map the key through fileOf and are synchronized on that instance, so
 * one call never reads a file that another call on it is still writing.
 */
package com.valdator.mchatmessenger.util.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key-value store on disk: one file per key in a folder of the app's cache directory.
 */
public class ACache {
    private static final String DIR_NAME = "ACache";
    /**
     * Instances keyed by absolute folder path; guarded by the class lock that get holds.
     */
    private static final Map<String, ACache> sInstances = new HashMap<>();
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        ACache cache = sInstances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            sInstances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * The MD5 of the UTF-8 key is 16 bytes, written as 32 lowercase hex characters, so any key
     * (even one with slashes) becomes a flat file name, and equal keys always map to the same
     * file.
     */
    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(mDir, sb.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void put(String key, byte[] value) {
        // Recreates the folder if it has gone since construction, so the FileOutputStream below
        // can be opened.
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(value);
        } catch (IOException e) {
            // An I/O failure is printed and the call returns normally.
            e.printStackTrace();
        }
    }

    /**
     * @return the stored bytes, or null when nothing is stored under key
     */
    public synchronized byte[] getAsBinary(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Sized from the file length taken before reading; the cast assumes the file fits in
            // an int.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full or the stream ends.
            while (off < data.length && (len = in.read(data, off, data.length - off)) != -1) {
                off += len;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false both when no file exists for the key and when the delete fails.
        return fileOf(key).delete();
    }
}
