/*
 * Holds typed references to the views of the activity_searchs layout, plus the SearchsVm it binds
 * to. Each static inflate and bind method goes through the overload that takes a binding
 * component, using DataBindingUtil's default component when none is given. ViewDataBinding then
 * builds the concrete subclass. That subclass receives the views through the constructor and
 * supplies setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SearchsVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;

/**
 * Typed handle to the views of R.layout.activity_searchs, plus the SearchsVm vm the layout binds
 * to.
 */
public abstract class ActivitySearchsBinding extends ViewDataBinding {
  @NonNull
  public final InnerScrollListView chatRecord;

  @NonNull
  public final InnerScrollListView contacts;

  @NonNull
  public final InnerScrollListView groupChat;

  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final InnerScrollListView markRecord;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final EditText searchEdit;

  /**
   * Marked Bindable so the data-binding framework can track it; this class never assigns it, so
   * its value always comes from outside this class.
   */
  @Bindable
  protected SearchsVm mVm;

  /**
   * Stores each view reference once, and the fields are final, so replacing a view needs a new
   * binding.
   */
  protected ActivitySearchsBinding(Object _bindingComponent, View _root, int _localFieldCount, InnerScrollListView chatRecord, InnerScrollListView contacts, InnerScrollListView groupChat, LinearLayout linParent, InnerScrollListView markRecord, ScrollView scrollView, TextView searchCancel, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRecord = chatRecord;
    this.contacts = contacts;
    this.groupChat = groupChat;
    this.linParent = linParent;
    this.markRecord = markRecord;
    this.scrollView = scrollView;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
  }

  public abstract void setVm(@Nullable SearchsVm vm);

  @Nullable
  public SearchsVm getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchsBinding>inflateInternal(inflater, R.layout.activity_searchs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root gets no parent-derived layout parameters until the
   * caller attaches it.
   */
  @NonNull
  public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchsBinding>inflateInternal(inflater, R.layout.activity_searchs, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it has to come from activity_searchs, because the
   * delegate fixes that layout id.
   */
  public static ActivitySearchsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the framework returns a binding generated for this layout.
    return (ActivitySearchsBinding)bind(component, view, R.layout.activity_searchs);
  }
}
