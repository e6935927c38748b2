/*
 * Gives typed, non-null access to the eight views of the phone-verification step of account
 * logout. These include the code EditText, the get-code and confirm TextViews, the phone text
 * views and a plain View used as a divider. Instances come from the static inflate methods, which
 * build a tree from R.layout.activity_account_logout_phone_auth, or from bind on an existing tree.
 * ViewDataBinding then constructs the concrete subclass, which supplies the located views through
 * the protected constructor. No binding variables are exposed, so reading and reacting to input
 * such as etCode is done through these fields by the screen code.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityAccountLogoutPhoneAuthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityAccountSecurity;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TitleLayout securityTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHeadPhone;

  @NonNull
  public final TextView tvLogoutConfirmC;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vLine;

  /**
   * Called only by a subclass. Each argument is kept in a final field, so the references stay
   * fixed for the binding's lifetime. vLine is typed as View because no widget behaviour is needed
   * from it.
   */
  protected ActivityAccountLogoutPhoneAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityAccountSecurity, EditText etCode,
      TitleLayout securityTitle, TextView tvGetCode, TextView tvHeadPhone, TextView tvLogoutConfirmC,
      TextView tvPhone, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAccountSecurity = activityAccountSecurity;
    this.etCode = etCode;
    this.securityTitle = securityTitle;
    this.tvGetCode = tvGetCode;
    this.tvHeadPhone = tvHeadPhone;
    this.tvLogoutConfirmC = tvLogoutConfirmC;
    this.tvPhone = tvPhone;
    this.vLine = vLine;
  }

  /**
   * Forwards with DataBindingUtil's default component, which is null unless one was registered.
   */
  public static ActivityAccountLogoutPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard inflater semantics apply. The tree is attached to root only when attachToRoot is
    // true, and otherwise root contributes layout parameters alone.
    return ViewDataBinding.<ActivityAccountLogoutPhoneAuthBinding>inflateInternal(inflater, R.layout.activity_account_logout_phone_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLogoutPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits a screen that passes the root to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no parent and no inherited layout
    // parameters.
    return ViewDataBinding.<ActivityAccountLogoutPhoneAuthBinding>inflateInternal(inflater, R.layout.activity_account_logout_phone_auth, null, false, component);
  }

  /**
   * Use this when the tree was inflated elsewhere, for example by the activity itself.
   */
  public static ActivityAccountLogoutPhoneAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLogoutPhoneAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent resolves the binding registered for this layout id, and the result is cast to
    // this type.
    return (ActivityAccountLogoutPhoneAuthBinding)bind(component, view, R.layout.activity_account_logout_phone_auth);
  }
}
