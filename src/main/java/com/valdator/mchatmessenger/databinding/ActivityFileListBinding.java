/*
 * Declares typed handles for the file-list layout's views and a FileListVm holder, plus static
 * factories that inflate or bind R.layout.activity_file_list. A concrete subclass implements
 * setVm, stores the model in mVm and passes the views to the constructor in its parameter order.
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

import com.valdator.mchatmessenger.R;

public abstract class ActivityFileListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fileListRecycler;

  @NonNull
  public final android.view.View fileListRecyclerLine;

  @NonNull
  public final android.widget.TextView fileListSelectSize;

  @NonNull
  public final android.widget.TextView fileListSend;

  @NonNull
  public final com.valdator.mchatmessenger.widget.TitleLayout fileListTitle;

  @NonNull
  public final android.view.View titleLine;

  @Bindable
  protected com.valdator.mchatmessenger.vm.FileListVm mVm;

  /**
   * The subclass resolves the view arguments from its bindings array; _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected ActivityFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView fileListRecycler, android.view.View fileListRecyclerLine,
      android.widget.TextView fileListSelectSize, android.widget.TextView fileListSend,
      com.valdator.mchatmessenger.widget.TitleLayout fileListTitle, android.view.View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileListRecycler = fileListRecycler;
    this.fileListRecyclerLine = fileListRecyclerLine;
    this.fileListSelectSize = fileListSelectSize;
    this.fileListSend = fileListSend;
    this.fileListTitle = fileListTitle;
    this.titleLine = titleLine;
  }

  public abstract void setVm(@Nullable com.valdator.mchatmessenger.vm.FileListVm Vm);

  @Nullable
  public com.valdator.mchatmessenger.vm.FileListVm getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component. root is passed through so layout params can come
   * from it, and the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the result is detached and its root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, null, false, bindingComponent);
  }

  /**
   * Binds a view of activity_file_list that is already inflated, instead of inflating a new one.
   */
  @NonNull
  public static ActivityFileListBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller pass its own binding component instead of the default.
   */
  @Deprecated
  public static ActivityFileListBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    return (ActivityFileListBinding)bind(bindingComponent, view, R.layout.activity_file_list);
  }
}
