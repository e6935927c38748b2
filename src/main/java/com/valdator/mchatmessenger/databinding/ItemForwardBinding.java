/*
 * Declares the view references (a head image, a title and a check icon) and the ItemChoiceNewsVm
 * variable for the item_forward layout. It also offers static inflate and bind entry points, all
 * of which go through ViewDataBinding with R.layout.item_forward. The concrete subclass provides
 * setVm and keeps the views in step with the view model.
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
import com.valdator.mchatmessenger.vm.ItemChoiceNewsVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemForwardBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView itemForwardHead;

  @NonNull
  public final TextView itemForwardTitle;

  @NonNull
  public final ImageView itemNewsCheck;

  /**
   * Holds the model last passed to the subclass's setVm; getVm returns it, and it is null before
   * any set.
   */
  @Bindable
  protected ItemChoiceNewsVm mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected ItemForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView itemForwardHead, TextView itemForwardTitle, ImageView itemNewsCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemForwardHead = itemForwardHead;
    this.itemForwardTitle = itemForwardTitle;
    this.itemNewsCheck = itemNewsCheck;
  }

  public abstract void setVm(@Nullable ItemChoiceNewsVm vm);

  @Nullable
  public ItemChoiceNewsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent();
    // attachToRoot decides whether the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForwardBinding>inflateInternal(inflater, R.layout.item_forward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForwardBinding>inflateInternal(inflater, R.layout.item_forward, null, false, component);
  }

  public static ItemForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only for the root of an item_forward layout.
    return (ItemForwardBinding)bind(component, view, R.layout.item_forward);
  }
}
