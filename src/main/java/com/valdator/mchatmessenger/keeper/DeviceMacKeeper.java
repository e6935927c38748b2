/*
 * Keeps one MAC string in its own private preferences file, opened from BaseApp when the object is
 * created; getMac returns null until putMac has committed a value.
 */
package com.valdator.mchatmessenger.keeper;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdator.mchatmessenger.ui.BaseApp;

public class DeviceMacKeeper {
    private static final String DEVICE_MAC = "deviceMac";
    private static final String MAC = "Mac";
    private SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(DEVICE_MAC, Context.MODE_PRIVATE);
    public void putMac(String mac){
        sp.edit().putString(MAC, mac)
                .commit();
    }
    public String getMac(){
        return sp.getString(MAC, null);
    }
}
