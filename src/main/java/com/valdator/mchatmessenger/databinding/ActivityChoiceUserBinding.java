/*
 * Exposes the six views of the member picker layout as public final fields and offers static
 * inflate and bind entry points. Every entry point ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_choice_user. Those create the concrete subclass, which passes the
 * resolved views into the protected constructor. The overloads without a parent pass null and
 * false, so the inflated root is not attached. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;

/**
 * Typed handle to the views of R.layout.activity_choice_user, the screen that picks group members
 * to mention. The layout has no variables.
 */
public abstract class ActivityChoiceUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvAtPeople;

  @NonNull
  public final RecyclerView rcvAtSelectedList;

  @NonNull
  public final RelativeLayout rlAtOptLayout;

  @NonNull
  public final TextView tvMultiSelect;

  /**
   * The views arrive already resolved by the subclass. _localFieldCount is the number of observed
   * slots that the subclass tracks.
   */
  protected ActivityChoiceUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btComplete, ImageView ivBack, RecyclerView rcvAtPeople, RecyclerView rcvAtSelectedList, RelativeLayout rlAtOptLayout, TextView tvMultiSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.ivBack = ivBack;
    this.rcvAtPeople = rcvAtPeople;
    this.rcvAtSelectedList = rcvAtSelectedList;
    this.rlAtOptLayout = rlAtOptLayout;
    this.tvMultiSelect = tvMultiSelect;
  }

  @NonNull
  public static ActivityChoiceUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoiceUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id and the binding class must stay paired.
    return ViewDataBinding.<ActivityChoiceUserBinding>inflateInternal(inflater, R.layout.activity_choice_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoiceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoiceUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoiceUserBinding>inflateInternal(inflater, R.layout.activity_choice_user, null, false, component);
  }

  /**
   * The cast in the overload below assumes that view was inflated from activity_choice_user.
   */
  public static ActivityChoiceUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoiceUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChoiceUserBinding)bind(component, view, R.layout.activity_choice_user);
  }
}
