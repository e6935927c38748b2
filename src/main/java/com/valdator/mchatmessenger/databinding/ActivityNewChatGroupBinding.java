/*
 * Declares the binding type for the group new-chat screen. It exposes the four views with ids as
 * final fields, holds a bindable ChatFuncData in mData, and provides static factories that either
 * inflate R.layout.activity_new_chat_group or attach to a view hierarchy that already exists. A
 * subclass supplies setData, and the factories go through ViewDataBinding to obtain the matching
 * implementation. Callers inflate or bind first, then set the data.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ChatFuncData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityNewChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout newChatGroupLayout;

  @NonNull
  public final RecyclerView newChatGroupList;

  @NonNull
  public final ImageView newChatGroupMore;

  @NonNull
  public final TitleLayout newChatTitle;

  /**
   * Written only by the subclass's setData; getData returns it, and it is null until data is set.
   */
  @Bindable
  protected ChatFuncData mData;

  /**
   * _localFieldCount is the number of observables the subclass watches; the subclass supplies the
   * view arguments after locating them in the inflated layout.
   */
  protected ActivityNewChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout newChatGroupLayout, RecyclerView newChatGroupList, ImageView newChatGroupMore,
      TitleLayout newChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newChatGroupLayout = newChatGroupLayout;
    this.newChatGroupList = newChatGroupList;
    this.newChatGroupMore = newChatGroupMore;
    this.newChatTitle = newChatTitle;
  }

  public abstract void setData(@Nullable ChatFuncData Data);

  @Nullable
  public ChatFuncData getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<ActivityNewChatGroupBinding>inflateInternal(inflater, R.layout.activity_new_chat_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<ActivityNewChatGroupBinding>inflateInternal(inflater, R.layout.activity_new_chat_group, null, false, component);
  }

  @NonNull
  public static ActivityNewChatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy of this layout instead of inflating a new one.
    return (ActivityNewChatGroupBinding)bind(component, view, R.layout.activity_new_chat_group);
  }
}
