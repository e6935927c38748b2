/*
 * Abstract binding for the item_user layout. It holds the three row views and the two bindable
 * variables, and its static inflate and bind methods have the data binding library create the
 * concrete instance. Callers inflate or bind first and then call setVm and setIsMultiOpen. The
 * concrete class, ItemUserBindingImpl, observes both variables and updates the views.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.teltano.bxlib.widget.CircleImageView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AtUserBean;

/**
 * Typed handle to the views of R.layout.item_user, one member row of the mention picker, bound to
 * an AtUserBean and the shared multi-select switch.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemUserCheck;

  @NonNull
  public final CircleImageView itemUserHead;

  @NonNull
  public final TextView itemUserNickname;

  /**
   * Changed only through the abstract setVm, so that the subclass can register observation and
   * mark itself dirty. getVm only reads it back.
   */
  @Bindable
  protected AtUserBean mVm;

  /**
   * The subclass observes this shared switch, so toggling it updates the check icon without
   * another call to setIsMultiOpen.
   */
  @Bindable
  protected ObservableBoolean mIsMultiOpen;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; ItemUserBindingImpl
   * passes 2.
   */
  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemUserCheck, CircleImageView itemUserHead, TextView itemUserNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUserCheck = itemUserCheck;
    this.itemUserHead = itemUserHead;
    this.itemUserNickname = itemUserNickname;
  }

  public abstract void setVm(@Nullable AtUserBean vm);

  @Nullable
  public AtUserBean getVm() {
    return mVm;
  }

  public abstract void setIsMultiOpen(@Nullable ObservableBoolean isMultiOpen);

  @Nullable
  public ObservableBoolean getIsMultiOpen() {
    return mIsMultiOpen;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_user instead of inflating a new one.
   */
  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
