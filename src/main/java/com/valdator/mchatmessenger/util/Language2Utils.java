/*
 * Chooses the app locale from the value LanguageKeeper stores, falling back to the system locale
 * narrowed to Chinese or English, and applies it to a context's resources. getAttachBaseContext
 * delegates straight to setAppLanguage. localeChangeAndRestartApp compares a new system locale
 * with the current one while the app follows the system and calls restartApp. restartApp clears
 * LanguageUtils' cached resources, stops XmppService, finishes all activities, starts
 * PreLoadingActivity and kills the process.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.ui.activity.PreLoadingActivity;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;

import java.util.Locale;

/**
 * 多语言设置工具类
 */
public final class Language2Utils {

    private Language2Utils() {
    }

    private static final String TAG = "Language2Utils";

    public static Context getAttachBaseContext(Context context) {
        return Language2Utils.setAppLanguage(context);
    }

    public static Context setAppLanguage(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = getAppLocale(context);
        // On N and later, the passed resources are updated in place and a new configuration
        // context is also returned. Below N, only the in-place update is done and the original
        // context comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
            Context configurationContext = context.createConfigurationContext(config);
            resources.updateConfiguration(config, dm);
            return configurationContext;
        } else {
            config.locale = locale;
            config.setLocale(locale);
            resources.updateConfiguration(config, dm);
            return context;
        }
    }

    public static Locale getSystemLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BLog.i(TAG, "get system locale N+: " + LocaleList.getDefault() + ", adjusted: " + LocaleList.getAdjustedDefault());
            locale = LocaleList.getAdjustedDefault().get(0);
        } else {
            BLog.i(TAG, "get system locale N-: " + Locale.getDefault());
            locale = Locale.getDefault();
        }
        BLog.i(TAG, "get system locale: " + locale);
        // Only the language is compared, so any Chinese variant maps to Locale.CHINA and every
        // other language maps to English.
        if (Locale.CHINA.getLanguage().equals(locale.getLanguage())) {
            return Locale.CHINA;
        } else {
            return Locale.ENGLISH;
        }
    }

    public static Locale getAppLocale(Context context) {
        String lang = new LanguageKeeper(context).getLanguage();
        BLog.i(TAG, "get app locale keeper: " + lang);
        // The stored codes "CN" and "en" pick fixed locales, and anything else, "follow_system"
        // included, uses the system locale. A null stored value throws in the switch.
        switch (lang) {
            case "CN":
                return Locale.CHINA;
            case "en":
                return Locale.ENGLISH;
            default:
                // follow system
                return getSystemLocale();
        }
    }

    /**
     * @param context
     * @return true follow system
     */
    public static boolean isSystemLocale(Context context) {
        return "follow_system".equals(new LanguageKeeper(context).getLanguage());
    }

    /**
     * Restart the app if the system language changes while the app follows the system language
     *
     * @param context
     * @param newConfigLocale
     */
    public static void localeChangeAndRestartApp(Context context, Locale newConfigLocale) {
        // The new locale is narrowed to CHINA or ENGLISH as getSystemLocale does, then only
        // languages are compared. Switching the phone from French to German keeps English, so
        // nothing restarts.
        if (isSystemLocale(context)
                && !(Locale.CHINA.getLanguage().equals(newConfigLocale.getLanguage()) ? Locale.CHINA : Locale.ENGLISH)
                .getLanguage().equals(getAppLocale(context).getLanguage())) {
            restartApp(context);
        }
    }

    public static void restartApp(Context context) {
        // With the cache cleared, the next LanguageUtils.getString reapplies the language.
        LanguageUtils.resources = null;

        setAppLanguage(context);
        context.stopService(new Intent(context, XmppService.class));
        ActivityStack.finishAllActivity();

        Intent intent = new Intent(context, PreLoadingActivity.class);
        // CLEAR_TASK together with NEW_TASK makes PreLoadingActivity the only activity in its
        // task. The start request is issued before the process is killed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
