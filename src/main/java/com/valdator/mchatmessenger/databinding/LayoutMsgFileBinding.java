/*
 * Declares the view references and two bindable inputs, a message record and its file details, for
 * the layout_msg_file layout, along with the static ways to obtain a binding for it. The inflate
 * overloads inflate the layout, and the bind overloads attach to a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated counterparts. The setters are abstract, so a concrete subclass decides how a new
 * value marks views for rebinding; the getters only return the stored fields.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgFileData;

public abstract class LayoutMsgFileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout msgFileContainer;

  @NonNull
  public final ImageView msgFileIcon;

  @NonNull
  public final TextView msgFileName;

  @NonNull
  public final ProgressBar msgFileProgress;

  @NonNull
  public final TextView msgFileSize;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView msgType;

  @NonNull
  public final View viewLine;

  /**
   * Message record last passed to setData; the subclass reads it during binding.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * File details for the message, set through setContentData independently of mData.
   */
  @Bindable
  protected MsgFileData mContentData;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves; the views arrive
   * already resolved from the inflated tree and are stored once in final fields.
   */
  protected LayoutMsgFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout msgFileContainer, ImageView msgFileIcon, TextView msgFileName,
      ProgressBar msgFileProgress, TextView msgFileSize, TextView msgTime, TextView msgType,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgFileContainer = msgFileContainer;
    this.msgFileIcon = msgFileIcon;
    this.msgFileName = msgFileName;
    this.msgFileProgress = msgFileProgress;
    this.msgFileSize = msgFileSize;
    this.msgTime = msgTime;
    this.msgType = msgType;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the subclass, which stores the value, registers for its changes and schedules a
   * rebind; getData only returns the field.
   */
  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  /**
   * Same contract as setData, for the file details.
   */
  public abstract void setContentData(@Nullable MsgFileData ContentData);

  @Nullable
  public MsgFileData getContentData() {
    return mContentData;
  }

  @NonNull
  public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_msg_file into root, attaching only when attachToRoot is true, using the
    // default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_msg_file, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgFileBinding>inflateInternal(inflater, R.layout.layout_msg_file, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.layout_msg_file, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgFileBinding>inflateInternal(inflater, R.layout.layout_msg_file, null, false, component);
  }

  /**
   * The view must come from a layout_msg_file inflation, because bind passes that layout id along.
   */
  public static LayoutMsgFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutMsgFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for layout_msg_file being a LayoutMsgFileBinding.
    return (LayoutMsgFileBinding)bind(component, view, R.layout.layout_msg_file);
  }
}
