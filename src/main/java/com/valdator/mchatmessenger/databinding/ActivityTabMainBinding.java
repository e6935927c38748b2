/*
 * Gives typed access to the llContent, tabLayout and vp views of activity_tab_main; this binding
 * declares no variables. Each static inflate and bind overload passes that layout id to
 * ViewDataBinding, and the forms without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valdator.mchatmessenger.R;

public abstract class ActivityTabMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * The subclass passes the views it found in the inflated layout; they are final and set only
   * here.
   */
  protected ActivityTabMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, TabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<ActivityTabMainBinding>inflateInternal(inflater, R.layout.activity_tab_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns an unattached view.
    return ViewDataBinding.<ActivityTabMainBinding>inflateInternal(inflater, R.layout.activity_tab_main, null, false, component);
  }

  public static ActivityTabMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_tab_main.
    return (ActivityTabMainBinding)bind(component, view, R.layout.activity_tab_main);
  }
}
