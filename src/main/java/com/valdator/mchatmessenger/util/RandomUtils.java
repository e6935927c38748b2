/*
 * Picks a random friend-request greeting and a random background colour from two fixed tables,
 * each entry equally likely.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.Color;

public class RandomUtils {

    private final static String[] CONTENTS = {"您好，能加个好友吗？", "看样子您是不敢加我的！", "我就是想看看您敢不敢加我！", "轻轻一点，送个好友！", "我想认识您，加个好友吧！", "本宝宝爱上您了，么么哒！", "亲，一起来一发？", "您好您好！", "一起玩玩视频聊天啊！" };

    private final static String[] RANDOM_COLOR = {"#FFE4C4", "#FFE1FF", "#FFA54F", "#F5F5DC", "#F0F0F0", "#EE8262", "#CDCDB4", "#B9D3EE", "#BDB76B" };

    public static int getColorRandom() {
        // Math.random() is below 1, so the truncated index runs from 0 to length minus 1.
        return Color.parseColor(RANDOM_COLOR[(int) (Math.random() * RANDOM_COLOR.length)]);
    }

    public static String getContentRandom() {
        return CONTENTS[(int) (Math.random() * CONTENTS.length)];
    }
}
