/*
 * Exposes the add-member screen's views as typed final fields and holds the AddMemberVm view model
 * that the layout binds to. The static inflate methods create the layout and return its binding,
 * and the bind methods wrap a view that already exists; all of them delegate to ViewDataBinding
 * using R.layout.activity_add_member. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.AddMemberVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_add_member, plus the AddMemberVm vm the layout
 * binds to.
 */
public abstract class ActivityAddMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFriend;

  @NonNull
  public final TextView confirmDelete;

  @NonNull
  public final ListView contactsFriendList;

  @NonNull
  public final TextView contactsLetter;

  @NonNull
  public final SideBar contactsSideBar;

  @NonNull
  public final TitleLayout contactsTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView recyclerViewHead;

  @NonNull
  public final LinearLayout select;

  /**
   * Stays null until setVm is called, and getVm returns it as it stands.
   */
  @Bindable
  protected AddMemberVm mVm;

  /**
   * Each view argument is stored in the field with the same name, so callers must pass the views
   * in this parameter order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addFriend, TextView confirmDelete, ListView contactsFriendList, TextView contactsLetter, SideBar contactsSideBar, TitleLayout contactsTitle, EditText etSearch, LinearLayout llSearchBar, RecyclerView recyclerViewHead, LinearLayout select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.confirmDelete = confirmDelete;
    this.contactsFriendList = contactsFriendList;
    this.contactsLetter = contactsLetter;
    this.contactsSideBar = contactsSideBar;
    this.contactsTitle = contactsTitle;
    this.etSearch = etSearch;
    this.llSearchBar = llSearchBar;
    this.recyclerViewHead = recyclerViewHead;
    this.select = select;
  }

  /**
   * Abstract, so a concrete subclass decides how the new vm is stored and applied to the views.
   */
  public abstract void setVm(@Nullable AddMemberVm vm);

  @Nullable
  public AddMemberVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Supplies the default binding component and then follows the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout params, and when attachToRoot is true the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, null, false, component);
  }

  public static ActivityAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_add_member; the ViewDataBinding result is
    // cast to this type.
    return (ActivityAddMemberBinding)bind(component, view, R.layout.activity_add_member);
  }
}
