/*
 * Declares typed handles for the forward screen's views and a ForwardData holder, plus static
 * factories that inflate or bind R.layout.activity_forward. A concrete subclass implements setData
 * and passes the twelve views to the constructor in its parameter order. getData returns whatever
 * was last stored in mData, and null until then.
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

public abstract class ActivityForwardBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout activityForwardList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView forwardAddList;

  @NonNull
  public final android.widget.LinearLayout forwardCheckList;

  @NonNull
  public final android.widget.TextView forwardConfirm;

  @NonNull
  public final android.widget.TextView forwardCreate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView forwardList;

  @NonNull
  public final android.widget.TextView forwardMultiSelect;

  @NonNull
  public final android.widget.EditText forwardSearchEdit;

  @NonNull
  public final android.widget.ImageView forwardSearchEditClear;

  @NonNull
  public final android.view.View forwardSearchEditLine;

  @NonNull
  public final com.valdator.mchatmessenger.widget.TitleLayout forwardTitle;

  @NonNull
  public final android.view.View forwardTitleLine;

  /**
   * Here the bound variable is a data object named data rather than a view model, and getData
   * reads it back.
   */
  @Bindable
  protected com.valdator.mchatmessenger.data.ForwardData mData;

  /**
   * Each view is assigned in the listed order. Views of the same type, such as the two
   * RecyclerViews or the TextViews, would silently swap names if a subclass passed them in a
   * different order.
   */
  protected ActivityForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout activityForwardList,
      androidx.recyclerview.widget.RecyclerView forwardAddList,
      android.widget.LinearLayout forwardCheckList, android.widget.TextView forwardConfirm,
      android.widget.TextView forwardCreate, androidx.recyclerview.widget.RecyclerView forwardList,
      android.widget.TextView forwardMultiSelect, android.widget.EditText forwardSearchEdit,
      android.widget.ImageView forwardSearchEditClear, android.view.View forwardSearchEditLine,
      com.valdator.mchatmessenger.widget.TitleLayout forwardTitle, android.view.View forwardTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityForwardList = activityForwardList;
    this.forwardAddList = forwardAddList;
    this.forwardCheckList = forwardCheckList;
    this.forwardConfirm = forwardConfirm;
    this.forwardCreate = forwardCreate;
    this.forwardList = forwardList;
    this.forwardMultiSelect = forwardMultiSelect;
    this.forwardSearchEdit = forwardSearchEdit;
    this.forwardSearchEditClear = forwardSearchEditClear;
    this.forwardSearchEditLine = forwardSearchEditLine;
    this.forwardTitle = forwardTitle;
    this.forwardTitleLine = forwardTitleLine;
  }

  /**
   * Implementations are expected to store the value in mData so that getData returns it.
   */
  public abstract void setData(@Nullable com.valdator.mchatmessenger.data.ForwardData data);

  @Nullable
  public com.valdator.mchatmessenger.data.ForwardData getData() {
    return mData;
  }

  /**
   * Passes root and attachToRoot on to inflateInternal, using the default component.
   */
  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForwardBinding>inflateInternal(inflater, R.layout.activity_forward, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached, with no parent to attach to or take layout params from.
   */
  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForwardBinding>inflateInternal(inflater, R.layout.activity_forward, null, false, bindingComponent);
  }

  /**
   * Wraps a view of activity_forward that is already inflated, rather than creating a new one.
   */
  @NonNull
  public static ActivityForwardBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller supply its own binding component instead of
   * DataBindingUtil's default.
   */
  @Deprecated
  public static ActivityForwardBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    return (ActivityForwardBinding)bind(bindingComponent, view, R.layout.activity_forward);
  }
}
