/*
 * Gives typed access to the back ImageView of the activity_new_advanced_function layout, with no
 * bindable variables. Static factories inflate the layout or bind an existing view to it.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class ActivityNewAdvancedFunctionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Stores the back view passed in by the concrete binding after its views have been mapped.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityNewAdvancedFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityNewAdvancedFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAdvancedFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added under root. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityNewAdvancedFunctionBinding>inflateInternal(inflater, R.layout.activity_new_advanced_function, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAdvancedFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAdvancedFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityNewAdvancedFunctionBinding>inflateInternal(inflater, R.layout.activity_new_advanced_function, null, false, component);
  }

  public static ActivityNewAdvancedFunctionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAdvancedFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever bind returns for this view and layout id.
    return (ActivityNewAdvancedFunctionBinding)bind(component, view, R.layout.activity_new_advanced_function);
  }
}
