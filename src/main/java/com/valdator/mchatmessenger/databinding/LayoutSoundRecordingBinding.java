/*
 * Holds the two ImageViews of layout_sound_recording, the SoundRecVm bound to it, and the static
 * factories for the layout. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. All of them end in
 * inflateInternal or bind with R.layout.layout_sound_recording. LayoutSoundRecordingBindingImpl
 * supplies setVm, which stores into mVm.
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
import com.valdator.mchatmessenger.vm.SoundRecVm;

/**
 * Only the two ImageViews are exposed publicly. The subclass keeps the remaining views of the
 * layout in private fields.
 */
public abstract class LayoutSoundRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layoutSoundRecBig;

  @NonNull
  public final ImageView layoutSoundRecMid;

  /**
   * Written by the subclass's setVm. getVm returns it, or null before any vm is set.
   */
  @Bindable
  protected SoundRecVm mVm;

  /**
   * Both ImageViews come already cast from the subclass, which passes 4 as _localFieldCount.
   */
  protected LayoutSoundRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView layoutSoundRecBig, ImageView layoutSoundRecMid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSoundRecBig = layoutSoundRecBig;
    this.layoutSoundRecMid = layoutSoundRecMid;
  }

  /**
   * Abstract so that the subclass can register change listeners and mark dirty bits along with
   * storing the value.
   */
  public abstract void setVm(@Nullable SoundRecVm vm);

  @Nullable
  public SoundRecVm getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_sound_recording under the usual LayoutInflater rules for root and
    // attachToRoot.
    return ViewDataBinding.<LayoutSoundRecordingBinding>inflateInternal(inflater, R.layout.layout_sound_recording, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutSoundRecordingBinding>inflateInternal(inflater, R.layout.layout_sound_recording, null, false, component);
  }

  public static LayoutSoundRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutSoundRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding type that ViewDataBinding.bind returns.
    return (LayoutSoundRecordingBinding)bind(component, view, R.layout.layout_sound_recording);
  }
}
