/*
 * Abstract binding for the activity_new_chat_single layout: it exposes the title view and one
 * bindable ChatFuncData variable. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Subclasses
 * implement setData so that storing the value also schedules a rebind.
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

public abstract class ActivityNewChatSingleBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout newChatTitle;

  /**
   * Holds the value last passed to setData; getData returns it as is, so it stays null until
   * setData is called.
   */
  @Bindable
  protected ChatFuncData mData;

  protected ActivityNewChatSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout newChatTitle) {
    // The local field count is supplied by the subclass and sizes the slots it can observe through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.newChatTitle = newChatTitle;
  }

  public abstract void setData(@Nullable ChatFuncData data);

  @Nullable
  public ChatFuncData getData() {
    return mData;
  }

  @NonNull
  public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewChatSingleBinding>inflateInternal(inflater, R.layout.activity_new_chat_single, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToParent is false, so the returned root is detached and the
    // caller must add it to a view hierarchy itself.
    return ViewDataBinding.<ActivityNewChatSingleBinding>inflateInternal(inflater, R.layout.activity_new_chat_single, null, false, component);
  }

  @NonNull
  public static ActivityNewChatSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding for the given layout id, so the result is cast
    // back to this type.
    return (ActivityNewChatSingleBinding)bind(component, view, R.layout.activity_new_chat_single);
  }
}
