/*
 * Holds typed references to the views of the activity_close_range_group layout, together with the
 * CloseRangeGroupVm that the layout reads. The static inflate and bind factories either inflate
 * that layout resource or attach to a view that already exists. Each factory goes through
 * ViewDataBinding and uses DataBindingUtil's default component unless a component is passed in.
 * setVm is left to a subclass, while getVm only returns the stored mVm field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.CloseRangeGroupVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_close_range_group, plus the CloseRangeGroupVm vm
 * the layout binds to.
 */
public abstract class ActivityCloseRangeGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeRangeHint;

  @NonNull
  public final RecyclerView closeRangeInputKey;

  @NonNull
  public final RecyclerView closeRangeMembers;

  @NonNull
  public final TextView closeRangeText1;

  @NonNull
  public final TextView closeRangeText2;

  @NonNull
  public final TextView closeRangeText3;

  @NonNull
  public final TextView closeRangeText4;

  @NonNull
  public final TitleLayout closeRangeTitle;

  @Bindable
  protected CloseRangeGroupVm mVm;

  /**
   * Each view argument is stored as passed; _localFieldCount tells ViewDataBinding how many
   * observable local fields to track.
   */
  protected ActivityCloseRangeGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeRangeHint, RecyclerView closeRangeInputKey, RecyclerView closeRangeMembers, TextView closeRangeText1, TextView closeRangeText2, TextView closeRangeText3, TextView closeRangeText4, TitleLayout closeRangeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeRangeHint = closeRangeHint;
    this.closeRangeInputKey = closeRangeInputKey;
    this.closeRangeMembers = closeRangeMembers;
    this.closeRangeText1 = closeRangeText1;
    this.closeRangeText2 = closeRangeText2;
    this.closeRangeText3 = closeRangeText3;
    this.closeRangeText4 = closeRangeText4;
    this.closeRangeTitle = closeRangeTitle;
  }

  /**
   * Implemented by a subclass; getVm reads mVm directly, so it reflects whatever that
   * implementation assigns.
   */
  public abstract void setVm(@Nullable CloseRangeGroupVm vm);

  @Nullable
  public CloseRangeGroupVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // With attachToRoot false, root is used only to build the layout parameters of the inflated
    // view, and the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseRangeGroupBinding>inflateInternal(inflater, R.layout.activity_close_range_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseRangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach mean the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityCloseRangeGroupBinding>inflateInternal(inflater, R.layout.activity_close_range_group, null, false, component);
  }

  public static ActivityCloseRangeGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloseRangeGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_close_range_group layout for the cast to this
    // type to hold.
    return (ActivityCloseRangeGroupBinding)bind(component, view, R.layout.activity_close_range_group);
  }
}
