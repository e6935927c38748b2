/*
 * Typed binding for the fragment_tab_mine layout. It exposes the included head binding and the
 * list view as final fields and holds the bindable MyInfoVm, whose setter a concrete subclass
 * supplies. Every static inflate or bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_tab_mine. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MyInfoVm;

public abstract class FragmentTabMineBinding extends ViewDataBinding {
  @NonNull
  public final ItemTabMineHeadBinding fragmentTabHead;

  @NonNull
  public final ListView fragmentTabList;

  @Bindable
  protected MyInfoVm mVm;

  protected FragmentTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTabMineHeadBinding fragmentTabHead, ListView fragmentTabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTabHead = fragmentTabHead;
    this.fragmentTabList = fragmentTabList;
  }

  public abstract void setVm(@Nullable MyInfoVm vm);

  @Nullable
  public MyInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form and the deprecated four-argument form inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_mine, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_mine, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view comes back detached. The caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, null, false, component);
  }

  public static FragmentTabMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTabMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of a fragment_tab_mine
    // layout.
    return (FragmentTabMineBinding)bind(component, view, R.layout.fragment_tab_mine);
  }
}
