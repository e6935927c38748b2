/*
 * Gives typed access to the four views of activity_snapchat_img and holds the SnapchatImgVm
 * variable, leaving setVm to the subclass. Every static inflate and bind overload passes that
 * layout id to ViewDataBinding. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SnapchatImgVm;

public abstract class ActivitySnapchatImgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout snapchatContainer;

  @NonNull
  public final TextView snapchatCountDown;

  @NonNull
  public final ImageView snapchatImg;

  @NonNull
  public final ImageView snapchatLoading;

  /**
   * Written by the subclass's setVm; getVm returns null until a vm has been set.
   */
  @Bindable
  protected SnapchatImgVm mVm;

  /**
   * _localFieldCount sizes the registration slots that the subclass uses to observe the vm and its
   * fields.
   */
  protected ActivitySnapchatImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout snapchatContainer, TextView snapchatCountDown, ImageView snapchatImg,
      ImageView snapchatLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snapchatContainer = snapchatContainer;
    this.snapchatCountDown = snapchatCountDown;
    this.snapchatImg = snapchatImg;
    this.snapchatLoading = snapchatLoading;
  }

  public abstract void setVm(@Nullable SnapchatImgVm vm);

  @Nullable
  public SnapchatImgVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding, attaching the result
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySnapchatImgBinding>inflateInternal(inflater, R.layout.activity_snapchat_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySnapchatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned unattached.
    return ViewDataBinding.<ActivitySnapchatImgBinding>inflateInternal(inflater, R.layout.activity_snapchat_img, null, false, component);
  }

  public static ActivitySnapchatImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySnapchatImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is activity_snapchat_img.
    return (ActivitySnapchatImgBinding)bind(component, view, R.layout.activity_snapchat_img);
  }
}
