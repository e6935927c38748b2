/*
 * Builds avatar drawables: a TextDrawable with a two-character label taken from a nickname, drawn
 * over a background colour. Calls pass from the UserModel overload to the String-colour overload
 * to the int-colour one, which calls getNickNameText. A null user, an unparsable colour or a
 * failure while setting up the drawable each give the tourist label on a fixed colour.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.widget.TextDrawable;

public class UserInfoUtils {
    /**
     * 获取头像显示文字
     */
    public static Drawable getHeadDrawable(Context context, UserModel user) {
        if (user == null) {
            return getHeadDrawable(context, LanguageUtils.getString(R.string.userInfoUtils_tourist), "#88ada6");
        } else {
            return getHeadDrawable(context, user.getNickName(), user.getBackground());
        }
    }

    /**
     * 生成头像显示文字
     */
    public static Drawable getHeadDrawable(Context context, String name, String color) {
        // A null or malformed color string gets the tourist fallback, as in the int overload.
        int background;
        try {
            background = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return getHeadDrawable(context, LanguageUtils.getString(R.string.userInfoUtils_tourist), Color.parseColor("#88ada6"));
        }
        return getHeadDrawable(context, name, background);
    }

    /**
     * 生成头像显示文字
     */
    public static Drawable getHeadDrawable(Context context, String name, int color) {
        TextDrawable drawable = new TextDrawable(context);
        try {
            // Any exception while setting the text or colour replaces both with the tourist
            // fallback.
            drawable.setText(UserInfoUtils.getNickNameText(name));
            drawable.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            drawable.setText(LanguageUtils.getString(R.string.userInfoUtils_tourist));
            drawable.setBackgroundColor(Color.parseColor("#88ada6"));
        }
        return drawable;
    }

    /**
     * 获取头像显示文字
     */
    private static String getNickNameText(String nickname) {
        try {
            if (TextUtils.isEmpty(nickname)) {
                return "";
            }

            int spaceIndex = -1;
            boolean zhFlag = false;
            char[] temp = nickname.toCharArray();
            int len = temp.length;
            // A one-character name is returned whole because there is no second character to pick.
            if (len == 1) {
                return nickname;
            }
            for (int i = 0; i < len; i++) {
                char c = temp[i];
                // The first character above 127 stops the scan and switches to the last two
                // characters: "abc中文" gives "中文".
                if (c > 127) {
                    zhFlag = true;
                    break;
                }
                // A space marks the index after it, so ASCII names give the first letter plus the
                // letter after the first space ("ann lee" gives "al"), or the first two letters
                // when there is no space ("john" gives "jo").
                if (c == ' ') {
                    if (i == 0) {
                        continue;
                    }
                    if (spaceIndex == -1) {
                        spaceIndex = i + 1;
                        continue;
                    }
                    // Each extra space in a run moves the mark past it, so "a  b" gives "ab"; a
                    // space at index 0 is skipped.
                    if (i == spaceIndex) {
                        spaceIndex = i + 1;
                    }
                }
            }
            char[] result = new char[2];
            if (zhFlag) {
                result[0] = temp[len - 2];
                result[1] = temp[len - 1];
            } else {
                result[0] = temp[0];
                result[1] = temp[spaceIndex == -1 ? 1 : spaceIndex];
            }
            return String.valueOf(result);
        } catch (Exception e) {
            return "";
        }

    }

}
