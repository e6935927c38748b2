/*
 * Binds the item_select_membersex row to an ItemChoiceMemberExVm. It has the same six view fields
 * as the item_select_members binding, but a different model type and layout. A caller inflates it
 * through a static inflate overload, or attaches it to an existing view with bind, then supplies
 * the model through setVm, which the concrete subclass implements. Overloads that take no
 * component fill one in from DataBindingUtil.getDefaultComponent and forward to the overload that
 * takes one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemSelectMembersexBinding extends ViewDataBinding {
  /**
   * Nullable, so callers must test it before use.
   */
  @Nullable
  public final Guideline guideline2;

  /**
   * Choice icon view taken from the layout by the subclass constructor.
   */
  @NonNull
  public final ImageView itemFriendsChoice;

  /**
   * Row container view, handed in by the subclass constructor like every other field.
   */
  @NonNull
  public final ConstraintLayout itemMembersContainer;

  /**
   * Avatar view for the member.
   */
  @NonNull
  public final CircleImageView itemMembersHead;

  /**
   * Letter text view for the row.
   */
  @NonNull
  public final TextView itemMembersLetter;

  /**
   * Nullable text view, so check it for null before writing to it.
   */
  @Nullable
  public final TextView textView3;

  /**
   * Model last passed to setVm; null until the first call.
   */
  @Bindable
  protected ItemChoiceMemberExVm mVm;

  protected ItemSelectMembersexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, ImageView itemFriendsChoice, ConstraintLayout itemMembersContainer,
      CircleImageView itemMembersHead, TextView itemMembersLetter, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.itemFriendsChoice = itemFriendsChoice;
    this.itemMembersContainer = itemMembersContainer;
    this.itemMembersHead = itemMembersHead;
    this.itemMembersLetter = itemMembersLetter;
    this.textView3 = textView3;
  }

  /**
   * The concrete subclass decides how the model is stored and which views it refreshes.
   */
  public abstract void setVm(@Nullable ItemChoiceMemberExVm vm);

  @Nullable
  public ItemChoiceMemberExVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_membersex, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectMembersexBinding>inflateInternal(inflater, R.layout.item_select_membersex, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_membersex, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectMembersexBinding>inflateInternal(inflater, R.layout.item_select_membersex, null, false, component);
  }

  public static ItemSelectMembersexBinding bind(@NonNull View view) {
    // Reuses a view already inflated from item_select_membersex instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectMembersexBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the base bind builds the binding for item_select_membersex.
    return (ItemSelectMembersexBinding)bind(component, view, R.layout.item_select_membersex);
  }
}
