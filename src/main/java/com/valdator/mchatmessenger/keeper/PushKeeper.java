/*
 * Remembers the push channel a user chose and resolves it against whether Google push can be used
 * on this device. getINSTANCE creates one shared instance on first call. Its preferences file is
 * opened from BaseApp at that moment.
 */
package com.valdator.mchatmessenger.keeper;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUtils;

public class PushKeeper {
    private static PushKeeper INSTANCE = null;
    public static PushKeeper getINSTANCE(){
        if (INSTANCE == null){
            INSTANCE = new PushKeeper();
        }
        return INSTANCE;
    }
    private PushKeeper(){}

    public static final String TYPE_DEFAULT = "default";
    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_GOOGLE = "google";


    private SharedPreferences mSaveSp = BaseApp.getInstance().getSharedPreferences(PUSH_SAVE, Context.MODE_PRIVATE);
    private static final String PUSH_SAVE = "push_save";
    private static final String PUSH_TYPE = "push_type";

    /**
     * 获取推送类型
     * @return
     */
    public String getPushType() {
        String type = mSaveSp.getString(PUSH_TYPE, TYPE_DEFAULT);
        // Both the unset "default" value and a stored "google" are re-checked on every call. A
        // device where AppUtils reports Google push unusable therefore gets "system" even after
        // "google" was saved. Any other stored string, such as "system", is returned unchanged.
        if (type.equals(TYPE_DEFAULT)){
            return AppUtils.isCanUseGoolePush()?TYPE_GOOGLE:TYPE_SYSTEM;
        }else if (type.equals(TYPE_GOOGLE)){
            return AppUtils.isCanUseGoolePush()?TYPE_GOOGLE:TYPE_SYSTEM;
        }
        return type;
    }
    /**
     * 设置推送类型
     */
    public void setPushType(String language){
        mSaveSp.edit().putString(PUSH_TYPE, language).commit();
    }
}
