/*
 * Declares the typed holder for the item_friends_list layout. It exposes six views (choice icon,
 * manager label, container, round head image, letter label and delete icon) and two bound inputs:
 * an ItemFriendVm and an isSortGroup flag. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with the item_friends_list id. The returned object
 * implements setVm and setIsSortGroup, which callers use to feed each row.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemFriendsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemFriendsChoice;

  @NonNull
  public final TextView itemFriendsChoiceManager;

  @NonNull
  public final LinearLayout itemFriendsContainer;

  @NonNull
  public final CircleImageView itemFriendsHead;

  @NonNull
  public final TextView itemFriendsLetter;

  @NonNull
  public final ImageView itemIvDelete;

  /**
   * Defaults to false until setIsSortGroup is called; getIsSortGroup returns it directly.
   */
  @Bindable
  protected boolean mIsSortGroup;

  /**
   * Row view model; it is null until setVm is called, and getVm may return null.
   */
  @Bindable
  protected ItemFriendVm mVm;

  /**
   * All six views arrive already located in the inflated tree and are stored as final fields, so
   * they stay fixed for the life of this binding.
   */
  protected ItemFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemFriendsChoice, TextView itemFriendsChoiceManager,
      LinearLayout itemFriendsContainer, CircleImageView itemFriendsHead, TextView itemFriendsLetter,
      ImageView itemIvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFriendsChoice = itemFriendsChoice;
    this.itemFriendsChoiceManager = itemFriendsChoiceManager;
    this.itemFriendsContainer = itemFriendsContainer;
    this.itemFriendsHead = itemFriendsHead;
    this.itemFriendsLetter = itemFriendsLetter;
    this.itemIvDelete = itemIvDelete;
  }

  /**
   * Implementations record the flag and schedule a rebind.
   */
  public abstract void setIsSortGroup(boolean isSortGroup);

  public boolean getIsSortGroup() {
    return mIsSortGroup;
  }

  /**
   * Implementations store the view model and schedule a rebind rather than updating views at once.
   */
  public abstract void setVm(@Nullable ItemFriendVm Vm);

  @Nullable
  public ItemFriendVm getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only lends layout params.
   */
  @NonNull
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFriendsListBinding>inflateInternal(inflater, R.layout.item_friends_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendsListBinding>inflateInternal(inflater, R.layout.item_friends_list, null, false, component);
  }

  /**
   * The view must come from item_friends_list, since the result is cast to this type.
   */
  public static ItemFriendsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFriendsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFriendsListBinding)bind(component, view, R.layout.item_friends_list);
  }
}
