/*
 * Holds the head view of the item_collect layout and the ItemCollectVm it shows, with static
 * inflate and bind entry points. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setVm is abstract, so a subclass stores the model and
 * schedules the rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemCollectVm;
import com.valdator.mchatmessenger.widget.CircleTextImageView;

public abstract class ItemCollectBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextImageView head;

  /**
   * Last model given to setVm; getVm returns it unchanged and it is null before any setVm call.
   */
  @Bindable
  protected ItemCollectVm mVm;

  /**
   * head is the only view exposed as a field; it is final and set once from the inflated layout.
   */
  protected ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextImageView head) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
  }

  public abstract void setVm(@Nullable ItemCollectVm vm);

  @Nullable
  public ItemCollectVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_collect under root, adding it there only when attachToRoot is true.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, null, false, component);
  }

  public static ItemCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells the shared lookup which binding
    // class to build.
    return (ItemCollectBinding)bind(component, view, R.layout.item_collect);
  }
}
