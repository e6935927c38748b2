/*
 * Declares the public face of the item_convenience_setting_recycler row binding: a SwitchButton
 * and title and explanation text views, plus the protected mSettingBean that subclasses set. The
 * inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind with that layout
 * id, the shorter forms supplying DataBindingUtil's default component. Callers obtain the concrete
 * binding from these factories and pass the row's bean through setSettingBean.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean;

public abstract class ItemConvenienceSettingRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton commonSwitch;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only by the subclass in setSettingBean; null until then.
   */
  @Bindable
  protected ConvenienceSettingItemBean mSettingBean;

  protected ItemConvenienceSettingRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton commonSwitch, TextView tvExplain, TextView tvTitle) {
    // The subclass has already located the three views and passes them in; this class only keeps
    // the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonSwitch = commonSwitch;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  public abstract void setSettingBean(@Nullable ConvenienceSettingItemBean SettingBean);

  @Nullable
  public ConvenienceSettingItemBean getSettingBean() {
    return mSettingBean;
  }

  @NonNull
  public static ItemConvenienceSettingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConvenienceSettingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemConvenienceSettingRecyclerBinding>inflateInternal(inflater, R.layout.item_convenience_setting_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConvenienceSettingRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConvenienceSettingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemConvenienceSettingRecyclerBinding>inflateInternal(inflater, R.layout.item_convenience_setting_recycler, null, false, component);
  }

  public static ItemConvenienceSettingRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConvenienceSettingRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_convenience_setting_recycler.
    return (ItemConvenienceSettingRecyclerBinding)bind(component, view, R.layout.item_convenience_setting_recycler);
  }
}
