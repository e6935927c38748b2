/*
 * Declares the binding type for the activity_show_more_data layout: fixed references to its views,
 * a bindable SearchsVm, and static factories that inflate or bind the layout. Each factory ends in
 * the data binding library's inflateInternal or bind with this layout id, and the no-component
 * overloads pass the library's default component. Setting the view model is left to a concrete
 * subclass, while getVm returns the stored value.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SearchsVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;

/**
 * The view fields are final and set once by the constructor from the views the library maps.
 */
public abstract class ActivityShowMoreDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final View line;

  @NonNull
  public final InnerScrollListView moreList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setVm and read back by getVm; null until a view model is set.
   */
  @Bindable
  protected SearchsVm mVm;

  protected ActivityShowMoreDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linParent, View line, InnerScrollListView moreList, ScrollView scrollView,
      TextView searchCancel, EditText searchEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linParent = linParent;
    this.line = line;
    this.moreList = moreList;
    this.scrollView = scrollView;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the view model and schedules a rebind.
   */
  public abstract void setVm(@Nullable SearchsVm vm);

  @Nullable
  public SearchsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityShowMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<ActivityShowMoreDataBinding>inflateInternal(inflater, R.layout.activity_show_more_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityShowMoreDataBinding>inflateInternal(inflater, R.layout.activity_show_more_data, null, false, component);
  }

  @NonNull
  public static ActivityShowMoreDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowMoreDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast assumes the view was inflated from this layout.
    return (ActivityShowMoreDataBinding)bind(component, view, R.layout.activity_show_more_data);
  }
}
