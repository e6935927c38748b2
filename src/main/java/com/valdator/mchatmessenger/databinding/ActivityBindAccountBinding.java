/*
 * Holds the activity_bind_account layout's two buttons and team TextView, together with a bindable
 * click listener and a BindCrmAccountRequestVo item. Implementations provide setClick and setItem;
 * the getters return the mClick and mItem fields those setters fill. Static inflate and bind
 * factories create the binding for R.layout.activity_bind_account, and the overloads without a
 * component forward DataBindingUtil's default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.listener.PerfectClickListener;
import com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvTeam;

  @Bindable
  protected PerfectClickListener mClick;

  @Bindable
  protected BindCrmAccountRequestVo mItem;

  protected ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind, Button btnCancel, TextView tvTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.btnCancel = btnCancel;
    this.tvTeam = tvTeam;
  }

  /**
   * In ActivityBindAccountBindingImpl this stores mClick, sets a dirty bit and requests a rebind,
   * so getClick returns the last value set.
   */
  public abstract void setClick(@Nullable PerfectClickListener click);

  @Nullable
  public PerfectClickListener getClick() {
    return mClick;
  }

  /**
   * In ActivityBindAccountBindingImpl this stores mItem and schedules a pass that refreshes the
   * icon, texts and account from it.
   */
  public abstract void setItem(@Nullable BindCrmAccountRequestVo item);

  @Nullable
  public BindCrmAccountRequestVo getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }

  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, so view should be the root of an inflated
    // activity_bind_account layout.
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
