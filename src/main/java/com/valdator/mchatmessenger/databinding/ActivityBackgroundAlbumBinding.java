/*
 * Gives typed access to the RecyclerView list and TitleLayout title of the album layout and to the
 * AlbumVm it binds. Callers get an instance from inflate, which builds a new view tree, or from
 * bind, which wraps an existing one. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart.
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

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.AlbumVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_background_album, plus the AlbumVm vm the layout
 * binds to.
 */
public abstract class ActivityBackgroundAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleLayout title;

  @Bindable
  protected AlbumVm mVm;

  /**
   * Both view references are stored once in final fields, so the same list and title objects serve
   * for the binding's whole life.
   */
  protected ActivityBackgroundAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, TitleLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  /**
   * Subclasses define what assigning a model does; this class never writes mVm itself.
   */
  public abstract void setVm(@Nullable AlbumVm vm);

  @Nullable
  public AlbumVm getVm() {
    // Only reads mVm, so it stays null until a setVm implementation stores a model there.
    return mVm;
  }

  @NonNull
  public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // The root is nullable. With attachToRoot false, LayoutInflater uses the root only for layout
    // params and leaves the new view detached.
    return ViewDataBinding.<ActivityBackgroundAlbumBinding>inflateInternal(inflater, R.layout.activity_background_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no layout params taken
    // from one.
    return ViewDataBinding.<ActivityBackgroundAlbumBinding>inflateInternal(inflater, R.layout.activity_background_album, null, false, component);
  }

  public static ActivityBackgroundAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast
    // narrows the general ViewDataBinding result to this type.
    return (ActivityBackgroundAlbumBinding)bind(component, view, R.layout.activity_background_album);
  }
}
