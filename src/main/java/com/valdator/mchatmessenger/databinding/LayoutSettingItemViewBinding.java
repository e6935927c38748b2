/*
 * Holds the views of layout_setting_item_view and the static factories that produce a binding for
 * that layout. The constructor stores seven views: a ConstraintLayout, two AppCompatImageViews, a
 * RelativeLayout, a SwitchButton and two TextViews. Each inflate and bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * Every inflate path therefore ends in ViewDataBinding.inflateInternal, and every bind path ends
 * in ViewDataBinding.bind, both with R.layout.layout_setting_item_view.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;

/**
 * Abstract, so instances come from a subclass such as LayoutSettingItemViewBindingImpl. That
 * subclass passes the views in after mapping them from the inflated hierarchy.
 */
public abstract class LayoutSettingItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final RelativeLayout rlRightLayout;

  @NonNull
  public final SwitchButton sbCheckBox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRightText;

  /**
   * The view arguments arrive already resolved and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve; the Impl passes 0.
   */
  protected LayoutSettingItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootView, AppCompatImageView ivLeftIcon, AppCompatImageView ivRightIcon,
      RelativeLayout rlRightLayout, SwitchButton sbCheckBox, TextView tvContent,
      TextView tvRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootView = clRootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.rlRightLayout = rlRightLayout;
    this.sbCheckBox = sbCheckBox;
    this.tvContent = tvContent;
    this.tvRightText = tvRightText;
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers never need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // params. With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<LayoutSettingItemViewBinding>inflateInternal(inflater, R.layout.layout_setting_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the new root view has no layout params from a container
    // until a caller adds it to one.
    return ViewDataBinding.<LayoutSettingItemViewBinding>inflateInternal(inflater, R.layout.layout_setting_item_view, null, false, component);
  }

  public static LayoutSettingItemViewBinding bind(@NonNull View view) {
    // Supplies the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutSettingItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (LayoutSettingItemViewBinding)bind(component, view, R.layout.layout_setting_item_view);
  }
}
