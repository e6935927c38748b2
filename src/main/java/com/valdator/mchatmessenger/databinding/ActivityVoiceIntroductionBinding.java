/*
 * Gives typed access to the activity_voice_introduction layout and its SoundRecVm vm. Each inflate
 * and bind overload passes that layout id to ViewDataBinding and returns a concrete subclass,
 * which supplies the LinearLayout through the constructor and implements setVm. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), so both inflate paths end in
 * the same inflateInternal call. The vm is kept in mVm and read back through getVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SoundRecVm;

/**
 * Typed handle to the views of R.layout.activity_voice_introduction, plus the SoundRecVm vm the
 * layout binds to.
 */
public abstract class ActivityVoiceIntroductionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it always points at the same view for the life
   * of this binding.
   */
  @NonNull
  public final LinearLayout activityVoiceIntroduction;

  /**
   * getVm returns this field unchanged, so it reads null until something assigns it.
   */
  @Bindable
  protected SoundRecVm mVm;

  protected ActivityVoiceIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activityVoiceIntroduction) {
    // The superclass constructor must run before any field is set; the local field count goes to
    // ViewDataBinding for its own bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVoiceIntroduction = activityVoiceIntroduction;
  }

  /**
   * Left to the concrete binding, which decides how a new or null vm reaches the views.
   */
  public abstract void setVm(@Nullable SoundRecVm vm);

  @Nullable
  public SoundRecVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root it gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityVoiceIntroductionBinding>inflateInternal(inflater, R.layout.activity_voice_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean the view is attached nowhere, so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<ActivityVoiceIntroductionBinding>inflateInternal(inflater, R.layout.activity_voice_introduction, null, false, component);
  }

  public static ActivityVoiceIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated activity_voice_introduction layout; the
    // result is cast to this type.
    return (ActivityVoiceIntroductionBinding)bind(component, view, R.layout.activity_voice_introduction);
  }
}
