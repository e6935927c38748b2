/*
 * Remembers the soft keyboard height as an int in a private preferences file named after this
 * class's simple name. setHeight writes it synchronously with commit().
 */
package com.galvatra.mliao.keeper;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvatra.mliao.ui.BaseApp;

public class SoftKeyboardHeightKeeper {

    private static final String SOFT_KEYBOARD_HEIGHT = "SoftKeyboardHeight";

    private SharedPreferences sharedPreferences;

    public SoftKeyboardHeightKeeper() {
        sharedPreferences = BaseApp.getInstance().getApplicationContext().getSharedPreferences(SoftKeyboardHeightKeeper.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns 703 until setHeight has stored a value.
     */
    public int getHeight() {
        return sharedPreferences.getInt(SOFT_KEYBOARD_HEIGHT,703);
    }

    public void  setHeight(int height){
        sharedPreferences.edit().putInt(SOFT_KEYBOARD_HEIGHT,height).commit();
    }
}
