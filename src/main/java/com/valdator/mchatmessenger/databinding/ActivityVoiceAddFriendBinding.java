/*
 * Gives code typed access to the content and hint text views of the voice add-friend screen and to
 * the VoiceAddFriendVm bound there. Inflating, binding and the abstract setter work as in the
 * verify-retrieve-code binding, with vm in place of data. The concrete subclass implements setVm,
 * and getVm returns the field that subclass writes.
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
import com.valdator.mchatmessenger.vm.VoiceAddFriendVm;

/**
 * Typed handle to the views of R.layout.activity_voice_add_friend, plus the VoiceAddFriendVm vm
 * the layout binds to.
 */
public abstract class ActivityVoiceAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAddFriendContent;

  @NonNull
  public final TextView activityAddFriendHint;

  /**
   * Stays null until setVm is called, so getVm can return null on a freshly inflated binding.
   */
  @Bindable
  protected VoiceAddFriendVm mVm;

  /**
   * Receives the two text views already found under the root and stores them, so they can be read
   * right after construction.
   */
  protected ActivityVoiceAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityAddFriendContent, TextView activityAddFriendHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddFriendContent = activityAddFriendContent;
    this.activityAddFriendHint = activityAddFriendHint;
  }

  public abstract void setVm(@Nullable VoiceAddFriendVm vm);

  @Nullable
  public VoiceAddFriendVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root still supplies layout parameters for
    // the inflated view, but the view is not added to it.
    return ViewDataBinding.<ActivityVoiceAddFriendBinding>inflateInternal(inflater, R.layout.activity_voice_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view gets no layout parameters from a container, and the caller
    // must attach it.
    return ViewDataBinding.<ActivityVoiceAddFriendBinding>inflateInternal(inflater, R.layout.activity_voice_add_friend, null, false, component);
  }

  public static ActivityVoiceAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding over an existing view from activity_voice_add_friend and casts the general
    // result to this type.
    return (ActivityVoiceAddFriendBinding)bind(component, view, R.layout.activity_voice_add_friend);
  }
}
