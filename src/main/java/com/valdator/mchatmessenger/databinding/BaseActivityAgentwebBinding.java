/*
 * Exposes the single FrameLayout of the base_activity_agentweb layout as a final field. It is
 * reached through inflate methods, which create the tree, or bind methods, which wrap a tree
 * already inflated. No binding variables are declared, so the class only gives typed access to
 * that container.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public abstract class BaseActivityAgentwebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llFragmentcontent;

  /**
   * Keeps the container found in the tree, and the other arguments go unchanged to
   * ViewDataBinding.
   */
  protected BaseActivityAgentwebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout llFragmentcontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFragmentcontent = llFragmentcontent;
  }

  @NonNull
  public static BaseActivityAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseActivityAgentwebBinding>inflateInternal(inflater, R.layout.base_activity_agentweb, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActivityAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached until the caller adds it.
    return ViewDataBinding.<BaseActivityAgentwebBinding>inflateInternal(inflater, R.layout.base_activity_agentweb, null, false, component);
  }

  public static BaseActivityAgentwebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityAgentwebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a base_activity_agentweb tree.
    return (BaseActivityAgentwebBinding)bind(component, view, R.layout.base_activity_agentweb);
  }
}
