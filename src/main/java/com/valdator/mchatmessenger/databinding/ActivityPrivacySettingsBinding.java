/*
 * Holds typed references to the views of the privacy-settings layout and the PrivacySettingsVm it
 * shows, and provides static factories that inflate or bind R.layout.activity_privacy_settings.
 * The overloads without a component pass the default binding component. The view fields are fixed
 * at construction, and the model changes only through the abstract setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.PrivacySettingsVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityPrivacySettingsBinding extends ViewDataBinding {

  @NonNull
  public final SwitchButton fingerprintPwd;

  @NonNull
  public final SwitchButton gesturesPwd;

  @NonNull
  public final TextView noSearchTip;

  @NonNull
  public final TitleLayout privacyTitle;

  /**
   * Current view model, null until setVm is called; subclasses read it when computing switch
   * states and visibility.
   */
  @Bindable
  protected PrivacySettingsVm mVm;

  /**
   * The subclass passes the count of observed fields and the views it located; each field is
   * assigned once here.
   */
  protected ActivityPrivacySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton fingerprintPwd, SwitchButton gesturesPwd,
      TextView noSearchTip, TitleLayout privacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintPwd = fingerprintPwd;
    this.gesturesPwd = gesturesPwd;
    this.noSearchTip = noSearchTip;
    this.privacyTitle = privacyTitle;
  }

  /**
   * The subclass implementation records the model and marks bits so that a rebind recomputes the
   * dependent views.
   */
  public abstract void setVm(@Nullable PrivacySettingsVm vm);

  @Nullable
  public PrivacySettingsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated views and may
    // be null.
    return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacySettingsBinding>inflateInternal(inflater, R.layout.activity_privacy_settings, null, false, component);
  }

  public static ActivityPrivacySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_privacy_settings hierarchy for the cast to hold.
    return (ActivityPrivacySettingsBinding)bind(component, view, R.layout.activity_privacy_settings);
  }
}
