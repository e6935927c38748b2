/*
 * Saves the chosen language type under one key in the private "LANGUAGE" preferences file, opened
 * through the Context the caller passes in.
 */
package com.galvatra.mliao.keeper;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguageKeeper {
    /**
     * Values meant for setLanguage, which stores any string without checking it against these.
     */
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_CN = "CN";
    public static final String FOLLOW_SYSTEM = "follow_system";
    private static final String LANGUAGE_SAVE = "LANGUAGE";
    private static final String LANGUAGE_TYPE = "LANGUAGE_TYPE";
    private SharedPreferences mSaveSp;


    public LanguageKeeper(Context context) {
        mSaveSp = context.getSharedPreferences(LANGUAGE_SAVE, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string until setLanguage has saved a type.
     */
    public String getLanguage(){
        return mSaveSp.getString(LANGUAGE_TYPE, "");
    }

    public void setLanguage(String type){
        mSaveSp.edit().putString(LANGUAGE_TYPE, type).commit();
    }
}
