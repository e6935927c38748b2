/*
 * Returns strings in the stored language, keeping the application Resources in a public static
 * field after the first lookup. getString uses that field when it is set. Otherwise it calls
 * getResourse, which writes the chosen locale into the application configuration and updates it.
 * Language2Utils.restartApp sets the field to null so the language is applied again.
 */
package com.valdator.mchatmessenger.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.Locale;

/**
 * 用于在app内部实时切换语言
 */
@Deprecated
public class LanguageUtils {

    /**
     * Null means the locale must be written again on the next getString.
     */
    public static Resources resources;

    private static Resources getResourse() {
        String language = new LanguageKeeper(BaseApp.getInstance()).getLanguage();
        resources = BaseApp.getInstance().getResources();//获得res资源对象
        Configuration config = resources.getConfiguration();
        switch (language) {
            // Unlike Language2Utils, "CN" maps to Locale.CHINESE, which has no country part.
            case "CN":
                config.locale = Locale.CHINESE;
                break;
            case "en":
                config.locale = Locale.ENGLISH;
                break;
            default:
                // follow system
                config.locale = Language2Utils.getSystemLocale();
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(config, dm);
        return resources;
    }

    public static String getString(int id) {
        if (resources != null) {
            return resources.getString(id);
        }
        return getResourse().getString(id);
    }
}
