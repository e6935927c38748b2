/*
 * startListen records a start time and registers one observer for the internal image table and one
 * for the external table. Every change makes the observer query its table for the newest row.
 * handleRow keeps that row only if it was added after listening began and within ten seconds, its
 * path or name contains a screenshot keyword, and its path differs from the last one reported.
 * Observers run on the main looper, so queries and listener calls happen on the main thread.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store while listening and reports each new image whose path or name looks
 * like a screenshot. Reading the store needs the image permission; without it nothing is reported.
 */
public class ScreenShotListenManager {
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    /** An image older than this when seen is not a new screenshot. */
    private static final long MAX_AGE_MS = 10_000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    private long mStartTime;
    private String mLastPath;

    private ScreenShotListenManager(Context context) {
        // The application context is kept when available, so no activity is held while observers
        // stay registered.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // A second start while listening does nothing, so only one observer pair is ever
        // registered.
        if (mExternalObserver != null) {
            return;
        }
        mStartTime = System.currentTimeMillis();
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                true, mInternalObserver);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true, mExternalObserver);
    }

    public void stopListen() {
        if (mInternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
        // Clearing the last path lets the same file be reported again in a later session.
        mLastPath = null;
    }

    private void handleChange(Uri contentUri) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = mContext.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            // DATE_ADDED is in seconds, so it is scaled to milliseconds before it is compared with
            // the clock.
            long addedMs = cursor.getLong(2) * 1000L;
            // When the DATA column is null, the display name stands in for the path, and the
            // listener receives that name.
            handleRow(path == null ? name : path, name, addedMs);
        } catch (SecurityException e) {
            // No permission to read images.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRow(String path, String name, long addedMs) {
        long now = System.currentTimeMillis();
        // Example: when listening began at 50_000 ms, a row added at 48_000 is older than the
        // session. A row added at 52_000 but first seen at 65_000 is 13_000 ms old, over the
        // 10_000 limit.
        if (addedMs < mStartTime || now - addedMs > MAX_AGE_MS) {
            return;
        }
        if (!isScreenShot(path) && !isScreenShot(name)) {
            return;
        }
        // Both observers and repeated change calls can see the same newest row, so a repeated path
        // is reported once. A null path is never matched.
        if (path != null && path.equals(mLastPath)) {
            return;
        }
        mLastPath = path;
        if (mListener != null) {
            mListener.onShot(path);
        }
    }

    private static boolean isScreenShot(String text) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase(Locale.US);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri mUri;

        MediaObserver(Uri uri) {
            super(mHandler);
            mUri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleChange(mUri);
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
