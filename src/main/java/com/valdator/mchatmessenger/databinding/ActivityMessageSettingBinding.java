/*
 * Declares the typed view handles and the vm variable for the message-settings layout, and offers
 * inflate and bind entry points. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload loads
 * R.layout.activity_message_setting and casts the result to this type. The subclass supplies the
 * setVm behaviour.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.valdator.mchatmessenger.R;

  public abstract class ActivityMessageSettingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout acceptNewNotify;
  @NonNull
  public final android.widget.LinearLayout settingNewsTop;
  @NonNull
  public final android.widget.LinearLayout vibration;
  @NonNull
  public final android.widget.LinearLayout voice;
  /**
   * Holds the view model read by the subclass's bindings. getVm returns it as stored, which may be
   * null.
   */
  @Bindable
  protected com.valdator.mchatmessenger.vm.MessageSetVm mVm;

  protected ActivityMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout acceptNewNotify, android.widget.LinearLayout settingNewsTop,
        android.widget.LinearLayout vibration, android.widget.LinearLayout voice) {
    // _localFieldCount sets how many observables the subclass can register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptNewNotify = acceptNewNotify;
    this.settingNewsTop = settingNewsTop;
    this.vibration = vibration;
    this.voice = voice;
  }

  public abstract void setVm(@Nullable com.valdator.mchatmessenger.vm.MessageSetVm Vm);

  @Nullable
  public com.valdator.mchatmessenger.vm.MessageSetVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
      @Deprecated
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated views are added to root. Otherwise root only supplies
    // layout parameters.
    return (ActivityMessageSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
      @Deprecated
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the views come back detached.
    return (ActivityMessageSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_setting, null, false, bindingComponent);
  }

  public static ActivityMessageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
      @Deprecated
  public static ActivityMessageSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from activity_message_setting, since the result is cast to this layout's
    // binding type.
    return (ActivityMessageSettingBinding)bind(bindingComponent, view, R.layout.activity_message_setting);
  }
}
