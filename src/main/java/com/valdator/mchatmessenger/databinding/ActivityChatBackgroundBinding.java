/*
 * Declares the typed view binding for the activity_chat_background layout: final references to the
 * root LinearLayout, a RecyclerView and a TitleLayout, plus a bindable ChatBackgroundVm that
 * subclasses set through setVm. The static inflate and bind methods build an instance from
 * R.layout.activity_chat_background through ViewDataBinding. The undeprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ChatBackgroundVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityChatBackgroundBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout lin;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final TitleLayout title;
  /**
   * Read by getVm and written only by subclasses through setVm.
   */
  @Bindable
  protected ChatBackgroundVm mVm;
  protected ActivityChatBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lin, RecyclerView list, TitleLayout title) {
    // _localFieldCount is the number of observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.lin = lin;
    this.list = list;
    this.title = title;
  }
  public abstract void setVm(@Nullable ChatBackgroundVm Vm);
  @Nullable
  public ChatBackgroundVm getVm() {
    return mVm;
  }
  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root for layout parameters, and attaches the inflated layout to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityChatBackgroundBinding>inflateInternal(inflater, R.layout.activity_chat_background, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityChatBackgroundBinding>inflateInternal(inflater, R.layout.activity_chat_background, null, false, component);
  }
  @NonNull
  public static ActivityChatBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityChatBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from
    // activity_chat_background.
    return (ActivityChatBackgroundBinding)bind(component, view, R.layout.activity_chat_background);
  }
}
