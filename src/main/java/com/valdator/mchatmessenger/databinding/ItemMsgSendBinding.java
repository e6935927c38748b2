/*
 * Declares the typed view handles and the data slot for the sent-message row layout item_msg_send.
 * It also provides static factories that inflate that layout or wrap a view already inflated from
 * it. Each factory goes through the data binding library with R.layout.item_msg_send and casts the
 * result to this type. The concrete subclass supplies setData and the rebind logic.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemMsgSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView burnHint;

  @NonNull
  public final ConstraintLayout itemMsgBackground;

  @NonNull
  public final ImageView itemMsgBurnShow;

  @NonNull
  public final ImageView itemMsgCheck;

  @NonNull
  public final RelativeLayout itemMsgContent;

  @NonNull
  public final CircleImageView itemMsgHead;

  @NonNull
  public final TextView itemMsgName;

  @NonNull
  public final ImageView itemMsgSendState;

  @Bindable
  protected ItemMsgContentData mData;

  /**
   * _localFieldCount tells the base class how many observable slots to keep. The view arguments
   * are stored as given and must be the views of item_msg_send.
   */
  protected ItemMsgSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView burnHint, ConstraintLayout itemMsgBackground, ImageView itemMsgBurnShow,
      ImageView itemMsgCheck, RelativeLayout itemMsgContent, CircleImageView itemMsgHead,
      TextView itemMsgName, ImageView itemMsgSendState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.burnHint = burnHint;
    this.itemMsgBackground = itemMsgBackground;
    this.itemMsgBurnShow = itemMsgBurnShow;
    this.itemMsgCheck = itemMsgCheck;
    this.itemMsgContent = itemMsgContent;
    this.itemMsgHead = itemMsgHead;
    this.itemMsgName = itemMsgName;
    this.itemMsgSendState = itemMsgSendState;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  /**
   * Null until setData has been called with a non-null value, and null again after null is set.
   */
  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static ItemMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_msg_send under the given parent and returns the binding for
    // the new root.
    return ViewDataBinding.<ItemMsgSendBinding>inflateInternal(inflater, R.layout.item_msg_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemMsgSendBinding>inflateInternal(inflater, R.layout.item_msg_send, null, false, component);
  }

  public static ItemMsgSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from item_msg_send, or the result will not be
    // an ItemMsgSendBinding.
    return (ItemMsgSendBinding)bind(component, view, R.layout.item_msg_send);
  }
}
