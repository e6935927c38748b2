/*
 * Exposes five views of the intrusion record row as final fields and carries the IntrusionModel
 * shown in it. inflate and bind mirror each other: the overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.item_intrusion_record. The constructor receives the views already
 * located and only stores them. setItem is abstract, and getItem reads mItem, which this class
 * never writes.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.IntrusionModel;

/**
 * Typed handle to the views of R.layout.item_intrusion_record, plus the IntrusionModel item the
 * layout binds to.
 */
public abstract class ItemIntrusionRecordBinding extends ViewDataBinding {
  /**
   * Like the four view fields below, this is final and assigned once in the constructor, so it
   * cannot be reassigned for this binding's lifetime.
   */
  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView itemTabMineRight;

  @NonNull
  public final LinearLayout llIntrusionDetail;

  @NonNull
  public final TextView tvIntrusionReocrd;

  @NonNull
  public final TextView tvIntrusionTime;

  @Bindable
  protected IntrusionModel mItem;

  /**
   * super must run first to set up the base binding state on _root; the views are then stored
   * exactly as passed, with no lookup or check.
   */
  protected ItemIntrusionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView head, ImageView itemTabMineRight, LinearLayout llIntrusionDetail, TextView tvIntrusionReocrd, TextView tvIntrusionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.itemTabMineRight = itemTabMineRight;
    this.llIntrusionDetail = llIntrusionDetail;
    this.tvIntrusionReocrd = tvIntrusionReocrd;
    this.tvIntrusionTime = tvIntrusionTime;
  }

  public abstract void setItem(@Nullable IntrusionModel item);

  @Nullable
  public IntrusionModel getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the inflated row to root; false uses root only for layout params, as is
   * usual in list adapters.
   */
  @NonNull
  public static ItemIntrusionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntrusionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntrusionRecordBinding>inflateInternal(inflater, R.layout.item_intrusion_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static ItemIntrusionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntrusionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIntrusionRecordBinding>inflateInternal(inflater, R.layout.item_intrusion_record, null, false, component);
  }

  /**
   * The view must come from item_intrusion_record, because the result is cast to this type.
   */
  public static ItemIntrusionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntrusionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIntrusionRecordBinding)bind(component, view, R.layout.item_intrusion_record);
  }
}
