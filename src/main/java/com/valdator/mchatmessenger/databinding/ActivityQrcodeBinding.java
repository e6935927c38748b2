/*
 * Holds typed references to the views of the activity_qrcode layout and the QRCodeVm bound to
 * them, and provides static factories that obtain an instance either by inflating that layout or
 * by binding an already inflated view. setVm is abstract; ActivityQrcodeBindingImpl implements it
 * and pushes view model values into these fields. Callers reach views through the public final
 * fields and read the current model with getVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.QRCodeVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityQrcode;

  @NonNull
  public final TitleLayout qrcodeBanner;

  @NonNull
  public final ConstraintLayout qrcodeContent;

  @NonNull
  public final TextView qrcodeDescribe;

  @NonNull
  public final CircleImageView qrcodeHead;

  @NonNull
  public final TextView qrcodeHint;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView qrcodeSave;

  @NonNull
  public final TextView qrcodeTitle;

  /**
   * View model last stored by the subclass's setVm; getVm returns it, so it is null until one is
   * set.
   */
  @Bindable
  protected QRCodeVm mVm;

  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityQrcode, TitleLayout qrcodeBanner, ConstraintLayout qrcodeContent,
      TextView qrcodeDescribe, CircleImageView qrcodeHead, TextView qrcodeHint,
      ImageView qrcodeImg, TextView qrcodeSave, TextView qrcodeTitle) {
    // _localFieldCount is how many observable slots the subclass uses, one for
    // ActivityQrcodeBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityQrcode = activityQrcode;
    this.qrcodeBanner = qrcodeBanner;
    this.qrcodeContent = qrcodeContent;
    this.qrcodeDescribe = qrcodeDescribe;
    this.qrcodeHead = qrcodeHead;
    this.qrcodeHint = qrcodeHint;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeSave = qrcodeSave;
    this.qrcodeTitle = qrcodeTitle;
  }

  public abstract void setVm(@Nullable QRCodeVm Vm);

  @Nullable
  public QRCodeVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned layout is detached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, null, false, component);
  }

  public static ActivityQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on that view having been inflated from
    // activity_qrcode.
    return (ActivityQrcodeBinding)bind(component, view, R.layout.activity_qrcode);
  }
}
