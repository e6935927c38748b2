/*
 * Gives the group-robot screen layout a typed handle. It exposes twelve of the layout's views as
 * final fields: text views, edit texts, two linear layouts, two CircleImageViews, a SwitchButton
 * and a TitleLayout. It also holds a GroupRobotVm variable. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_group_robot, and setVm is left abstract for a
 * subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GroupRobotVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ActivityGroupRobotBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupRobotAdd;

  /**
   * Container exposed as a field. The binding itself never changes its visibility or contents, so
   * callers handle that directly.
   */
  @NonNull
  public final LinearLayout groupRobotCreateLayout;

  @NonNull
  public final EditText groupRobotEdit;

  /**
   * Second container exposed the same way and likewise left untouched by the binding.
   */
  @NonNull
  public final LinearLayout groupRobotEditLayout;

  @NonNull
  public final CircleImageView groupRobotIcon;

  @NonNull
  public final TitleLayout groupRobotTitle;

  @NonNull
  public final TextView robotEditCode;

  @NonNull
  public final TextView robotEditCopy;

  @NonNull
  public final CircleImageView robotEditIcon;

  @NonNull
  public final EditText robotEditName;

  @NonNull
  public final TextView robotEditRemove;

  /**
   * Toggle from the switchbutton library. Its checked state has no binding to the vm, so callers
   * read and set it themselves.
   */
  @NonNull
  public final SwitchButton robotEditSwitch;

  /**
   * Variable returned by getVm. It stays null until the subclass's setVm stores a value.
   */
  @Bindable
  protected GroupRobotVm mVm;

  /**
   * Views arrive in the listed parameter order, already cast by the subclass. Any change to this
   * order must be matched in the subclass's super call.
   */
  protected ActivityGroupRobotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupRobotAdd, LinearLayout groupRobotCreateLayout, EditText groupRobotEdit,
      LinearLayout groupRobotEditLayout, CircleImageView groupRobotIcon,
      TitleLayout groupRobotTitle, TextView robotEditCode, TextView robotEditCopy,
      CircleImageView robotEditIcon, EditText robotEditName, TextView robotEditRemove,
      SwitchButton robotEditSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRobotAdd = groupRobotAdd;
    this.groupRobotCreateLayout = groupRobotCreateLayout;
    this.groupRobotEdit = groupRobotEdit;
    this.groupRobotEditLayout = groupRobotEditLayout;
    this.groupRobotIcon = groupRobotIcon;
    this.groupRobotTitle = groupRobotTitle;
    this.robotEditCode = robotEditCode;
    this.robotEditCopy = robotEditCopy;
    this.robotEditIcon = robotEditIcon;
    this.robotEditName = robotEditName;
    this.robotEditRemove = robotEditRemove;
    this.robotEditSwitch = robotEditSwitch;
  }

  /**
   * The implementing subclass decides whether setting the vm also registers listeners or requests
   * a rebind.
   */
  public abstract void setVm(@Nullable GroupRobotVm vm);

  @Nullable
  public GroupRobotVm getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and attaches the inflated layout to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityGroupRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. All inflate paths end in inflateInternal
   * with this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityGroupRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupRobotBinding>inflateInternal(inflater, R.layout.activity_group_robot, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityGroupRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupRobotBinding>inflateInternal(inflater, R.layout.activity_group_robot, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_group_robot instead of inflating again.
   */
  public static ActivityGroupRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupRobotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupRobotBinding)bind(component, view, R.layout.activity_group_robot);
  }
}
