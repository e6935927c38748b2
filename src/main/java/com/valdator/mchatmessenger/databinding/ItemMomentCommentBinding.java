/*
 * Abstract view binding for the item_moment_comment layout. It exposes a ConstraintLayout
 * container and the comment TextView as fields and keeps the bindable MomentCommentVm that a
 * subclass renders. Each inflate and bind helper ends in ViewDataBinding with
 * R.layout.item_moment_comment. Overloads without a component pass DataBindingUtil's default one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MomentCommentVm;

public abstract class ItemMomentCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemCommentContainer;

  @NonNull
  public final TextView itemCommentContent;

  /**
   * Written only by the subclass's setVm and returned by getVm. It is null until a vm is set.
   */
  @Bindable
  protected MomentCommentVm mVm;

  /**
   * The subclass passes the views it mapped from the root, with the container first and the
   * content TextView second, together with its observed field count.
   */
  protected ItemMomentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemCommentContainer, TextView itemCommentContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommentContainer = itemCommentContainer;
    this.itemCommentContent = itemCommentContent;
  }

  public abstract void setVm(@Nullable MomentCommentVm vm);

  @Nullable
  public MomentCommentVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated comment view is added to root immediately. When it
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemMomentCommentBinding>inflateInternal(inflater, R.layout.item_moment_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view has no container layout parameters until it is added
    // to one.
    return ViewDataBinding.<ItemMomentCommentBinding>inflateInternal(inflater, R.layout.item_moment_comment, null, false, component);
  }

  public static ItemMomentCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from item_moment_comment. The layout id
    // selects which binding class is built.
    return (ItemMomentCommentBinding)bind(component, view, R.layout.item_moment_comment);
  }
}
