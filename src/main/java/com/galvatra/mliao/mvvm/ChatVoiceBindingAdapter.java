/*
 * Formats a voice message duration given in seconds as zero-padded minutes and seconds.
 */
package com.galvatra.mliao.mvvm;

public class ChatVoiceBindingAdapter {
    // formats seconds as mm:ss
    public static String getAudioTime(int time){
        StringBuilder sb = new StringBuilder(5);
        // Minutes are not capped at 59, so 3725 seconds gives "62:05".
        int m = time/60;
        if(m < 10){
            sb.append(0).append(m);
        }else{
            sb.append(m);
        }
        sb.append(":");
        int se = time%60;
        if(se < 10){
            sb.append(0).append(se);
        }else{
            sb.append(se);
        }
        return sb.toString();
    }
}
