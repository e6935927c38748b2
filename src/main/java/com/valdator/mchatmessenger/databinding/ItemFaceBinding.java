/*
 * Binding for the item_face layout. It holds an emoji text view, an image view and their
 * LinearLayout container as public final fields, along with the bound emoji string. The inflate
 * overloads create the layout from item_face, and the bind overloads attach to a view that already
 * exists. Versions without a component argument use DataBindingUtil's default component, and
 * setEmoji is left to the subclass that performs the view updates.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdator.mchatmessenger.R;

public abstract class ItemFaceBinding extends ViewDataBinding {
  @NonNull
  public final EmojiAppCompatTextView itemFace;

  @NonNull
  public final ImageView itemFaceImg;

  @NonNull
  public final LinearLayout itemFaceLayout;

  /**
   * Holds the last string passed to setEmoji; getEmoji returns it unchanged, and it is null until
   * set.
   */
  @Bindable
  protected String mEmoji;

  protected ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiAppCompatTextView itemFace, ImageView itemFaceImg, LinearLayout itemFaceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFace = itemFace;
    this.itemFaceImg = itemFaceImg;
    this.itemFaceLayout = itemFaceLayout;
  }

  public abstract void setEmoji(@Nullable String Emoji);

  @Nullable
  public String getEmoji() {
    return mEmoji;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true adds the inflated view to root; false lets root only supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent; the caller adds the returned root view.
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, null, false, component);
  }

  public static ItemFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFaceBinding)bind(component, view, R.layout.item_face);
  }
}
