/*
 * Holds typed references to the five row views of the item_choice_group_list layout and the
 * ItemGroupVm they display, and offers static inflate and bind entry points for callers. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component. bind wraps a view
 * hierarchy that already exists. The view model is written only through the abstract setVm, so the
 * concrete subclass can register for its changes and schedule a rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemChoiceGroupListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout groupItem;

  @NonNull
  public final TextView groupMembersSize;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView itemGroupCheck;

  @NonNull
  public final CircleImageView itemGroupHead;

  /**
   * The view model last passed to setVm; getVm returns this reference unchanged, and it stays null
   * until setVm is first called.
   */
  @Bindable
  protected ItemGroupVm mVm;

  /**
   * The views arrive already resolved from the inflated layout and are fixed for the life of the
   * binding; _localFieldCount tells the base class how many observable slots the subclass may
   * register.
   */
  protected ItemChoiceGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout groupItem, TextView groupMembersSize, TextView groupName,
      ImageView itemGroupCheck, CircleImageView itemGroupHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupItem = groupItem;
    this.groupMembersSize = groupMembersSize;
    this.groupName = groupName;
    this.itemGroupCheck = itemGroupCheck;
    this.itemGroupHead = itemGroupHead;
  }

  public abstract void setVm(@Nullable ItemGroupVm vm);

  @Nullable
  public ItemGroupVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemChoiceGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the new row is also added to root as
    // well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceGroupListBinding>inflateInternal(inflater, R.layout.item_choice_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoiceGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceGroupListBinding>inflateInternal(inflater, R.layout.item_choice_group_list, null, false, component);
  }

  public static ItemChoiceGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy instead of inflating one; the layout id tells the shared lookup
    // which binding class to build for it.
    return (ItemChoiceGroupListBinding)bind(component, view, R.layout.item_choice_group_list);
  }
}
