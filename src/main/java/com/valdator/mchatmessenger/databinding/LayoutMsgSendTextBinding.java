/*
 * Binds layout_msg_send_text, whose only exposed view is one MessageStateView. It holds a
 * MsgTextData payload and an ItemMsgContentData item as bindable variables, and a subclass
 * implements their abstract setters. All inflate and bind overloads end in inflateInternal or bind
 * with layout_msg_send_text, and the getters just return the protected fields.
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
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgTextData;
import com.valdator.mchatmessenger.widget.MessageStateView;

public abstract class LayoutMsgSendTextBinding extends ViewDataBinding {
  @NonNull
  public final MessageStateView itemMsgText;

  /**
   * Text payload that setContentData stores; null until assigned.
   */
  @Bindable
  protected MsgTextData mContentData;

  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The single view arrives already located; _localFieldCount is the number of observable
   * variables the base class watches.
   */
  protected LayoutMsgSendTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MessageStateView itemMsgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgText = itemMsgText;
  }

  public abstract void setContentData(@Nullable MsgTextData contentData);

  public MsgTextData getContentData() {
    return mContentData;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgSendTextBinding>inflateInternal(inflater, R.layout.layout_msg_send_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<LayoutMsgSendTextBinding>inflateInternal(inflater, R.layout.layout_msg_send_text, null, false, component);
  }

  @NonNull
  public static LayoutMsgSendTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding for a view already inflated from layout_msg_send_text.
    return (LayoutMsgSendTextBinding)bind(component, view, R.layout.layout_msg_send_text);
  }
}
