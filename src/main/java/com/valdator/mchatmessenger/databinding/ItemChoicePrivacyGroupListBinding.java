/*
 * Holds typed references to the five row views of the item_choice_privacy_group_list layout and
 * the ItemChoiceGroupVm they show, with static inflate and bind entry points. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with that layout id. Those without a
 * component argument supply DataBindingUtil.getDefaultComponent(). bind attaches to a hierarchy
 * that is already inflated. The model is set only through the abstract setVm, leaving registration
 * and rebinding to the concrete subclass.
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
import com.valdator.mchatmessenger.vm.ItemChoiceGroupVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemChoicePrivacyGroupListBinding extends ViewDataBinding {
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
   * The model last passed to setVm, returned as-is by getVm; it is null until the first setVm
   * call.
   */
  @Bindable
  protected ItemChoiceGroupVm mVm;

  /**
   * Each view reference is final and set once here from the inflated layout; _localFieldCount is
   * the number of observable slots the subclass may use.
   */
  protected ItemChoicePrivacyGroupListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout groupItem, TextView groupMembersSize, TextView groupName,
      ImageView itemGroupCheck, CircleImageView itemGroupHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupItem = groupItem;
    this.groupMembersSize = groupMembersSize;
    this.groupName = groupName;
    this.itemGroupCheck = itemGroupCheck;
    this.itemGroupHead = itemGroupHead;
  }

  public abstract void setVm(@Nullable ItemChoiceGroupVm vm);

  @Nullable
  public ItemChoiceGroupVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot passes straight through, so with true the row is added to root as well as
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses its own layout id, so the views bound here come from item_choice_privacy_group_list and
    // not from the other group row layout.
    return ViewDataBinding.<ItemChoicePrivacyGroupListBinding>inflateInternal(inflater, R.layout.item_choice_privacy_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChoicePrivacyGroupListBinding>inflateInternal(inflater, R.layout.item_choice_privacy_group_list, null, false, component);
  }

  public static ItemChoicePrivacyGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoicePrivacyGroupListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was inflated elsewhere; the layout id picks the binding class to build for
    // it.
    return (ItemChoicePrivacyGroupListBinding)bind(component, view, R.layout.item_choice_privacy_group_list);
  }
}
