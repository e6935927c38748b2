/*
 * Gives typed access to the three views of the add-friend layout and holds the AddFriendActivity
 * variable that the layout binds to. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.activity_add_friend through ViewDataBinding. The bind overloads follow the same pattern
 * for a view that is already inflated. Subclasses implement setAddFriend, while getAddFriend just
 * reads the protected field.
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
import com.valdator.mchatmessenger.ui.activity.AddFriendActivity;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Typed handle to the views of R.layout.activity_add_friend, plus the AddFriendActivity addFriend
 * the layout binds to.
 */
public abstract class ActivityAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout addFriendTitle;

  @NonNull
  public final TextView businessCard;

  @NonNull
  public final TextView tvAddFaceToFace;

  /**
   * Subclasses write this through setAddFriend, and getAddFriend returns whatever was last stored,
   * or null if nothing was.
   */
  @Bindable
  protected AddFriendActivity mAddFriend;

  protected ActivityAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleLayout addFriendTitle, TextView businessCard, TextView tvAddFaceToFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendTitle = addFriendTitle;
    this.businessCard = businessCard;
    this.tvAddFaceToFace = tvAddFaceToFace;
  }

  public abstract void setAddFriend(@Nullable AddFriendActivity addFriend);

  @Nullable
  public AddFriendActivity getAddFriend() {
    return mAddFriend;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    // Passes the default component, so these callers share the same inflation path as the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendBinding>inflateInternal(inflater, R.layout.activity_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the new view hierarchy starts out
    // detached.
    return ViewDataBinding.<ActivityAddFriendBinding>inflateInternal(inflater, R.layout.activity_add_friend, null, false, component);
  }

  public static ActivityAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding's bind for the activity_add_friend layout id to
    // this type.
    return (ActivityAddFriendBinding)bind(component, view, R.layout.activity_add_friend);
  }
}
