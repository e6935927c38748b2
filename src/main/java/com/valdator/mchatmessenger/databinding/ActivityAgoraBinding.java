/*
 * Gives typed access to the views of the activity_agora layout and to the WebrtcVm that the layout
 * binds to. The static inflate overloads build a new view tree from that layout resource. The bind
 * overloads instead wrap a view that has already been inflated. The overloads without a component
 * argument hand DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltano.bxlib.widget.CircleImageView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.WebrtcVm;

/**
 * Typed handle to the views of R.layout.activity_agora, plus the WebrtcVm vm the layout binds to.
 */
public abstract class ActivityAgoraBinding extends ViewDataBinding {
  @NonNull
  public final Button answer;

  @NonNull
  public final Button checkBox;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final CircleImageView mediaHead;

  @NonNull
  public final TextView mediaNetState;

  @NonNull
  public final TextView mediaNickName;

  @NonNull
  public final LinearLayout mediaState;

  @NonNull
  public final TextView mediaStateHint;

  @NonNull
  public final Chronometer mediaTime;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Chronometer videoTime;

  @Bindable
  protected WebrtcVm mVm;

  /**
   * Each view argument is stored in the final field of the same name, and the first three
   * arguments are passed unchanged to ViewDataBinding.
   */
  protected ActivityAgoraBinding(Object _bindingComponent, View _root, int _localFieldCount, Button answer, Button checkBox, ImageView ivSmall, FrameLayout localVideoViewContainer, CircleImageView mediaHead, TextView mediaNetState, TextView mediaNickName, LinearLayout mediaState, TextView mediaStateHint, Chronometer mediaTime, FrameLayout remoteVideoViewContainer, TextView tvName, Chronometer videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.checkBox = checkBox;
    this.ivSmall = ivSmall;
    this.localVideoViewContainer = localVideoViewContainer;
    this.mediaHead = mediaHead;
    this.mediaNetState = mediaNetState;
    this.mediaNickName = mediaNickName;
    this.mediaState = mediaState;
    this.mediaStateHint = mediaStateHint;
    this.mediaTime = mediaTime;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.tvName = tvName;
    this.videoTime = videoTime;
  }

  /**
   * Abstract, so the concrete binding class decides how a new vm is stored and pushed into the
   * layout's binding expressions.
   */
  public abstract void setVm(@Nullable WebrtcVm vm);

  @Nullable
  public WebrtcVm getVm() {
    return mVm;
  }

  /**
   * Following LayoutInflater rules, with attachToRoot false the new root takes its layout params
   * from root but is not added to it.
   */
  @NonNull
  public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgoraBinding>inflateInternal(inflater, R.layout.activity_agora, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent and no
    // layout params taken from a container.
    return ViewDataBinding.<ActivityAgoraBinding>inflateInternal(inflater, R.layout.activity_agora, null, false, component);
  }

  public static ActivityAgoraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgoraBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view through the layout id; the cast relies on the returned
    // binding being an ActivityAgoraBinding.
    return (ActivityAgoraBinding)bind(component, view, R.layout.activity_agora);
  }
}
