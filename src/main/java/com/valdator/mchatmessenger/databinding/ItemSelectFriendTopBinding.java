/*
 * Binds the item_select_friend_top layout, a header row with one TextView, to a String letter.
 * Instances come from the static inflate overloads or from bind on an existing view. Overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent. The caller
 * then passes the letter to setLetter, and the subclass writes it into tvLetter.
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

public abstract class ItemSelectFriendTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLetter;

  @Bindable
  protected String mLetter;

  protected ItemSelectFriendTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLetter = tvLetter;
  }

  /**
   * Implementations must store the value and request a rebind.
   */
  public abstract void setLetter(@Nullable String letter);

  @Nullable
  public String getLetter() {
    return mLetter;
  }

  @NonNull
  public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_friend_top, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFriendTopBinding>inflateInternal(inflater, R.layout.item_select_friend_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_friend_top, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFriendTopBinding>inflateInternal(inflater, R.layout.item_select_friend_top, null, false, component);
  }

  public static ItemSelectFriendTopBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_select_friend_top.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectFriendTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectFriendTopBinding)bind(component, view, R.layout.item_select_friend_top);
  }
}
