/*
 * Abstract binding for activity_official_account_detail: it exposes the bind button, the circular
 * header image, the divider line and the title. It holds two bindable variables, a
 * PerfectClickListener and an OfficialAccount item. A subclass provides the located views and the
 * setters, which store the values and schedule a rebind. The static inflate and bind overloads
 * resolve to inflateInternal or bind with this layout id, using the default component when none is
 * given.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.listener.PerfectClickListener;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ActivityOfficialAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBind;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  /**
   * Listener set by setClick; the subclass reads it at click time, so a null value makes the
   * button do nothing.
   */
  @Bindable
  protected PerfectClickListener mClick;

  /**
   * Account shown by the layout; it is null until setItem runs, and the subclass then falls back
   * to classifyType 0 and a null user name.
   */
  @Bindable
  protected OfficialAccount mItem;

  /**
   * Parameters are positional: a subclass must pass button, header, line and title in this order,
   * and the line view is kept as a plain View.
   */
  protected ActivityOfficialAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBind, CircleImageView ivHeader, View line, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.ivHeader = ivHeader;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must keep the value in mClick, because getClick and the click handling read
   * that field.
   */
  public abstract void setClick(@Nullable PerfectClickListener click);

  @Nullable
  public PerfectClickListener getClick() {
    return mClick;
  }

  /**
   * Implementations must keep the value in mItem so getItem returns it.
   */
  public abstract void setItem(@Nullable OfficialAccount item);

  @Nullable
  public OfficialAccount getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed, so every binding of this type wraps activity_official_account_detail
    // whatever parent is passed.
    return ViewDataBinding.<ActivityOfficialAccountDetailBinding>inflateInternal(inflater, R.layout.activity_official_account_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, leaving the root detached.
    return ViewDataBinding.<ActivityOfficialAccountDetailBinding>inflateInternal(inflater, R.layout.activity_official_account_detail, null, false, component);
  }

  @NonNull
  public static ActivityOfficialAccountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialAccountDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast from the library's general binding type to this class.
    return (ActivityOfficialAccountDetailBinding)bind(component, view, R.layout.activity_official_account_detail);
  }
}
