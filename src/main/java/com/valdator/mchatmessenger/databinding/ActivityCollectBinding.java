/*
 * Ties the collect screen's layout to a typed binding holding a list view, a pull-to-refresh
 * container and a CollectVm. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_collect. The overloads without a component fill
 * in DataBindingUtil's default component. setVm is left abstract, while getVm reads mVm directly.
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

import com.cjj.MaterialRefreshLayout;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.CollectVm;

/**
 * Typed handle to the views of R.layout.activity_collect, plus the CollectVm vm the layout binds
 * to.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final ListView collectList;

  @NonNull
  public final MaterialRefreshLayout collectRefresh;

  @Bindable
  protected CollectVm mVm;

  /**
   * The caller passes in views already located in the layout, and the final fields keep them for
   * the binding's lifetime.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView collectList, MaterialRefreshLayout collectRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectList = collectList;
    this.collectRefresh = collectRefresh;
  }

  public abstract void setVm(@Nullable CollectVm vm);

  @Nullable
  public CollectVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_collect and wraps the result; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the new view is not attached to any parent.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_collect layout.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
