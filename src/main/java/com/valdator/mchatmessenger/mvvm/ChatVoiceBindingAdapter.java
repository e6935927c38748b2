/*
 * Formats a number of seconds as a zero-padded minutes:seconds string.
 */
package com.valdator.mchatmessenger.mvvm;

public class ChatVoiceBindingAdapter {
    /***
     * 格式化显示 00:00 的秒
     *
     * @param second
     * @return
     */
    public static String getAudioTime(int second) {
        StringBuilder builder = new StringBuilder(5);
        // Minutes are not capped. 125 gives "02:05" and 6000 gives "100:00".
        int minute = second / 60;
        if (minute < 10) {
            builder.append(0);
            builder.append(minute);
        } else {
            builder.append(minute);
        }
        builder.append(":");
        int sec = second % 60;
        if (sec < 10) {
            builder.append(0);
            builder.append(sec);
        } else {
            builder.append(sec);
        }
        return builder.toString();
    }
}
