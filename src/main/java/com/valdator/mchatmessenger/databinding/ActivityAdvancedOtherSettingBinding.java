/*
 * Abstract binding for the advanced other-settings layout. It holds final references to five
 * SettingItemView rows and the title bar, which a subclass fills in. Its static inflate and bind
 * methods create or attach a binding for R.layout.activity_advanced_other_setting through
 * ViewDataBinding.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class ActivityAdvancedOtherSettingBinding extends ViewDataBinding {

    @NonNull
    public final com.valdator.mchatmessenger.view.SettingItemView itGlobalReading;
    @NonNull
    public final com.valdator.mchatmessenger.view.SettingItemView itGlobalReadingSaveLocal;
    @NonNull
    public final com.valdator.mchatmessenger.view.SettingItemView itGlobalScreenshotHint;
    @NonNull
    public final com.valdator.mchatmessenger.view.SettingItemView itGlobalWithdrawHint;
    @NonNull
    public final com.valdator.mchatmessenger.view.SettingItemView itVipRegister;
    @NonNull
    public final com.valdator.mchatmessenger.widget.TitleLayout settingTitle;

    /**
     * Takes the views the subclass has already located and stores each one unchanged.
     * _localFieldCount is the number of observation slots the subclass uses.
     */
    protected ActivityAdvancedOtherSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.valdator.mchatmessenger.view.SettingItemView itGlobalReading
, com.valdator.mchatmessenger.view.SettingItemView itGlobalReadingSaveLocal
, com.valdator.mchatmessenger.view.SettingItemView itGlobalScreenshotHint
, com.valdator.mchatmessenger.view.SettingItemView itGlobalWithdrawHint
, com.valdator.mchatmessenger.view.SettingItemView itVipRegister
, com.valdator.mchatmessenger.widget.TitleLayout settingTitle
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itGlobalReading = itGlobalReading;
        this.itGlobalReadingSaveLocal = itGlobalReadingSaveLocal;
        this.itGlobalScreenshotHint = itGlobalScreenshotHint;
        this.itGlobalWithdrawHint = itGlobalWithdrawHint;
        this.itVipRegister = itVipRegister;
        this.settingTitle = settingTitle;
    }

    /**
     * Uses the library's default binding component. When attachToRoot is false, root only supplies
     * layout parameters and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityAdvancedOtherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityAdvancedOtherSettingBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdvancedOtherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdvancedOtherSettingBinding>inflateInternal(inflater, R.layout.activity_advanced_other_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityAdvancedOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAdvancedOtherSettingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdvancedOtherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdvancedOtherSettingBinding>inflateInternal(inflater, R.layout.activity_advanced_other_setting, null, false, component);
    }
    /**
     * Attaches to a view already inflated from R.layout.activity_advanced_other_setting rather
     * than inflating a new one.
     */
    public static ActivityAdvancedOtherSettingBinding bind(@NonNull View view) {
        return ActivityAdvancedOtherSettingBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAdvancedOtherSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument lets a caller supply binding adapters other than the default; the
        // library result is cast to this type.
        return (ActivityAdvancedOtherSettingBinding)bind(component, view, R.layout.activity_advanced_other_setting);
    }
}
