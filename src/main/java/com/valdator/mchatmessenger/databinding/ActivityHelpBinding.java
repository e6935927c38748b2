/*
 * Gives the help screen layout a typed handle. A TitleLayout, a version-name text view, an
 * ItemLayoutView and a logo image are exposed as final fields, and a HelpActivity is held as the
 * bound variable. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_help, and setHelpActivity is left abstract for a subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.HelpActivity;
import com.valdator.mchatmessenger.widget.ItemLayoutView;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout help;

  @NonNull
  public final TextView helpVersionName;

  @NonNull
  public final ItemLayoutView ilvVersion;

  @NonNull
  public final ImageView logo;

  /**
   * Activity set as the layout variable. getHelpActivity returns it, and it is null until a
   * setHelpActivity implementation assigns it.
   */
  @Bindable
  protected HelpActivity mHelpActivity;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and the four views are stored in parameter
   * order.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout help, TextView helpVersionName, ItemLayoutView ilvVersion, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.helpVersionName = helpVersionName;
    this.ilvVersion = ilvVersion;
    this.logo = logo;
  }

  public abstract void setHelpActivity(@Nullable HelpActivity helpActivity);

  @Nullable
  public HelpActivity getHelpActivity() {
    return mHelpActivity;
  }

  /**
   * Inflates with the default component, attaching to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself, for example as an
   * activity's content view.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_help instead of creating a new one.
   */
  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
