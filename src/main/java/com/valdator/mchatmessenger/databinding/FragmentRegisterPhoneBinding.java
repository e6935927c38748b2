/*
 * Exposes the register-phone screen's views and one bindable InputPhoneData value. The input field
 * is not a plain view but a nested LayoutInputPhoneBinding, so callers reach its views through
 * that object. Storing the data goes through the abstract setInputData, which
 * FragmentRegisterPhoneBindingImpl implements, while getInputData reads the same field back.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputPhoneData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class FragmentRegisterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView registerPhoneDeclarations;

  /**
   * Binding of the included input layout; during a rebind, FragmentRegisterPhoneBindingImpl pushes
   * this binding's inputData into it.
   */
  @NonNull
  public final LayoutInputPhoneBinding registerPhoneInput;

  @NonNull
  public final TextView registerPhoneOtherWay;

  @NonNull
  public final TitleLayout registerPhoneTitle;

  @Bindable
  protected InputPhoneData mInputData;

  /**
   * Argument order must match the positional slots the concrete class reads from its bindings
   * array.
   */
  protected FragmentRegisterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgree, TextView registerPhoneDeclarations, LayoutInputPhoneBinding registerPhoneInput,
      TextView registerPhoneOtherWay, TitleLayout registerPhoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.registerPhoneDeclarations = registerPhoneDeclarations;
    this.registerPhoneInput = registerPhoneInput;
    this.registerPhoneOtherWay = registerPhoneOtherWay;
    this.registerPhoneTitle = registerPhoneTitle;
  }

  public abstract void setInputData(@Nullable InputPhoneData inputData);

  /**
   * Returns null until setInputData has been called, or after it was called with null.
   */
  @Nullable
  public InputPhoneData getInputData() {
    return mInputData;
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentRegisterPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_phone, null, false, component);
  }

  public static FragmentRegisterPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterPhoneBinding)bind(component, view, R.layout.fragment_register_phone);
  }
}
