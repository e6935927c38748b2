/*
 * Declares the binding for the received video message layout, exposing the thumbnail image, play
 * icon and time text views along with two bindable data objects. Callers create it through inflate
 * or bind and then supply the row data and the image metadata through the setters. The subclass
 * turns those values into a thumbnail load, a size and a time string.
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
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgImageData;
import com.valdator.mchatmessenger.widget.BubbleImageView;

public abstract class LayoutMsgRecVideoBinding extends ViewDataBinding {
  /**
   * Image view that shows the video thumbnail. The subclass sets its source and default size.
   */
  @NonNull
  public final BubbleImageView itemMsgVideoImg;

  /**
   * Play overlay icon. It receives no bound values, only this reference.
   */
  @NonNull
  public final ImageView itemMsgVideoPlay;

  /**
   * Shows the formatted message time.
   */
  @NonNull
  public final TextView msgTime;

  @Bindable
  protected ItemMsgContentData mData;

  @Bindable
  protected MsgImageData mContentData;

  /**
   * The three view references come from the subclass's mapped bindings array and are fixed after
   * construction.
   */
  protected LayoutMsgRecVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleImageView itemMsgVideoImg, ImageView itemMsgVideoPlay, TextView msgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgVideoImg = itemMsgVideoImg;
    this.itemMsgVideoPlay = itemMsgVideoPlay;
    this.msgTime = msgTime;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  public abstract void setContentData(@Nullable MsgImageData contentData);

  @Nullable
  public MsgImageData getContentData() {
    return mContentData;
  }

  @NonNull
  public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_msg_rec_video. Attaching follows the attachToRoot flag with the given root.
    return ViewDataBinding.<LayoutMsgRecVideoBinding>inflateInternal(inflater, R.layout.layout_msg_rec_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutMsgRecVideoBinding>inflateInternal(inflater, R.layout.layout_msg_rec_video, null, false, component);
  }

  public static LayoutMsgRecVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMsgRecVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was inflated from a layout that maps to a different
    // binding class.
    return (LayoutMsgRecVideoBinding)bind(component, view, R.layout.layout_msg_rec_video);
  }
}
