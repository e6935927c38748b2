/*
 * Reads a text asset from the app's assets on the disk-I/O executor and hands the whole content,
 * as one string, to a callback on the main thread. The callback interface is the only way to get
 * the result, because the method returns immediately.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class GlobalCountryUtils {

    private GlobalCountryUtils() {
    }

    public static void loadCountryJson(Context context, String jsonPath, OnLoadCountryCallback callback) {
        BaseApp.getAppExecutors().getDiskIO().execute(() -> {
            try {
                InputStream inputStream = context.getAssets().open(jsonPath);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder res = new StringBuilder();
                // If the reader is not ready at first, nothing is read and the callback receives
                // an empty string.
                if (bufferedReader.ready()) {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        // Lines are joined without their line breaks, which JSON tolerates between
                        // tokens.
                        res.append(line);
                    }
                }

                // The callback is posted to the main thread so it can update UI. A null callback
                // is skipped, and after an IOException nothing is posted at all.
                BaseApp.getAppExecutors().getMainThread().execute(() -> {
                    if (callback != null) {
                        callback.onCallback(res.toString());
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    public interface OnLoadCountryCallback {
        void onCallback(String countryJs);
    }
}
