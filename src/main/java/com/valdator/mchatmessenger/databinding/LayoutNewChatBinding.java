/*
 * Abstract binding for the new-chat layout. It holds final references to the layout's views, among
 * them an emoji-capable edit field, several function icons, a RecyclerView, a SmartRefreshLayout
 * and a send TextView, plus one bindable ChatFuncData. setData is left to the implementing class.
 * The static inflate and bind overloads all end in ViewDataBinding with R.layout.layout_new_chat,
 * and the overloads without a component argument pass DataBindingUtil's default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.data.ChatFuncData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutNewChatBinding extends ViewDataBinding {

  /**
   * Subclasses assign this in setData; getData returns it as stored and may be null.
   */
  @Bindable
  protected ChatFuncData mData;
  /**
   * Every view field is final and set once in the constructor, so the references can't be swapped
   * after binding.
   */
  @NonNull
  public final ImageView newChatBackground;
  @NonNull
  public final TextView newChatBurn;
  @NonNull
  public final ConstraintLayout newChatContainer;
  @NonNull
  public final EmojiAppCompatEditText newChatEdit;
  @NonNull
  public final LinearLayout newChatEditContainer;
  @NonNull
  public final ImageView newChatFuncCamera;
  @NonNull
  public final FrameLayout newChatFuncContainer;
  @NonNull
  public final ImageView newChatFuncFace;
  @NonNull
  public final ImageView newChatFuncFile;
  @NonNull
  public final ImageView newChatFuncMore;
  @NonNull
  public final ImageView newChatFuncPhoto;
  @NonNull
  public final ImageView newChatFuncRecord;
  @NonNull
  public final RecyclerView newChatList;
  @NonNull
  public final SmartRefreshLayout newChatRefresh;
  /**
   * Typed as a plain View, so only View methods are available on it here.
   */
  @NonNull
  public final View newChatRevert;
  @NonNull
  public final TextView newChatSend;

  /**
   * _localFieldCount is the number of observable variable slots the subclass tracks; the views
   * arrive in this parameter order from the subclass's bindings array.
   */
  protected LayoutNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newChatBackground, TextView newChatBurn, ConstraintLayout newChatContainer,
      EmojiAppCompatEditText newChatEdit, LinearLayout newChatEditContainer,
      ImageView newChatFuncCamera, FrameLayout newChatFuncContainer, ImageView newChatFuncFace,
      ImageView newChatFuncFile, ImageView newChatFuncMore, ImageView newChatFuncPhoto,
      ImageView newChatFuncRecord, RecyclerView newChatList, SmartRefreshLayout newChatRefresh,
      View newChatRevert, TextView newChatSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newChatBackground = newChatBackground;
    this.newChatBurn = newChatBurn;
    this.newChatContainer = newChatContainer;
    this.newChatEdit = newChatEdit;
    this.newChatEditContainer = newChatEditContainer;
    this.newChatFuncCamera = newChatFuncCamera;
    this.newChatFuncContainer = newChatFuncContainer;
    this.newChatFuncFace = newChatFuncFace;
    this.newChatFuncFile = newChatFuncFile;
    this.newChatFuncMore = newChatFuncMore;
    this.newChatFuncPhoto = newChatFuncPhoto;
    this.newChatFuncRecord = newChatFuncRecord;
    this.newChatList = newChatList;
    this.newChatRefresh = newChatRefresh;
    this.newChatRevert = newChatRevert;
    this.newChatSend = newChatSend;
  }

  public abstract void setData(@Nullable ChatFuncData Data);

  @Nullable
  public ChatFuncData getData() {
    return mData;
  }

  @NonNull
  public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_new_chat and returns its binding; the cast only narrows the
    // generic return type.
    return (LayoutNewChatBinding)ViewDataBinding.<LayoutNewChatBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_new_chat, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutNewChatBinding)ViewDataBinding.<LayoutNewChatBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_new_chat, null, false, component);
  }
  @NonNull
  public static LayoutNewChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutNewChatBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind, whose arguments come in the order component, view,
    // layout id, unlike this public overload.
    return (LayoutNewChatBinding)bind(component, view, com.valdator.mchatmessenger.R.layout.layout_new_chat);
  }
}
