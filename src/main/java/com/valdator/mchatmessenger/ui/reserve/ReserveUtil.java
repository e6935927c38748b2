/*
 * Persists reserve data in SharedPreferences: a Gson-encoded ReserveBean list kept per logged-in
 * jid, and app and roster version strings kept in one file shared by all accounts. Each put uses
 * commit, so it returns only after the write finishes, and each getter reads back what its
 * matching put stored.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.EquipmentUtils;

import java.util.ArrayList;

public class ReserveUtil {
    public static final String RESERVE_BEAN = "reserve_bean";
    public static final String RESERVE_BEAN_KEY = "reserve_bean_key";
    public static final String CURRENT_VERSION = "current_version";
    public static final String CURRENT_VERSION_KEY = "current_version_key";

    public static final String CURRENT_ROSTER_VERSION_KEY = "current_roster_version_key";



    public static void putReserveBean(Context context,ArrayList<ReserveBean> reserveBeans){
        // The file name appends the current jid to RESERVE_BEAN, so each account keeps its own
        // list, and a read under another jid sees a different file.
        SharedPreferences preferences = context.getSharedPreferences(RESERVE_BEAN+ Variables.getInstance().getJid(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String s = gson.toJson(reserveBeans);
        editor.putString(RESERVE_BEAN_KEY,s);
        editor.commit();
    }

    public static ArrayList<ReserveBean> getReserveBean(Context context){
        SharedPreferences preferences = context.getSharedPreferences(RESERVE_BEAN+ Variables.getInstance().getJid(), Context.MODE_PRIVATE);
        String string = preferences.getString(RESERVE_BEAN_KEY, null);
        Gson gson = new Gson();
        // When nothing is stored the string is null and Gson returns null, so callers get null
        // rather than an empty list.
        return gson.fromJson(string, (new TypeToken<ArrayList<ReserveBean>>(){}).getType());
    }

    public static void putVersion(Context context,String currentVersion){
        // Versions live in the CURRENT_VERSION file with no jid suffix.
        SharedPreferences preferences = context.getSharedPreferences(CURRENT_VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CURRENT_VERSION_KEY,currentVersion);
        editor.commit();
    }

    public static String gettVersion(Context context){
        SharedPreferences preferences = context.getSharedPreferences(CURRENT_VERSION, Context.MODE_PRIVATE);
        // Returns null when no version has been stored.
        return preferences.getString(CURRENT_VERSION_KEY, null);
    }

    public static void putRosterVersion(Context context,String rosterVersion){
        SharedPreferences preferences = context.getSharedPreferences(CURRENT_VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String jid = Variables.getInstance().getJid();
        if(TextUtils.isEmpty(jid)){
            EquipmentUtils.getLocalMac();
        }
        // Stored in the same CURRENT_VERSION file as the app version, under its own key, which
        // does not include the jid.
        editor.putString(CURRENT_ROSTER_VERSION_KEY,rosterVersion);
        editor.commit();
    }

    public static String getRosterVersion(Context context){
        SharedPreferences preferences = context.getSharedPreferences(CURRENT_VERSION, Context.MODE_PRIVATE);
        String jid = Variables.getInstance().getJid();
        if(TextUtils.isEmpty(jid)){
            EquipmentUtils.getLocalMac();
        }
        // Defaults to an empty string when absent, unlike gettVersion, which returns null.
        return preferences.getString(CURRENT_ROSTER_VERSION_KEY, "");
    }
}
