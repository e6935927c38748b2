/*
 * Abstract binding for the picture-list layout. It holds a single RecyclerView and a bindable
 * ChatVm whose setter a subclass supplies. Its inflate and bind overloads pass
 * R.layout.layout_picture_list to ViewDataBinding, and the overloads without a component argument
 * use DataBindingUtil's default component.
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

import com.valdator.mchatmessenger.vm.ChatVm;

public abstract class LayoutPictureListBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass's setVm; getVm returns it as stored, possibly null.
   */
  @Bindable
  protected ChatVm mVm;
  @NonNull
  public final RecyclerView imgList;

  /**
   * The list view is stored once and is final.
   */
  protected LayoutPictureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgList = imgList;
  }

  public abstract void setVm(@Nullable ChatVm Vm);

  @Nullable
  public ChatVm getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows inflateInternal's generic result.
    return (LayoutPictureListBinding)ViewDataBinding.<LayoutPictureListBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_picture_list, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutPictureListBinding)ViewDataBinding.<LayoutPictureListBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_picture_list, null, false, component);
  }
  @NonNull
  public static LayoutPictureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutPictureListBinding bind(@NonNull View view, @Nullable Object component) {
    // The arguments are ordered component, view, layout id for ViewDataBinding's static bind.
    return (LayoutPictureListBinding)bind(component, view, com.valdator.mchatmessenger.R.layout.layout_picture_list);
  }
}
