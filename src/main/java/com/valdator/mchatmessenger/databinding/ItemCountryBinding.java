/*
 * Declares the public face of the item_country row binding: three text views for the area, its
 * code and a letter, plus the protected mData of type AreaCodeData that a subclass stores in
 * setData. The static inflate and bind overloads pass R.layout.item_country to
 * ViewDataBinding.inflateInternal or bind, the shorter ones supplying DataBindingUtil's default
 * component. Callers create the binding through these factories, then hand it the row's data with
 * setData.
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
import com.valdator.mchatmessenger.data.AreaCodeData;

public abstract class ItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCountryArea;

  @NonNull
  public final TextView itemCountryAreaCode;

  @NonNull
  public final TextView itemCountryLetter;

  /**
   * Set only by the subclass's setData; getData returns null until then.
   */
  @Bindable
  protected AreaCodeData mData;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCountryArea, TextView itemCountryAreaCode, TextView itemCountryLetter) {
    // The three view references are stored after super from views the subclass has located.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCountryArea = itemCountryArea;
    this.itemCountryAreaCode = itemCountryAreaCode;
    this.itemCountryLetter = itemCountryLetter;
  }

  public abstract void setData(@Nullable AreaCodeData Data);

  @Nullable
  public AreaCodeData getData() {
    return mData;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_country.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
