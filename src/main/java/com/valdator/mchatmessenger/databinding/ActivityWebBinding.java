/*
 * Gives typed access to the WebView in the activity_web layout. Each inflate and bind overload
 * passes that layout id to ViewDataBinding and returns a concrete subclass, which supplies the
 * WebView through the constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The layout declares no variables, so there is no vm field
 * or setter here.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Typed handle to the views of R.layout.activity_web. The layout has no variables.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so callers may keep a reference to it for as long as
   * the binding lives.
   */
  @NonNull
  public final WebView web;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes its
    // layout params.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false leave the view detached, so the caller must place getRoot() itself, for
    // example with setContentView.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_web layout; the result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
