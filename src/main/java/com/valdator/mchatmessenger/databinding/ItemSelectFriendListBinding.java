/*
 * Binds the item_select_friend_list row layout to a FriendItem and exposes the row's avatar view
 * to callers. A caller gets an instance from one of the static inflate overloads or attaches it to
 * a view that already exists with bind. It then passes a FriendItem to setFriend, and the concrete
 * subclass stores the item in mFriend and refreshes the row. Each overload without a component
 * argument fills one in from DataBindingUtil.getDefaultComponent, so every path ends in the same
 * library call.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vo.FriendItem;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemSelectFriendListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @Bindable
  protected FriendItem mFriend;

  protected ItemSelectFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  /**
   * Implementations must store the value in mFriend and schedule a rebind so the name text follows
   * it.
   */
  public abstract void setFriend(@Nullable FriendItem friend);

  @Nullable
  public FriendItem getFriend() {
    return mFriend;
  }

  @NonNull
  public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. With attachToRoot true,
    // the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_friend_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFriendListBinding>inflateInternal(inflater, R.layout.item_select_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned row is unattached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_friend_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFriendListBinding>inflateInternal(inflater, R.layout.item_select_friend_list, null, false, component);
  }

  public static ItemSelectFriendListBinding bind(@NonNull View view) {
    // Use this on a view that is already inflated, such as a recycled list row, instead of
    // creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectFriendListBinding)bind(component, view, R.layout.item_select_friend_list);
  }
}
