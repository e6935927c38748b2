/*
 * Holds the activity_camouflage_password layout's views: a TitleLayout, two password EditTexts,
 * two plain View lines and several prompt and action TextViews, together with a bindable
 * LockScreenPasswordVm. Implementations provide setVm, and getVm returns the mVm field. Static
 * inflate and bind factories create the binding for R.layout.activity_camouflage_password; the
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, which call inflateInternal or bind with that layout id. The fields are final and set once
 * in the constructor, so the same view objects last for the binding's whole life.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.LockScreenPasswordVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityCamouflagePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View confirmPswLine;

  @NonNull
  public final TitleLayout passwordLoginTitle;

  @NonNull
  public final View pswLine;

  @NonNull
  public final EditText tvCamouflagePassword;

  @NonNull
  public final EditText tvCamouflagePasswordConfirm;

  @NonNull
  public final TextView tvClearPassword;

  @NonNull
  public final TextView tvCreateGesture;

  @NonNull
  public final TextView tvPasswordAgainPre;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPasswordPre;

  @Bindable
  protected LockScreenPasswordVm mVm;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass them in this
   * exact order; _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityCamouflagePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirm, View confirmPswLine, TitleLayout passwordLoginTitle,
      View pswLine, EditText tvCamouflagePassword, EditText tvCamouflagePasswordConfirm,
      TextView tvClearPassword, TextView tvCreateGesture, TextView tvPasswordAgainPre,
      TextView tvPasswordHint, TextView tvPasswordPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.confirmPswLine = confirmPswLine;
    this.passwordLoginTitle = passwordLoginTitle;
    this.pswLine = pswLine;
    this.tvCamouflagePassword = tvCamouflagePassword;
    this.tvCamouflagePasswordConfirm = tvCamouflagePasswordConfirm;
    this.tvClearPassword = tvClearPassword;
    this.tvCreateGesture = tvCreateGesture;
    this.tvPasswordAgainPre = tvPasswordAgainPre;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPasswordPre = tvPasswordPre;
  }

  /**
   * getVm reads mVm, so an implementation must store the value there for getVm to return it.
   */
  public abstract void setVm(@Nullable LockScreenPasswordVm vm);

  @Nullable
  public LockScreenPasswordVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated layout is added to
    // root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCamouflagePasswordBinding>inflateInternal(inflater, R.layout.activity_camouflage_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityCamouflagePasswordBinding>inflateInternal(inflater, R.layout.activity_camouflage_password, null, false, component);
  }

  public static ActivityCamouflagePasswordBinding bind(@NonNull View view) {
    // Uses the default component; view should be the root of an inflated
    // activity_camouflage_password layout, since the layout id picks the binding that is cast
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCamouflagePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCamouflagePasswordBinding)bind(component, view, R.layout.activity_camouflage_password);
  }
}
