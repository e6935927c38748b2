/*
 * Declares the public view fields of the username login layout and a bindable LoginVm, plus static
 * inflate and bind helpers tied to R.layout.activity_username_login. Each view field is final and
 * set once in the constructor, from the views a subclass locates. Storing a view model is left to
 * the abstract setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.LoginVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Callers reach the login views through these final fields after inflate or bind, with no further
 * lookup.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityUsernameLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RelativeLayout loginContainer;

  /**
   * loginGap and the two line fields are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final android.view.View loginGap;

  @NonNull
  public final android.view.View loginLinePassword;

  @NonNull
  public final android.view.View loginLineUserName;

  @NonNull
  public final TextView loginLogo;

  /**
   * loginPassword and loginUserName are the only editable views held by this binding.
   */
  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView loginPasswordPrompt;

  @NonNull
  public final TextView loginPhoneNum;

  @NonNull
  public final EditText loginUserName;

  @NonNull
  public final android.widget.ImageView loginUserNameIcon;

  @NonNull
  public final TitleLayout title;

  /**
   * Null until a subclass's setVm stores a view model; getVm returns it as is.
   */
  @Bindable
  protected LoginVm mVm;

  /**
   * All thirteen views are stored unchanged, and _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityUsernameLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgotPassword, TextView loginBtn, RelativeLayout loginContainer,
      android.view.View loginGap, android.view.View loginLinePassword,
      android.view.View loginLineUserName, TextView loginLogo, EditText loginPassword,
      TextView loginPasswordPrompt, TextView loginPhoneNum, EditText loginUserName,
      android.widget.ImageView loginUserNameIcon, TitleLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPassword = forgotPassword;
    this.loginBtn = loginBtn;
    this.loginContainer = loginContainer;
    this.loginGap = loginGap;
    this.loginLinePassword = loginLinePassword;
    this.loginLineUserName = loginLineUserName;
    this.loginLogo = loginLogo;
    this.loginPassword = loginPassword;
    this.loginPasswordPrompt = loginPasswordPrompt;
    this.loginPhoneNum = loginPhoneNum;
    this.loginUserName = loginUserName;
    this.loginUserNameIcon = loginUserNameIcon;
    this.title = title;
  }

  public abstract void setVm(@Nullable LoginVm vm);

  @Nullable
  public LoginVm getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUsernameLoginBinding>inflateInternal(inflater, R.layout.activity_username_login, root, attachToRoot, component);
  }

  /**
   * The root is null and attachToRoot is false, so the returned root view is not attached to any
   * parent.
   */
  @NonNull
  public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsernameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUsernameLoginBinding>inflateInternal(inflater, R.layout.activity_username_login, null, false, component);
  }

  /**
   * Binds an already inflated activity_username_login view using the default component.
   */
  public static ActivityUsernameLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUsernameLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this binding type.
    return (ActivityUsernameLoginBinding)bind(component, view, R.layout.activity_username_login);
  }
}
