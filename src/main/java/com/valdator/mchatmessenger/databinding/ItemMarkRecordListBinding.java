/*
 * Abstract view binding for the item_mark_record_list layout. It exposes the layout's two
 * TextViews as public final fields and holds the bindable ItemMarkRecordVm that a subclass
 * renders. Every static inflate and bind helper ends in ViewDataBinding with
 * R.layout.item_mark_record_list, either inflating the layout or attaching to a view that is
 * already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.valdator.mchatmessenger.vm.ItemMarkRecordVm;

public abstract class ItemMarkRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView markRecord;

  @NonNull
  public final TextView memoName;

  /**
   * Shared with the subclass: its setVm stores the model here and getVm reads it back. The field
   * stays null until setVm runs.
   */
  @Bindable
  protected ItemMarkRecordVm mVm;

  /**
   * The subclass passes in views it has already located in the layout. The local field count tells
   * ViewDataBinding how many observed objects to track.
   */
  protected ItemMarkRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView markRecord, TextView memoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markRecord = markRecord;
    this.memoName = memoName;
  }

  public abstract void setVm(@Nullable ItemMarkRecordVm vm);

  @Nullable
  public ItemMarkRecordVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMarkRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root at once. When it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemMarkRecordListBinding>inflateInternal(inflater, R.layout.item_mark_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarkRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated view has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemMarkRecordListBinding>inflateInternal(inflater, R.layout.item_mark_record_list, null, false, component);
  }

  public static ItemMarkRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarkRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view tree that is already inflated instead of inflating a new one.
    // The layout id passed here selects which binding is created, so the view should be the root
    // of an item_mark_record_list layout.
    return (ItemMarkRecordListBinding)bind(component, view, R.layout.item_mark_record_list);
  }
}
