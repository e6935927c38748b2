/*
 * Typed binding for the fragment_tab_news layout. Its final fields give direct access to the
 * layout's views and to the included top bar binding. Two ObservableBoolean variables,
 * tokenFailure and network, are declared bindable here, and a subclass implements their setters.
 * All inflate and bind overloads resolve to R.layout.fragment_tab_news, with the default component
 * used when none is passed.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentTabNewsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fragmentNewsSetting;

  @NonNull
  public final Button fragmentNewsSettingBtn;

  @NonNull
  public final ImageView fragmentNewsSettingClose;

  @NonNull
  public final ImageView fragmentNewsSettingImg;

  /**
   * This is a binding object of the included layout, not a view. Its views and variables are
   * reached through it.
   */
  @NonNull
  public final TopTabNewsBinding fragmentNewsTitle;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TextView loginTip;

  /**
   * This is a SwipeRecyclerView rather than the androidx RecyclerView, so its setup follows that
   * class's API.
   */
  @NonNull
  public final SwipeRecyclerView messageList;

  /**
   * The subclass drives its visibility from network. It is shown while network is false or unset
   * and hidden while network is true.
   */
  @NonNull
  public final TextView messageNetworkState;

  /**
   * The subclass makes it visible only while network and tokenFailure are both true, and hides it
   * otherwise.
   */
  @NonNull
  public final TextView messageReconnectState;

  @NonNull
  public final RelativeLayout relParent;

  @NonNull
  public final TextView tabNewsNoChat;

  @Bindable
  protected ObservableBoolean mTokenFailure;

  @Bindable
  protected ObservableBoolean mNetwork;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observed fields it tracks.
   */
  protected FragmentTabNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fragmentNewsSetting, Button fragmentNewsSettingBtn,
      ImageView fragmentNewsSettingClose, ImageView fragmentNewsSettingImg,
      TopTabNewsBinding fragmentNewsTitle, LinearLayout llSearchBar, TextView loginTip,
      SwipeRecyclerView messageList, TextView messageNetworkState, TextView messageReconnectState,
      RelativeLayout relParent, TextView tabNewsNoChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentNewsSetting = fragmentNewsSetting;
    this.fragmentNewsSettingBtn = fragmentNewsSettingBtn;
    this.fragmentNewsSettingClose = fragmentNewsSettingClose;
    this.fragmentNewsSettingImg = fragmentNewsSettingImg;
    this.fragmentNewsTitle = fragmentNewsTitle;
    this.llSearchBar = llSearchBar;
    this.loginTip = loginTip;
    this.messageList = messageList;
    this.messageNetworkState = messageNetworkState;
    this.messageReconnectState = messageReconnectState;
    this.relParent = relParent;
    this.tabNewsNoChat = tabNewsNoChat;
  }

  /**
   * Implementations listen to the new value for changes and schedule a rebind, so null is accepted
   * and reads as false.
   */
  public abstract void setTokenFailure(@Nullable ObservableBoolean tokenFailure);

  @Nullable
  public ObservableBoolean getTokenFailure() {
    return mTokenFailure;
  }

  public abstract void setNetwork(@Nullable ObservableBoolean network);

  @Nullable
  public ObservableBoolean getNetwork() {
    return mNetwork;
  }

  @NonNull
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_news, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. The inflated root is returned as this
    // binding's root.
    return ViewDataBinding.<FragmentTabNewsBinding>inflateInternal(inflater, R.layout.fragment_tab_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tab_news, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must place getRoot() into a hierarchy.
    return ViewDataBinding.<FragmentTabNewsBinding>inflateInternal(inflater, R.layout.fragment_tab_news, null, false, component);
  }

  public static FragmentTabNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTabNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_tab_news layout.
    return (FragmentTabNewsBinding)bind(component, view, R.layout.fragment_tab_news);
  }
}
