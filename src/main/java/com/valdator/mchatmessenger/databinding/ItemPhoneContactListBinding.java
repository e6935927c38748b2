/*
 * Base type for a phone contact list row. It exposes the letter view and a bindable view model,
 * and its static factories inflate or bind item_phone_contact_list with the default component or a
 * given one.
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

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemPhoneContactVm;

public abstract class ItemPhoneContactListBinding extends ViewDataBinding {

  /**
   * View model for the row; the implementing subclass registers a listener on it for property
   * changes.
   */
  @Bindable
  protected ItemPhoneContactVm mVm;

  @NonNull
  public final TextView itemPhoneContactLetter;

  protected ItemPhoneContactListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemPhoneContactLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhoneContactLetter = itemPhoneContactLetter;
  }

  public abstract void setVm(ItemPhoneContactVm vm);

  @Nullable
  public ItemPhoneContactVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that uses the default component; when attachToRoot is true, the row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhoneContactListBinding>inflateInternal(inflater, R.layout.item_phone_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemPhoneContactListBinding>inflateInternal(inflater, R.layout.item_phone_contact_list, null, false, component);
  }

  public static ItemPhoneContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast expects a view inflated from item_phone_contact_list.
    return (ItemPhoneContactListBinding)bind(component, view, R.layout.item_phone_contact_list);
  }
}
