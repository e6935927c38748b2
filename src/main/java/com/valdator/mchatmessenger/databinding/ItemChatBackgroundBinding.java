/*
 * Declares the binding type for the item_chat_background layout. It exposes a CheckBox and an
 * ImageView and holds an ItemChatBackgroundVm that subclasses set. The inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with this layout resource. bind casts the binding produced for
 * an existing view of this layout.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemChatBackgroundVm;

@SuppressWarnings("unused")
public abstract class ItemChatBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox itemChatBackgroundCheck;

  @NonNull
  public final ImageView itemChatBg;

  /**
   * getVm returns this field as it is. Storing it and rebinding happen in the subclass's setVm.
   */
  @Bindable
  protected ItemChatBackgroundVm mVm;

  /**
   * The two view references are fixed here and are final, so a binding instance always points at
   * the same views.
   */
  protected ItemChatBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox itemChatBackgroundCheck, ImageView itemChatBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChatBackgroundCheck = itemChatBackgroundCheck;
    this.itemChatBg = itemChatBg;
  }

  public abstract void setVm(@Nullable ItemChatBackgroundVm vm);

  @Nullable
  public ItemChatBackgroundVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBackgroundBinding>inflateInternal(inflater, R.layout.item_chat_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a view with no parent.
    return ViewDataBinding.<ItemChatBackgroundBinding>inflateInternal(inflater, R.layout.item_chat_background, null, false, component);
  }

  @NonNull
  public static ItemChatBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_chat_background.
    return (ItemChatBackgroundBinding)bind(component, view, R.layout.item_chat_background);
  }
}
