/*
 * Declares the view handles and the data slot for the news list row layout item_news, with eleven
 * views including title, content, time, count and avatar. It also offers static factories that
 * inflate that layout or wrap a view already inflated from it. All factories go through the data
 * binding library with R.layout.item_news and cast the result to this type. A concrete subclass
 * supplies setData and the binding logic.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemNewsData;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemNewsAt;

  @NonNull
  public final ConstraintLayout itemNewsContainer;

  /**
   * An emoji-capable text view from androidx.emoji, used for the row content.
   */
  @NonNull
  public final EmojiAppCompatTextView itemNewsContent;

  @NonNull
  public final TextView itemNewsCount;

  @NonNull
  public final CircleImageView itemNewsHead;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemNewsLine;

  @NonNull
  public final TextView itemNewsTime;

  @NonNull
  public final TextView itemNewsTitle;

  @NonNull
  public final ImageView itemNoDisturb;

  @NonNull
  public final ImageView itemVipNoDisturb;

  @NonNull
  public final LinearLayout llTitleContainer;

  @Bindable
  protected ItemNewsData mData;

  /**
   * Receives the eleven views in the order the concrete subclass casts them from its bindings
   * array, and stores them unchanged.
   */
  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemNewsAt, ConstraintLayout itemNewsContainer, EmojiAppCompatTextView itemNewsContent,
      TextView itemNewsCount, CircleImageView itemNewsHead, View itemNewsLine, TextView itemNewsTime,
      TextView itemNewsTitle, ImageView itemNoDisturb, ImageView itemVipNoDisturb,
      LinearLayout llTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNewsAt = itemNewsAt;
    this.itemNewsContainer = itemNewsContainer;
    this.itemNewsContent = itemNewsContent;
    this.itemNewsCount = itemNewsCount;
    this.itemNewsHead = itemNewsHead;
    this.itemNewsLine = itemNewsLine;
    this.itemNewsTime = itemNewsTime;
    this.itemNewsTitle = itemNewsTitle;
    this.itemNoDisturb = itemNoDisturb;
    this.itemVipNoDisturb = itemVipNoDisturb;
    this.llTitleContainer = llTitleContainer;
  }

  public abstract void setData(@Nullable ItemNewsData data);

  /**
   * Null until setData has been called with a non-null value.
   */
  @Nullable
  public ItemNewsData getData() {
    return mData;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new row is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply and the caller must attach the
    // returned view.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_news for the cast to ItemNewsBinding to hold.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
