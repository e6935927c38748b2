/*
 * Holds the eight views of layout_user_info (four TextViews and four ImageViews) and the
 * UserInfoVm bound to it. It also provides the static factories for the layout. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Every inflate path ends in ViewDataBinding.inflateInternal, and every bind path ends
 * in ViewDataBinding.bind, with R.layout.layout_user_info. setVm is abstract, so storing and
 * reacting to a vm is left to a subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UserInfoVm;

/**
 * Abstract, so a subclass supplies the views through the constructor and implements setVm.
 */
public abstract class LayoutUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView userInfoAge;

  @NonNull
  public final TextView userInfoCity;

  @NonNull
  public final ImageView userInfoCityIcon;

  @NonNull
  public final ImageView userInfoHead;

  @NonNull
  public final TextView userInfoMemoName;

  @NonNull
  public final TextView userInfoNickName;

  @NonNull
  public final ImageView userInfoSex;

  @NonNull
  public final TextView userInfoSign;

  /**
   * This class never writes mVm, so getVm returns null unless a subclass assigns it.
   */
  @Bindable
  protected UserInfoVm mVm;

  /**
   * Arguments arrive already cast by the subclass. _localFieldCount sets how many observable slots
   * ViewDataBinding reserves.
   */
  protected LayoutUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userInfoAge, TextView userInfoCity, ImageView userInfoCityIcon,
      ImageView userInfoHead, TextView userInfoMemoName, TextView userInfoNickName,
      ImageView userInfoSex, TextView userInfoSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoAge = userInfoAge;
    this.userInfoCity = userInfoCity;
    this.userInfoCityIcon = userInfoCityIcon;
    this.userInfoHead = userInfoHead;
    this.userInfoMemoName = userInfoMemoName;
    this.userInfoNickName = userInfoNickName;
    this.userInfoSex = userInfoSex;
    this.userInfoSign = userInfoSign;
  }

  /**
   * Abstract so that the subclass can register listeners and request a rebind along with storing
   * the value.
   */
  public abstract void setVm(@Nullable UserInfoVm vm);

  @Nullable
  public UserInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_user_info. root gives layout params and is attached to only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutUserInfoBinding>inflateInternal(inflater, R.layout.layout_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the new root without container layout params.
    return ViewDataBinding.<LayoutUserInfoBinding>inflateInternal(inflater, R.layout.layout_user_info, null, false, component);
  }

  public static LayoutUserInfoBinding bind(@NonNull View view) {
    // Supplies the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding type that ViewDataBinding.bind returns.
    return (LayoutUserInfoBinding)bind(component, view, R.layout.layout_user_info);
  }
}
