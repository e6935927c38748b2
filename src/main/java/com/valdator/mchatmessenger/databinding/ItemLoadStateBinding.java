/*
 * Declares the typed view handle for the item_load_state layout. It holds a progress row, a
 * progress image, two error texts and a retry text, plus bindable Resource and RetryCallback
 * variables. Every inflate and bind overload resolves through ViewDataBinding with
 * R.layout.item_load_state. Overloads without a component use the default binding component. The
 * subclass decides which views show from the Resource status and forwards retry taps to the
 * callback.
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
import com.valdator.mchatmessenger.util.RetryCallback;
import com.valdator.mchatmessenger.vo.Resource;

public abstract class ItemLoadStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final TextView tvPageError;

  @NonNull
  public final TextView tvRetry;

  /**
   * Stays null until setResource is called; the subclass reads only its status field.
   */
  @Bindable
  protected Resource mResource;

  /**
   * The subclass reads this at tap time, not at bind time, so a replacement takes effect on the
   * next retry tap.
   */
  @Bindable
  protected RetryCallback mCallback;

  protected ItemLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProgress, LinearLayout llProgressBar, TextView tvNetworkError,
      TextView tvPageError, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProgress = imgProgress;
    this.llProgressBar = llProgressBar;
    this.tvNetworkError = tvNetworkError;
    this.tvPageError = tvPageError;
    this.tvRetry = tvRetry;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot follow LayoutInflater semantics.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoadStateBinding>inflateInternal(inflater, R.layout.item_load_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and passes attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemLoadStateBinding>inflateInternal(inflater, R.layout.item_load_state, null, false, component);
  }

  public static ItemLoadStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from item_load_state.
    return (ItemLoadStateBinding)bind(component, view, R.layout.item_load_state);
  }
}
