/*
 * Declares the binding type for the item_chat_record_list layout. It exposes two TextViews, one
 * for the chat record and one for the memo name, and it holds an ItemChatRecordVm that subclasses
 * set. The inflate overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those call ViewDataBinding.inflateInternal with this layout resource.
 * bind casts the binding produced for an existing view of this layout.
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
import com.valdator.mchatmessenger.vm.ItemChatRecordVm;

@SuppressWarnings("unused")
public abstract class ItemChatRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatRecord;

  @NonNull
  public final TextView memoName;

  /**
   * Subclasses set this field. getVm returns it without any null check.
   */
  @Bindable
  protected ItemChatRecordVm mVm;

  /**
   * The subclass supplies the views in this parameter order, chatRecord then memoName.
   */
  protected ItemChatRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatRecord, TextView memoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRecord = chatRecord;
    this.memoName = memoName;
  }

  public abstract void setVm(@Nullable ItemChatRecordVm vm);

  @Nullable
  public ItemChatRecordVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatRecordListBinding>inflateInternal(inflater, R.layout.item_chat_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a view with no parent.
    return ViewDataBinding.<ItemChatRecordListBinding>inflateInternal(inflater, R.layout.item_chat_record_list, null, false, component);
  }

  @NonNull
  public static ItemChatRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_chat_record_list.
    return (ItemChatRecordListBinding)bind(component, view, R.layout.item_chat_record_list);
  }
}
