package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UserFriendGroupVm;
import com.valdator.mchatmessenger.widget.ItemLayoutView;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the friend-group screen's views and its UserFriendGroupVm. Concrete binding work is done
 * by the subclass.
 */
public abstract class ActivityUserFriendGroupBinding extends ViewDataBinding {
  @NonNull
  public final ItemLayoutView ilvAddNewGroup;

  @NonNull
  public final SwipeRecyclerView rvGroup;

  @NonNull
  public final TitleLayout upOpinionTitle;

  @Bindable
  protected UserFriendGroupVm mVm;

  /**
   * _localFieldCount is how many observables the subclass tracks; the views must come in the order
   * the subclass maps them.
   */
  protected ActivityUserFriendGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLayoutView ilvAddNewGroup, SwipeRecyclerView rvGroup, TitleLayout upOpinionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilvAddNewGroup = ilvAddNewGroup;
    this.rvGroup = rvGroup;
    this.upOpinionTitle = upOpinionTitle;
  }

  public abstract void setVm(@Nullable UserFriendGroupVm vm);

  @Nullable
  public UserFriendGroupVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the component-taking overloads are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFriendGroupBinding>inflateInternal(inflater, R.layout.activity_user_friend_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the root view unattached; the caller adds it to a
    // parent.
    return ViewDataBinding.<ActivityUserFriendGroupBinding>inflateInternal(inflater, R.layout.activity_user_friend_group, null, false, component);
  }

  public static ActivityUserFriendGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFriendGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties this view to activity_user_friend_group before casting.
    return (ActivityUserFriendGroupBinding)bind(component, view, R.layout.activity_user_friend_group);
  }
}
