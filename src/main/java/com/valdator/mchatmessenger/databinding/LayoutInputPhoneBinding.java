/*
 * Gives typed access to the views of the layout_input_phone layout and to the InputPhoneData they
 * display. Every inflate and bind factory resolves to ViewDataBinding with
 * R.layout.layout_input_phone. The overloads without a component argument fill in
 * DataBindingUtil's default component. The setter for the data is abstract, so a concrete subclass
 * decides how the object is observed and when views are rebound. getInputData only reads the field
 * that setter fills.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputPhoneData;

public abstract class LayoutInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView inputPhoneArea;

  @NonNull
  public final TextView inputPhoneAreaCode;

  @NonNull
  public final ImageView inputPhoneDelete;

  @NonNull
  public final EditText inputPhoneEdit;

  @NonNull
  public final View inputPhoneLine;

  @NonNull
  public final TextView inputPhoneNextStep;

  /**
   * Holds the data last passed to setInputData. The concrete subclass writes it, getInputData
   * returns it, and it stays null before any call.
   */
  @Bindable
  protected InputPhoneData mInputData;

  /**
   * Each view reference is stored once here and never reassigned. _localFieldCount is the number
   * of observable slots the base class reserves, and the concrete subclass passes 2.
   */
  protected LayoutInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputPhoneArea, TextView inputPhoneAreaCode, ImageView inputPhoneDelete,
      EditText inputPhoneEdit, View inputPhoneLine, TextView inputPhoneNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPhoneArea = inputPhoneArea;
    this.inputPhoneAreaCode = inputPhoneAreaCode;
    this.inputPhoneDelete = inputPhoneDelete;
    this.inputPhoneEdit = inputPhoneEdit;
    this.inputPhoneLine = inputPhoneLine;
    this.inputPhoneNextStep = inputPhoneNextStep;
  }

  public abstract void setInputData(@Nullable InputPhoneData inputData);

  @Nullable
  public InputPhoneData getInputData() {
    return mInputData;
  }

  @NonNull
  public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies the layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<LayoutInputPhoneBinding>inflateInternal(inflater, R.layout.layout_input_phone, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutInputPhoneBinding>inflateInternal(inflater, R.layout.layout_input_phone, null, false, component);
  }

  public static LayoutInputPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_input_phone, since the binding is
    // looked up by that layout id.
    return (LayoutInputPhoneBinding)bind(component, view, R.layout.layout_input_phone);
  }
}
