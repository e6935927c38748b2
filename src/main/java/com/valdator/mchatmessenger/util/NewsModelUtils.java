/*
 * Picks a default avatar drawable for a list-item type code and formats unread counts with an
 * upper cap.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.drawable.Drawable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;

public class NewsModelUtils {
    /**
     * 默认头像
     */
    public static Drawable getNewsDefault(int type) {
        int drawableId;
        // Types 4 and 100 share the app logo; any code not listed, e.g. 1, returns null.
        switch (type) {
            case 2:
                drawableId = R.mipmap.ic_group_head;
                break;
            case 4:
            case 100:
                drawableId = R.mipmap.logo;
                break;
            case 5:
                drawableId = R.drawable.icon_mm_service;
                break;
            case 11:
                drawableId = R.drawable.ic_set_user_mchat_id;
                break;
            case 12:
                drawableId = R.mipmap.icon_set_psw;
                break;

            case 9:
                drawableId = R.mipmap.icon_set_head;
                break;

            case 10:
                drawableId = R.mipmap.icon_set_info;
                break;

            case 7:
                drawableId = R.mipmap.icon_bind_phone;
                break;

            case 8:
                drawableId = R.drawable.ic_set_add_friend;
                break;
            default:
                return null;
        }
        return BaseApp.getInstance().getResources().getDrawable(drawableId);
    }

    /**
     * 未读数文本，超过99显示99+
     */
    public static String getUnreadCountStr(int count) {
        // 99 prints "99" and 100 prints "99+"; zero and negative counts are printed as they are,
        // e.g. "0" or "-1".
        if (count > 99) {
            return "99+";
        } else {
            return count + "";
        }
    }

}
