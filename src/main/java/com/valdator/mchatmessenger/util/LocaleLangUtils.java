/*
 * Stores a user-chosen Locale as JSON in the app's default shared preferences under
 * "locale_lang_key", reads it back, and applies a locale to the app-wide Resources configuration.
 * updateLocale changes the configuration first and then saves the choice. needUpdateLocale
 * compares a candidate with the current configuration locale so callers can skip an update that
 * changes nothing.
 */
package com.valdator.mchatmessenger.util;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.Locale;

/**
 * 更新当前语言，整个app生效
 */
public class LocaleLangUtils {

    public static final Locale LOCALE_CHINESE = Locale.CHINA;
    public static final Locale LOCALE_ENGLISH = Locale.US;
    public static final Locale LOCALE_SYSTEM = new Locale("");

    /**
     * 用户设置好的语言
     */
    public static Locale getUserSetLocale() {
        String localeJson = SpUtils.get(BaseApp.getInstance(), SpUtils.getDefaultName()).getString("locale_lang_key", "");
        // Nothing saved yet gives null, so callers must treat null as "no user choice".
        if (TextUtils.isEmpty(localeJson)) {
            return null;
        }
        return JSON.parseObject(localeJson, Locale.class);
    }

    /**
     * 获取当前系统语言
     */
    public static Locale getCurrentLocale() {
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale; older versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return BaseApp.getInstance().getResources().getConfiguration().getLocales().get(0);
        } else {
            return BaseApp.getInstance().getResources().getConfiguration().locale;
        }
    }

    /**
     * 存储用户设置好的语言
     */
    public static void saveUserSetLocale(Locale locale) {
        // A null locale is ignored, so any earlier saved choice stays in place.
        if (locale == null) return;
        String localeJson = JSON.toJSONString(locale);
        // commit() writes synchronously, so the value is stored before this method returns.
        SpUtils.getEditor(BaseApp.getInstance(), SpUtils.getDefaultName()).putString("locale_lang_key", localeJson).commit();
    }


    /**
     * 更换应用语言，并存储用户选择的语言
     */
    public static void updateLocale(Locale newUserLocale) {
        //设置语言
        Configuration config = BaseApp.getInstance().getResources().getConfiguration();
        config.setLocale(newUserLocale);
        DisplayMetrics dm = BaseApp.getInstance().getResources().getDisplayMetrics();
        BaseApp.getInstance().getResources().updateConfiguration(config, dm);

        //存储用户选择的locale
        saveUserSetLocale(newUserLocale);

    }


    /**
     * 判断当前系统语言，与想要设置的语言是否一致，如果一致，则不用更改，如果不一致，这进行更改
     */
    public static boolean needUpdateLocale(Locale newUserLocale) {
        // A null candidate gives false; otherwise Locale.equals decides, so en_US and plain en
        // count as different.
        return (newUserLocale != null && !getCurrentLocale().equals(newUserLocale));
    }

}
