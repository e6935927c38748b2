/*
 * Declares the typed binding for the activity_select_friend layout: public final references to its
 * id'd views, a bindable search string and static factories. The inflate overloads without a
 * component take DataBindingUtil's default component and delegate to the deprecated overloads,
 * which inflate the layout. bind wraps a view that is already inflated.
 * ActivitySelectFriendBindingImpl supplies setSearch and finds the views, so this constructor only
 * stores what it is given.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.widget.SideBar;

public abstract class ActivitySelectFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactsLetter;

  @NonNull
  public final SideBar contactsSideBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Written by the subclass's setSearch and returned unchanged by getSearch; it is null until set.
   */
  @Bindable
  protected String mSearch;

  protected ActivitySelectFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactsLetter, SideBar contactsSideBar, EditText etSearch, LinearLayout llSearchBar,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsLetter = contactsLetter;
    this.contactsSideBar = contactsSideBar;
    this.etSearch = etSearch;
    this.llSearchBar = llSearchBar;
    this.rvList = rvList;
  }

  public abstract void setSearch(@Nullable String Search);

  @Nullable
  public String getSearch() {
    return mSearch;
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views are added to root, following the usual
    // LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectFriendBinding>inflateInternal(inflater, R.layout.activity_select_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is never attached and the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivitySelectFriendBinding>inflateInternal(inflater, R.layout.activity_select_friend, null, false, component);
  }

  public static ActivitySelectFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_select_friend layout for this cast to hold.
    return (ActivitySelectFriendBinding)bind(component, view, R.layout.activity_select_friend);
  }
}
