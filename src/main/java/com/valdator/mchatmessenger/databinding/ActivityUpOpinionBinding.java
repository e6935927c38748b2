/*
 * Gives typed access to the edit text, input prompt and TitleLayout of activity_up_opinion and
 * holds the UpOpinionVm variable, whose setter the subclass supplies. Each static inflate and bind
 * overload hands that layout id to ViewDataBinding. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UpOpinionVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityUpOpinionBinding extends ViewDataBinding {
  @NonNull
  public final EditText upOpinionEdit;

  @NonNull
  public final TextView upOpinionInputPrompt;

  @NonNull
  public final TitleLayout upOpinionTitle;

  /**
   * Assigned by the subclass's setVm; getVm returns null until then.
   */
  @Bindable
  protected UpOpinionVm mVm;

  /**
   * The views arrive already resolved from the inflated layout and are fixed for the binding's
   * life.
   */
  protected ActivityUpOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText upOpinionEdit, TextView upOpinionInputPrompt, TitleLayout upOpinionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upOpinionEdit = upOpinionEdit;
    this.upOpinionInputPrompt = upOpinionInputPrompt;
    this.upOpinionTitle = upOpinionTitle;
  }

  public abstract void setVm(@Nullable UpOpinionVm vm);

  @Nullable
  public UpOpinionVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have their usual LayoutInflater meaning for the activity_up_opinion
    // layout.
    return ViewDataBinding.<ActivityUpOpinionBinding>inflateInternal(inflater, R.layout.activity_up_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a view that is not attached to any parent.
    return ViewDataBinding.<ActivityUpOpinionBinding>inflateInternal(inflater, R.layout.activity_up_opinion, null, false, component);
  }

  public static ActivityUpOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_up_opinion.
    return (ActivityUpOpinionBinding)bind(component, view, R.layout.activity_up_opinion);
  }
}
