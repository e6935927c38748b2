/*
 * Declares the typed view handle for the item_list_file layout. It holds five non-null view
 * fields, two bindable variables (a file item view model and a multi-select flag) and static
 * factories. Every inflate and bind path goes through ViewDataBinding with
 * R.layout.item_list_file, so the returned object is the concrete subclass registered for that
 * layout. Callers set the variables through the abstract setters, and the subclass turns them into
 * view updates on the next rebind.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemFileVm;

public abstract class ItemListFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileModifyTime;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView ivFileCheck;

  /**
   * Stays null until setVm is called; only the subclass setter writes it, and getVm just returns
   * it.
   */
  @Bindable
  protected ItemFileVm mVm;

  /**
   * Kept as an ObservableBoolean, so later set() calls on the same object can trigger view updates
   * without calling setIsMultiOpen again.
   */
  @Bindable
  protected ObservableBoolean mIsMultiOpen;

  protected ItemListFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileIcon, TextView fileModifyTime, TextView fileName, TextView fileSize,
      ImageView ivFileCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIcon = fileIcon;
    this.fileModifyTime = fileModifyTime;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.ivFileCheck = ivFileCheck;
  }

  public abstract void setVm(@Nullable ItemFileVm vm);

  @Nullable
  public ItemFileVm getVm() {
    return mVm;
  }

  public abstract void setIsMultiOpen(@Nullable ObservableBoolean isMultiOpen);

  @Nullable
  public ObservableBoolean getIsMultiOpen() {
    return mIsMultiOpen;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow LayoutInflater semantics.
   */
  @NonNull
  public static ItemListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListFileBinding>inflateInternal(inflater, R.layout.item_list_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and passes attachToRoot false, so the returned root view is detached and gets
    // no parent layout params.
    return ViewDataBinding.<ItemListFileBinding>inflateInternal(inflater, R.layout.item_list_file, null, false, component);
  }

  public static ItemListFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast only holds if the view was inflated from
    // item_list_file.
    return (ItemListFileBinding)bind(component, view, R.layout.item_list_file);
  }
}
