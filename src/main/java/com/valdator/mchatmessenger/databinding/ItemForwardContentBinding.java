/*
 * Declares the typed view holder for the item_forward_content layout. It exposes the check icon,
 * round head image, letter label, divider line and name label as final fields, and keeps the
 * ItemForwardContentData the row shows. Instances come from the static inflate and bind factories,
 * which all end in ViewDataBinding.inflateInternal or bind with the same layout id. The object
 * those calls return implements setData, which callers use to show each row after inflating or
 * binding once.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemForwardContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemForwardCheck;

  @NonNull
  public final CircleImageView itemForwardHead;

  @NonNull
  public final TextView itemForwardLetter;

  @NonNull
  public final View itemForwardLine;

  @NonNull
  public final TextView itemForwardName;

  /**
   * Last value passed to setData. It is null until the first call or after setData(null), and the
   * views are refreshed from it.
   */
  @Bindable
  protected ItemForwardContentData mData;

  /**
   * Takes views already located in the inflated tree. _localFieldCount is how many observable
   * objects the subclass may register for change callbacks.
   */
  protected ItemForwardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemForwardCheck, CircleImageView itemForwardHead, TextView itemForwardLetter,
      View itemForwardLine, TextView itemForwardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemForwardCheck = itemForwardCheck;
    this.itemForwardHead = itemForwardHead;
    this.itemForwardLetter = itemForwardLetter;
    this.itemForwardLine = itemForwardLine;
    this.itemForwardName = itemForwardName;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views are not written to
   * synchronously by this call.
   */
  public abstract void setData(@Nullable ItemForwardContentData Data);

  @Nullable
  public ItemForwardContentData getData() {
    return mData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * params and the caller adds the view itself.
   */
  @NonNull
  public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForwardContentBinding>inflateInternal(inflater, R.layout.item_forward_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForwardContentBinding>inflateInternal(inflater, R.layout.item_forward_content, null, false, component);
  }

  /**
   * The view must have been inflated from item_forward_content, because the result is cast to this
   * type.
   */
  public static ItemForwardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemForwardContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForwardContentBinding)bind(component, view, R.layout.item_forward_content);
  }
}
