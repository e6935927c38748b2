/*
 * Gives code typed access to the content and hint text views of the voice add-friend screen and to
 * the VoiceAddFriendVm bound there. Instances come from the static inflate or bind methods, which
 * pass the layout resource to ViewDataBinding's helpers. The concrete class the Data Binding
 * library supplies implements setData, and getData reads back the field it writes.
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
import com.valdator.mchatmessenger.data.InputVerificationData;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_verify_retrieve_code, plus the
 * InputVerificationData data the layout binds to.
 */
public abstract class ActivityVerifyRetrieveCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView verifyRetrieveTip;

  @NonNull
  public final TitleLayout verifyRetrieveTitle;

  @Bindable
  protected InputVerificationData mData;

  /**
   * The concrete subclass calls this with views it already located under the root, and this only
   * keeps the references.
   */
  protected ActivityVerifyRetrieveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView verifyRetrieveTip, TitleLayout verifyRetrieveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyRetrieveTip = verifyRetrieveTip;
    this.verifyRetrieveTitle = verifyRetrieveTitle;
  }

  public abstract void setData(@Nullable InputVerificationData data);

  @Nullable
  public InputVerificationData getData() {
    return mData;
  }

  @NonNull
  public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyRetrieveCodeBinding>inflateInternal(inflater, R.layout.activity_verify_retrieve_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyRetrieveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the new root view stays unattached until the
    // caller places it, for example as an activity's content view.
    return ViewDataBinding.<ActivityVerifyRetrieveCodeBinding>inflateInternal(inflater, R.layout.activity_verify_retrieve_code, null, false, component);
  }

  public static ActivityVerifyRetrieveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyRetrieveCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated rather than inflating again; the cast narrows the
    // library's general binding result to this type.
    return (ActivityVerifyRetrieveCodeBinding)bind(component, view, R.layout.activity_verify_retrieve_code);
  }
}
