/*
 * Gives an activity typed access to the map search screen's views (an address RecyclerView, back
 * and cancel TextViews and an EditText) and holds the MapSearchVm that the layout's expressions
 * read. The static inflate overloads build the view tree from R.layout.activity_map_search, and
 * the bind overloads wrap a view tree that already exists. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. setVm is abstract and
 * left to a subclass; getVm only returns mVm, which this class never assigns.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MapSearchVm;

/**
 * Typed handle to the views of R.layout.activity_map_search, plus the MapSearchVm vm the layout
 * binds to.
 */
public abstract class ActivityMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mapSearchAddresses;

  @NonNull
  public final TextView mapSearchBack;

  @NonNull
  public final TextView mapSearchCancel;

  @NonNull
  public final EditText mapSearchEdit;

  @Bindable
  protected MapSearchVm mVm;

  /**
   * Each view field is final and set once here; the superclass receives the component, the root
   * view and the count of locally observed fields.
   */
  protected ActivityMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mapSearchAddresses, TextView mapSearchBack, TextView mapSearchCancel, EditText mapSearchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapSearchAddresses = mapSearchAddresses;
    this.mapSearchBack = mapSearchBack;
    this.mapSearchCancel = mapSearchCancel;
    this.mapSearchEdit = mapSearchEdit;
  }

  /**
   * A null vm is accepted by the annotation, so getVm can return null.
   */
  public abstract void setVm(@Nullable MapSearchVm vm);

  @Nullable
  public MapSearchVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a detached root that the caller must place in a
    // window or container.
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, null, false, component);
  }

  public static ActivityMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view; the cast narrows the
    // returned ViewDataBinding to this type.
    return (ActivityMapSearchBinding)bind(component, view, R.layout.activity_map_search);
  }
}
