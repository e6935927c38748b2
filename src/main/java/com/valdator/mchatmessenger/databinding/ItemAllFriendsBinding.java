/*
 * Declares the binding type for the item_all_friends layout. It exposes the group name TextView
 * and an InnerScrollListView, and it holds an ItemFriendVm that subclasses set. The inflate
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal with this layout resource. bind casts the
 * binding produced for an existing view of this layout.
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
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;

@SuppressWarnings("unused")
public abstract class ItemAllFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupName;

  @NonNull
  public final InnerScrollListView scrollList;

  /**
   * getVm reads this field. setVm is left to the subclass, which decides whether setting it
   * triggers a rebind.
   */
  @Bindable
  protected ItemFriendVm mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, and it is passed
   * straight to ViewDataBinding.
   */
  protected ItemAllFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupName, InnerScrollListView scrollList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.scrollList = scrollList;
  }

  public abstract void setVm(@Nullable ItemFriendVm vm);

  @Nullable
  public ItemFriendVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllFriendsBinding>inflateInternal(inflater, R.layout.item_all_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the new view has no parent.
    return ViewDataBinding.<ItemAllFriendsBinding>inflateInternal(inflater, R.layout.item_all_friends, null, false, component);
  }

  @NonNull
  public static ItemAllFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_all_friends.
    return (ItemAllFriendsBinding)bind(component, view, R.layout.item_all_friends);
  }
}
