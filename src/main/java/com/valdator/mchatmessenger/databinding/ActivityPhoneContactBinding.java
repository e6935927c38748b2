/*
 * Holds typed references to the views of the phone-contact screen layout and the PhoneContactVm it
 * displays, and offers static factories that inflate or bind that layout. Each inflate overload
 * ends in inflateInternal with R.layout.activity_phone_contact, and the default binding component
 * is used when the caller passes none; bind does the same for a view that is already inflated. The
 * view fields are set once in the constructor. mVm changes only through the abstract setVm, which
 * a subclass implements to record the model and schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.PhoneContactVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityPhoneContactBinding extends ViewDataBinding {

  @NonNull
  public final TextView noResult;

  @NonNull
  public final TextView phoneContactsLetter;

  @NonNull
  public final View phoneContactsLine;

  @NonNull
  public final RecyclerView phoneContactsList;

  @NonNull
  public final ImageView phoneContactsSearchClear;

  @NonNull
  public final EditText phoneContactsSearchEdit;

  @NonNull
  public final SideBar phoneContactsSideBar;

  @NonNull
  public final TitleLayout phoneContactsTitle;

  /**
   * Current view model, null until setVm is called; getVm returns it and subclasses read it when
   * computing view state.
   */
  @Bindable
  protected PhoneContactVm mVm;

  /**
   * _localFieldCount goes to the superclass, which sizes its table of observed fields; the view
   * arguments arrive already located in the inflated hierarchy by the subclass.
   */
  protected ActivityPhoneContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResult, TextView phoneContactsLetter, View phoneContactsLine,
      RecyclerView phoneContactsList, ImageView phoneContactsSearchClear,
      EditText phoneContactsSearchEdit, SideBar phoneContactsSideBar,
      TitleLayout phoneContactsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResult = noResult;
    this.phoneContactsLetter = phoneContactsLetter;
    this.phoneContactsLine = phoneContactsLine;
    this.phoneContactsList = phoneContactsList;
    this.phoneContactsSearchClear = phoneContactsSearchClear;
    this.phoneContactsSearchEdit = phoneContactsSearchEdit;
    this.phoneContactsSideBar = phoneContactsSideBar;
    this.phoneContactsTitle = phoneContactsTitle;
  }

  /**
   * The subclass decides how the model is registered for change notifications and which dirty bits
   * it marks.
   */
  public abstract void setVm(@Nullable PhoneContactVm vm);

  @Nullable
  public PhoneContactVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the same as passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityPhoneContactBinding>inflateInternal(inflater, R.layout.activity_phone_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneContactBinding>inflateInternal(inflater, R.layout.activity_phone_contact, null, false, component);
  }

  public static ActivityPhoneContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_phone_contact hierarchy; the cast assumes the
    // binding returned for that layout is of this type.
    return (ActivityPhoneContactBinding)bind(component, view, R.layout.activity_phone_contact);
  }
}
