/*
 * Typed binding for the fragment_tab_recent_calls layout. Its final fields expose a TitleLayout, a
 * plain View, a RecyclerView and the root RelativeLayout, and it holds a bindable RecentCallsVm
 * whose setter a subclass implements. Every inflate and bind overload resolves to
 * R.layout.fragment_tab_recent_calls, passing DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.RecentCallsVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class FragmentTabRecentCallsBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout fragmentRecentCallsTitle;

  @NonNull
  public final View messageLine;

  /**
   * An androidx RecyclerView, unlike the SwipeRecyclerView of the news tab binding.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RelativeLayout relParent;

  @Bindable
  protected RecentCallsVm mVm;

  protected FragmentTabRecentCallsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleLayout fragmentRecentCallsTitle, View messageLine,
      RecyclerView messageList, RelativeLayout relParent) {
    // The count of observed local fields comes from the subclass. The view references are stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRecentCallsTitle = fragmentRecentCallsTitle;
    this.messageLine = messageLine;
    this.messageList = messageList;
    this.relParent = relParent;
  }

  public abstract void setVm(@Nullable RecentCallsVm vm);

  @Nullable
  public RecentCallsVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTabRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_recent_calls, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTabRecentCallsBinding>inflateInternal(inflater, R.layout.fragment_tab_recent_calls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabRecentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_recent_calls, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached. The caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentTabRecentCallsBinding>inflateInternal(inflater, R.layout.fragment_tab_recent_calls, null, false, component);
  }

  public static FragmentTabRecentCallsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTabRecentCallsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_tab_recent_calls layout.
    return (FragmentTabRecentCallsBinding)bind(component, view, R.layout.fragment_tab_recent_calls);
  }
}
