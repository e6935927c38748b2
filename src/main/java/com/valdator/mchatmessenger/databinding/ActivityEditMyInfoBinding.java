/*
 * Gives typed access to the 25 views of the activity_edit_my_info layout, plus one EditMyInfoVm
 * variable that supplies the profile values they show. inflate builds the layout and bind wraps an
 * existing view, and both end in a library call keyed by the activity_edit_my_info layout id. The
 * view fields are fixed once constructed. The view model can be replaced at any time through the
 * abstract setVm, after which the implementing subclass observes it and refreshes the bound texts
 * and the avatar image.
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
import com.valdator.mchatmessenger.vm.EditMyInfoVm;
import com.valdator.mchatmessenger.widget.CircleTextImageView;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityEditMyInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final TextView editAge;

  @NonNull
  public final TextView editAgeTitle;

  @NonNull
  public final TextView editHead;

  @NonNull
  public final CircleTextImageView editHeadImg;

  /**
   * The editLine fields are typed as plain View, so only View methods are available on them. Their
   * numbering runs 1 and 5 through 12, with no 2 to 4.
   */
  @NonNull
  public final View editLine1;

  @NonNull
  public final View editLine10;

  @NonNull
  public final View editLine11;

  @NonNull
  public final View editLine12;

  @NonNull
  public final View editLine5;

  @NonNull
  public final View editLine6;

  @NonNull
  public final View editLine7;

  @NonNull
  public final View editLine8;

  @NonNull
  public final View editLine9;

  @NonNull
  public final TextView editNickName;

  @NonNull
  public final TextView editNickNameTitle;

  @NonNull
  public final TextView editSex;

  @NonNull
  public final TextView editSexTitle;

  @NonNull
  public final TextView editSign;

  @NonNull
  public final TextView editSignContent;

  /**
   * editTitle is the custom TitleLayout widget, not a platform view, so its API comes from that
   * class.
   */
  @NonNull
  public final TitleLayout editTitle;

  @NonNull
  public final TextView editUserName;

  @NonNull
  public final TextView editUserNameTitle;

  @NonNull
  public final TextView qrCode;

  @NonNull
  public final ImageView qrCodeImg;

  /**
   * Holds the current view model, which is null until setVm is first called; getVm returns this
   * field as it is.
   */
  @Bindable
  protected EditMyInfoVm mVm;

  /**
   * ActivityEditMyInfoBindingImpl passes 2 for _localFieldCount, one slot for the view model and
   * one for its username field.
   */
  protected ActivityEditMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editAddress, TextView editAge, TextView editAgeTitle, TextView editHead,
      CircleTextImageView editHeadImg, View editLine1, View editLine10, View editLine11,
      View editLine12, View editLine5, View editLine6, View editLine7, View editLine8,
      View editLine9, TextView editNickName, TextView editNickNameTitle, TextView editSex,
      TextView editSexTitle, TextView editSign, TextView editSignContent, TitleLayout editTitle,
      TextView editUserName, TextView editUserNameTitle, TextView qrCode, ImageView qrCodeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddress = editAddress;
    this.editAge = editAge;
    this.editAgeTitle = editAgeTitle;
    this.editHead = editHead;
    this.editHeadImg = editHeadImg;
    this.editLine1 = editLine1;
    this.editLine10 = editLine10;
    this.editLine11 = editLine11;
    this.editLine12 = editLine12;
    this.editLine5 = editLine5;
    this.editLine6 = editLine6;
    this.editLine7 = editLine7;
    this.editLine8 = editLine8;
    this.editLine9 = editLine9;
    this.editNickName = editNickName;
    this.editNickNameTitle = editNickNameTitle;
    this.editSex = editSex;
    this.editSexTitle = editSexTitle;
    this.editSign = editSign;
    this.editSignContent = editSignContent;
    this.editTitle = editTitle;
    this.editUserName = editUserName;
    this.editUserNameTitle = editUserNameTitle;
    this.qrCode = qrCode;
    this.qrCodeImg = qrCodeImg;
  }

  /**
   * The body is left to a subclass. ActivityEditMyInfoBindingImpl stores the model, registers for
   * its change callbacks and requests a rebind.
   */
  public abstract void setVm(@Nullable EditMyInfoVm vm);

  @Nullable
  public EditMyInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application's default component; the other three overloads follow the
    // same pattern.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMyInfoBinding>inflateInternal(inflater, R.layout.activity_edit_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller gets a standalone root view, for example to pass
    // to setContentView.
    return ViewDataBinding.<ActivityEditMyInfoBinding>inflateInternal(inflater, R.layout.activity_edit_my_info, null, false, component);
  }

  public static ActivityEditMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_edit_my_info or the cast throws.
    return (ActivityEditMyInfoBinding)bind(component, view, R.layout.activity_edit_my_info);
  }
}
