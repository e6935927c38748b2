/*
 * Turns a shared URI into a file path: file URIs pass through, content URIs are streamed into
 * cache/share and the copy's path is returned, and other schemes give null. The display name comes
 * from queryName, which falls back to the URI's last path segment.
 */
package com.valdator.mchatmessenger.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Resolves a file shared into the app to a readable path.
 */
public class ShareFileUtils {

    private ShareFileUtils() {
    }

    /**
     * A file URI gives its own path; a content URI is copied into the app's cache under its
     * display name and that copy's path is returned. Null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = queryName(context, uri);
        if (TextUtils.isEmpty(name)) {
            // Without any name, the copy gets share_ plus the current milliseconds, so unnamed
            // shares get distinct names unless they arrive in the same millisecond.
            name = "share_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // getName drops directory parts, so a name such as ../docs/a.pdf becomes a.pdf and the
        // copy stays inside cache/share. A second share with the same name overwrites the first.
        File target = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or write failure gives null instead of a partial path.
            return null;
        }
        return target.getAbsolutePath();
    }

    private static String queryName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }
}
