/*
 * Typed access to the views of the send-SMS layout: final references to a title bar and two text
 * views, plus a bindable SendSmsActivity variable whose setter is left to a concrete subclass.
 * Every inflate and bind factory ends in ViewDataBinding's internals with
 * R.layout.activity_send_sms, and the overloads without a component pass DataBindingUtil's default
 * component.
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

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.SendSmsActivity;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_send_sms, plus the SendSmsActivity sendSms the
 * layout binds to.
 */
public abstract class ActivitySendSmsBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout help;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @Bindable
  protected SendSmsActivity mSendSms;

  /**
   * The views are found elsewhere and passed in once, so each field keeps the same view for the
   * life of this binding.
   */
  protected ActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleLayout help, TextView nickname, TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.nickname = nickname;
    this.phone = phone;
  }

  /**
   * The base class declares no body here; getSendSms only reads mSendSms, so it returns null until
   * that field is assigned.
   */
  public abstract void setSendSms(@Nullable SendSmsActivity sendSms);

  @Nullable
  public SendSmsActivity getSendSms() {
    return mSendSms;
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendSmsBinding>inflateInternal(inflater, R.layout.activity_send_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is inflated unattached and the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<ActivitySendSmsBinding>inflateInternal(inflater, R.layout.activity_send_sms, null, false, component);
  }

  public static ActivitySendSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_send_sms.
    return (ActivitySendSmsBinding)bind(component, view, R.layout.activity_send_sms);
  }
}
