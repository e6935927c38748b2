/*
 * Ties the collect details layout to a typed binding exposing a text view, a TitleLayout header
 * and a CollectDetailsActivity variable. The variable here is an activity rather than a view
 * model, so the layout can reach that activity's members through it. All creation paths end in
 * ViewDataBinding with R.layout.activity_collect_details. Each overload that omits a component
 * falls back to DataBindingUtil's default. setCollectD is abstract, while getCollectD reads the
 * protected field.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.CollectDetailsActivity;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_collect_details, plus the CollectDetailsActivity
 * collectD the layout binds to.
 */
public abstract class ActivityCollectDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TitleLayout title;

  @Bindable
  protected CollectDetailsActivity mCollectD;

  /**
   * Receives the content and title views already resolved from the layout root and fixes them in
   * final fields.
   */
  protected ActivityCollectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TitleLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  public abstract void setCollectD(@Nullable CollectDetailsActivity collectD);

  @Nullable
  public CollectDetailsActivity getCollectD() {
    return mCollectD;
  }

  @NonNull
  public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Forwards with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_collect_details and returns it typed as this binding.
    return ViewDataBinding.<ActivityCollectDetailsBinding>inflateInternal(inflater, R.layout.activity_collect_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityCollectDetailsBinding>inflateInternal(inflater, R.layout.activity_collect_details, null, false, component);
  }

  public static ActivityCollectDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to this layout; the cast assumes the view was inflated from
    // activity_collect_details.
    return (ActivityCollectDetailsBinding)bind(component, view, R.layout.activity_collect_details);
  }
}
