/*
 * Holds the views of the enter-group layout (a round head image, name and hint text, a title bar
 * and a divider) plus a bindable EnterGroupVm. Static helpers inflate
 * R.layout.activity_enter_group or wrap an existing view; the overloads without a component use
 * DataBindingUtil's default component. A subclass implements setVm and pushes the vm's values to
 * these views.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.EnterGroupVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ActivityEnterGroupBinding extends ViewDataBinding {
  public final CircleImageView enterGroupHead;

  public final TextView enterGroupHint;

  public final TextView enterGroupName;

  public final TitleLayout enterGroupTitle;

  public final View enterGroupTitleLine;

  /**
   * Set by the subclass's setVm and returned by getVm; it may be null before a vm is bound.
   */
  @Bindable
  protected EnterGroupVm mVm;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observables
   * that subclass registers.
   */
  protected ActivityEnterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView enterGroupHead, TextView enterGroupHint, TextView enterGroupName,
      TitleLayout enterGroupTitle, View enterGroupTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterGroupHead = enterGroupHead;
    this.enterGroupHint = enterGroupHint;
    this.enterGroupName = enterGroupName;
    this.enterGroupTitle = enterGroupTitle;
    this.enterGroupTitleLine = enterGroupTitleLine;
  }

  public abstract void setVm(@Nullable EnterGroupVm vm);

  @Nullable
  public EnterGroupVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterGroupBinding>inflateInternal(inflater, R.layout.activity_enter_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the layout is returned unattached.
    return ViewDataBinding.<ActivityEnterGroupBinding>inflateInternal(inflater, R.layout.activity_enter_group, null, false, component);
  }

  public static ActivityEnterGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_enter_group and casts the result to this type.
    return (ActivityEnterGroupBinding)bind(component, view, R.layout.activity_enter_group);
  }
}
