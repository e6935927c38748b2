/*
 * Holds typed references to the thirteen views of the activity_replace_phone layout (phone and
 * code inputs with their divider lines, area code, clear icon, send-code and confirm texts, phone,
 * tip, title and title line) plus the BindPhoneData bound to them. Instances come only from the
 * static inflate and bind factories, which resolve the layout and hand back this type. setData is
 * abstract, so how the data reaches these views is left to a subclass; callers read the current
 * data with getData.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.BindPhoneData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityReplacePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityReplacePhone;

  @NonNull
  public final TextView replacePhoneAreaCode;

  @NonNull
  public final ImageView replacePhoneClear;

  @NonNull
  public final EditText replacePhoneCodeEdit;

  @NonNull
  public final View replacePhoneCodeLine;

  @NonNull
  public final TextView replacePhoneCodeSend;

  @NonNull
  public final TextView replacePhoneConfirm;

  @NonNull
  public final EditText replacePhoneEdit;

  @NonNull
  public final View replacePhoneEditLine;

  @NonNull
  public final TextView replacePhonePhone;

  @NonNull
  public final TextView replacePhoneTip;

  @NonNull
  public final TitleLayout replacePhoneTitle;

  @NonNull
  public final View replacePhoneTitleLine;

  /**
   * Current data for the screen, returned by getData; null until a subclass's setData stores one.
   */
  @Bindable
  protected BindPhoneData mData;

  protected ActivityReplacePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityReplacePhone, TextView replacePhoneAreaCode,
      ImageView replacePhoneClear, EditText replacePhoneCodeEdit, View replacePhoneCodeLine,
      TextView replacePhoneCodeSend, TextView replacePhoneConfirm, EditText replacePhoneEdit,
      View replacePhoneEditLine, TextView replacePhonePhone, TextView replacePhoneTip,
      TitleLayout replacePhoneTitle, View replacePhoneTitleLine) {
    // Every view reference is final and assigned once here, so the fields never change for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityReplacePhone = activityReplacePhone;
    this.replacePhoneAreaCode = replacePhoneAreaCode;
    this.replacePhoneClear = replacePhoneClear;
    this.replacePhoneCodeEdit = replacePhoneCodeEdit;
    this.replacePhoneCodeLine = replacePhoneCodeLine;
    this.replacePhoneCodeSend = replacePhoneCodeSend;
    this.replacePhoneConfirm = replacePhoneConfirm;
    this.replacePhoneEdit = replacePhoneEdit;
    this.replacePhoneEditLine = replacePhoneEditLine;
    this.replacePhonePhone = replacePhonePhone;
    this.replacePhoneTip = replacePhoneTip;
    this.replacePhoneTitle = replacePhoneTitle;
    this.replacePhoneTitleLine = replacePhoneTitleLine;
  }

  /**
   * Callers should go through this rather than writing mData, since the concrete binding decides
   * how the data updates the views.
   */
  public abstract void setData(@Nullable BindPhoneData Data);

  @Nullable
  public BindPhoneData getData() {
    return mData;
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; attachToRoot true adds the inflated layout to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_replace_phone and returns the binding for it, typed as this class.
    return ViewDataBinding.<ActivityReplacePhoneBinding>inflateInternal(inflater, R.layout.activity_replace_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the layout comes back detached, without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityReplacePhoneBinding>inflateInternal(inflater, R.layout.activity_replace_phone, null, false, component);
  }

  public static ActivityReplacePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplacePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes that view was inflated from activity_replace_phone.
    return (ActivityReplacePhoneBinding)bind(component, view, R.layout.activity_replace_phone);
  }
}
