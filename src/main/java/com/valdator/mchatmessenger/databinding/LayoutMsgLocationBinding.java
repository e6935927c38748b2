/*
 * Declares the view references and two bindable inputs, a message record and its location details,
 * for the layout_msg_location layout, along with static inflate and bind entry points. The
 * overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones. Those deprecated overloads call ViewDataBinding.inflateInternal or bind with
 * the layout_msg_location id. The setters are abstract, and the getters return the last stored
 * values.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgLocationData;

public abstract class LayoutMsgLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemMsgLocationAddress;

  @NonNull
  public final RelativeLayout itemMsgLocationContainer;

  @NonNull
  public final ImageView itemMsgLocationImg;

  @NonNull
  public final LinearLayout itemMsgLocationLayout;

  @NonNull
  public final TextView itemMsgLocationSender;

  /**
   * Starts null; a subclass setter stores the record here.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * Location details for the same message, stored separately from mData.
   */
  @Bindable
  protected MsgLocationData mContentData;

  /**
   * The views come from the inflated layout, and _localFieldCount tells the base class how many
   * observable slots the subclass uses.
   */
  protected LayoutMsgLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemMsgLocationAddress, RelativeLayout itemMsgLocationContainer,
      ImageView itemMsgLocationImg, LinearLayout itemMsgLocationLayout,
      TextView itemMsgLocationSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgLocationAddress = itemMsgLocationAddress;
    this.itemMsgLocationContainer = itemMsgLocationContainer;
    this.itemMsgLocationImg = itemMsgLocationImg;
    this.itemMsgLocationLayout = itemMsgLocationLayout;
    this.itemMsgLocationSender = itemMsgLocationSender;
  }

  /**
   * Abstract so the subclass can store the record, observe it and schedule a rebind; getData only
   * returns the field.
   */
  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  /**
   * Same contract as setData, for the location details.
   */
  public abstract void setContentData(@Nullable MsgLocationData ContentData);

  @Nullable
  public MsgLocationData getContentData() {
    return mContentData;
  }

  @NonNull
  public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_msg_location, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgLocationBinding>inflateInternal(inflater, R.layout.layout_msg_location, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.layout_msg_location, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgLocationBinding>inflateInternal(inflater, R.layout.layout_msg_location, null, false, component);
  }

  /**
   * The view must be the root of a layout_msg_location inflation, because the layout id is passed
   * along.
   */
  public static LayoutMsgLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutMsgLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding found for layout_msg_location is of this type.
    return (LayoutMsgLocationBinding)bind(component, view, R.layout.layout_msg_location);
  }
}
