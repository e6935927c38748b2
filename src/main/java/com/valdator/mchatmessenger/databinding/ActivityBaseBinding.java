/*
 * Gives typed access to the shared base screen: a top bar, a content area, an empty view, a bottom
 * strip and a load-state block, plus three bound variables (a back click listener, a retry
 * callback and a Resource). The bar and llLoadState fields are bindings in their own right, so
 * their inner views are reached through them. Callers get an instance from inflate or bind; the
 * overloads without a component hand DataBindingUtil's default to the deprecated ones that take
 * it.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.util.RetryCallback;
import com.valdator.mchatmessenger.vo.Resource;

/**
 * Typed handle to the views of R.layout.activity_base, plus the variables the layout binds to.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final DefaultTopBinding bar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ItemLoadStateBinding llLoadState;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlContent;

  @Bindable
  protected PerfectClickListener mBack;

  @Bindable
  protected RetryCallback mCallback;

  @Bindable
  protected Resource mResource;

  /**
   * All seven view and child-binding references are fixed here in final fields, so callers can
   * cache them.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, DefaultTopBinding bar, RelativeLayout container, RelativeLayout empty, LinearLayout llBottom, ItemLoadStateBinding llLoadState, RelativeLayout parent, RelativeLayout rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.container = container;
    this.empty = empty;
    this.llBottom = llBottom;
    this.llLoadState = llLoadState;
    this.parent = parent;
    this.rlContent = rlContent;
  }

  /**
   * Abstract: this class never writes mBack, so getBack returns null until an implementation
   * stores a listener.
   */
  public abstract void setBack(@Nullable PerfectClickListener back);

  @Nullable
  public PerfectClickListener getBack() {
    return mBack;
  }

  /**
   * Same pattern as setBack: storing the retry callback in mCallback is left to the
   * implementation.
   */
  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  /**
   * Whatever Resource is set here is what the layout binds against; getResource only reads
   * mResource back.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the new tree to root, so root must then be
    // non-null. When it is false, root only supplies layout params.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree with no parent, so it gets no layout params from a parent.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from R.layout.activity_base rather than inflating again, then
    // narrows the ViewDataBinding result to this type.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
