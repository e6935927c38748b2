/*
 * Declares the views of the email setting layout and a bindable EmailVerificationData, plus static
 * helpers that inflate that layout or attach to an existing view. The overloads without a
 * component pass DataBindingUtil's default component on to the component-taking ones, which load
 * R.layout.activity_email_setting through inflateInternal or bind. A subclass supplies setData and
 * the actual binding logic.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.EmailVerificationData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityEmailSettingBinding extends ViewDataBinding {
  public final TextView confirm;

  public final View confirmPswLine;

  public final EditText etEmail;

  public final EditText etEmailVerificationCode;

  public final TitleLayout passwordLoginTitle;

  public final View pswLine;

  public final TextView tvGetCaptcha;

  public final TextView tvPasswordAgainPre;

  /**
   * Set by the subclass's setData, returned by getData, and read when values are pushed to the
   * views.
   */
  @Bindable
  protected EmailVerificationData mData;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observables
   * the binding registers.
   */
  protected ActivityEmailSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, View confirmPswLine, EditText etEmail, EditText etEmailVerificationCode,
      TitleLayout passwordLoginTitle, View pswLine, TextView tvGetCaptcha,
      TextView tvPasswordAgainPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.confirmPswLine = confirmPswLine;
    this.etEmail = etEmail;
    this.etEmailVerificationCode = etEmailVerificationCode;
    this.passwordLoginTitle = passwordLoginTitle;
    this.pswLine = pswLine;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvPasswordAgainPre = tvPasswordAgainPre;
  }

  public abstract void setData(@Nullable EmailVerificationData data);

  @Nullable
  public EmailVerificationData getData() {
    return mData;
  }

  @NonNull
  public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailSettingBinding>inflateInternal(inflater, R.layout.activity_email_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ActivityEmailSettingBinding>inflateInternal(inflater, R.layout.activity_email_setting, null, false, component);
  }

  public static ActivityEmailSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_email_setting; the result is cast to this type.
    return (ActivityEmailSettingBinding)bind(component, view, R.layout.activity_email_setting);
  }
}
