/*
 * Declares the binding contract for the dialog_custom layout. It holds two text views as final
 * fields, six values marked @Bindable, and static factories that inflate the layout or attach to
 * it. The setters are abstract, so each write goes through a subclass such as
 * DialogCustomBindingImpl, which records the change and schedules a rebind. The getters here only
 * return the stored field. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
import com.valdator.mchatmessenger.util.PerfectClickListener;

public abstract class DialogCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass setters can store into it; getTitle reads it back directly, so it
   * holds whatever was last set, including null.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mCancel;

  @Bindable
  protected String mConfirm;

  /**
   * The subclass reads both listeners at click time rather than copying them into views, so
   * replacing one takes effect on the next click.
   */
  @Bindable
  protected PerfectClickListener mCancelClick;

  @Bindable
  protected PerfectClickListener mConfirmClick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. The two text views arrive already found in the inflated tree.
   */
  protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable String Content);

  public String getContent() {
    return mContent;
  }

  public abstract void setCancel(@Nullable String Cancel);

  public String getCancel() {
    return mCancel;
  }

  public abstract void setConfirm(@Nullable String Confirm);

  public String getConfirm() {
    return mConfirm;
  }

  public abstract void setCancelClick(@Nullable PerfectClickListener CancelClick);

  public PerfectClickListener getCancelClick() {
    return mCancelClick;
  }

  public abstract void setConfirmClick(@Nullable PerfectClickListener ConfirmClick);

  public PerfectClickListener getConfirmClick() {
    return mConfirmClick;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
   * inflated view is added to root.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_custom and casts the result to this type.
   */
  @NonNull
  public static DialogCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
  }
}
