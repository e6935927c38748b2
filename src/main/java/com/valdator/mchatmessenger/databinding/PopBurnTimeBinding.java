/*
 * Holds the single TextView of the burn-time pop-up layout and the bound ItemMsgContentData, with
 * static factories that inflate pop_burn_time or attach to a view already inflated from it. Each
 * overload without a component forwards DataBindingUtil's default component to a deprecated twin.
 * That twin delegates to ViewDataBinding, and the subclass it returns implements setData.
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

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;

public abstract class PopBurnTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView popItemBurnTime;

  /**
   * Returned as-is by getData; it is null until a subclass's setData stores a value.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The subclass passes its observable slot count and the one TextView it located in the inflated
   * tree.
   */
  protected PopBurnTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popItemBurnTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popItemBurnTime = popItemBurnTime;
  }

  /**
   * Left to a subclass, which decides how a new ItemMsgContentData reaches popItemBurnTime.
   */
  public abstract void setData(@Nullable ItemMsgContentData data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static PopBurnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false the pop-up view is returned detached for the
    // caller to place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopBurnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBurnTimeBinding>inflateInternal(inflater, R.layout.pop_burn_time, root, attachToRoot, component);
  }

  @NonNull
  public static PopBurnTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopBurnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopBurnTimeBinding>inflateInternal(inflater, R.layout.pop_burn_time, null, false, component);
  }

  @NonNull
  public static PopBurnTimeBinding bind(@NonNull View view) {
    // The view must come from pop_burn_time, because the deprecated overload casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopBurnTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for pop_burn_time and casts it, so a view from another layout cannot
    // yield this type.
    return (PopBurnTimeBinding)bind(component, view, R.layout.pop_burn_time);
  }
}
