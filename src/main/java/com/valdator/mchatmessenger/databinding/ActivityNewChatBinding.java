/*
 * Exposes the new-chat layout's views to calling code: a recycler of added entries, a confirm
 * TextView, friend and search ListViews, and a search EditText. It also holds a bindable
 * NewChatVm. Static factories inflate R.layout.activity_new_chat or bind an existing view. The
 * overloads without a component pass DataBindingUtil's default component. A concrete subclass
 * implements setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.NewChatVm;

public abstract class ActivityNewChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newChatAddList;

  @NonNull
  public final TextView newChatConfirm;

  @NonNull
  public final ListView newChatFriendList;

  @NonNull
  public final ListView newChatSearchList;

  @NonNull
  public final EditText searchEdit;

  /**
   * Set by the subclass's setVm and returned unchanged by getVm, which yields null until a view
   * model is set.
   */
  @Bindable
  protected NewChatVm mVm;

  /**
   * The views arrive already looked up, in the order the concrete binding maps them.
   * _localFieldCount is passed through to ViewDataBinding.
   */
  protected ActivityNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newChatAddList, TextView newChatConfirm, ListView newChatFriendList,
      ListView newChatSearchList, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newChatAddList = newChatAddList;
    this.newChatConfirm = newChatConfirm;
    this.newChatFriendList = newChatFriendList;
    this.newChatSearchList = newChatSearchList;
    this.searchEdit = searchEdit;
  }

  /**
   * Implementations store the view model in mVm and schedule a rebind.
   */
  public abstract void setVm(@Nullable NewChatVm vm);

  @Nullable
  public NewChatVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added under root. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityNewChatBinding>inflateInternal(inflater, R.layout.activity_new_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<ActivityNewChatBinding>inflateInternal(inflater, R.layout.activity_new_chat, null, false, component);
  }

  public static ActivityNewChatBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind returns for the activity_new_chat layout id.
    return (ActivityNewChatBinding)bind(component, view, R.layout.activity_new_chat);
  }
}
