/*
 * Abstract binding for the item_msg_rec layout, which shows a received message row. It holds seven
 * views, among them the name text, a burn hint and burn icon, a check icon, a RelativeLayout
 * content area and a CircleImageView head, plus a bindable ItemMsgContentData. The static inflate
 * and bind overloads build an instance for R.layout.item_msg_rec through ViewDataBinding, and a
 * subclass implements setData.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemMsgRecBinding extends ViewDataBinding {
  @NonNull
  public final TextView burnHint;

  @NonNull
  public final ConstraintLayout itemMsgBackground;

  @NonNull
  public final ImageView itemMsgBurnShow;

  @NonNull
  public final ImageView itemMsgCheck;

  /**
   * A RelativeLayout the row's content views go into; this class only exposes it and sets none of
   * them.
   */
  @NonNull
  public final RelativeLayout itemMsgContent;

  @NonNull
  public final TextView itemMsgName;

  /**
   * A CircleImageView from com.teltano.bxlib, not a platform ImageView.
   */
  @NonNull
  public final CircleImageView itemMsgRecHead;

  /**
   * Only the concrete setData assigns this field, and getData returns it as is, so it is null
   * before the first setData.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The view parameters are in alphabetical order by field name, and a subclass must pass its
   * mapped views in that order. _localFieldCount is its number of observable slots.
   */
  protected ItemMsgRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView burnHint, ConstraintLayout itemMsgBackground, ImageView itemMsgBurnShow,
      ImageView itemMsgCheck, RelativeLayout itemMsgContent, TextView itemMsgName,
      CircleImageView itemMsgRecHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.burnHint = burnHint;
    this.itemMsgBackground = itemMsgBackground;
    this.itemMsgBurnShow = itemMsgBurnShow;
    this.itemMsgCheck = itemMsgCheck;
    this.itemMsgContent = itemMsgContent;
    this.itemMsgName = itemMsgName;
    this.itemMsgRecHead = itemMsgRecHead;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMsgRecBinding>inflateInternal(inflater, R.layout.item_msg_rec, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and its layout parameters come from no
    // container.
    return ViewDataBinding.<ItemMsgRecBinding>inflateInternal(inflater, R.layout.item_msg_rec, null, false, component);
  }

  @NonNull
  public static ItemMsgRecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgRecBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast holds only if that view is the root of an item_msg_rec
    // layout.
    return (ItemMsgRecBinding)bind(component, view, R.layout.item_msg_rec);
  }
}
