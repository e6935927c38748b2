/*
 * Declares the typed holder for the item_friend_group layout: a check ImageView, a name TextView,
 * and the FriendGroupModel that fills them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The returned object implements
 * setModel, through which callers hand in the group to show.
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
import com.valdator.mchatmessenger.model.FriendGroupModel;

public abstract class ItemFriendGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  /**
   * Model last passed to setModel; getModel returns it as is, possibly null.
   */
  @Bindable
  protected FriendGroupModel mModel;

  /**
   * ivCheck and tvName are already located in the inflated view tree.
   */
  protected ItemFriendGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  /**
   * Implementations store the model and schedule a rebind rather than writing to the views at
   * once.
   */
  public abstract void setModel(@Nullable FriendGroupModel Model);

  @Nullable
  public FriendGroupModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only lends layout params.
   */
  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendGroupBinding>inflateInternal(inflater, R.layout.item_friend_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendGroupBinding>inflateInternal(inflater, R.layout.item_friend_group, null, false, component);
  }

  /**
   * The view must come from item_friend_group, because the result is cast to this type.
   */
  public static ItemFriendGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFriendGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFriendGroupBinding)bind(component, view, R.layout.item_friend_group);
  }
}
