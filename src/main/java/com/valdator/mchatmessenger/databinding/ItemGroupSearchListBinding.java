/*
 * Abstract data-binding class for a group-search list item. The static inflate and bind factories
 * create an instance for R.layout.item_group_search_list, and the constructor stores the four
 * child views it is handed in final fields. The ItemGroupSearchVm view model sits in mVm: getVm
 * reads it, while setVm is left to a concrete subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemGroupSearchVm;

/**
 * Typed handle to the views of R.layout.item_group_search_list, plus the ItemGroupSearchVm vm the
 * layout binds to.
 */
public abstract class ItemGroupSearchListBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupname;

  @NonNull
  public final LinearLayout linMembername;

  @NonNull
  public final TextView membername;

  @NonNull
  public final TextView tvHintNick;

  @Bindable
  protected ItemGroupSearchVm mVm;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding, then
   * keeps each child view in a field that cannot be reassigned.
   */
  protected ItemGroupSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView groupname, LinearLayout linMembername, TextView membername, TextView tvHintNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupname = groupname;
    this.linMembername = linMembername;
    this.membername = membername;
    this.tvHintNick = tvHintNick;
  }

  /**
   * Abstract, so how the vm is stored and applied to the views is up to the concrete subclass.
   */
  public abstract void setVm(@Nullable ItemGroupSearchVm vm);

  @Nullable
  public ItemGroupSearchVm getVm() {
    // Returns null when mVm holds no view model.
    return mVm;
  }

  @NonNull
  public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Uses the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // The inflated layout goes into root only when attachToRoot is true.
    return ViewDataBinding.<ItemGroupSearchListBinding>inflateInternal(inflater, R.layout.item_group_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the new view has no parent.
    return ViewDataBinding.<ItemGroupSearchListBinding>inflateInternal(inflater, R.layout.item_group_search_list, null, false, component);
  }

  public static ItemGroupSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against R.layout.item_group_search_list and casts the result to this type.
    return (ItemGroupSearchListBinding)bind(component, view, R.layout.item_group_search_list);
  }
}
