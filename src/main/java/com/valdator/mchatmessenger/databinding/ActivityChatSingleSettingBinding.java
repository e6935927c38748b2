/*
 * Abstract binding for the activity_chat_single_setting layout that exposes that screen's views,
 * including the included settings layout as its own binding, plus a SettingSingleVm variable. The
 * static inflate and bind methods create or attach the layout and return the concrete subclass,
 * which passes every view to the protected constructor and implements setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SettingSingleVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ActivityChatSingleSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityChatSingleSetting;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAutoClear;

  /**
   * This is an included layout, so the field is a nested binding rather than a view, and its views
   * are reached through it.
   */
  @NonNull
  public final LayoutSettingBinding llSetting;

  @NonNull
  public final TextView settingDeleteTimeType;

  /**
   * A circular image view from an outside widget library.
   */
  @NonNull
  public final CircleImageView settingHead;

  @NonNull
  public final TitleLayout settingTitle;

  /**
   * Set by the subclass setVm; Bindable so that changes can be announced.
   */
  @Bindable
  protected SettingSingleVm mVm;

  /**
   * Callers must pass the views in exactly this order; each one is stored once in a final field.
   */
  protected ActivityChatSingleSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityChatSingleSetting, TextView addFriend,
      ImageView ivAdd, LinearLayout llAutoClear, LayoutSettingBinding llSetting,
      TextView settingDeleteTimeType, CircleImageView settingHead, TitleLayout settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChatSingleSetting = activityChatSingleSetting;
    this.addFriend = addFriend;
    this.ivAdd = ivAdd;
    this.llAutoClear = llAutoClear;
    this.llSetting = llSetting;
    this.settingDeleteTimeType = settingDeleteTimeType;
    this.settingHead = settingHead;
    this.settingTitle = settingTitle;
  }

  public abstract void setVm(@Nullable SettingSingleVm Vm);

  @Nullable
  public SettingSingleVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSingleSettingBinding>inflateInternal(inflater, R.layout.activity_chat_single_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSingleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityChatSingleSettingBinding>inflateInternal(inflater, R.layout.activity_chat_single_setting, null, false, component);
  }

  public static ActivityChatSingleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSingleSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout.
    return (ActivityChatSingleSettingBinding)bind(component, view, R.layout.activity_chat_single_setting);
  }
}
