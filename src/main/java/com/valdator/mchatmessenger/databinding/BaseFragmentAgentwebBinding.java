/*
 * Exposes the LinearLayout container and the TitleLayout of the base_fragment_agentweb layout as
 * final fields. Static inflate methods create the tree, optionally under a parent, and bind
 * methods wrap a tree already inflated. Each path hands R.layout.base_fragment_agentweb to
 * ViewDataBinding. No binding variables are declared, so the class only offers typed view access.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class BaseFragmentAgentwebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Both views come from the inflated tree and are final, so they stay the same for the life of
   * the binding.
   */
  protected BaseFragmentAgentwebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static BaseFragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // returned view.
    return ViewDataBinding.<BaseFragmentAgentwebBinding>inflateInternal(inflater, R.layout.base_fragment_agentweb, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root with no container layout parameters.
    return ViewDataBinding.<BaseFragmentAgentwebBinding>inflateInternal(inflater, R.layout.base_fragment_agentweb, null, false, component);
  }

  public static BaseFragmentAgentwebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFragmentAgentwebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_fragment_agentweb tree for the cast to hold.
    return (BaseFragmentAgentwebBinding)bind(component, view, R.layout.base_fragment_agentweb);
  }
}
