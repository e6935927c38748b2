/*
 * Gives typed access to the views of layout_mine_info and to the UserInfoVm they show. Every
 * inflate and bind factory hands R.layout.layout_mine_info to ViewDataBinding. The overloads
 * without a component supply DataBindingUtil's default component. setVm is abstract, so the
 * concrete subclass decides how the view model is observed and rebound, while getVm only returns
 * the stored field.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UserInfoVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class LayoutMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout relMineInfo;

  @NonNull
  public final CircleImageView userInfoHead;

  @NonNull
  public final TextView userInfoNickname;

  @NonNull
  public final TextView username;

  /**
   * Written by the concrete setVm and read by getVm; it stays null until a view model is set.
   */
  @Bindable
  protected UserInfoVm mVm;

  /**
   * In the concrete subclass relMineInfo is the layout's root view, and _localFieldCount is 1
   * there for its single observed object.
   */
  protected LayoutMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView go, ImageView icon, RelativeLayout relMineInfo, CircleImageView userInfoHead,
      TextView userInfoNickname, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.go = go;
    this.icon = icon;
    this.relMineInfo = relMineInfo;
    this.userInfoHead = userInfoHead;
    this.userInfoNickname = userInfoNickname;
    this.username = username;
  }

  public abstract void setVm(@Nullable UserInfoVm vm);

  @Nullable
  public UserInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, and a non-null root also
    // supplies the layout parameters.
    return ViewDataBinding.<LayoutMineInfoBinding>inflateInternal(inflater, R.layout.layout_mine_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<LayoutMineInfoBinding>inflateInternal(inflater, R.layout.layout_mine_info, null, false, component);
  }

  public static LayoutMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a layout_mine_info inflation.
    return (LayoutMineInfoBinding)bind(component, view, R.layout.layout_mine_info);
  }
}
