/*
 * Declares the typed binding for activity_select_privacy_friend: nine public final view
 * references, a bindable PrivacyFriendVm, and inflate and bind factories in the same pattern as
 * ActivitySelectFriendBinding. The constructor only stores the views it receives, in the order
 * given, and passes the observable slot count unchanged to the base class. setVm is left to a
 * subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.PrivacyFriendVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivitySelectPrivacyFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFriend;

  @NonNull
  public final RecyclerView selectPrivacyFriendChoiceMembers;

  @NonNull
  public final TextView selectPrivacyFriendConfirm;

  @NonNull
  public final TextView selectPrivacyFriendHint;

  @NonNull
  public final RecyclerView selectPrivacyFriendMembers;

  @NonNull
  public final TextView selectPrivacyFriendNone;

  @NonNull
  public final SideBar selectPrivacyFriendSideBar;

  @NonNull
  public final TitleLayout selectPrivacyFriendTitle;

  @NonNull
  public final View selectPrivacyFriendTitleLine;

  /**
   * Read back by getVm; it stays null until a subclass's setVm stores a vm.
   */
  @Bindable
  protected PrivacyFriendVm mVm;

  /**
   * Arguments must arrive in declaration order. Swapping two views of the same type, such as two
   * of the TextViews or the RecyclerViews, would still compile but would bind expressions to the
   * wrong view.
   */
  protected ActivitySelectPrivacyFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addFriend, RecyclerView selectPrivacyFriendChoiceMembers,
      TextView selectPrivacyFriendConfirm, TextView selectPrivacyFriendHint,
      RecyclerView selectPrivacyFriendMembers, TextView selectPrivacyFriendNone,
      SideBar selectPrivacyFriendSideBar, TitleLayout selectPrivacyFriendTitle,
      View selectPrivacyFriendTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.selectPrivacyFriendChoiceMembers = selectPrivacyFriendChoiceMembers;
    this.selectPrivacyFriendConfirm = selectPrivacyFriendConfirm;
    this.selectPrivacyFriendHint = selectPrivacyFriendHint;
    this.selectPrivacyFriendMembers = selectPrivacyFriendMembers;
    this.selectPrivacyFriendNone = selectPrivacyFriendNone;
    this.selectPrivacyFriendSideBar = selectPrivacyFriendSideBar;
    this.selectPrivacyFriendTitle = selectPrivacyFriendTitle;
    this.selectPrivacyFriendTitleLine = selectPrivacyFriendTitleLine;
  }

  public abstract void setVm(@Nullable PrivacyFriendVm Vm);

  @Nullable
  public PrivacyFriendVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil; the four-argument form is marked
    // deprecated, but this path still ends in it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPrivacyFriendBinding>inflateInternal(inflater, R.layout.activity_select_privacy_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches; the caller adds the root view itself.
    return ViewDataBinding.<ActivitySelectPrivacyFriendBinding>inflateInternal(inflater, R.layout.activity_select_privacy_friend, null, false, component);
  }

  public static ActivitySelectPrivacyFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPrivacyFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_select_privacy_friend layout for this cast to
    // hold.
    return (ActivitySelectPrivacyFriendBinding)bind(component, view, R.layout.activity_select_privacy_friend);
  }
}
