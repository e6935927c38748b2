/*
 * Declares the typed view handle for the item_mark_list layout. It holds a circular head image, a
 * name text and a timestamp text, plus one bindable CollectBean item. All inflate and bind
 * overloads resolve to R.layout.item_mark_list through ViewDataBinding, using the default binding
 * component when none is given. The subclass fills the views from the item.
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
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.widget.CircleTextImageView;

public abstract class ItemMarkListBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timestamp;

  /**
   * Stays null until setItem is called; the subclass reads its head, body and timestamp.
   */
  @Bindable
  protected CollectBean mItem;

  protected ItemMarkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextImageView head, TextView name, TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.name = name;
    this.timestamp = timestamp;
  }

  public abstract void setItem(@Nullable CollectBean item);

  @Nullable
  public CollectBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot follow LayoutInflater semantics.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMarkListBinding>inflateInternal(inflater, R.layout.item_mark_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and passes attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemMarkListBinding>inflateInternal(inflater, R.layout.item_mark_list, null, false, component);
  }

  public static ItemMarkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarkListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from item_mark_list.
    return (ItemMarkListBinding)bind(component, view, R.layout.item_mark_list);
  }
}
