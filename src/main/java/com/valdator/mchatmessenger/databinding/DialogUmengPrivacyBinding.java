/*
 * Exposes the four text views of a privacy consent dialog: the agree and disagree labels and two
 * protocol labels. The layout declares no bindable variable, so this class only holds view
 * references and provides the usual inflate and bind factories. Every factory resolves to the same
 * layout id, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class DialogUmengPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAmapProtocol;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * The views arrive already resolved from the layout, and each is stored once as a final field.
   */
  protected DialogUmengPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvAmapProtocol, TextView tvDisagree, TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvAmapProtocol = tvAmapProtocol;
    this.tvDisagree = tvDisagree;
    this.tvUserProtocol = tvUserProtocol;
  }

  @NonNull
  public static DialogUmengPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUmengPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<DialogUmengPrivacyBinding>inflateInternal(inflater, R.layout.dialog_umeng_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUmengPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUmengPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is inflated detached and has no parent layout params.
    return ViewDataBinding.<DialogUmengPrivacyBinding>inflateInternal(inflater, R.layout.dialog_umeng_privacy, null, false, component);
  }

  @NonNull
  public static DialogUmengPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUmengPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being this layout's root, because bind resolves the binding
    // class from the layout id.
    return (DialogUmengPrivacyBinding)bind(component, view, R.layout.dialog_umeng_privacy);
  }
}
