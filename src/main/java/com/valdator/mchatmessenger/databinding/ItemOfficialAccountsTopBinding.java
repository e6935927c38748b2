/*
 * Base class for a row built from item_official_accounts_top. It exposes no view fields, only the
 * bindable OfficialAccountSection variable. Its static inflate and bind helpers pass
 * DataBindingUtil.getDefaultComponent() when no component is given and let ViewDataBinding create
 * the concrete binding.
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
import com.valdator.mchatmessenger.vo.OfficialAccountSection;

public abstract class ItemOfficialAccountsTopBinding extends ViewDataBinding {
  @Bindable
  protected OfficialAccountSection mItem;

  /**
   * Takes no views; the concrete class keeps its views in private fields.
   */
  protected ItemOfficialAccountsTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether storing a section also schedules a rebind.
   */
  public abstract void setItem(@Nullable OfficialAccountSection item);

  @Nullable
  public OfficialAccountSection getItem() {
    // Null until setItem is called.
    return mItem;
  }

  @NonNull
  public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemOfficialAccountsTopBinding>inflateInternal(inflater, R.layout.item_official_accounts_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialAccountsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemOfficialAccountsTopBinding>inflateInternal(inflater, R.layout.item_official_accounts_top, null, false, component);
  }

  public static ItemOfficialAccountsTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialAccountsTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_official_accounts_top layout.
    return (ItemOfficialAccountsTopBinding)bind(component, view, R.layout.item_official_accounts_top);
  }
}
