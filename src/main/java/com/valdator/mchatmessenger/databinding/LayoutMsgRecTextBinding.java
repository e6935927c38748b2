/*
 * Declares the view binding for the received text message layout, holding its single
 * MessageStateView and two bindable data objects (the message row data and the text content).
 * Callers obtain an instance through one of the inflate overloads, or through bind for a view that
 * already exists. After that, setData and setContentData feed values to the concrete subclass,
 * which performs the actual view updates.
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

public abstract class LayoutMsgRecTextBinding extends ViewDataBinding {
  /**
   * Root view of the layout, handed in by the subclass constructor and fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final MessageStateView itemMsgText;

  @Bindable
  protected ItemMsgContentData mData;

  @Bindable
  protected MsgTextData mContentData;

  /**
   * The local field count is passed through to ViewDataBinding so it can size its table of
   * observed objects.
   */
  protected LayoutMsgRecTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MessageStateView itemMsgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgText = itemMsgText;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  public abstract void setContentData(@Nullable MsgTextData contentData);

  @Nullable
  public MsgTextData getContentData() {
    return mContentData;
  }

  /**
   * Uses the default binding component, so a component set through DataBindingUtil applies to this
   * layout as well.
   */
  @NonNull
  public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<LayoutMsgRecTextBinding>inflateInternal(inflater, R.layout.layout_msg_rec_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<LayoutMsgRecTextBinding>inflateInternal(inflater, R.layout.layout_msg_rec_text, null, false, component);
  }

  public static LayoutMsgRecTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMsgRecTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's layout maps to a different binding class.
    return (LayoutMsgRecTextBinding)bind(component, view, R.layout.layout_msg_rec_text);
  }
}
