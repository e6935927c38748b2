/*
 * Abstract binding for a phone-contact row. It keeps final references to an action button, the
 * container, a CircleImageView avatar, and name and phone labels, plus a bindable
 * ItemPhoneContactVm whose setter a subclass supplies. The inflate and bind overloads route to
 * ViewDataBinding with R.layout.layout_phone_contact, and the short forms use DataBindingUtil's
 * default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.vm.ItemPhoneContactVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class LayoutPhoneContactBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setVm; getVm returns the stored value, which may be null.
   */
  @Bindable
  protected ItemPhoneContactVm mVm;
  @NonNull
  public final TextView itemPhoneContactBtn;
  @NonNull
  public final ConstraintLayout itemPhoneContactContainer;
  @NonNull
  public final CircleImageView itemPhoneContactHead;
  @NonNull
  public final TextView itemPhoneContactName;
  @NonNull
  public final TextView itemPhoneContactPhone;

  /**
   * The views are passed in and stored once; _localFieldCount tells the parent how many observable
   * slots to allocate.
   */
  protected LayoutPhoneContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPhoneContactBtn, ConstraintLayout itemPhoneContactContainer,
      CircleImageView itemPhoneContactHead, TextView itemPhoneContactName,
      TextView itemPhoneContactPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhoneContactBtn = itemPhoneContactBtn;
    this.itemPhoneContactContainer = itemPhoneContactContainer;
    this.itemPhoneContactHead = itemPhoneContactHead;
    this.itemPhoneContactName = itemPhoneContactName;
    this.itemPhoneContactPhone = itemPhoneContactPhone;
  }

  public abstract void setVm(@Nullable ItemPhoneContactVm Vm);

  @Nullable
  public ItemPhoneContactVm getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast only narrows the generic result of inflateInternal.
    return (LayoutPhoneContactBinding)ViewDataBinding.<LayoutPhoneContactBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_phone_contact, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPhoneContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (LayoutPhoneContactBinding)ViewDataBinding.<LayoutPhoneContactBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_phone_contact, null, false, component);
  }
  @NonNull
  public static LayoutPhoneContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPhoneContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The arguments are ordered component, view, layout id for ViewDataBinding's static bind.
    return (LayoutPhoneContactBinding)bind(component, view, com.valdator.mchatmessenger.R.layout.layout_phone_contact);
  }
}
