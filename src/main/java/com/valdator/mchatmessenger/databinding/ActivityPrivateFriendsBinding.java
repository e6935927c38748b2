/*
 * Abstract base that exposes the friends-list screen's views as public final fields and holds the
 * FriendVm variable for subclasses. A concrete subclass passes the views it found into the
 * protected constructor and implements setVm, while getVm only reads mVm. The static inflate and
 * bind methods all resolve to layout activity_private_friends. The short forms supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take an
 * explicit component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.FriendVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityPrivateFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactsAddEmptyPrompt;

  @NonNull
  public final TextView contactsFriendCount;

  @NonNull
  public final ListView contactsFriendList;

  @NonNull
  public final TextView contactsLetter;

  @NonNull
  public final View contactsLine1;

  @NonNull
  public final SideBar contactsSideBar;

  @NonNull
  public final TitleLayout contactsTitle;

  @NonNull
  public final RelativeLayout relParent;

  @Bindable
  protected FriendVm mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views are stored
   * without checks, so the subclass must cast each one to the declared type before passing it.
   */
  protected ActivityPrivateFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactsAddEmptyPrompt, TextView contactsFriendCount, ListView contactsFriendList,
      TextView contactsLetter, View contactsLine1, SideBar contactsSideBar,
      TitleLayout contactsTitle, RelativeLayout relParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsAddEmptyPrompt = contactsAddEmptyPrompt;
    this.contactsFriendCount = contactsFriendCount;
    this.contactsFriendList = contactsFriendList;
    this.contactsLetter = contactsLetter;
    this.contactsLine1 = contactsLine1;
    this.contactsSideBar = contactsSideBar;
    this.contactsTitle = contactsTitle;
    this.relParent = relParent;
  }

  public abstract void setVm(@Nullable FriendVm vm);

  @Nullable
  public FriendVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityPrivateFriendsBinding>inflateInternal(inflater, R.layout.activity_private_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view is left unattached and
    // gets no parent layout params.
    return ViewDataBinding.<ActivityPrivateFriendsBinding>inflateInternal(inflater, R.layout.activity_private_friends, null, false, component);
  }

  @NonNull
  public static ActivityPrivateFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivateFriendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_private_friends layout.
    return (ActivityPrivateFriendsBinding)bind(component, view, R.layout.activity_private_friends);
  }
}
