/*
 * Declares the typed view binding for the activity_chat_group_setting layout. It holds seventeen
 * final members: the root LinearLayout, eight TextViews, five plain Views, a TitleLayout, a
 * RecyclerView and one nested LayoutSettingBinding, plus a bindable SettingGroupVm. The protected
 * constructor passes the slot count to ViewDataBinding and then only stores these references; a
 * subclass finds the inflated views and implements setVm. The static inflate and bind methods
 * create instances from R.layout.activity_chat_group_setting, and the undeprecated overloads
 * supply DataBindingUtil's default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SettingGroupVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityChatGroupSettingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout activityChatGroupSetting;
  @NonNull
  public final TextView groupName;
  @NonNull
  public final View settingGroupBack2;
  @NonNull
  public final TextView settingGroupExit;
  /**
   * A child binding rather than a View: the included layout's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutSettingBinding settingGroupFunction;
  @NonNull
  public final View settingGroupLine;
  @NonNull
  public final View settingGroupManagementLine;
  @NonNull
  public final TextView settingGroupName;
  @NonNull
  public final View settingGroupNameLine;
  @NonNull
  public final TextView settingGroupNotice;
  @NonNull
  public final View settingGroupNoticeLine;
  @NonNull
  public final TitleLayout settingGroupTitle;
  @NonNull
  public final RecyclerView settingMember;
  @NonNull
  public final TextView settingMemberCount;
  @NonNull
  public final TextView settingMyGroupQr;
  @NonNull
  public final TextView tvGroupMember;
  @NonNull
  public final TextView tvGroupQrCode;
  /**
   * Read by getVm and written only by subclasses through setVm.
   */
  @Bindable
  protected SettingGroupVm mVm;
  /**
   * Parameters come in alphabetical order of the field names. Many share the type View or
   * TextView, so swapping two of them still compiles but wires the wrong view to a field.
   */
  protected ActivityChatGroupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityChatGroupSetting, TextView groupName,
      View settingGroupBack2, TextView settingGroupExit, LayoutSettingBinding settingGroupFunction,
      View settingGroupLine, View settingGroupManagementLine, TextView settingGroupName,
      View settingGroupNameLine, TextView settingGroupNotice, View settingGroupNoticeLine,
      TitleLayout settingGroupTitle, RecyclerView settingMember, TextView settingMemberCount,
      TextView settingMyGroupQr, TextView tvGroupMember, TextView tvGroupQrCode) {
    // _localFieldCount is the number of observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChatGroupSetting = activityChatGroupSetting;
    this.groupName = groupName;
    this.settingGroupBack2 = settingGroupBack2;
    this.settingGroupExit = settingGroupExit;
    this.settingGroupFunction = settingGroupFunction;
    this.settingGroupLine = settingGroupLine;
    this.settingGroupManagementLine = settingGroupManagementLine;
    this.settingGroupName = settingGroupName;
    this.settingGroupNameLine = settingGroupNameLine;
    this.settingGroupNotice = settingGroupNotice;
    this.settingGroupNoticeLine = settingGroupNoticeLine;
    this.settingGroupTitle = settingGroupTitle;
    this.settingMember = settingMember;
    this.settingMemberCount = settingMemberCount;
    this.settingMyGroupQr = settingMyGroupQr;
    this.tvGroupMember = tvGroupMember;
    this.tvGroupQrCode = tvGroupQrCode;
  }
  /**
   * Implemented by the subclass, which decides whether and how a new model reaches the views.
   */
  public abstract void setVm(@Nullable SettingGroupVm Vm);
  @Nullable
  public SettingGroupVm getVm() {
    return mVm;
  }
  @NonNull
  public static ActivityChatGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root for layout parameters, and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates the layout resource and returns the matching
    // binding subclass.
    return ViewDataBinding.<ActivityChatGroupSettingBinding>inflateInternal(inflater, R.layout.activity_chat_group_setting, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChatGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityChatGroupSettingBinding>inflateInternal(inflater, R.layout.activity_chat_group_setting, null, false, component);
  }
  @NonNull
  public static ActivityChatGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatGroupSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view. The cast holds only if that view was inflated from
    // activity_chat_group_setting.
    return (ActivityChatGroupSettingBinding)bind(component, view, R.layout.activity_chat_group_setting);
  }
}
