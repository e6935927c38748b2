/*
 * Holds typed references to the views of the activity_set_password layout and the SetPasswordData
 * object that layout binds to. The static inflate methods build the view tree from that layout
 * through ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Callers then supply data through setData, which a concrete subclass must implement, and read it
 * back with getData.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.SetPasswordData;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_set_password, plus the SetPasswordData data the
 * layout binds to.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText setPswAgainEdit;

  @NonNull
  public final View setPswAgainEditLine;

  @NonNull
  public final TextView setPswConfirm;

  @NonNull
  public final EditText setPswEdit;

  @NonNull
  public final View setPswEditLine;

  @NonNull
  public final TextView setPswPswTip;

  @NonNull
  public final CheckBox setPswShowPsw;

  @NonNull
  public final CheckBox setPswShowPswAgain;

  @NonNull
  public final TitleLayout setPswTitle;

  /**
   * Defaults to null, so getData returns null before any data has been stored here.
   */
  @Bindable
  protected SetPasswordData mData;

  /**
   * Takes the child views already located in the layout and keeps them in final fields, so each
   * reference is fixed for this binding's lifetime.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText setPswAgainEdit, View setPswAgainEditLine, TextView setPswConfirm, EditText setPswEdit, View setPswEditLine, TextView setPswPswTip, CheckBox setPswShowPsw, CheckBox setPswShowPswAgain, TitleLayout setPswTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setPswAgainEdit = setPswAgainEdit;
    this.setPswAgainEditLine = setPswAgainEditLine;
    this.setPswConfirm = setPswConfirm;
    this.setPswEdit = setPswEdit;
    this.setPswEditLine = setPswEditLine;
    this.setPswPswTip = setPswPswTip;
    this.setPswShowPsw = setPswShowPsw;
    this.setPswShowPswAgain = setPswShowPswAgain;
    this.setPswTitle = setPswTitle;
  }

  /**
   * Abstract, so a concrete subclass decides how the value is stored and pushed to the views; null
   * is allowed.
   */
  public abstract void setData(@Nullable SetPasswordData data);

  @Nullable
  public SetPasswordData getData() {
    return mData;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the layout detached, so the caller must add it
    // to a parent.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this layout id on the given view through ViewDataBinding's bind and
    // narrows it to this type.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
