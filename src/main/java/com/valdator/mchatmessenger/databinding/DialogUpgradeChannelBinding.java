/*
 * Gives typed access to the single RecyclerView in an upgrade-channel dialog layout. It declares
 * no bindable variable, so it only holds that view reference and provides the usual inflate and
 * bind factories keyed by one layout id. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;

public abstract class DialogUpgradeChannelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * The RecyclerView is passed in already resolved and stored as a final field; adapters and
   * layout managers are left to the caller.
   */
  protected DialogUpgradeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static DialogUpgradeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a parent given, the parent's layout params apply but the view is
    // not added to it.
    return ViewDataBinding.<DialogUpgradeChannelBinding>inflateInternal(inflater, R.layout.dialog_upgrade_channel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpgradeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is inflated with no parent layout params.
    return ViewDataBinding.<DialogUpgradeChannelBinding>inflateInternal(inflater, R.layout.dialog_upgrade_channel, null, false, component);
  }

  @NonNull
  public static DialogUpgradeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of this same layout.
    return (DialogUpgradeChannelBinding)bind(component, view, R.layout.dialog_upgrade_channel);
  }
}
