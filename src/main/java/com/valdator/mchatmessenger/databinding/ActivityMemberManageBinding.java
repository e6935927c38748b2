/*
 * Holds the views of the activity_member_manage layout as public final fields, plus the
 * DeleteMemberVm that a concrete subclass binds to them. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with R.layout.activity_member_manage, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Callers create the
 * binding through these methods and then hand it a view model through setVm.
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
import com.valdator.mchatmessenger.vm.DeleteMemberVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * 删除群成员activity
 */
public abstract class ActivityMemberManageBinding extends ViewDataBinding {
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
   * Set only through setVm in the subclass and null until then, which is why getVm is nullable.
   */
  @Bindable
  protected DeleteMemberVm mVm;

  /**
   * _localFieldCount is the number of observable values the subclass may register; the view
   * arguments arrive from the subclass in the same order as the fields they fill.
   */
  protected ActivityMemberManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmDelete, ListView contactsFriendList, TextView contactsLetter,
      SideBar contactsSideBar, TitleLayout contactsTitle, EditText etSearch,
      LinearLayout llSearchBar, RecyclerView recyclerViewHead, LinearLayout select) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * The implementation stores the model in mVm, marks it dirty and requests a rebind so the layout
   * reflects it.
   */
  public abstract void setVm(@Nullable DeleteMemberVm vm);

  @Nullable
  public DeleteMemberVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberManageBinding>inflateInternal(inflater, R.layout.activity_member_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityMemberManageBinding>inflateInternal(inflater, R.layout.activity_member_manage, null, false, component);
  }

  public static ActivityMemberManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_member_manage layout; the result of the untyped
    // bind is cast to this type.
    return (ActivityMemberManageBinding)bind(component, view, R.layout.activity_member_manage);
  }
}
