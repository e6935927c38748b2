/*
 * Gives typed, non-null access to the four views of the logout-notice screen: a root LinearLayout,
 * a TitleLayout and two TextViews. A caller gets an instance from one of the static inflate
 * methods, which build a new view tree from R.layout.activity_account_logout_know, or from bind,
 * which wraps a tree that is already inflated. Both paths go through ViewDataBinding, which
 * creates the concrete subclass, and that subclass passes the located views to the protected
 * constructor. No variables are exposed, so the object only holds view references.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityAccountLogoutKnowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityAccountSecurity;

  @NonNull
  public final TitleLayout securityTitle;

  @NonNull
  public final TextView tvLogoutApply;

  @NonNull
  public final TextView tvThinkAbout;

  /**
   * Only subclasses call this, after they have found each view. The views are stored as given in
   * final fields, so they cannot be swapped later. _localFieldCount sizes the parent's tracking of
   * observable fields.
   */
  protected ActivityAccountLogoutKnowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityAccountSecurity, TitleLayout securityTitle,
      TextView tvLogoutApply, TextView tvThinkAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAccountSecurity = activityAccountSecurity;
    this.securityTitle = securityTitle;
    this.tvLogoutApply = tvLogoutApply;
    this.tvThinkAbout = tvThinkAbout;
  }

  /**
   * Uses the application-wide default binding component, which stays null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  public static ActivityAccountLogoutKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows LayoutInflater rules. With attachToRoot true, the new tree is added to root.
    // With a root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityAccountLogoutKnowBinding>inflateInternal(inflater, R.layout.activity_account_logout_know, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLogoutKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout parameters until the caller places it, for example with setContentView.
    return ViewDataBinding.<ActivityAccountLogoutKnowBinding>inflateInternal(inflater, R.layout.activity_account_logout_know, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_account_logout_know instead of inflating a new
   * tree.
   */
  public static ActivityAccountLogoutKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLogoutKnowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent's static bind resolves the binding for this layout id, and the cast narrows it to
    // this type.
    return (ActivityAccountLogoutKnowBinding)bind(component, view, R.layout.activity_account_logout_know);
  }
}
