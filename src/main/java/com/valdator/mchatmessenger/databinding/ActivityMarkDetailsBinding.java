/*
 * Gives typed access to the mark details screen's content TextView and line View, and holds the
 * CollectBean item that the layout's expressions read. The inflate overloads create
 * R.layout.activity_mark_details, and the bind overloads wrap an existing view. Overloads without
 * a component pass DataBindingUtil's default component on to the deprecated versions. setItem is
 * abstract and left to a subclass, while getItem only returns mItem.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CollectBean;

/**
 * Typed handle to the views of R.layout.activity_mark_details, plus the CollectBean item the
 * layout binds to.
 */
public abstract class ActivityMarkDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final View line;

  @Bindable
  protected CollectBean mItem;

  /**
   * Both view references are final and assigned only here, so they stay fixed for the life of the
   * binding.
   */
  protected ActivityMarkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.line = line;
  }

  public abstract void setItem(@Nullable CollectBean item);

  @Nullable
  public CollectBean getItem() {
    // This is null until an item has been stored, because mItem is not set anywhere in this class.
    return mItem;
  }

  @NonNull
  public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityMarkDetailsBinding>inflateInternal(inflater, R.layout.activity_mark_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarkDetailsBinding>inflateInternal(inflater, R.layout.activity_mark_details, null, false, component);
  }

  public static ActivityMarkDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarkDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_mark_details layout for the cast to this binding
    // type to hold.
    return (ActivityMarkDetailsBinding)bind(component, view, R.layout.activity_mark_details);
  }
}
