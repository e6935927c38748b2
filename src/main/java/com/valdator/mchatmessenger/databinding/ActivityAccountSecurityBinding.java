/*
 * Gives typed, non-null access to the account-security screen's views. These are the title, two
 * SwitchButtons for search and PC-login options, their hint and tip TextViews, the bound-phone
 * rows, change-password, login management and logout entries. Unlike the logout screens, it also
 * carries an AccountSecurityVm variable that layout expressions can read. A caller inflates from
 * R.layout.activity_account_security or binds an existing tree through the static methods, and
 * ViewDataBinding builds the concrete subclass that fills the constructor. The caller then
 * supplies the model with setVm; until then getVm returns null.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.AccountSecurityVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acceptNewNotify;

  @NonNull
  public final TextView acceptNewNotifyHint;

  @Bindable
  protected AccountSecurityVm mVm;

  @NonNull
  public final RelativeLayout activityAccountSecurity;

  @NonNull
  public final TextView changePwd;

  @NonNull
  public final TextView loginManagement;

  @NonNull
  public final SwitchButton noProhibit;

  @NonNull
  public final SwitchButton noSearch;

  @NonNull
  public final TextView noSearchTip;

  @NonNull
  public final LinearLayout prohibitPcLogin;

  @NonNull
  public final TextView prohibitPcLoginHint;

  @NonNull
  public final TextView prohibitPcLoginTip;

  @NonNull
  public final TextView securityBindNum;

  @NonNull
  public final TextView securityBindPhone;

  @NonNull
  public final TitleLayout securityTitle;

  @NonNull
  public final TextView tvLogoutAccount;

  /**
   * Subclasses pass the fifteen located views here. They are stored unchanged in final fields,
   * while _localFieldCount tells the parent how many observable fields to track.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout acceptNewNotify, TextView acceptNewNotifyHint,
      RelativeLayout activityAccountSecurity, TextView changePwd, TextView loginManagement,
      SwitchButton noProhibit, SwitchButton noSearch, TextView noSearchTip,
      LinearLayout prohibitPcLogin, TextView prohibitPcLoginHint, TextView prohibitPcLoginTip,
      TextView securityBindNum, TextView securityBindPhone, TitleLayout securityTitle,
      TextView tvLogoutAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptNewNotify = acceptNewNotify;
    this.acceptNewNotifyHint = acceptNewNotifyHint;
    this.activityAccountSecurity = activityAccountSecurity;
    this.changePwd = changePwd;
    this.loginManagement = loginManagement;
    this.noProhibit = noProhibit;
    this.noSearch = noSearch;
    this.noSearchTip = noSearchTip;
    this.prohibitPcLogin = prohibitPcLogin;
    this.prohibitPcLoginHint = prohibitPcLoginHint;
    this.prohibitPcLoginTip = prohibitPcLoginTip;
    this.securityBindNum = securityBindNum;
    this.securityBindPhone = securityBindPhone;
    this.securityTitle = securityTitle;
    this.tvLogoutAccount = tvLogoutAccount;
  }

  /**
   * Abstract here, so storing the model and scheduling a rebind are left to the concrete subclass.
   * Passing null is allowed.
   */
  public abstract void setVm(@Nullable AccountSecurityVm vm);

  /**
   * Returns whatever was last stored in mVm, or null if no model has been set.
   */
  @Nullable
  public AccountSecurityVm getVm() {
    return mVm;
  }

  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which DataBindingUtil holds as null unless an
    // app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters for the new root.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating the screen without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached and without parent layout parameters until
    // the caller places it.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_account_security, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent looks up the binding for this layout id, and the cast returns it as this type.
    // The vm variable still has to be set afterwards.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
