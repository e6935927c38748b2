/*
 * Wraps the views of the item_tab_mine_head layout and the UserInfoVm they show. The static
 * inflate and bind methods create or attach a binding through ViewDataBinding, so callers get
 * typed fields instead of looking views up by id. The plain overloads pass DataBindingUtil's
 * default component to the overloads that take one. A subclass implements setVm, and getVm reads
 * back the stored vm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltano.bxlib.widget.CircleImageView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UserInfoVm;

/**
 * Typed handle to the views of R.layout.item_tab_mine_head, plus the UserInfoVm vm the layout
 * binds to.
 */
public abstract class ItemTabMineHeadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llUserPrivilege;

  @NonNull
  public final CircleImageView userInfoHead;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userInfoNickname;

  @NonNull
  public final TextView userInfoUsername;

  /**
   * Held for getVm and written through the subclass's setVm; it stays null until a vm is set.
   */
  @Bindable
  protected UserInfoVm mVm;

  /**
   * The views arrive already resolved from the inflated root, and each is kept in a final field,
   * so it cannot be replaced after construction; _localFieldCount is handed to the superclass
   * unchanged.
   */
  protected ItemTabMineHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout llUserPrivilege, CircleImageView userInfoHead, LinearLayout userInfoLayout, TextView userInfoNickname, TextView userInfoUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUserPrivilege = llUserPrivilege;
    this.userInfoHead = userInfoHead;
    this.userInfoLayout = userInfoLayout;
    this.userInfoNickname = userInfoNickname;
    this.userInfoUsername = userInfoUsername;
  }

  public abstract void setVm(@Nullable UserInfoVm vm);

  @Nullable
  public UserInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Whether the new view joins root is left to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabMineHeadBinding>inflateInternal(inflater, R.layout.item_tab_mine_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabMineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach flag give a view with no parent, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<ItemTabMineHeadBinding>inflateInternal(inflater, R.layout.item_tab_mine_head, null, false, component);
  }

  public static ItemTabMineHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabMineHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ItemTabMineHeadBinding)bind(component, view, R.layout.item_tab_mine_head);
  }
}
