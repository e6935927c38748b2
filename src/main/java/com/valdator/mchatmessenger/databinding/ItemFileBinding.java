/*
 * Declares the view references and the ItemFileVm variable for the item_file layout, and offers
 * static inflate and bind entry points. All of these entry points go through ViewDataBinding with
 * R.layout.item_file. A concrete subclass supplies setVm and the binding logic. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.valdator.mchatmessenger.vm.ItemFileVm;

public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileCheck;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileModifyTime;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Written by the subclass's setVm; getVm only returns it, so it is null until a view model has
   * been set.
   */
  @Bindable
  protected ItemFileVm mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * arguments come from its bindings array and are kept in the final fields.
   */
  protected ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileCheck, ImageView fileIcon, TextView fileModifyTime, TextView fileName,
      TextView fileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileCheck = fileCheck;
    this.fileIcon = fileIcon;
    this.fileModifyTime = fileModifyTime;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  public abstract void setVm(@Nullable ItemFileVm vm);

  @Nullable
  public ItemFileVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, null, false, component);
  }

  public static ItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_file layout, since the result is cast to this
    // type.
    return (ItemFileBinding)bind(component, view, R.layout.item_file);
  }
}
