/*
 * Typed data-binding handle for R.layout.item_special_friends_list. The static inflate and bind
 * factories create instances through ViewDataBinding, and the container LinearLayout and
 * CircleImageView head are exposed as final fields. setVm is left to a concrete subclass, and
 * getVm reads the stored mVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltano.bxlib.widget.CircleImageView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemFriendVm;

/**
 * Typed handle to the views of R.layout.item_special_friends_list, plus the ItemFriendVm vm the
 * layout binds to.
 */
public abstract class ItemSpecialFriendsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemFriendsContainer;

  @NonNull
  public final CircleImageView itemFriendsHead;

  @Bindable
  protected ItemFriendVm mVm;

  /**
   * The views arrive already looked up, and _localFieldCount goes unchanged to the ViewDataBinding
   * constructor.
   */
  protected ItemSpecialFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemFriendsContainer, CircleImageView itemFriendsHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFriendsContainer = itemFriendsContainer;
    this.itemFriendsHead = itemFriendsHead;
  }

  public abstract void setVm(@Nullable ItemFriendVm vm);

  @Nullable
  public ItemFriendVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default component and defer to the
    // deprecated variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned without being added to root.
    return ViewDataBinding.<ItemSpecialFriendsListBinding>inflateInternal(inflater, R.layout.item_special_friends_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the new view is never attached to a parent.
    return ViewDataBinding.<ItemSpecialFriendsListBinding>inflateInternal(inflater, R.layout.item_special_friends_list, null, false, component);
  }

  public static ItemSpecialFriendsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialFriendsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind with this layout's id and casts the result to this
    // type.
    return (ItemSpecialFriendsListBinding)bind(component, view, R.layout.item_special_friends_list);
  }
}
