/*
 * Gives typed, non-null access to the six views of the logout-reason screen. These are the root
 * LinearLayout, the TitleLayout, a RecyclerView of reasons, an EditText for free text, a count
 * TextView and the apply TextView. The static inflate methods build a tree from
 * R.layout.activity_account_logout_reason, and bind wraps an existing one. In both cases
 * ViewDataBinding creates the concrete subclass that fills the constructor. The binding has no
 * variables, so the adapter for rvReason and any counter text in tvCount must be set through these
 * fields by the screen code.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityAccountLogoutReasonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityAccountSecurity;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TitleLayout securityTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLogoutApply;

  /**
   * Only a subclass calls this, passing views it has already located. The final fields keep those
   * references fixed for the life of the binding.
   */
  protected ActivityAccountLogoutReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityAccountSecurity, EditText etContent,
      RecyclerView rvReason, TitleLayout securityTitle, TextView tvCount, TextView tvLogoutApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAccountSecurity = activityAccountSecurity;
    this.etContent = etContent;
    this.rvReason = rvReason;
    this.securityTitle = securityTitle;
    this.tvCount = tvCount;
    this.tvLogoutApply = tvLogoutApply;
  }

  /**
   * Delegates using the default component from DataBindingUtil, which is null unless set by the
   * app.
   */
  public static ActivityAccountLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root. When it is false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<ActivityAccountLogoutReasonBinding>inflateInternal(inflater, R.layout.activity_account_logout_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation for callers that set the root as content or add it themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the result is a detached root without parent layout parameters.
    return ViewDataBinding.<ActivityAccountLogoutReasonBinding>inflateInternal(inflater, R.layout.activity_account_logout_reason, null, false, component);
  }

  /**
   * Wraps an already inflated activity_account_logout_reason tree instead of creating a new one.
   */
  public static ActivityAccountLogoutReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLogoutReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolution is by layout id inside ViewDataBinding, and the cast gives the caller this
    // concrete type.
    return (ActivityAccountLogoutReasonBinding)bind(component, view, R.layout.activity_account_logout_reason);
  }
}
