/*
 * Declares the binding for the item_select_forward2 layout: one round head image view plus an
 * ItemForwardContentData variable. The static inflate and bind methods all end in ViewDataBinding
 * with this layout id, either inflating it or wrapping a view already inflated from it. setData is
 * abstract; the subclass stores the value, watches it and redraws the head.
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
import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemSelectForward2Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView itemSelectedHead;

  /**
   * Written by the subclass in setData; getData returns whatever was last set, possibly null.
   */
  @Bindable
  protected ItemForwardContentData mData;

  protected ItemSelectForward2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView itemSelectedHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSelectedHead = itemSelectedHead;
  }

  public abstract void setData(@Nullable ItemForwardContentData data);

  @Nullable
  public ItemForwardContentData getData() {
    return mData;
  }

  @NonNull
  public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_select_forward2 and returns the binding matching that layout.
    return ViewDataBinding.<ItemSelectForward2Binding>inflateInternal(inflater, R.layout.item_select_forward2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view itself.
    return ViewDataBinding.<ItemSelectForward2Binding>inflateInternal(inflater, R.layout.item_select_forward2, null, false, component);
  }

  public static ItemSelectForward2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectForward2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_select_forward2; the cast relies on the binding found for that
    // layout being of this type.
    return (ItemSelectForward2Binding)bind(component, view, R.layout.item_select_forward2);
  }
}
