/*
 * Picks a random greeting from a fixed list or a random color from a fixed palette, each with
 * equal chance.
 */
package com.galvatra.mliao.util;

import android.graphics.Color;

public class RandomUtils {
    private static final String[] CONTENT_MESSAGES = { "你好，能加个好友吗？",
            "看样子你是不敢加我的！", "我就是想看看你敢不敢加我！", "轻轻一点，送个好友！",
            "我想认识你，加个好友吧！", "本宝宝爱上你了，么么哒！", "亲，一起来一发？", "你好你好！", "一起玩玩视频聊天啊！" };
    private static final String[] RANDOM_COLOR = { "#FFE4C4", "#FFE1FF", "#FFA54F", "#F5F5DC", "#F0F0F0", "#EE8262", "#CDCDB4", "#B9D3EE", "#BDB76B" };
    public static int getColorRandom() {
        int color;
        // Math.random() is in [0,1), so with 9 colors the product truncates to 0 through 8 and
        // never indexes past the end.
        int i = (int) (Math.random() * RANDOM_COLOR.length);
        color = Color.parseColor(RANDOM_COLOR[i]);
        return color;
    }
    public static String getContentRandom(){
        String message;
        int i = (int) (Math.random() * CONTENT_MESSAGES.length);
        message = CONTENT_MESSAGES[i];
        return message;
    }
}
