/*
 * Binds the modify-password layout to a ModifyPasswordVm. The public fields hold the layout's
 * views. The static inflate overloads inflate R.layout.activity_modify_password, and bind wraps a
 * view already inflated from it; both return a concrete subclass that keeps those views in step
 * with the view model. Callers get an instance this way and then hand it a model through setVm
 * before the bindings have any data to show.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ModifyPasswordVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityModifyPassword;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText modifyPasswordAgain;

  @NonNull
  public final EditText modifyPasswordNew;

  @NonNull
  public final EditText modifyPasswordOld;

  @NonNull
  public final TitleLayout modifyPasswordTitle;

  @NonNull
  public final CheckBox oldCheckBox;

  /**
   * Read by getVm and written only by a subclass's setVm; it stays null until a model is set.
   */
  @Bindable
  protected ModifyPasswordVm mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; each view
   * argument arrives already cast from the mapped layout.
   */
  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityModifyPassword, TextView confirm, EditText modifyPasswordAgain,
      EditText modifyPasswordNew, EditText modifyPasswordOld, TitleLayout modifyPasswordTitle,
      CheckBox oldCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityModifyPassword = activityModifyPassword;
    this.confirm = confirm;
    this.modifyPasswordAgain = modifyPasswordAgain;
    this.modifyPasswordNew = modifyPasswordNew;
    this.modifyPasswordOld = modifyPasswordOld;
    this.modifyPasswordTitle = modifyPasswordTitle;
    this.oldCheckBox = oldCheckBox;
  }

  /**
   * An implementation stores the model, observes it and schedules a rebind of the views.
   */
  public abstract void setVm(@Nullable ModifyPasswordVm vm);

  @Nullable
  public ModifyPasswordVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads end in inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_modify_password.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
