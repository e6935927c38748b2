/*
 * Bindable pair of an area name and its dialing code. The pinyin of the name and its first letter
 * are worked out once, at construction, for sorting and section grouping. showLetter is a plain
 * flag that a list can set to show a letter header. Its setter raises no change notification.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;

public class AreaCodeData extends BaseObservable implements Comparable<AreaCodeData> {
    public final String area;
    public final String areaCode;
    public final String letter;
    private final String pinYin;
    private boolean showLetter;

    public AreaCodeData(String area, String areaCode) {
        this.area = area;
        this.areaCode = areaCode;
        // Derived once here and never recomputed, because area is final.
        pinYin = PinYinUtils.getPingYin(area);
        letter = PinYinUtils.getFirstLetter(pinYin);
    }

    @Bindable
    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }


    /**
     * Entries starting with a letter sort before the rest, compared by pinyin;
     * entries that both start with a non-letter are compared by length only.
     */
    @Override
    public int compareTo(@NonNull AreaCodeData data) {
        // Returns 1 whichever side is empty, so an empty entry compares as greater in both
        // directions: a.compareTo(b) and b.compareTo(a) are both 1.
        if (TextUtils.isEmpty(this.pinYin) || TextUtils.isEmpty(data.pinYin)) {
            return 1;
        }
        // Lower-casing makes the comparison case-insensitive. Index 0 is valid below because both
        // strings passed the empty check.
        char[] s1 = this.pinYin.toLowerCase().toCharArray();
        char[] s2 = data.pinYin.toLowerCase().toCharArray();
        int len1 = s1.length;
        int len2 = s2.length;
        int lim, k;
        if (Character.isLetter(s1[0]) || Character.isLetter(s2[0])) {
            if (!Character.isLetter(s1[0])) {
                return 1;
            } else if (!Character.isLetter(s2[0])) {
                return -1;
            } else {
                // Compares char by char up to the shorter length. For example, "beijing" against
                // "bei" ties on 3 chars, then falls to the length check and returns 1.
                lim = (len1 > len2 ? len2 : len1);
                k = 0;
                while (k < lim) {
                    char c1 = s1[k];
                    char c2 = s2[k];
                    if (c1 < c2) {
                        return -1;
                    } else if (c1 > c2) {
                        return 1;
                    }
                    k++;
                }
                if (len1 > len2) {
                    return 1;
                } else if (len1 < len2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        } else {
            // Neither starts with a letter, so the characters are ignored. "12" against "3"
            // returns 1 only because it is longer.
            if (len1 > len2) {
                return 1;
            } else if (len1 < len2) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
