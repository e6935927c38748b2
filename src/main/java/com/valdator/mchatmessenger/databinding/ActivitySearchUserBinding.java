/*
 * Declares the binding type for the user-search screen. It holds the layout's list, cancel text,
 * search edit and two containers as final fields, plus a bindable SearchUserVm, and offers static
 * factories that inflate the layout or bind an existing view.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SearchUserVm;

/**
 * Abstract, so a concrete subclass must supply setSearchVm and apply mSearchVm to these views.
 */
public abstract class ActivitySearchUserBinding extends ViewDataBinding {
  public final ListView phoneList;

  public final TextView searchCancel;

  public final EditText searchEdit;

  public final LinearLayout searchPhoneContainer;

  public final LinearLayout searchUsernameContainer;

  @Bindable
  protected SearchUserVm mSearchVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * subclass can register.
   */
  protected ActivitySearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView phoneList, TextView searchCancel, EditText searchEdit,
      LinearLayout searchPhoneContainer, LinearLayout searchUsernameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneList = phoneList;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.searchPhoneContainer = searchPhoneContainer;
    this.searchUsernameContainer = searchUsernameContainer;
  }

  public abstract void setSearchVm(@Nullable SearchUserVm searchVm);

  @Nullable
  public SearchUserVm getSearchVm() {
    return mSearchVm;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_user, root, attachToRoot, component)
   *       instead.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root is
    // still used for layout parameters.
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_user, null, false, component)
   *       instead.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make the inflated view come back unattached to any parent.
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, null, false, component);
  }

  public static ActivitySearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *       instead.
   */
  @Deprecated
  public static ActivitySearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to produce for view; the result is cast to
    // this type.
    return (ActivitySearchUserBinding)bind(component, view, R.layout.activity_search_user);
  }
}
