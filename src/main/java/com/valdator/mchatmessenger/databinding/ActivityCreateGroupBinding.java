/*
 * Binds the activity_create_group layout: it exposes nine views, among them two RecyclerViews, a
 * SideBar and a TitleLayout, along with a CreateGroupVm variable for a subclass to set. The
 * inflate overloads build these views from the layout, and bind wraps an existing view tree. Each
 * overload without a component falls back to DataBindingUtil's default one.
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
import com.valdator.mchatmessenger.vm.CreateGroupVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * The view fields are final, so each keeps the view it was given at construction.
 */
public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFriend;

  @NonNull
  public final RecyclerView createGroupChoiceMembers;

  @NonNull
  public final TextView createGroupConfirm;

  @NonNull
  public final TextView createGroupHint;

  @NonNull
  public final RecyclerView createGroupMembers;

  @NonNull
  public final TextView createGroupNone;

  @NonNull
  public final SideBar createGroupSideBar;

  @NonNull
  public final TitleLayout createGroupTitle;

  @NonNull
  public final View createGroupTitleLine;

  /**
   * Written by the subclass's setVm; getVm returns it, and it is null until set.
   */
  @Bindable
  protected CreateGroupVm mVm;

  /**
   * Stores each view passed in under the field of the same name; _localFieldCount sets how many
   * observable slots ViewDataBinding tracks.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFriend, RecyclerView createGroupChoiceMembers, TextView createGroupConfirm,
      TextView createGroupHint, RecyclerView createGroupMembers, TextView createGroupNone,
      SideBar createGroupSideBar, TitleLayout createGroupTitle, View createGroupTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.createGroupChoiceMembers = createGroupChoiceMembers;
    this.createGroupConfirm = createGroupConfirm;
    this.createGroupHint = createGroupHint;
    this.createGroupMembers = createGroupMembers;
    this.createGroupNone = createGroupNone;
    this.createGroupSideBar = createGroupSideBar;
    this.createGroupTitle = createGroupTitle;
    this.createGroupTitleLine = createGroupTitleLine;
  }

  public abstract void setVm(@Nullable CreateGroupVm vm);

  @Nullable
  public CreateGroupVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root lends its layout params but does not receive the views.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, bindingComponent);
  }

  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only for the root of activity_create_group; a view from another layout produces a
    // binding of a different type, and the cast then throws ClassCastException.
    return (ActivityCreateGroupBinding)bind(bindingComponent, view, R.layout.activity_create_group);
  }
}
