/*
 * Abstract binding for the activity_chat_service layout that exposes its title view and a
 * ChatFuncData variable. The static inflate and bind methods build or attach the layout and hand
 * back the concrete subclass, which fills the view through the protected constructor and
 * implements setData.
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

public abstract class ActivityChatServiceBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout newChatTitle;

  /**
   * Written by the subclass setData; Bindable so a change can be announced to listeners.
   */
  @Bindable
  protected ChatFuncData mData;

  protected ActivityChatServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and keeps the caller's choice of parent and attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_chat_service and returns the binding the data binding
    // library creates for it.
    return ViewDataBinding.<ActivityChatServiceBinding>inflateInternal(inflater, R.layout.activity_chat_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatServiceBinding>inflateInternal(inflater, R.layout.activity_chat_service, null, false, component);
  }

  public static ActivityChatServiceBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatServiceBinding)bind(component, view, R.layout.activity_chat_service);
  }
}
