/*
 * Declares the typed binding for R.layout.item_region_select_layout. It exposes the title text,
 * three image views and a right-hand FrameLayout. It has no model variable, so it serves only as
 * typed access to those views. The inflate overloads create a new tree from the layout, and the
 * bind overloads wrap an existing one. The one-argument forms fall back to the default binding
 * component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class ItemRegionSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRightLayout;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivNextMore;

  @NonNull
  public final AppCompatImageView ivSelector;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views from the subclass in this order; since no fields are observed, the subclass
   * passes a local field count of 0.
   */
  protected ItemRegionSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRightLayout, AppCompatImageView ivLocation, AppCompatImageView ivNextMore,
      AppCompatImageView ivSelector, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRightLayout = flRightLayout;
    this.ivLocation = ivLocation;
    this.ivNextMore = ivNextMore;
    this.ivSelector = ivSelector;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRegionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so no custom adapter object is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout params; when true the inflated
    // root is added to it.
    return ViewDataBinding.<ItemRegionSelectLayoutBinding>inflateInternal(inflater, R.layout.item_region_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and must be added
    // to a parent by the caller.
    return ViewDataBinding.<ItemRegionSelectLayoutBinding>inflateInternal(inflater, R.layout.item_region_select_layout, null, false, component);
  }

  public static ItemRegionSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegionSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_region_select_layout tree.
    return (ItemRegionSelectLayoutBinding)bind(component, view, R.layout.item_region_select_layout);
  }
}
