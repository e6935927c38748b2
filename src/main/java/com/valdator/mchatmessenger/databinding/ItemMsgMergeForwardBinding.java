/*
 * Abstract binding for the item_msg_merge_forward layout, which shows a merged-forward message
 * card. It holds six views (the container, content, a divider View, record, time and title) and
 * two bindable models: ItemMsgContentData for per-message state and MsgMergeForwardData for the
 * card text. The static inflate and bind overloads pass the layout id and a component to
 * ViewDataBinding, and a subclass implements both setters.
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
import com.valdator.mchatmessenger.data.MsgMergeForwardData;

public abstract class ItemMsgMergeForwardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemMsgForwardContainer;

  @NonNull
  public final TextView itemMsgForwardContent;

  /**
   * Typed as a plain View, not a TextView, so it can only be treated as a generic view.
   */
  @NonNull
  public final View itemMsgForwardLine;

  @NonNull
  public final TextView itemMsgForwardRecord;

  @NonNull
  public final TextView itemMsgForwardTime;

  @NonNull
  public final TextView itemMsgForwardTitle;

  /**
   * Both models are set only through the abstract setters and are read back through the getters.
   * Each can be null.
   */
  @Bindable
  protected ItemMsgContentData mData;

  @Bindable
  protected MsgMergeForwardData mContentData;

  /**
   * The view parameters are in alphabetical order by field name. A subclass must pass its mapped
   * views in this same order, or the fields will hold the wrong views.
   */
  protected ItemMsgMergeForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMsgForwardContainer, TextView itemMsgForwardContent, View itemMsgForwardLine,
      TextView itemMsgForwardRecord, TextView itemMsgForwardTime, TextView itemMsgForwardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgForwardContainer = itemMsgForwardContainer;
    this.itemMsgForwardContent = itemMsgForwardContent;
    this.itemMsgForwardLine = itemMsgForwardLine;
    this.itemMsgForwardRecord = itemMsgForwardRecord;
    this.itemMsgForwardTime = itemMsgForwardTime;
    this.itemMsgForwardTitle = itemMsgForwardTitle;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  /**
   * Implementations are expected to register the object for change events and mark the card text
   * for rebinding.
   */
  public abstract void setContentData(@Nullable MsgMergeForwardData contentData);

  @Nullable
  public MsgMergeForwardData getContentData() {
    return mContentData;
  }

  @NonNull
  public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.item_msg_merge_forward. When attachToRoot is true the inflated view is added
    // to root.
    return ViewDataBinding.<ItemMsgMergeForwardBinding>inflateInternal(inflater, R.layout.item_msg_merge_forward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<ItemMsgMergeForwardBinding>inflateInternal(inflater, R.layout.item_msg_merge_forward, null, false, component);
  }

  @NonNull
  public static ItemMsgMergeForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMsgMergeForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_msg_merge_forward layout.
    return (ItemMsgMergeForwardBinding)bind(component, view, R.layout.item_msg_merge_forward);
  }
}
