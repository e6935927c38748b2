/*
 * Holds the views of the activity_message_file_manager layout, among them a SwipeRecyclerView file
 * list, a loading bar, a delete button and an options bar, together with the MessageFileMangerVM a
 * subclass binds to them. Its inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_message_file_manager, using the default component when none is passed.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MessageFileMangerVM;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityMessageFileManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button btDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SwipeRecyclerView rcvFileList;

  @NonNull
  public final RelativeLayout rlOptLayout;

  @NonNull
  public final TextView tvMultiSelect;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it as is.
   */
  @Bindable
  protected MessageFileMangerVM mVm;

  /**
   * Each view argument is assigned to the field of the same name; _localFieldCount goes to
   * ViewDataBinding as the number of observable values a subclass may register.
   */
  protected ActivityMessageFileManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDelete, ImageView ivBack, ProgressBar pbLoading,
      SwipeRecyclerView rcvFileList, RelativeLayout rlOptLayout, TextView tvMultiSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rcvFileList = rcvFileList;
    this.rlOptLayout = rlOptLayout;
    this.tvMultiSelect = tvMultiSelect;
  }

  public abstract void setVm(@Nullable MessageFileMangerVM vm);

  @Nullable
  public MessageFileMangerVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMessageFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ActivityMessageFileManagerBinding>inflateInternal(inflater, R.layout.activity_message_file_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without a parent's
    // layout parameters.
    return ViewDataBinding.<ActivityMessageFileManagerBinding>inflateInternal(inflater, R.layout.activity_message_file_manager, null, false, component);
  }

  public static ActivityMessageFileManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageFileManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from the activity_message_file_manager layout; the untyped result is
    // cast to this binding type.
    return (ActivityMessageFileManagerBinding)bind(component, view, R.layout.activity_message_file_manager);
  }
}
