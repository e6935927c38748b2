/*
 * Declares the binding contract for the add-friend text layout: an edit field, a prompt text, a
 * title bar, and an AddFriendTextVm variable. Static inflate and bind methods produce the binding
 * from activity_send_add_friend_text, while setVm is left to a concrete subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.AddFriendTextVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Exposes the layout's views as non-null fields so screen code can reach them without lookups.
 */
public abstract class ActivitySendAddFriendTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText addFriendEdit;
  @NonNull
  public final android.widget.TextView inputPrompt;
  @NonNull
  public final com.valdator.mchatmessenger.widget.TitleLayout sendAddFriendTitle;
  @Bindable
  protected com.valdator.mchatmessenger.vm.AddFriendTextVm mVm;

  /**
   * Stores views already located by the subclass; _localFieldCount sets how many observable slots
   * the base class tracks.
   */
  protected ActivitySendAddFriendTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addFriendEdit, TextView inputPrompt,
      TitleLayout sendAddFriendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendEdit = addFriendEdit;
    this.inputPrompt = inputPrompt;
    this.sendAddFriendTitle = sendAddFriendTitle;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind.
   */
  public abstract void setVm(AddFriendTextVm Vm);

  public AddFriendTextVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySendAddFriendTextBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendAddFriendTextBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_send_add_friend_text and returns its binding.
    return ViewDataBinding.<ActivitySendAddFriendTextBinding>inflateInternal(inflater, R.layout.activity_send_add_friend_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendAddFriendTextBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendAddFriendTextBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySendAddFriendTextBinding>inflateInternal(inflater, R.layout.activity_send_add_friend_text, null, false, component);
  }

  public static ActivitySendAddFriendTextBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendAddFriendTextBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The view must come from activity_send_add_friend_text, or the cast to this binding type does
    // not hold.
    return (ActivitySendAddFriendTextBinding)bind(component, view, R.layout.activity_send_add_friend_text);
  }
}
