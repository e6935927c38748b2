/*
 * Binds the activity_create_gesture layout: it exposes the layout's ten views as final fields and
 * a GestureVm variable that a subclass sets. The static inflate methods create the views from the
 * layout, and bind attaches to views that already exist. Overloads that take no component use
 * DataBindingUtil's default one and delegate to the overload that does.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GestureVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;

/**
 * The fields are assigned once in the constructor and never change, so they are valid for as long
 * as the binding lives.
 */
public abstract class ActivityCreateGestureBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TitleLayout gestureTitle;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linLockPatterIndicator;

  @NonNull
  public final LinearLayout linLockPatternView;

  @NonNull
  public final View line;

  @NonNull
  public final LockPatternIndicator lockPatterIndicator;

  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView reset;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm; null until then.
   */
  @Bindable
  protected GestureVm mVm;

  /**
   * Each view arrives already resolved and is stored under its own name; _localFieldCount fixes
   * the number of observable slots ViewDataBinding keeps.
   */
  protected ActivityCreateGestureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, TitleLayout gestureTitle, LinearLayout linBottom,
      LinearLayout linLockPatterIndicator, LinearLayout linLockPatternView, View line,
      LockPatternIndicator lockPatterIndicator, LockPatternView lockPatternView,
      TextView messageTv, TextView reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.gestureTitle = gestureTitle;
    this.linBottom = linBottom;
    this.linLockPatterIndicator = linLockPatterIndicator;
    this.linLockPatternView = linLockPatternView;
    this.line = line;
    this.lockPatterIndicator = lockPatterIndicator;
    this.lockPatternView = lockPatternView;
    this.messageTv = messageTv;
    this.reset = reset;
  }

  public abstract void setVm(@Nullable GestureVm vm);

  @Nullable
  public GestureVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, except that it uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params and the views stay unattached.
    return ViewDataBinding.<ActivityCreateGestureBinding>inflateInternal(inflater, R.layout.activity_create_gesture, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCreateGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the views come back detached and without parent layout params.
    return ViewDataBinding.<ActivityCreateGestureBinding>inflateInternal(inflater, R.layout.activity_create_gesture, null, false, bindingComponent);
  }

  public static ActivityCreateGestureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGestureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casting is valid only if view is the root of activity_create_gesture; views from other
    // layouts map to other binding types.
    return (ActivityCreateGestureBinding)bind(bindingComponent, view, R.layout.activity_create_gesture);
  }
}
