/*
 * An abstract binding for the group reminder message row. It exposes the seven views of
 * item_msg_group_remind as public final fields and keeps a MsgRobotData and an ItemMsgContentData
 * as bindable fields whose setters are left abstract. The inflate overloads without a component
 * pass DataBindingUtil's default one and end in ViewDataBinding.inflateInternal, and bind goes
 * through the base bind with the same layout id.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgRobotData;

public abstract class ItemMsgGroupRemindBinding extends ViewDataBinding {
  @NonNull
  public final View itemMsgForwardLine;

  @NonNull
  public final TextView itemMsgForwardTime;

  @NonNull
  public final TextView itemMsgForwardTitle;

  @NonNull
  public final LinearLayout itemMsgRemindContainer;

  @NonNull
  public final TextView itemMsgRemindContent;

  @NonNull
  public final TextView remindIcon;

  @NonNull
  public final LinearLayout remindLayout;

  /**
   * Subclass setters write these fields; the getters below return them as stored, possibly null,
   * without starting a bind.
   */
  @Bindable
  protected MsgRobotData mContentData;

  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The views arrive already resolved from the inflated layout and are only stored;
   * _localFieldCount goes unchanged to the base class.
   */
  protected ItemMsgGroupRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemMsgForwardLine, TextView itemMsgForwardTime, TextView itemMsgForwardTitle,
      LinearLayout itemMsgRemindContainer, TextView itemMsgRemindContent, TextView remindIcon,
      LinearLayout remindLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgForwardLine = itemMsgForwardLine;
    this.itemMsgForwardTime = itemMsgForwardTime;
    this.itemMsgForwardTitle = itemMsgForwardTitle;
    this.itemMsgRemindContainer = itemMsgRemindContainer;
    this.itemMsgRemindContent = itemMsgRemindContent;
    this.remindIcon = remindIcon;
    this.remindLayout = remindLayout;
  }

  public abstract void setContentData(@Nullable MsgRobotData contentData);

  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @Nullable
  public MsgRobotData getContentData() {
    return mContentData;
  }

  @NonNull
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned without the cast that
    // bind below needs.
    return ViewDataBinding.<ItemMsgGroupRemindBinding>inflateInternal(inflater, R.layout.item_msg_group_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgGroupRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached row that the caller must add to a
    // parent.
    return ViewDataBinding.<ItemMsgGroupRemindBinding>inflateInternal(inflater, R.layout.item_msg_group_remind, null, false, component);
  }

  public static ItemMsgGroupRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgGroupRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_msg_group_remind.
    return (ItemMsgGroupRemindBinding)bind(component, view, R.layout.item_msg_group_remind);
  }
}
