/*
 * Stores small values in SharedPreferences through static helpers. The quick-reply list is written
 * as Gson JSON into a file named from RESERVE_BEAN plus the current account's jid, so each account
 * keeps its own list. ReserveReplyActivity and ReserveReplyInfoActivity read and write that whole
 * list at once. Two version strings live in one CURRENT_VERSION file under separate keys, and no
 * account is part of that file name.
 */
package com.galvatra.mliao.ui.reserve;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.EquipmentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReserveUtil {
    public static final String RESERVE_BEAN="reserve_bean";
    public static final String CURRENT_VERSION="current_version";
    public static final String RESERVE_BEAN_KEY="reserve_bean_key";
    public static final String CURRENT_VERSION_KEY="current_version_key";
    public static final String CURRENT_ROSTER_VERSION_KEY="current_roster_version_key";
    /**
     * Each method first asks PatchProxy. When it reports isSupported, the patch's result is used
     * and the stored-value code is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void putReserveBean(Context context, ArrayList<ReserveBean> reserveBeans){
        if (PatchProxy.proxy(new Object[]{context, reserveBeans}, null, changeQuickRedirect, true, 7141, new Class[]{Context.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The jid is read on every call, so a write and a later read reach the same file only
        // while the same account is current.
        SharedPreferences preferences=context.getSharedPreferences(RESERVE_BEAN+Variables.getInstance().getJid(),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        Gson gson=new Gson();
        // The whole list is serialised and replaces whatever was stored; an empty list is stored
        // as an empty JSON array.
        String str=gson.toJson(reserveBeans);
        editor.putString(RESERVE_BEAN_KEY,str);
        // commit writes synchronously, so a getReserveBean call right after this sees the new
        // list.
        editor.commit();
    }

    public static ArrayList<ReserveBean> getReserveBean(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7142, new Class[]{Context.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<ReserveBean>) result.result;
        }
        SharedPreferences preferences=context.getSharedPreferences(RESERVE_BEAN+Variables.getInstance().getJid(),Context.MODE_PRIVATE);
        Gson gson=new Gson();
        // A missing key yields null, which Gson turns into a null list; callers treat null as
        // nothing saved yet.
        String str=preferences.getString(RESERVE_BEAN_KEY,null);
        // The TypeToken keeps the element type, so entries come back as ReserveBean objects rather
        // than generic maps.
        Type type=new TypeToken<ArrayList<ReserveBean>>(){}.getType();
        ArrayList<ReserveBean> reserveBeans=gson.fromJson(str,type);
        return reserveBeans;
    }


    public static void putVersion(Context context,String version){
        if (PatchProxy.proxy(new Object[]{context, version}, null, changeQuickRedirect, true, 7143, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences preferences=context.getSharedPreferences(CURRENT_VERSION,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString(CURRENT_VERSION_KEY,version);
        editor.commit();
    }
    public static String gettVersion(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7144, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SharedPreferences preferences=context.getSharedPreferences(CURRENT_VERSION,Context.MODE_PRIVATE);
        // Returns null when no version has been saved.
        return preferences.getString(CURRENT_VERSION_KEY,null);
    }


    public static void putRosterVersion(Context context,String version){
        if (PatchProxy.proxy(new Object[]{context, version}, null, changeQuickRedirect, true, 7145, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences preferences=context.getSharedPreferences(CURRENT_VERSION,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        String jid= Variables.getInstance().getJid();
        if (TextUtils.isEmpty(jid)){
            jid= EquipmentUtils.getLocalMac();
        }
        editor.putString(CURRENT_ROSTER_VERSION_KEY,version);
        editor.commit();
    }
    public static String getRosterVersion(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7146, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SharedPreferences preferences=context.getSharedPreferences(CURRENT_VERSION,Context.MODE_PRIVATE);
        String jid= Variables.getInstance().getJid();
        if (TextUtils.isEmpty(jid)){
            jid= EquipmentUtils.getLocalMac();
        }
        // Unlike gettVersion, a missing roster version comes back as an empty string, not null.
        return preferences.getString(CURRENT_ROSTER_VERSION_KEY,"");
    }
}
