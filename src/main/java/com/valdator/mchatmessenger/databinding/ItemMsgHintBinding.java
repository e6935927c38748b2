/*
 * Abstract binding for the item_msg_hint layout: it holds the root LinearLayout, the hint TextView
 * and a bindable ItemMsgData. The static inflate and bind overloads build an instance from a new
 * or existing view. The forms without a component pass DataBindingUtil's default component to the
 * deprecated Object-typed forms, which do the actual work through ViewDataBinding. A subclass
 * supplies setData and the view updates.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgData;

public abstract class ItemMsgHintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemMsgBackground;

  @NonNull
  public final TextView itemMsgHint;

  /**
   * Holds whatever the concrete setData last stored. getData returns it unchanged, so it is null
   * until setData is called.
   */
  @Bindable
  protected ItemMsgData mData;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view fields
   * are final and are set only here.
   */
  protected ItemMsgHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemMsgBackground, TextView itemMsgHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgBackground = itemMsgBackground;
    this.itemMsgHint = itemMsgHint;
  }

  public abstract void setData(@Nullable ItemMsgData data);

  @Nullable
  public ItemMsgData getData() {
    return mData;
  }

  @NonNull
  public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_msg_hint. When attachToRoot is true the new view is added to root;
    // otherwise root is only used for layout parameters.
    return ViewDataBinding.<ItemMsgHintBinding>inflateInternal(inflater, R.layout.item_msg_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated with no parent and is not attached
    // anywhere.
    return ViewDataBinding.<ItemMsgHintBinding>inflateInternal(inflater, R.layout.item_msg_hint, null, false, component);
  }

  @NonNull
  public static ItemMsgHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an item_msg_hint layout, because the layout
    // id decides which binding class is built.
    return (ItemMsgHintBinding)bind(component, view, R.layout.item_msg_hint);
  }
}
