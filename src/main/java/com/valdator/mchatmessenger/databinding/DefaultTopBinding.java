/*
 * Exposes the views of the default_top layout and one bindable PerfectClickListener variable named
 * back. Callers inflate the tree, or bind an existing one, through the static methods, then call
 * setBack. The concrete subclass decides how that listener reaches the views. All inflate and bind
 * paths pass R.layout.default_top to ViewDataBinding.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.PerfectClickListener;

public abstract class DefaultTopBinding extends ViewDataBinding {
  public final ImageView btnBack;

  @NonNull
  public final View line;

  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the listener last given to setBack. It is null until then, and getBack returns it
   * unchanged.
   */
  @Bindable
  protected PerfectClickListener mBack;

  /**
   * Stores the four views located in the inflated tree. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected DefaultTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, View line, RelativeLayout rlTop, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.line = line;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete subclass implements this, and the annotation allows null.
   */
  public abstract void setBack(@Nullable PerfectClickListener back);

  @Nullable
  public PerfectClickListener getBack() {
    return mBack;
  }

  @NonNull
  public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults to DataBindingUtil's shared component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultTopBinding>inflateInternal(inflater, R.layout.default_top, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters from a container.
    return ViewDataBinding.<DefaultTopBinding>inflateInternal(inflater, R.layout.default_top, null, false, component);
  }

  public static DefaultTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a default_top tree for the cast to succeed.
    return (DefaultTopBinding)bind(component, view, R.layout.default_top);
  }
}
