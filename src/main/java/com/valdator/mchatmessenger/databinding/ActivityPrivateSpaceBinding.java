/*
 * Abstract base for the privacy-space screen that holds nine layout views as public final fields
 * and a PrivacySpaceVm variable. Subclasses receive the views through the protected constructor
 * and implement setVm, and getVm returns the stored mVm. Every static inflate and bind overload
 * ends in layout activity_private_space. The short forms supply DataBindingUtil's default
 * component to the deprecated overloads that take the component explicitly.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.view.TestLinearlayout;
import com.valdator.mchatmessenger.vm.PrivacySpaceVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityPrivateSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconAddPrivacyFriend;

  @NonNull
  public final ImageView iconAddPrivacyGroup;

  @NonNull
  public final LinearLayout llPrivacyFriend;

  /**
   * Declared as TestLinearlayout, so the layout's view in this slot must be that type, or the
   * subclass cast throws.
   */
  @NonNull
  public final TestLinearlayout llPrivacyGroup;

  @NonNull
  public final TitleLayout privateSpaceTitle;

  @NonNull
  public final RecyclerView rcvPrivateFriendList;

  @NonNull
  public final RecyclerView rcvPrivateGroupList;

  @NonNull
  public final RelativeLayout rlAddPrivateFriend;

  @NonNull
  public final RelativeLayout rlAddPrivateGroup;

  @Bindable
  protected PrivacySpaceVm mVm;

  /**
   * Fields are assigned in parameter order, so a subclass must pass each view in the position of
   * its matching parameter.
   */
  protected ActivityPrivateSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconAddPrivacyFriend, ImageView iconAddPrivacyGroup, LinearLayout llPrivacyFriend,
      TestLinearlayout llPrivacyGroup, TitleLayout privateSpaceTitle,
      RecyclerView rcvPrivateFriendList, RecyclerView rcvPrivateGroupList,
      RelativeLayout rlAddPrivateFriend, RelativeLayout rlAddPrivateGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconAddPrivacyFriend = iconAddPrivacyFriend;
    this.iconAddPrivacyGroup = iconAddPrivacyGroup;
    this.llPrivacyFriend = llPrivacyFriend;
    this.llPrivacyGroup = llPrivacyGroup;
    this.privateSpaceTitle = privateSpaceTitle;
    this.rcvPrivateFriendList = rcvPrivateFriendList;
    this.rcvPrivateGroupList = rcvPrivateGroupList;
    this.rlAddPrivateFriend = rlAddPrivateFriend;
    this.rlAddPrivateGroup = rlAddPrivateGroup;
  }

  public abstract void setVm(@Nullable PrivacySpaceVm vm);

  @Nullable
  public PrivacySpaceVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the explicit-component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and the returned binding still
    // refers to the inflated layout.
    return ViewDataBinding.<ActivityPrivateSpaceBinding>inflateInternal(inflater, R.layout.activity_private_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityPrivateSpaceBinding>inflateInternal(inflater, R.layout.activity_private_space, null, false, component);
  }

  @NonNull
  public static ActivityPrivateSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivateSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_private_space layout.
    return (ActivityPrivateSpaceBinding)bind(component, view, R.layout.activity_private_space);
  }
}
