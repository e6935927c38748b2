/*
 * Gives typed access to the EditText and three TextViews of the dialog_common_edit layout. Callers
 * obtain an instance through the inflate methods, which build the tree, or through bind, which
 * wraps a tree already built from that layout. All paths pass R.layout.dialog_common_edit to
 * ViewDataBinding. No binding variables are declared, so text is read and set on the views
 * directly.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class DialogCommonEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four views located in the tree. They are final, so they never change after
   * construction.
   */
  protected DialogCommonEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView tvCancel, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogCommonEditBinding>inflateInternal(inflater, R.layout.dialog_common_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root stays detached until the caller places it.
    return ViewDataBinding.<DialogCommonEditBinding>inflateInternal(inflater, R.layout.dialog_common_edit, null, false, component);
  }

  public static DialogCommonEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_common_edit tree.
    return (DialogCommonEditBinding)bind(component, view, R.layout.dialog_common_edit);
  }
}
