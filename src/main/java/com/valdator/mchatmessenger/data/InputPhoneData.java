/*
 * Bindable phone-entry form: the typed number plus the chosen area name and dialling code. The
 * area and code default to a localized label and "+86" until setArea replaces both.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;

public class InputPhoneData extends BaseObservable {
    public ObservableField<String> phone = new ObservableField<>();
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
     * Name and code are set and notified together, so the two bound labels always change as a
     * pair.
     */
    public void setArea(String area, String areaCode) {
        this.area = area;
        this.areaCode = areaCode;
        notifyPropertyChanged(BR.area);
        notifyPropertyChanged(BR.areaCode);
    }

    /**
     * Clears only the number; the chosen area and code stay as they are.
     */
    public void clear() {
        phone.set("");
    }
}
