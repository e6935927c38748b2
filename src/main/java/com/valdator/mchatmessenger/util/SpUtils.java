/*
 * Builds SharedPreferences file names and opens private preference files: one file per account,
 * plus fixed names for custom keys and a default store.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public static String getStorageName(String account) {
        // For account "42" this yields "storage_42".
        return String.format("storage_%s", account);
    }

    public static String getCustomSSName() {
        return String.format("custom_key_%s", "ALL");
    }

    public static SharedPreferences get(Context context,
                                        String storageName) {
        return context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context,
                                                     String storageName) {
        // Each call makes a new editor; changes persist only after the caller applies or commits
        // it.
        return get(context, storageName).edit();
    }

    public static String getDefaultName() {
        return "default_storage_utils";
    }
}
