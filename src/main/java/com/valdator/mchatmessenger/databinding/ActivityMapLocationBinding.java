/*
 * Gives typed access to the views of the activity_map_location layout and keeps the MapSendVm that
 * the layout binds to, exposing the same five view fields as ActivityMapBinding. The inflate and
 * bind factories differ only in the layout id they hand to ViewDataBinding. The convenience
 * overloads forward to the deprecated component-taking overloads with DataBindingUtil's default
 * component. The constructor assigns the views once, and the view model passes through getVm and
 * the abstract setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MapSendVm;

/**
 * Typed handle to the views of R.layout.activity_map_location, plus the MapSendVm vm the layout
 * binds to.
 */
public abstract class ActivityMapLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mapAddress;

  @NonNull
  public final ImageView mapCenter;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView mapLoading;

  @NonNull
  public final ImageView mapLocation;

  /**
   * Bindable so the framework is notified of it; stays unset until something stores a model, so
   * getVm may return null.
   */
  @Bindable
  protected MapSendVm mVm;

  /**
   * Each view parameter lands in the matching final field, and the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ActivityMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mapAddress, ImageView mapCenter, FrameLayout mapContainer, TextView mapLoading, ImageView mapLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapAddress = mapAddress;
    this.mapCenter = mapCenter;
    this.mapContainer = mapContainer;
    this.mapLoading = mapLoading;
    this.mapLocation = mapLocation;
  }

  public abstract void setVm(@Nullable MapSendVm vm);

  @Nullable
  public MapSendVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Fills in the default component, so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree stays detached until the caller
    // places it.
    return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, null, false, component);
  }

  public static ActivityMapLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, view and activity_map_location id to ViewDataBinding.bind and casts the
    // result to this binding type.
    return (ActivityMapLocationBinding)bind(component, view, R.layout.activity_map_location);
  }
}
