/*
 * Lets callers create or attach the item_head layout and give it a HeadVm. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin calls the ViewDataBinding helpers with R.layout.item_head. setVm is
 * abstract, and getVm only reads mVm, which this class never writes itself.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.HeadVm;

/**
 * Typed handle to the views of R.layout.item_head, plus the HeadVm vm the layout binds to.
 */
public abstract class ItemHeadBinding extends ViewDataBinding {
  @Bindable
  protected HeadVm mVm;

  /**
   * Protected, so only subclasses construct it; all three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable HeadVm vm);

  @Nullable
  public HeadVm getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadBinding>inflateInternal(inflater, R.layout.item_head, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root view gets layout params only once it is
   * added to a container.
   */
  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadBinding>inflateInternal(inflater, R.layout.item_head, null, false, component);
  }

  /**
   * For a view that is already inflated; it must come from item_head, because the result is cast
   * to this type.
   */
  public static ItemHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeadBinding)bind(component, view, R.layout.item_head);
  }
}
