/*
 * Stores first-run flags, several on/off message settings and a dialing area code in one private
 * preferences file, with each getter and setter pair bound to one key. A getter returns its
 * default when the key has never been written: true for every flag and "+86" for the area code.
 * Every method is synchronized, but the lock is the object itself, so calls are only serialized
 * through the same AccountKeeper. Writes use commit(), so a setter returns only after the value
 * has reached disk.
 */
package com.valdator.mchatmessenger.keeper;

import android.content.SharedPreferences;

import com.valdator.mchatmessenger.ui.BaseApp;

public class AccountKeeper {

  /**
   * These key strings are public and not final; if one is changed, values stored under the old
   * string are no longer found, and the getter returns its default.
   */
  public static String IS_FIRST_RUN = "isFirstRun";
  public static String IS_FIRST_LEAD = "isFirstLead";
  public static String ACCEPT_MSG_NOTIFY = "AcceptMsgNotify";
  public static String SHOW_MSG_DETAILS = "ShowMsgDetails";
  public static String VIBRATION = "vibration";
  public static String OPENVOICE = "openVoice";
  public static String AREA_CODE = "areaCode";

  private SharedPreferences sharedPreferences = null;

  /**
   * The context comes from BaseApp.getInstance(), so the application object must already exist.
   * Mode 0 is Context.MODE_PRIVATE.
   */
  public AccountKeeper() {
    sharedPreferences = BaseApp.getInstance()
        .getApplicationContext()
        .getSharedPreferences("access-token", 0);
  }

  /**
   * Empties the whole file, so afterwards each getter falls back to its default; for example,
   * getIsFirstRun() becomes true again.
   */
  public synchronized void clear() {
    sharedPreferences.edit().clear().commit();
  }

  public synchronized boolean getIsFirstRun() {
    return sharedPreferences.getBoolean(IS_FIRST_RUN, true);
  }

  public synchronized void setIsFirstRun(boolean isfirst) {
    sharedPreferences.edit().putBoolean(IS_FIRST_RUN, isfirst).commit();
  }

  public synchronized boolean getIsFirstLead() {
    return sharedPreferences.getBoolean(IS_FIRST_LEAD, true);
  }

  public synchronized void setIsFirstLead(boolean isfirst) {
    sharedPreferences.edit().putBoolean(IS_FIRST_LEAD, isfirst).commit();
  }

  public synchronized boolean getAcceptMsgNotify() {
    return sharedPreferences.getBoolean(ACCEPT_MSG_NOTIFY, true);
  }

  public synchronized void setAcceptMsgNotify(boolean AcceptMsgNotify) {
    sharedPreferences.edit().putBoolean(ACCEPT_MSG_NOTIFY, AcceptMsgNotify).commit();
  }

  public synchronized boolean getShowMsgDetails() {
    return sharedPreferences.getBoolean(SHOW_MSG_DETAILS, true);
  }

  public synchronized void setShowMsgDetails(boolean ShowMsgDetails) {
    sharedPreferences.edit().putBoolean(SHOW_MSG_DETAILS, ShowMsgDetails).commit();
  }

  public synchronized boolean getVibration() {
    return sharedPreferences.getBoolean(VIBRATION, true);
  }

  public synchronized void setVibration(boolean vibration) {
    sharedPreferences.edit().putBoolean(VIBRATION, vibration).commit();
  }

  public synchronized boolean getOpenVoice() {
    return sharedPreferences.getBoolean(OPENVOICE, true);
  }

  public synchronized void setOpenVoice(boolean openVoice) {
    sharedPreferences.edit().putBoolean(OPENVOICE, openVoice).commit();
  }

  public synchronized String getAreaCode() {
    return sharedPreferences.getString(AREA_CODE, "+86");
  }

  public synchronized void setAreaCode(String areaCode) {
    sharedPreferences.edit().putString(AREA_CODE, areaCode).commit();
  }
}
