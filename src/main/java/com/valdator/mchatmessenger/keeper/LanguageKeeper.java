/*
 * Saves a language code in a private preferences file opened from the caller's context.
 * getLanguage returns FOLLOW_SYSTEM when nothing has been saved. setLanguage stores any string as
 * given, not just the three constants, and commits it synchronously.
 */
package com.valdator.mchatmessenger.keeper;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguageKeeper {
    public static final String LANGUAGE_CN = "CN";
    public static final String LANGUAGE_EN = "en";
    public static final String FOLLOW_SYSTEM = "follow_system";


    private SharedPreferences mSaveSp;
    private static final String LANGUAGE_SAVE = "LANGUAGE";
    private static final String LANGUAGE_TYPE = "LANGUAGE_TYPE";


    public LanguageKeeper(Context mContext) {
        mSaveSp = mContext.getSharedPreferences(LANGUAGE_SAVE, Context.MODE_PRIVATE);
    }

    /**
     * 获取语言类型
     * @return
     */
    public String getLanguage() {
        return mSaveSp.getString(LANGUAGE_TYPE, FOLLOW_SYSTEM);
    }
    /**
     * 设置语言类型
     */
    public void setLanguage(String language){
        mSaveSp.edit().putString(LANGUAGE_TYPE, language).commit();
    }
}
