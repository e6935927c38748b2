/*
 * Persists one MAC string in the private "deviceMac" preferences file through the application
 * object. putMac writes synchronously with commit(), and getMac returns null until a value has
 * been stored.
 */
package com.galvatra.mliao.keeper;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvatra.mliao.ui.BaseApp;

public class DeviceMacKeeper {
	private SharedPreferences sp;
	private static final String DEVICE_MAC = "deviceMac";
	private static final String MAC = "Mac";

	public DeviceMacKeeper() {
		sp = BaseApp.getInstance().getSharedPreferences(DEVICE_MAC, Context.MODE_PRIVATE);
	}

	public void putMac(String mac) {
		sp.edit().putString(MAC,mac).commit();
	}
	public String getMac() {
		return sp.getString(MAC, null);
	}
}
