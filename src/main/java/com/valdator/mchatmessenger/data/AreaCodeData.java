/*
 * One selectable area with its dialling code, plus a pinyin key for sorting and a first letter for
 * index headers. The pinyin and the letter are both computed once in the constructor from the area
 * name. showLetter is a bindable flag held for the view.
 */
package com.valdator.mchatmessenger.data;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.teltano.bxlib.utils.PinYinUtils;

public class AreaCodeData extends BaseObservable implements Comparable<AreaCodeData>{
    public final String area;
    public final String areaCode;
    private final String pinYin;
    public final String letter;
    private boolean showLetter;

    public AreaCodeData(String area, String areaCode) {
        this.area = area;
        this.areaCode = areaCode;
        pinYin = PinYinUtils.getPingYin(area);
        letter = PinYinUtils.getFirstLetter(pinYin);
    }

    @Bindable
    public boolean isShowLetter() {
        return showLetter;
    }

    /**
     * Stores the flag only; no property-change notification is raised.
     */
    public void setShowLetter(boolean visible){
        showLetter = visible;
    }

    @Override
    public int compareTo(AreaCodeData another) {
        // If either side has an empty pinyin, the result is 1. This check also keeps the index-0
        // reads below in range.
        if (TextUtils.isEmpty(pinYin) || TextUtils.isEmpty(another.pinYin)) {
            return 1;
        }

        char[] lValues = pinYin.toLowerCase().toCharArray();
        char[] rValues = another.pinYin.toLowerCase().toCharArray();
        int lLength = lValues.length;
        int rLength = rValues.length;

        // A key that starts with a letter sorts before one that does not. Two letter-led keys
        // compare lowercase characters one by one, and a shared prefix puts the shorter key first,
        // e.g. "bei" sorts before "beijing".
        if(Character.isLetter(lValues[0]) || Character.isLetter(rValues[0])) {
            if (!Character.isLetter(lValues[0])) {
                return 1;
            }

            if (!Character.isLetter(rValues[0])) {
                return -1;
            }

            int len = (lLength > rLength) ? rLength : lLength;
            for (int i = 0; i < len; i++) {
                char l = lValues[i];
                char r = rValues[i];
                if (l < r) {
                    return -1;
                } else if (l > r) {
                    return 1;
                }
            }

            if (lLength > rLength) {
                return 1;
            } else if (lLength < rLength) {
                return -1;
            }
            return 0;
        } else {
            // Neither key starts with a letter, so only lengths are compared: "12" sorts before
            // "123", and equal lengths tie.
            if (lLength > rLength) {
                return 1;
            } else if (lLength < rLength) {
                return -1;
            }
            return 0;
        }
    }
}
