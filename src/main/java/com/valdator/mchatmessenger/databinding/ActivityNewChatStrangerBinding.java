/*
 * Abstract binding for the activity_new_chat_stranger layout: it exposes the add-friend and block
 * text views, the title and a split view, plus one bindable ChatFuncData variable. A subclass
 * passes in the already located views and implements setData. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.valdator.mchatmessenger.data.ChatFuncData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityNewChatStrangerBinding extends ViewDataBinding {
  @NonNull
  public final TextView newChatAddFriend;

  @NonNull
  public final TextView newChatBlock;

  @NonNull
  public final TitleLayout newChatTitle;

  @NonNull
  public final View split;

  /**
   * Value last given to setData and returned unchanged by getData; it is null until setData runs.
   */
  @Bindable
  protected ChatFuncData mData;

  /**
   * Parameters are positional: the subclass must pass views in this exact order, or each field
   * would end up with the wrong view and no error would surface while all of them are TextView or
   * View.
   */
  protected ActivityNewChatStrangerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView newChatAddFriend, TextView newChatBlock,
      TitleLayout newChatTitle, View split) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newChatAddFriend = newChatAddFriend;
    this.newChatBlock = newChatBlock;
    this.newChatTitle = newChatTitle;
    this.split = split;
  }

  /**
   * Implementations must store the value in mData, because getData reads only that field.
   */
  public abstract void setData(@Nullable ChatFuncData data);

  @Nullable
  public ChatFuncData getData() {
    return mData;
  }

  @NonNull
  public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Forwards attachToParent unchanged; the layout id fixes which XML is inflated, so a binding
    // of this type always wraps activity_new_chat_stranger.
    return ViewDataBinding.<ActivityNewChatStrangerBinding>inflateInternal(inflater, R.layout.activity_new_chat_stranger, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityNewChatStrangerBinding>inflateInternal(inflater, R.layout.activity_new_chat_stranger, null, false, component);
  }

  @NonNull
  public static ActivityNewChatStrangerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatStrangerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding type, so the result is cast to this class.
    return (ActivityNewChatStrangerBinding)bind(component, view, R.layout.activity_new_chat_stranger);
  }
}
