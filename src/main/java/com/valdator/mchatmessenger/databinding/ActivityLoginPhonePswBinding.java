/*
 * Declares the typed view fields and the data variable for the phone-and-password login layout,
 * and gives static factories that inflate or bind that layout. Concrete subclasses pass
 * already-cast views to the constructor and must implement setData. Every factory either inflates
 * the activity_login_phone_psw layout or binds an existing view against it. The overloads without
 * a component argument fill it in from DataBindingUtil's default.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.LoginPhonePswData;
import com.valdator.mchatmessenger.view.CameraSurfaceView;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityLoginPhonePswBinding extends ViewDataBinding {
  @NonNull
  public final CameraSurfaceView autoCamera;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText loginPhonePswCode;

  @NonNull
  public final TextView loginPhonePswConfirm;

  @NonNull
  public final EditText loginPhonePswEdit;

  @NonNull
  public final TextView loginPhonePswFind;

  @NonNull
  public final View loginPhonePswLine;

  @NonNull
  public final CheckBox loginPhonePswOtherWay;

  @NonNull
  public final TextView loginPhonePswPhone;

  @NonNull
  public final TextView loginPhonePswResend;

  @NonNull
  public final CheckBox loginPhonePswShow;

  @NonNull
  public final TextView loginPhonePswTip;

  @NonNull
  public final TitleLayout loginPhonePswTitle;

  /**
   * Holds the value last given to setData; getData returns it and may return null.
   */
  @Bindable
  protected LoginPhonePswData mData;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed field slots; the
   * views arrive in parameter order and are stored without checks.
   */
  protected ActivityLoginPhonePswBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraSurfaceView autoCamera, FrameLayout container,
      EditText loginPhonePswCode, TextView loginPhonePswConfirm, EditText loginPhonePswEdit,
      TextView loginPhonePswFind, View loginPhonePswLine, CheckBox loginPhonePswOtherWay,
      TextView loginPhonePswPhone, TextView loginPhonePswResend, CheckBox loginPhonePswShow,
      TextView loginPhonePswTip, TitleLayout loginPhonePswTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCamera = autoCamera;
    this.container = container;
    this.loginPhonePswCode = loginPhonePswCode;
    this.loginPhonePswConfirm = loginPhonePswConfirm;
    this.loginPhonePswEdit = loginPhonePswEdit;
    this.loginPhonePswFind = loginPhonePswFind;
    this.loginPhonePswLine = loginPhonePswLine;
    this.loginPhonePswOtherWay = loginPhonePswOtherWay;
    this.loginPhonePswPhone = loginPhonePswPhone;
    this.loginPhonePswResend = loginPhonePswResend;
    this.loginPhonePswShow = loginPhonePswShow;
    this.loginPhonePswTip = loginPhonePswTip;
    this.loginPhonePswTitle = loginPhonePswTitle;
  }

  /**
   * Subclasses store the value, flag it dirty and request a rebind; null is allowed.
   */
  public abstract void setData(@Nullable LoginPhonePswData data);

  @Nullable
  public LoginPhonePswData getData() {
    return mData;
  }

  @NonNull
  public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and component, and returns the binding that the inflation
    // creates.
    return ViewDataBinding.<ActivityLoginPhonePswBinding>inflateInternal(inflater, R.layout.activity_login_phone_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the inflated view is never attached and layout params from a parent are
    // not applied.
    return ViewDataBinding.<ActivityLoginPhonePswBinding>inflateInternal(inflater, R.layout.activity_login_phone_psw, null, false, component);
  }

  public static ActivityLoginPhonePswBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhonePswBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout and casts it; the view must
    // come from activity_login_phone_psw.
    return (ActivityLoginPhonePswBinding)bind(component, view, R.layout.activity_login_phone_psw);
  }
}
