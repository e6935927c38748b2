package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.UserInfoDetailsVm;
import com.valdator.mchatmessenger.widget.CenterDrawableTextView;
import com.valdator.mchatmessenger.widget.ItemLayoutView;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Holds the user-info screen's views and its UserInfoDetailsVm; the concrete binding is left to a
 * subclass.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFriend;

  @NonNull
  public final ItemLayoutView idMoreInfo;

  @NonNull
  public final ItemLayoutView ilvUserGroup;

  @NonNull
  public final TextView ivShareContact;

  @NonNull
  public final TextView ivVideoCall;

  @NonNull
  public final TextView ivVoiceCall;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llOptionButtons;

  /**
   * A nested binding for the user-information block; its views are reached through it, not
   * directly on this class.
   */
  @NonNull
  public final LayoutUserInformationBinding relUserInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CenterDrawableTextView tvMosaicChat;

  @NonNull
  public final ItemLayoutView userInfoDynamic;

  @NonNull
  public final ItemLayoutView userInfoMark;

  @NonNull
  public final TextView userInfoSend;

  @NonNull
  public final TitleLayout userInfoTitle;

  /**
   * Read by getVm and written by the subclass's setVm; it stays null until setVm is called.
   */
  @Bindable
  protected UserInfoDetailsVm mVm;

  /**
   * Views must be passed in this exact order; the subclass supplies them from its mapped array,
   * and _localFieldCount is the number of observables it will track.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFriend, ItemLayoutView idMoreInfo, ItemLayoutView ilvUserGroup,
      TextView ivShareContact, TextView ivVideoCall, TextView ivVoiceCall,
      LinearLayout llOperate, LinearLayout llOptionButtons, LayoutUserInformationBinding relUserInfo,
      ScrollView scrollView, CenterDrawableTextView tvMosaicChat, ItemLayoutView userInfoDynamic,
      ItemLayoutView userInfoMark, TextView userInfoSend, TitleLayout userInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.idMoreInfo = idMoreInfo;
    this.ilvUserGroup = ilvUserGroup;
    this.ivShareContact = ivShareContact;
    this.ivVideoCall = ivVideoCall;
    this.ivVoiceCall = ivVoiceCall;
    this.llOperate = llOperate;
    this.llOptionButtons = llOptionButtons;
    this.relUserInfo = relUserInfo;
    this.scrollView = scrollView;
    this.tvMosaicChat = tvMosaicChat;
    this.userInfoDynamic = userInfoDynamic;
    this.userInfoMark = userInfoMark;
    this.userInfoSend = userInfoSend;
    this.userInfoTitle = userInfoTitle;
  }

  /**
   * Each subclass decides which views react when vm is set or changed.
   */
  public abstract void setVm(@Nullable UserInfoDetailsVm vm);

  @Nullable
  public UserInfoDetailsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads taking a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used for the layout params of the inflated view, which
    // is not added to it.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied to the inflated root view.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id ties it to activity_user_info before casting.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
