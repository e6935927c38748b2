/*
 * Gives typed access to the fragment_region_selector layout, whose only referenced view is a
 * RecyclerView. Each inflate or bind overload ends in a ViewDataBinding helper with this layout
 * id, and the overloads without a component argument use the app-wide default
 * DataBindingComponent.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;

public abstract class FragmentRegionSelectorBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can keep this reference for the life of the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  protected FragmentRegionSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged: with true the inflated tree is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegionSelectorBinding>inflateInternal(inflater, R.layout.fragment_region_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attachment, so the root's layout_* attributes are not
    // resolved against any container.
    return ViewDataBinding.<FragmentRegionSelectorBinding>inflateInternal(inflater, R.layout.fragment_region_selector, null, false, component);
  }

  public static FragmentRegionSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegionSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_register_phone's sibling layout
    // fragment_region_selector.
    return (FragmentRegionSelectorBinding)bind(component, view, R.layout.fragment_region_selector);
  }
}
