/*
 * Holds typed references to the views of the activity_create_af_gesture layout and a GestureVm
 * variable, with static factories that produce one. The inflate overloads build the views from the
 * layout, and bind wraps views that are already inflated. Each overload without a component
 * argument forwards to its twin with DataBindingUtil's default component. A subclass supplies
 * setVm, and getVm returns whatever that setter left in mVm.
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
 * Every view field is final and set once in the constructor, so callers can read them as soon as
 * inflate or bind returns.
 */
public abstract class ActivityCreateAfGestureBinding extends ViewDataBinding {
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
   * Shared with the subclass, which writes it in setVm; it stays null until a model is set.
   */
  @Bindable
  protected GestureVm mVm;

  /**
   * Takes views that have already been resolved and stores each in the field of the same name;
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityCreateAfGestureBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument overload only by using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the views take root's layout params but are not added to it.
    return ViewDataBinding.<ActivityCreateAfGestureBinding>inflateInternal(inflater, R.layout.activity_create_af_gesture, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and false, so the returned views are detached and have no parent layout
    // params.
    return ViewDataBinding.<ActivityCreateAfGestureBinding>inflateInternal(inflater, R.layout.activity_create_af_gesture, null, false, bindingComponent);
  }

  public static ActivityCreateAfGestureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAfGestureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only when view is the root of activity_create_af_gesture; a view from
    // another layout yields a binding of a different type.
    return (ActivityCreateAfGestureBinding)bind(bindingComponent, view, R.layout.activity_create_af_gesture);
  }
}
