/*
 * Declares the typed holder for the item_forward_title layout, which exposes one TextView and
 * keeps the ItemForwardData that supplies its text. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with that layout id. The object they return
 * implements setData, which callers use to point the title at new data.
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
import com.valdator.mchatmessenger.data.ItemForwardData;

public abstract class ItemForwardTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemForwardTitle;

  /**
   * Current title data; it is null until setData is called, and getData returns it unchanged.
   */
  @Bindable
  protected ItemForwardData mData;

  /**
   * The single TextView arrives already located in the inflated tree.
   */
  protected ItemForwardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemForwardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemForwardTitle = itemForwardTitle;
  }

  public abstract void setData(@Nullable ItemForwardData Data);

  @Nullable
  public ItemForwardData getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only provides layout params and the caller attaches the view.
   */
  @NonNull
  public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForwardTitleBinding>inflateInternal(inflater, R.layout.item_forward_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForwardTitleBinding>inflateInternal(inflater, R.layout.item_forward_title, null, false, component);
  }

  /**
   * The view must come from item_forward_title, since the result is cast to this type.
   */
  public static ItemForwardTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemForwardTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForwardTitleBinding)bind(component, view, R.layout.item_forward_title);
  }
}
