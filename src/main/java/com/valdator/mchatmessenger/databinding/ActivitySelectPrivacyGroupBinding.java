/*
 * Declares the binding contract for the group-privacy selection layout: public fields for its nine
 * views, a protected view-model slot, and static factories that inflate or bind that layout. The
 * concrete class fills the fields through the constructor and implements setVm. Callers obtain an
 * instance from inflate or bind and then supply a PrivacyGroupVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.PrivacyGroupVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Abstract so the concrete class supplies setVm and the binding logic, while screen code depends
 * only on these fields.
 */
public abstract class ActivitySelectPrivacyGroupBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView addGroup;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectPrivacyGroupChoiceMembers;
  @NonNull
  public final android.widget.TextView selectPrivacyGroupConfirm;
  @NonNull
  public final android.widget.TextView selectPrivacyGroupHint;
  @NonNull
  public final android.widget.TextView selectPrivacyGroupNone;
  @NonNull
  public final com.valdator.mchatmessenger.widget.SideBar selectPrivacyGroupSideBar;
  @NonNull
  public final com.valdator.mchatmessenger.widget.TitleLayout selectPrivacyGroupTitle;
  @NonNull
  public final android.view.View selectPrivacyGroupTitleLine;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectablePrivacyGroups;
  @Bindable
  protected com.valdator.mchatmessenger.vm.PrivacyGroupVm mVm;

  /**
   * Stores views already located by the concrete class; _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected ActivitySelectPrivacyGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addGroup,
      RecyclerView selectPrivacyGroupChoiceMembers, TextView selectPrivacyGroupConfirm,
      TextView selectPrivacyGroupHint, TextView selectPrivacyGroupNone,
      SideBar selectPrivacyGroupSideBar, TitleLayout selectPrivacyGroupTitle,
      View selectPrivacyGroupTitleLine, RecyclerView selectablePrivacyGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroup = addGroup;
    this.selectPrivacyGroupChoiceMembers = selectPrivacyGroupChoiceMembers;
    this.selectPrivacyGroupConfirm = selectPrivacyGroupConfirm;
    this.selectPrivacyGroupHint = selectPrivacyGroupHint;
    this.selectPrivacyGroupNone = selectPrivacyGroupNone;
    this.selectPrivacyGroupSideBar = selectPrivacyGroupSideBar;
    this.selectPrivacyGroupTitle = selectPrivacyGroupTitle;
    this.selectPrivacyGroupTitleLine = selectPrivacyGroupTitleLine;
    this.selectablePrivacyGroups = selectablePrivacyGroups;
  }

  /**
   * Implementations register the model for change notifications and schedule a rebind.
   */
  public abstract void setVm(PrivacyGroupVm Vm);

  public PrivacyGroupVm getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivitySelectPrivacyGroupBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_select_privacy_group and returns its binding, using the given component for
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectPrivacyGroupBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPrivacyGroupBinding>inflateInternal(inflater, R.layout.activity_select_privacy_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivitySelectPrivacyGroupBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPrivacyGroupBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPrivacyGroupBinding>inflateInternal(inflater, R.layout.activity_select_privacy_group, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivitySelectPrivacyGroupBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPrivacyGroupBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The view must come from activity_select_privacy_group, or the cast to this binding type does
    // not hold.
    return (ActivitySelectPrivacyGroupBinding)bind(component, view, R.layout.activity_select_privacy_group);
  }
}
