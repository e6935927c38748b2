/*
 * Gives typed, final references to the views of the activity_webrtc layout, plus one bindable
 * WebrtcVm variable. A caller gets an instance from an inflate method, which builds the view tree,
 * or from bind, which wraps a tree already inflated from that layout. Every path passes
 * R.layout.activity_webrtc to ViewDataBinding. The concrete subclass supplies setVm and the
 * binding logic, while this class only stores the views handed to its constructor.
 */
package com.valdator.mchatmessenger.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.WebrtcVm;
import com.teltano.bxlib.widget.CircleImageView;

/**
 * 视频通话
 */
public abstract class ActivityWebrtcBinding extends ViewDataBinding {
  @NonNull
  public final Button checkBox;

  @NonNull
  public final ImageView ivSmall;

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
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitchToAudio;

  @NonNull
  public final Chronometer videoTime;

  @NonNull
  public final GLSurfaceView webrtcMediaSurface;

  /**
   * Holds the view model last given to setVm. It stays null until then, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected WebrtcVm mVm;

  /**
   * Stores each view once, as found in the inflated tree. The first three arguments go unchanged
   * to ViewDataBinding.
   */
  protected ActivityWebrtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkBox, ImageView ivSmall, CircleImageView mediaHead, TextView mediaNetState,
      TextView mediaNickName, LinearLayout mediaState, TextView mediaStateHint,
      Chronometer mediaTime, TextView tvName, TextView tvSwitchToAudio, Chronometer videoTime,
      GLSurfaceView webrtcMediaSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivSmall = ivSmall;
    this.mediaHead = mediaHead;
    this.mediaNetState = mediaNetState;
    this.mediaNickName = mediaNickName;
    this.mediaState = mediaState;
    this.mediaStateHint = mediaStateHint;
    this.mediaTime = mediaTime;
    this.tvName = tvName;
    this.tvSwitchToAudio = tvSwitchToAudio;
    this.videoTime = videoTime;
    this.webrtcMediaSurface = webrtcMediaSurface;
  }

  /**
   * The concrete subclass implements this, and the annotation allows null.
   */
  public abstract void setVm(@Nullable WebrtcVm vm);

  @Nullable
  public WebrtcVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters, following LayoutInflater's rules.
    return ViewDataBinding.<ActivityWebrtcBinding>inflateInternal(inflater, R.layout.activity_webrtc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the returned root detached, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<ActivityWebrtcBinding>inflateInternal(inflater, R.layout.activity_webrtc, null, false, component);
  }

  public static ActivityWebrtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebrtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_webrtc tree.
    return (ActivityWebrtcBinding)bind(component, view, R.layout.activity_webrtc);
  }
}
