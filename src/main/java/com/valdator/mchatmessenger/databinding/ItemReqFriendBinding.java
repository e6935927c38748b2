/*
 * Declares the typed binding for R.layout.item_req_friend. It exposes the round head image, the
 * name text view and the tvAgree text view, and keeps a ReqFriendVm under the variable name reqVm.
 * The concrete subclass implements setReqVm, and getReqVm returns the stored model. The inflate
 * overloads create a new tree from the layout, and the bind overloads wrap an existing tree using
 * the default or a given binding component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ReqFriendVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemReqFriendBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView reqHead;

  @NonNull
  public final TextView reqName;

  @NonNull
  public final TextView tvAgree;

  /**
   * The variable is named reqVm here, so its accessors are setReqVm and getReqVm rather than setVm
   * and getVm.
   */
  @Bindable
  protected ReqFriendVm mReqVm;

  /**
   * The subclass passes the views in this order; reqName and tvAgree are both TextView, so
   * swapping them would compile but wire the wrong views.
   */
  protected ItemReqFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView reqHead, TextView reqName, TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reqHead = reqHead;
    this.reqName = reqName;
    this.tvAgree = tvAgree;
  }

  public abstract void setReqVm(@Nullable ReqFriendVm reqVm);

  @Nullable
  public ReqFriendVm getReqVm() {
    return mReqVm;
  }

  @NonNull
  public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout params; when true the inflated
    // root is added to it.
    return ViewDataBinding.<ItemReqFriendBinding>inflateInternal(inflater, R.layout.item_req_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReqFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller must add to a
    // parent.
    return ViewDataBinding.<ItemReqFriendBinding>inflateInternal(inflater, R.layout.item_req_friend, null, false, component);
  }

  public static ItemReqFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReqFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_req_friend tree.
    return (ItemReqFriendBinding)bind(component, view, R.layout.item_req_friend);
  }
}
