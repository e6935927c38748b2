/*
 * Declares the typed binding for R.layout.item_privacy_friend_list. It exposes the round head
 * image view and keeps the ItemFriendVm that a concrete subclass pushes into the views. The
 * inflate overloads build a new view tree from that layout, while the bind overloads wrap a view
 * tree that already exists. Both paths go through ViewDataBinding, which resolves the layout to
 * its concrete binding. Models are set with setVm, which the subclass implements.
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
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemPrivacyFriendListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  /**
   * Bindable, so change notifications for this property can reach observers; it is written only
   * through setVm in the subclass.
   */
  @Bindable
  protected ItemFriendVm mVm;

  protected ItemPrivacyFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  public abstract void setVm(@Nullable ItemFriendVm vm);

  @Nullable
  public ItemFriendVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers without custom binding adapters need
    // nothing extra.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrivacyFriendListBinding>inflateInternal(inflater, R.layout.item_privacy_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not applied; the caller must add it to a parent itself.
    return ViewDataBinding.<ItemPrivacyFriendListBinding>inflateInternal(inflater, R.layout.item_privacy_friend_list, null, false, component);
  }

  public static ItemPrivacyFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrivacyFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrivacyFriendListBinding)bind(component, view, R.layout.item_privacy_friend_list);
  }
}
