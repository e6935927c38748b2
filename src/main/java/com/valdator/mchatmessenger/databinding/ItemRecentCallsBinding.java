/*
 * Declares the typed binding for R.layout.item_recent_calls. It exposes five views (title, time
 * and content text views, a round head image and a plain View) and keeps an ItemRecentCallsVm for
 * the concrete subclass. The inflate overloads build a new view tree from that layout, and the
 * bind overloads wrap a tree that already exists. The one-argument forms use the default binding
 * component. A model is set with setVm and read back with getVm.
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
import com.valdator.mchatmessenger.vm.ItemRecentCallsVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemRecentCallsBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCallsContent;

  @NonNull
  public final CircleImageView itemCallsHead;

  @NonNull
  public final View itemCallsLine;

  @NonNull
  public final TextView itemCallsTime;

  @NonNull
  public final TextView itemCallsTitle;

  /**
   * Bindable model property, written through the subclass's setVm.
   */
  @Bindable
  protected ItemRecentCallsVm mVm;

  /**
   * The subclass passes the views in this parameter order, taken from its bindings array; swapping
   * two TextView arguments would still compile but would wire the wrong views to the public
   * fields.
   */
  protected ItemRecentCallsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCallsContent, CircleImageView itemCallsHead, View itemCallsLine,
      TextView itemCallsTime, TextView itemCallsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCallsContent = itemCallsContent;
    this.itemCallsHead = itemCallsHead;
    this.itemCallsLine = itemCallsLine;
    this.itemCallsTime = itemCallsTime;
    this.itemCallsTitle = itemCallsTitle;
  }

  public abstract void setVm(@Nullable ItemRecentCallsVm vm);

  @Nullable
  public ItemRecentCallsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent supplies only layout params; when true the inflated
    // root is added to it.
    return ViewDataBinding.<ItemRecentCallsBinding>inflateInternal(inflater, R.layout.item_recent_calls, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<ItemRecentCallsBinding>inflateInternal(inflater, R.layout.item_recent_calls, null, false, component);
  }

  public static ItemRecentCallsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentCallsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_recent_calls tree.
    return (ItemRecentCallsBinding)bind(component, view, R.layout.item_recent_calls);
  }
}
