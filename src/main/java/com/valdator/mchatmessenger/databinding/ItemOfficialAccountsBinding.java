/*
 * Declares the two public views and the OfficialAccount variable of one row built from
 * item_official_accounts, plus static helpers that inflate that layout or attach to a view already
 * inflated from it. Each helper without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls into ViewDataBinding.
 * The data binding library therefore picks the concrete class behind the returned object.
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
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemOfficialAccountsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected OfficialAccount mItem;

  /**
   * Receives views the subclass has already located; the local field count tells the base how many
   * observed objects it tracks.
   */
  protected ItemOfficialAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHeader, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvName = tvName;
  }

  /**
   * Implementations decide whether storing an item also schedules a rebind.
   */
  public abstract void setItem(@Nullable OfficialAccount item);

  @Nullable
  public OfficialAccount getItem() {
    // Null until setItem is called.
    return mItem;
  }

  @NonNull
  public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemOfficialAccountsBinding>inflateInternal(inflater, R.layout.item_official_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemOfficialAccountsBinding>inflateInternal(inflater, R.layout.item_official_accounts, null, false, component);
  }

  public static ItemOfficialAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_official_accounts layout.
    return (ItemOfficialAccountsBinding)bind(component, view, R.layout.item_official_accounts);
  }
}
