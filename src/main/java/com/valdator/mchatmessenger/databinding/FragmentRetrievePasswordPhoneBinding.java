/*
 * Declares the binding for the retrieve-password phone screen. It exposes the included phone-input
 * binding and the title view, holds an InputPhoneData variable whose setter subclasses supply, and
 * offers static factories. Every inflate overload ends in inflateInternal with the
 * fragment_retrieve_password_phone layout, and bind casts the binding found for an existing view
 * of that layout.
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
import com.valdator.mchatmessenger.data.InputPhoneData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class FragmentRetrievePasswordPhoneBinding extends ViewDataBinding {
  /**
   * This is the binding of the included phone-input layout rather than a plain view; data reaches
   * it through the subclass.
   */
  @NonNull
  public final LayoutInputPhoneBinding retrievePswInput;

  @NonNull
  public final TitleLayout retrievePswTitle;

  @Bindable
  protected InputPhoneData mInputData;

  protected FragmentRetrievePasswordPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutInputPhoneBinding retrievePswInput,
      TitleLayout retrievePswTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retrievePswInput = retrievePswInput;
    this.retrievePswTitle = retrievePswTitle;
  }

  public abstract void setInputData(@Nullable InputPhoneData inputData);

  @Nullable
  public InputPhoneData getInputData() {
    return mInputData;
  }

  @NonNull
  public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRetrievePasswordPhoneBinding>inflateInternal(inflater, R.layout.fragment_retrieve_password_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetrievePasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentRetrievePasswordPhoneBinding>inflateInternal(inflater, R.layout.fragment_retrieve_password_phone, null, false, component);
  }

  public static FragmentRetrievePasswordPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetrievePasswordPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRetrievePasswordPhoneBinding)bind(component, view, R.layout.fragment_retrieve_password_phone);
  }
}
