/*
 * Builds a text avatar drawable that shows two characters of a nickname over a background colour.
 * The overloads pass the input along a chain: UserModel, then colour string, then parsed int
 * colour. At each step the code falls back to the localized tourist label on "#88ada6" in three
 * cases: the user is null, the colour string can't be parsed, or building the text throws.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.widget.TextDrawable;

public class UserInfoUtils {

    public static Drawable getHeadDrawable(Context context, UserModel userInfo) {
        Drawable drawable;
        // A missing user gets the tourist label with the fixed colour.
        if (userInfo == null) {
            drawable = getHeadDrawable(context, LanguageUtils.getString(R.string.userInfoUtils_tourist), "#88ada6");
        } else {
            drawable = getHeadDrawable(context, userInfo.getNickName(), userInfo.getBackground());
        }
        return drawable;
    }

    public static Drawable getHeadDrawable(Context context, String nickName, String background) {
        // parseColor throws on a null or malformed string, in which case the tourist fallback
        // is used instead.
        int color;
        try {
            color = Color.parseColor(background);
        } catch (Exception e) {
            e.printStackTrace();
            return getHeadDrawable(context, LanguageUtils.getString(R.string.userInfoUtils_tourist), Color.parseColor("#88ada6"));
        }
        return getHeadDrawable(context, nickName, color);
    }

    public static Drawable getHeadDrawable(Context context, String nickName, @ColorInt int background) {
        TextDrawable drawable = new TextDrawable(context);

        // getNickNameText throws for a null nickname (toCharArray) or an empty one (chars[0] on a
        // zero-length array). The catch below turns either case into the tourist avatar.
        try {
            drawable.setText(getNickNameText(nickName));
            drawable.setBackgroundColor(background);
        } catch (Exception e) {
            e.printStackTrace();
            drawable.setText(LanguageUtils.getString(R.string.userInfoUtils_tourist));
            drawable.setBackgroundColor(Color.parseColor("#88ada6"));
        }

        return drawable;
    }

    /**
     * A one-character nickname is returned as is. If any character above 127 is met, the last two
     * characters are used, so "ab中文" gives "中文". Otherwise the result is the first character plus
     * the one after the first space, or the second character if there is no space. For example,
     * "John Smith" finds its space at index 4, so space becomes 5 and the result is "JS"; "alice"
     * gives "al".
     */
    private static String getNickNameText(String nickname) {
        String text;
        char[] chars = nickname.toCharArray();
        int length = chars.length;
        if (length == 1) {
            return nickname;
        }

        int space = -1;

        boolean multiByte = false;
        for (int i = 0; i < length; i++) {
            // The scan stops at the first non-ASCII character, so a space after that point is
            // never looked at.
            if (chars[i] > 127) {
                multiByte = true;
                break;
            }

            // A space at index 0 is ignored. A run of spaces moves the pick past all of them: in
            // "a  b", index 1 sets space to 2, then index 2 equals space and sets it to 3, which
            // gives "ab".
            if (chars[i] == ' ' && i != 0 && (space == -1 || i == space)) {
                space = i + 1;
            }
        }

        char[] c = new char[2];
        if (multiByte) {  //多字符
            c[0] = chars[length - 2];
            c[1] = chars[length - 1];
        } else {
            c[0] = chars[0];
            c[1] = chars[space == -1 ? 1 : space];
        }

        text = String.valueOf(c);
        return text;
    }
}
