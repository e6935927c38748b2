/*
 * Gives the group-members screen layout a typed handle. It exposes the layout's list, letter
 * label, side bar, divider line and title as final fields, and it holds the GroupMembersVm those
 * views are bound to. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_group_members. setVm is left abstract for a subclass to implement.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GroupMembersVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityGroupMembersBinding extends ViewDataBinding {
  @NonNull
  public final ListView contactsFriendList;

  @NonNull
  public final TextView contactsLetter;

  @NonNull
  public final SideBar contactsSideBar;

  @NonNull
  public final View groupMembersLine;

  @NonNull
  public final TitleLayout groupMembersTitle;

  /**
   * Bound variable that getVm returns. It stays null until a setVm implementation assigns it.
   */
  @Bindable
  protected GroupMembersVm mVm;

  /**
   * Receives views the subclass has already located and cast. _localFieldCount is the number of
   * observable slots the subclass tracks, and it is passed unchanged to ViewDataBinding.
   */
  protected ActivityGroupMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView contactsFriendList, TextView contactsLetter, SideBar contactsSideBar,
      View groupMembersLine, TitleLayout groupMembersTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsFriendList = contactsFriendList;
    this.contactsLetter = contactsLetter;
    this.contactsSideBar = contactsSideBar;
    this.groupMembersLine = groupMembersLine;
    this.groupMembersTitle = groupMembersTitle;
  }

  public abstract void setVm(@Nullable GroupMembersVm vm);

  @Nullable
  public GroupMembersVm getVm() {
    return mVm;
  }

  /**
   * Uses the library's default binding component. The inflated layout is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMembersBinding>inflateInternal(inflater, R.layout.activity_group_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place binding.getRoot() in a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMembersBinding>inflateInternal(inflater, R.layout.activity_group_members, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityGroupMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupMembersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupMembersBinding)bind(component, view, R.layout.activity_group_members);
  }
}
