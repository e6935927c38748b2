/*
 * Holds typed references to the views of the fragment_register_user_name layout: two EditTexts,
 * two plain Views, two ImageViews, four TextViews, a CheckBox and a TitleLayout. One bindable
 * RegisterUserData value is kept in mData; setData is abstract, so only a concrete subclass
 * decides how it reaches the views, while getData reads the field back. The inflate and bind
 * overloads use this layout id, and those without a component argument fall back to the default
 * DataBindingComponent.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.RegisterUserData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class FragmentRegisterUserNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView registerUserDeclarations;

  @NonNull
  public final EditText registerUserIdEdit;

  @NonNull
  public final ImageView registerUserIdEditClear;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View registerUserIdLine;

  @NonNull
  public final TextView registerUserPhone;

  @NonNull
  public final EditText registerUserPswEdit;

  @NonNull
  public final View registerUserPswLine;

  @NonNull
  public final TextView registerUserPswTip;

  @NonNull
  public final TextView registerUserRegister;

  /**
   * A CheckBox rather than a plain view, so its checked state can be read or listened to directly.
   */
  @NonNull
  public final CheckBox registerUserShowPsw;

  @NonNull
  public final TitleLayout registerUserTitle;

  /**
   * Protected so the subclass setter can assign it; getData returns whatever was last stored, or
   * null before any set.
   */
  @Bindable
  protected RegisterUserData mData;

  /**
   * The twelve view arguments follow the local field count and must stay in this order, since a
   * subclass passes them positionally.
   */
  protected FragmentRegisterUserNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAgree, TextView registerUserDeclarations,
      EditText registerUserIdEdit, ImageView registerUserIdEditClear, View registerUserIdLine,
      TextView registerUserPhone, EditText registerUserPswEdit, View registerUserPswLine,
      TextView registerUserPswTip, TextView registerUserRegister, CheckBox registerUserShowPsw,
      TitleLayout registerUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.registerUserDeclarations = registerUserDeclarations;
    this.registerUserIdEdit = registerUserIdEdit;
    this.registerUserIdEditClear = registerUserIdEditClear;
    this.registerUserIdLine = registerUserIdLine;
    this.registerUserPhone = registerUserPhone;
    this.registerUserPswEdit = registerUserPswEdit;
    this.registerUserPswLine = registerUserPswLine;
    this.registerUserPswTip = registerUserPswTip;
    this.registerUserRegister = registerUserRegister;
    this.registerUserShowPsw = registerUserShowPsw;
    this.registerUserTitle = registerUserTitle;
  }

  /**
   * Abstract: storing data into mData and any view updates are left to the concrete subclass.
   */
  public abstract void setData(@Nullable RegisterUserData data);

  @Nullable
  public RegisterUserData getData() {
    return mData;
  }

  @NonNull
  public static FragmentRegisterUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root to resolve the layout
    // parameters.
    return ViewDataBinding.<FragmentRegisterUserNameBinding>inflateInternal(inflater, R.layout.fragment_register_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterUserNameBinding>inflateInternal(inflater, R.layout.fragment_register_user_name, null, false, component);
  }

  public static FragmentRegisterUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_register_user_name.
    return (FragmentRegisterUserNameBinding)bind(component, view, R.layout.fragment_register_user_name);
  }
}
