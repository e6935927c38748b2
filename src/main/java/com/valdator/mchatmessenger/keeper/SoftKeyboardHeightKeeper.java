/*
 * Keeps one soft keyboard height integer in its own preferences file so it survives restarts;
 * getHeight returns 703 until setHeight has committed a value.
 */
package com.valdator.mchatmessenger.keeper;

import android.content.SharedPreferences;

import com.valdator.mchatmessenger.ui.BaseApp;

public class SoftKeyboardHeightKeeper {
    private static final String SOFT_KEYBOARD_HEIGHT = "SoftKeyboardHeight";

    private SharedPreferences sharedPreferences = null;
    public SoftKeyboardHeightKeeper() {
        sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences("SoftKeyboardHeightKeeper", 0);
    }

    public int getHeight(){
        return sharedPreferences.getInt(SOFT_KEYBOARD_HEIGHT, 703);
    }

    public void setHeight(int height){
        sharedPreferences.edit().putInt(SOFT_KEYBOARD_HEIGHT, height).commit();
    }
}
