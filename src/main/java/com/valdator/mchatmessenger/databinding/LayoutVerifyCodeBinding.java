/*
 * Holds typed references to the five views of the verification-code layout and to the bound
 * InputVerificationData, and offers static factories that inflate layout_verify_code or attach to
 * a view already inflated from it. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. That twin hands the
 * layout resource to ViewDataBinding, and the object it returns is the concrete binding that
 * implements setData.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputVerificationData;

public abstract class LayoutVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputCodeEdit;

  @NonNull
  public final View inputCodeLine;

  @NonNull
  public final TextView inputCodePhone;

  @NonNull
  public final TextView inputCodeResend;

  @NonNull
  public final TextView inputCodeVerify;

  /**
   * Read by getData and written by setData in the implementation, so it stays null until setData
   * is first called.
   */
  @Bindable
  protected InputVerificationData mData;

  /**
   * The subclass passes the number of observable slots it tracks and the views it found in the
   * inflated tree; the views are kept in final fields, so they cannot be swapped after
   * construction.
   */
  protected LayoutVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputCodeEdit, View inputCodeLine, TextView inputCodePhone, TextView inputCodeResend,
      TextView inputCodeVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCodeEdit = inputCodeEdit;
    this.inputCodeLine = inputCodeLine;
    this.inputCodePhone = inputCodePhone;
    this.inputCodeResend = inputCodeResend;
    this.inputCodeVerify = inputCodeVerify;
  }

  /**
   * The implementation registers for change notifications on the new object here and schedules a
   * rebind, so views update on the next frame rather than during this call.
   */
  public abstract void setData(@Nullable InputVerificationData data);

  @Nullable
  public InputVerificationData getData() {
    return mData;
  }

  @NonNull
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false the inflated view is returned detached, and the
    // caller must add it to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerifyCodeBinding>inflateInternal(inflater, R.layout.layout_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied and the view is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVerifyCodeBinding>inflateInternal(inflater, R.layout.layout_verify_code, null, false, component);
  }

  @NonNull
  public static LayoutVerifyCodeBinding bind(@NonNull View view) {
    // The view must have been inflated from layout_verify_code, because the deprecated overload
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVerifyCodeBinding)bind(component, view, R.layout.layout_verify_code);
  }
}
