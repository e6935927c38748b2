/*
 * Binds the top_tab_news layout and exposes its menu and mode image views as final fields, set
 * once by the constructor. Each overload without a component passes DataBindingUtil's default
 * component to the overload that takes one. inflate creates a new view tree from
 * R.layout.top_tab_news, and bind wraps a view that has already been inflated from that layout.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class TopTabNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnMode;

  /**
   * The local field count tells the base class how many observable slots subclasses register.
   */
  protected TopTabNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMenu, ImageView btnMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.btnMode = btnMode;
  }

  @NonNull
  public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopTabNewsBinding>inflateInternal(inflater, R.layout.top_tab_news, root, attachToRoot, component);
  }

  @NonNull
  public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and the result is not attached, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopTabNewsBinding>inflateInternal(inflater, R.layout.top_tab_news, null, false, component);
  }

  public static TopTabNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopTabNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a top_tab_news layout; a view from another layout
    // fails the lookup by layout id.
    return (TopTabNewsBinding)bind(component, view, R.layout.top_tab_news);
  }
}
