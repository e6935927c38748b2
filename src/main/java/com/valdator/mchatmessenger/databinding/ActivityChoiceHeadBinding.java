/*
 * Gives typed access to one layout's inflated views. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with the same layout id, and the overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Typed handle to the views of R.layout.activity_choice_head. The layout has no variables.
 */
public abstract class ActivityChoiceHeadBinding extends ViewDataBinding {
  /**
   * Passes its arguments unchanged to ViewDataBinding, so subclasses are built only through that
   * constructor.
   */
  protected ActivityChoiceHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result typed as this binding without a
    // cast.
    return ViewDataBinding.<ActivityChoiceHeadBinding>inflateInternal(inflater, R.layout.activity_choice_head, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached.
    return ViewDataBinding.<ActivityChoiceHeadBinding>inflateInternal(inflater, R.layout.activity_choice_head, null, false, component);
  }

  public static ActivityChoiceHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoiceHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a ViewDataBinding.
    return (ActivityChoiceHeadBinding)bind(component, view, R.layout.activity_choice_head);
  }
}
