/*
 * Gives typed access to the background image and round head view of layout_moment_head, and holds
 * the MomentInfoVm they belong to. Every inflate and bind factory passes
 * R.layout.layout_moment_head to ViewDataBinding. The overloads without a component supply
 * DataBindingUtil's default one. setVm is abstract, so the concrete subclass decides how the view
 * model is observed, and getVm just returns the stored field.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MomentInfoVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class LayoutMomentHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layoutMomentBackground;

  @NonNull
  public final CircleImageView layoutMomentHead;

  /**
   * Filled by the concrete setVm and returned by getVm; it stays null until set.
   */
  @Bindable
  protected MomentInfoVm mVm;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots. The two
   * view references are fixed for the life of the binding.
   */
  protected LayoutMomentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView layoutMomentBackground, CircleImageView layoutMomentHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMomentBackground = layoutMomentBackground;
    this.layoutMomentHead = layoutMomentHead;
  }

  public abstract void setVm(@Nullable MomentInfoVm vm);

  @Nullable
  public MomentInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies the layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<LayoutMomentHeadBinding>inflateInternal(inflater, R.layout.layout_moment_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutMomentHeadBinding>inflateInternal(inflater, R.layout.layout_moment_head, null, false, component);
  }

  public static LayoutMomentHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMomentHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_moment_head inflation.
    return (LayoutMomentHeadBinding)bind(component, view, R.layout.layout_moment_head);
  }
}
