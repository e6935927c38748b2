/*
 * Declares the binding contract for the dialog_personal_card layout. It holds six views as final
 * fields, four values marked @Bindable, and static factories that inflate that layout or attach to
 * it. Setters are abstract and implemented by DialogPersonalCardBindingImpl; getters return the
 * stored field as last written. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.vo.FriendItem;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class DialogPersonalCardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views already found in the inflated tree.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * The subclass reads these two listeners each time tvCancel or tvSend is clicked, not when they
   * are set.
   */
  @Bindable
  protected PerfectClickListener mCancelClick;

  @Bindable
  protected PerfectClickListener mSendClick;

  /**
   * Protected so subclass setters can write it; the getter returns exactly what was set, including
   * null.
   */
  @Bindable
  protected FriendItem mFriend;

  @Bindable
  protected String mName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The six views are
   * stored exactly as passed.
   */
  protected DialogPersonalCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, CircleImageView ivHead, TextView tvCancel, TextView tvCard, TextView tvName,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvCard = tvCard;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  public abstract void setCancelClick(@Nullable PerfectClickListener CancelClick);

  public PerfectClickListener getCancelClick() {
    return mCancelClick;
  }

  public abstract void setSendClick(@Nullable PerfectClickListener SendClick);

  public PerfectClickListener getSendClick() {
    return mSendClick;
  }

  public abstract void setFriend(@Nullable FriendItem friend);

  public FriendItem getFriend() {
    return mFriend;
  }

  public abstract void setName(@Nullable String name);

  public String getName() {
    return mName;
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root, if given, only for layout
   * parameters.
   */
  @NonNull
  public static DialogPersonalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPersonalCardBinding>inflateInternal(inflater, R.layout.dialog_personal_card, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must add getRoot() to a container or dialog itself.
   */
  @NonNull
  public static DialogPersonalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPersonalCardBinding>inflateInternal(inflater, R.layout.dialog_personal_card, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_personal_card view and casts the result to this type.
   */
  @NonNull
  public static DialogPersonalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersonalCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPersonalCardBinding)bind(component, view, R.layout.dialog_personal_card);
  }
}
