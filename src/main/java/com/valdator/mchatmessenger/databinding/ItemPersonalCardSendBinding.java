/*
 * Base type for a personal card message row. It holds the row's container, avatar, name, content,
 * time and divider views, plus two bindable variables, and provides static factories that inflate
 * or bind item_personal_card_send. The setters are left abstract, so the implementing subclass
 * decides how a change to each variable schedules a rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgPersonalData;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemPersonalCardSendBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout itemMsgPersonalContainer;

  @NonNull
  public final TextView itemMsgPersonalContent;

  @NonNull
  public final CircleImageView itemMsgPersonalHead;

  @NonNull
  public final TextView itemMsgPersonalName;

  @NonNull
  public final TextView itemMsgPersonalTime;

  @NonNull
  public final View line;

  @Bindable
  protected MsgPersonalData mContentData;

  /**
   * Message metadata for the row, such as the send flag and time used by the implementing
   * subclass.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The local field count tells the base class how many observable slots to track for change
   * listeners.
   */
  protected ItemPersonalCardSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMsgPersonalContainer, TextView itemMsgPersonalContent,
      CircleImageView itemMsgPersonalHead, TextView itemMsgPersonalName,
      TextView itemMsgPersonalTime, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgPersonalContainer = itemMsgPersonalContainer;
    this.itemMsgPersonalContent = itemMsgPersonalContent;
    this.itemMsgPersonalHead = itemMsgPersonalHead;
    this.itemMsgPersonalName = itemMsgPersonalName;
    this.itemMsgPersonalTime = itemMsgPersonalTime;
    this.line = line;
  }

  public abstract void setContentData(MsgPersonalData contentData);

  @Nullable
  public MsgPersonalData getContentData() {
    return mContentData;
  }

  public abstract void setData(ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; when attachToRoot is true, the inflated
    // row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCardSendBinding>inflateInternal(inflater, R.layout.item_personal_card_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row is not attached to any view
    // group.
    return ViewDataBinding.<ItemPersonalCardSendBinding>inflateInternal(inflater, R.layout.item_personal_card_send, null, false, component);
  }

  public static ItemPersonalCardSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCardSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast expects that view to come from
    // item_personal_card_send.
    return (ItemPersonalCardSendBinding)bind(component, view, R.layout.item_personal_card_send);
  }
}
