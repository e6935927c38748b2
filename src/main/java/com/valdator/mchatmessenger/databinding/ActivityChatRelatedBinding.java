/*
 * Abstract binding for the activity_chat_related layout that holds the list and title views found
 * in that layout plus a ChatRecordVm variable. Its static methods inflate or bind the layout and
 * return the concrete binding, which fills the fields through the protected constructor and
 * supplies setVm.
 */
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
import com.valdator.mchatmessenger.vm.ChatRecordVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityChatRelatedBinding extends ViewDataBinding {
  @NonNull
  public final InnerScrollListView chatRelated;

  @NonNull
  public final TitleLayout title;

  /**
   * Bindable so listeners can be told when the vm changes; it is written only by the subclass
   * setVm.
   */
  @Bindable
  protected ChatRecordVm mVm;

  /**
   * _localFieldCount sets how many observable slots the base class keeps for change listeners.
   */
  protected ActivityChatRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerScrollListView chatRelated, TitleLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRelated = chatRelated;
    this.title = title;
  }

  public abstract void setVm(@Nullable ChatRecordVm Vm);

  @Nullable
  public ChatRecordVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRelatedBinding>inflateInternal(inflater, R.layout.activity_chat_related, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityChatRelatedBinding>inflateInternal(inflater, R.layout.activity_chat_related, null, false, component);
  }

  public static ActivityChatRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout.
    return (ActivityChatRelatedBinding)bind(component, view, R.layout.activity_chat_related);
  }
}
