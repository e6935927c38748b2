/*
 * Holds typed references to the private-chat session layout's title row, divider and message list,
 * along with a PrivateNewsVm. It offers static factories that inflate
 * R.layout.activity_private_chat_session or bind an existing root of it. The overloads that take
 * no component use the default binding component.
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
import com.valdator.mchatmessenger.vm.PrivateNewsVm;

public abstract class ActivityPrivateChatSessionBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final View privateMessageLine;

  @NonNull
  public final RecyclerView privateMessageList;

  /**
   * Current view model, null until setVm stores one; getVm returns it unchanged.
   */
  @Bindable
  protected PrivateNewsVm mVm;

  /**
   * The views are located by the subclass and assigned once here; _localFieldCount sizes the
   * superclass table of observed fields.
   */
  protected ActivityPrivateChatSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linTitle, View privateMessageLine,
      RecyclerView privateMessageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linTitle = linTitle;
    this.privateMessageLine = privateMessageLine;
    this.privateMessageList = privateMessageList;
  }

  /**
   * The subclass implementation stores the model and schedules the views that depend on it for
   * rebinding.
   */
  public abstract void setVm(@Nullable PrivateNewsVm vm);

  @Nullable
  public PrivateNewsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPrivateChatSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivateChatSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateChatSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated hierarchy to root, which must then be
    // non-null.
    return ViewDataBinding.<ActivityPrivateChatSessionBinding>inflateInternal(inflater, R.layout.activity_private_chat_session, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateChatSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivateChatSessionBinding>inflateInternal(inflater, R.layout.activity_private_chat_session, null, false, component);
  }

  public static ActivityPrivateChatSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateChatSessionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of activity_private_chat_session.
    return (ActivityPrivateChatSessionBinding)bind(component, view, R.layout.activity_private_chat_session);
  }
}
