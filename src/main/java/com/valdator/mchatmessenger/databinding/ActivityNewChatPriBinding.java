/*
 * Declares the binding type for the private new-chat screen. It exposes only the title view as a
 * field, holds a bindable ChatFuncData in mData, and provides static factories that inflate
 * R.layout.activity_new_chat_pri or attach to an existing view. A subclass supplies setData.
 * Callers inflate or bind first, then set the data.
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
import com.valdator.mchatmessenger.data.ChatFuncData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityNewChatPriBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout newChatTitle;

  /**
   * Written only by the subclass's setData; getData returns it, and it is null until data is set.
   */
  @Bindable
  protected ChatFuncData mData;

  /**
   * _localFieldCount is the number of observables the subclass watches; newChatTitle is the view
   * the subclass found by its id.
   */
  protected ActivityNewChatPriBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout newChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newChatTitle = newChatTitle;
  }

  public abstract void setData(@Nullable ChatFuncData Data);

  @Nullable
  public ChatFuncData getData() {
    return mData;
  }

  @NonNull
  public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<ActivityNewChatPriBinding>inflateInternal(inflater, R.layout.activity_new_chat_pri, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<ActivityNewChatPriBinding>inflateInternal(inflater, R.layout.activity_new_chat_pri, null, false, component);
  }

  @NonNull
  public static ActivityNewChatPriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatPriBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy of this layout instead of inflating a new one.
    return (ActivityNewChatPriBinding)bind(component, view, R.layout.activity_new_chat_pri);
  }
}
