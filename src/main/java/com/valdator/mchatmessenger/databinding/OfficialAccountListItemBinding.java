/*
 * Exposes the six views of the official-account list item and two bound objects: a MsgServiceData
 * for the title, description and image, and an ItemMsgContentData for the time. Each inflate and
 * bind overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin hands official_account_list_item to ViewDataBinding and returns the
 * concrete binding, which implements both setters.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgServiceData;

public abstract class OfficialAccountListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemMsgServiceContainer;

  @NonNull
  public final TextView officialAccountDesc;

  @NonNull
  public final ImageView officialAccountImage;

  @NonNull
  public final LinearLayout officialAccountLayout;

  @NonNull
  public final TextView officialAccountTime;

  @NonNull
  public final TextView officialAccountTitle;

  /**
   * Read by getContentData and written by setContentData in the implementation; it stays null
   * until first set.
   */
  @Bindable
  protected MsgServiceData mContentData;

  /**
   * Kept apart from mContentData so the time and the content can be replaced independently; the
   * implementation gives each its own dirty bit.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The implementation passes the root LinearLayout as itemMsgServiceContainer and the id-only
   * officialAccountLayout from slot 5.
   */
  protected OfficialAccountListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemMsgServiceContainer, TextView officialAccountDesc,
      ImageView officialAccountImage, LinearLayout officialAccountLayout,
      TextView officialAccountTime, TextView officialAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgServiceContainer = itemMsgServiceContainer;
    this.officialAccountDesc = officialAccountDesc;
    this.officialAccountImage = officialAccountImage;
    this.officialAccountLayout = officialAccountLayout;
    this.officialAccountTime = officialAccountTime;
    this.officialAccountTitle = officialAccountTitle;
  }

  /**
   * The implementation observes the new object and schedules a rebind of the title, description
   * and image views.
   */
  public abstract void setContentData(@Nullable MsgServiceData contentData);

  @Nullable
  public MsgServiceData getContentData() {
    return mContentData;
  }

  /**
   * The implementation observes the new object and schedules a rebind of the time view.
   */
  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static OfficialAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false, as a list adapter usually passes it, the view
    // comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OfficialAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfficialAccountListItemBinding>inflateInternal(inflater, R.layout.official_account_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OfficialAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OfficialAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfficialAccountListItemBinding>inflateInternal(inflater, R.layout.official_account_list_item, null, false, component);
  }

  @NonNull
  public static OfficialAccountListItemBinding bind(@NonNull View view) {
    // The view must come from official_account_list_item, since the deprecated overload casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OfficialAccountListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OfficialAccountListItemBinding)bind(component, view, R.layout.official_account_list_item);
  }
}
