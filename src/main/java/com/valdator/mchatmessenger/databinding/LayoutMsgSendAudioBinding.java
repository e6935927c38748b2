/*
 * Declares the binding for the sent audio message layout, holding six views (three image buttons,
 * a seek bar and two text views) plus bindable row data and audio data. Instances come from
 * inflate or bind. The caller then provides the row data and the audio data through setData and
 * setContentData, whose implementation is left to a concrete subclass. The view fields are public
 * and final, so handlers can be attached to them directly.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgAudioData;

public abstract class LayoutMsgSendAudioBinding extends ViewDataBinding {
  /**
   * Image view for the cancel action. This class attaches no behavior to it.
   */
  @NonNull
  public final ImageView btnCancel;

  /**
   * Image view reached through the ivTranspond field, exposed as is.
   */
  @NonNull
  public final ImageView ivTranspond;

  /**
   * Play control image for the audio message.
   */
  @NonNull
  public final ImageView msgAudioPlay;

  /**
   * Seek bar that displays audio progress. Its range and position are set by whatever code uses
   * the binding.
   */
  @NonNull
  public final SeekBar msgAudioProgress;

  /**
   * Text view for the audio duration.
   */
  @NonNull
  public final TextView msgAudioTime;

  /**
   * Text view for the message time.
   */
  @NonNull
  public final TextView msgTime;

  /**
   * Bindable, so notifyPropertyChanged calls made by the subclass reach observers registered for
   * this property.
   */
  @Bindable
  protected ItemMsgContentData mData;

  @Bindable
  protected MsgAudioData mContentData;

  /**
   * Stores the six views in argument order. The subclass must pass them in the same order as these
   * parameters.
   */
  protected LayoutMsgSendAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, ImageView ivTranspond, ImageView msgAudioPlay, SeekBar msgAudioProgress,
      TextView msgAudioTime, TextView msgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivTranspond = ivTranspond;
    this.msgAudioPlay = msgAudioPlay;
    this.msgAudioProgress = msgAudioProgress;
    this.msgAudioTime = msgAudioTime;
    this.msgTime = msgTime;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  public abstract void setContentData(@Nullable MsgAudioData contentData);

  @Nullable
  public MsgAudioData getContentData() {
    return mContentData;
  }

  @NonNull
  public static LayoutMsgSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_msg_send_audio under the given root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMsgSendAudioBinding>inflateInternal(inflater, R.layout.layout_msg_send_audio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgSendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view has no container layout parameters.
    return ViewDataBinding.<LayoutMsgSendAudioBinding>inflateInternal(inflater, R.layout.layout_msg_send_audio, null, false, component);
  }

  public static LayoutMsgSendAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMsgSendAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's layout maps to a different binding class.
    return (LayoutMsgSendAudioBinding)bind(component, view, R.layout.layout_msg_send_audio);
  }
}
