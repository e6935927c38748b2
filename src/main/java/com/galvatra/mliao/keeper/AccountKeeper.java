/*
 * Stores app settings in the private preferences file named "access-token": first-run and
 * first-lead flags, message notification and detail display, vibration and voice switches, and the
 * area code. Every getter and setter is synchronized on the instance. Each setter writes with
 * commit(), so the value is on disk when the setter returns. Each new AccountKeeper reads the same
 * file, so separate instances see the same values.
 */
package com.galvatra.mliao.keeper;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvatra.mliao.ui.BaseApp;

public class AccountKeeper {
    private SharedPreferences sharedPreferences;

    /**
     * Keys for the stored values. Every boolean getter returns true when its key is absent, so a
     * fresh install, or a file emptied by clear(), reads as first run with all switches on.
     */
    public static String IS_FIRST_RUN="isFirstRun";
    public static String IS_FIRST_LEAD="isFirstLead";
    public static String ACCEPT_MSG_NOTIFY="AcceptMsgNotify";
    public static String SHOW_MSG_DETAILS="ShowMsgDetails";
    public static String VIBRATION="vibration";
    public static String OPENVOICE="openVoice";
    public static String AREA_CODE = "areaCode";

    /**
     * Takes its context from BaseApp.getInstance(), so that call must return the application
     * object whenever this constructor runs.
     */
    public AccountKeeper() {
        sharedPreferences=BaseApp.getInstance().getApplicationContext().getSharedPreferences("access-token",Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, after which each getter returns its default again.
     */
    public synchronized void clear(){
        sharedPreferences.edit().clear().commit();
    }

    public synchronized boolean getIsFirstRun(){
        return sharedPreferences.getBoolean(IS_FIRST_RUN,true);
    }

    public synchronized void setIsFirstRun(boolean isFirstRun){
        sharedPreferences.edit().putBoolean(IS_FIRST_RUN,isFirstRun).commit();
    }

    public synchronized boolean getIsFirstLead(){
        return sharedPreferences.getBoolean(IS_FIRST_LEAD,true);
    }

    public synchronized void setIsFirstLead(boolean isFirstRun){
        sharedPreferences.edit().putBoolean(IS_FIRST_LEAD,isFirstRun).commit();
    }
    public synchronized boolean getAcceptMsgNotify(){
        return sharedPreferences.getBoolean(ACCEPT_MSG_NOTIFY,true);
    }

    public synchronized void setAcceptMsgNotify(boolean isAccept){
        sharedPreferences.edit().putBoolean(ACCEPT_MSG_NOTIFY,isAccept).commit();
    }

    public synchronized boolean getShowMsgDetails(){
        return sharedPreferences.getBoolean(SHOW_MSG_DETAILS,true);
    }

    public synchronized void setShowMsgDetails(boolean isChecked){
        sharedPreferences.edit().putBoolean(SHOW_MSG_DETAILS,isChecked).commit();
    }

    public synchronized boolean getVibration(){
        return sharedPreferences.getBoolean(VIBRATION,true);
    }

    public synchronized void setVibration(boolean isChecked){
        sharedPreferences.edit().putBoolean(VIBRATION,isChecked).commit();
    }
    public synchronized boolean getOpenVoice(){
        return sharedPreferences.getBoolean(OPENVOICE,true);
    }

    public synchronized void setOpenVoice(boolean isChecked){
        sharedPreferences.edit().putBoolean(OPENVOICE,isChecked).commit();
    }

    /**
     * Returns "+86" until setAreaCode has stored another value.
     */
    public synchronized String getAreaCode() {
        return sharedPreferences.getString(AREA_CODE, "+86");
    }

    public synchronized void setAreaCode(String code) {
        sharedPreferences.edit().putString(AREA_CODE, code).commit();
    }
}
