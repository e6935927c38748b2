/*
 * Declares the public view fields and the bindable view model for the user moments layout, plus
 * static inflate and bind helpers that go through ViewDataBinding with
 * R.layout.activity_user_moments. A concrete subclass supplies setVm and the binding logic.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UserMomentsVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityUserMomentsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRefreshLayout activityUserMomentsRefresh;

  @NonNull
  public final RecyclerView userMomentsList;

  @NonNull
  public final TitleLayout userMomentsTitle;

  /**
   * getVm returns this field; subclasses write it through setVm.
   */
  @Bindable
  protected UserMomentsVm mVm;

  /**
   * Stores the views that the subclass's mapBindings pass located; the local field count goes
   * straight to ViewDataBinding.
   */
  protected ActivityUserMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRefreshLayout activityUserMomentsRefresh, RecyclerView userMomentsList,
      TitleLayout userMomentsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityUserMomentsRefresh = activityUserMomentsRefresh;
    this.userMomentsList = userMomentsList;
    this.userMomentsTitle = userMomentsTitle;
  }

  public abstract void setVm(@Nullable UserMomentsVm vm);

  @Nullable
  public UserMomentsVm getVm() {
    return mVm;
  }

  /**
   * Without a component argument, the default from DataBindingUtil is used, and the four-argument
   * overload does the inflation.
   */
  @NonNull
  public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMomentsBinding>inflateInternal(inflater, R.layout.activity_user_moments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMomentsBinding>inflateInternal(inflater, R.layout.activity_user_moments, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_user_moments and uses the default component.
   */
  public static ActivityUserMomentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserMomentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this binding type.
    return (ActivityUserMomentsBinding)bind(component, view, R.layout.activity_user_moments);
  }
}
