/*
 * Exposes the moment-details layout's container and title views and a bindable MomentDetailVm,
 * together with static factories that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default component. Each factory ends in inflateInternal or bind
 * with R.layout.activity_moment_details and casts the result to this type. A concrete subclass
 * supplies setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MomentDetailVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityMomentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMomentsContainer;

  @NonNull
  public final TitleLayout momentDetailsTitle;

  /**
   * Written by the subclass's setVm and read back through getVm.
   */
  @Bindable
  protected MomentDetailVm mVm;

  /**
   * _localFieldCount is the number of observer slots the concrete subclass uses.
   */
  protected ActivityMomentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityMomentsContainer,
      TitleLayout momentDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMomentsContainer = activityMomentsContainer;
    this.momentDetailsTitle = momentDetailsTitle;
  }

  public abstract void setVm(@Nullable MomentDetailVm vm);

  @Nullable
  public MomentDetailVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added under root.
    // Otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityMomentDetailsBinding>inflateInternal(inflater, R.layout.activity_moment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree unattached.
    return ViewDataBinding.<ActivityMomentDetailsBinding>inflateInternal(inflater, R.layout.activity_moment_details, null, false, component);
  }

  public static ActivityMomentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind returns for this view and layout id.
    return (ActivityMomentDetailsBinding)bind(component, view, R.layout.activity_moment_details);
  }
}
