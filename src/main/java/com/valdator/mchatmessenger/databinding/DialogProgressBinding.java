/*
 * Data-binding handle for the progress dialog layout: it keeps final references to six of the
 * layout's views and offers static inflate and bind entry points. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the
 * work through ViewDataBinding.inflateInternal or the inherited bind, always with
 * R.layout.dialog_progress. Because the class is abstract, the object returned is always an
 * instance of some concrete subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Typed handle to the views of R.layout.dialog_progress. The layout has no variables.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final TextView dialogUpgradeContent;

  @NonNull
  public final ScrollView dialogUpgradeContentScroll;

  @NonNull
  public final TextView dialogUpgradeTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvUpdatePercent;

  /**
   * The view references arrive as arguments and are stored once; the final fields cannot be
   * reassigned afterwards.
   */
  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar bar, TextView dialogUpgradeContent, ScrollView dialogUpgradeContentScroll, TextView dialogUpgradeTitle, ImageView ivClose, TextView tvUpdatePercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.dialogUpgradeContent = dialogUpgradeContent;
    this.dialogUpgradeContentScroll = dialogUpgradeContentScroll;
    this.dialogUpgradeTitle = dialogUpgradeTitle;
    this.ivClose = ivClose;
    this.tvUpdatePercent = tvUpdatePercent;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Delegates to the four-argument overload, so the inflation path is the same apart from the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are forwarded unchanged, so the inflated root is added to the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() into a
    // window or hierarchy.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_progress layout, which is the layout id
    // passed to the inherited bind.
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
