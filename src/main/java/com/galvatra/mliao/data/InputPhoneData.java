/*
 * Observable phone-entry model holding the typed number and the chosen area with its dialing code.
 * The area defaults to "+86" with a localized label.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

import com.galvatra.mliao.BR;
import com.galvatra.mliao.R;
import com.galvatra.mliao.util.LanguageUtils;

/**
 * Description:获取手机验证码的数据
 */

public class InputPhoneData extends BaseObservable {
    public ObservableField<String> phone = new ObservableField<>();
    /**
     * Read once at construction through LanguageUtils, so it is not re-read if the language
     * changes later.
     */
    private String area = LanguageUtils.getString(R.string.register_layout_title);
    private String areaCode = "+86";

    @Bindable
    public String getArea() {
        return area;
    }

    @Bindable
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Area and code change together and both are notified, so bound views always show a matching
     * pair.
     */
    public void setArea(String area, String areaCode) {
        this.area = area;
        this.areaCode = areaCode;
        notifyPropertyChanged(BR.area);
        notifyPropertyChanged(BR.areaCode);
    }

    public void clear() {
        phone.set("");
    }
}
