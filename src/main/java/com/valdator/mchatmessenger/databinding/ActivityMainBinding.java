/*
 * Gives typed access to the main activity layout. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding using R.layout.activity_main. The constructor stores
 * the views found in that layout, and four observable values feed the layout's expressions. The
 * setters are abstract, so a concrete subclass decides how assigning an observable refreshes the
 * views, while the getters here only read the protected fields. The views are usable right after
 * inflation, but the observables stay null until a caller sets them.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Typed handle to the views of R.layout.activity_main, plus the variables the layout binds to.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ConstraintLayout mainBackground;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RadioButton mainTabContacts;

  @NonNull
  public final RadioButton mainTabFinder;

  @NonNull
  public final RadioGroup mainTabGroup;

  @NonNull
  public final RadioButton mainTabMessage;

  @NonNull
  public final RadioButton mainTabMine;

  @NonNull
  public final RadioButton mainTabRecentCalls;

  /**
   * Protected so the concrete subclass's setter can store the value; no constructor assigns it, so
   * it starts as null.
   */
  @Bindable
  protected ObservableBoolean mMomentNotice;

  @Bindable
  protected ObservableInt mCount;

  @Bindable
  protected ObservableInt mMomentNoticeCount;

  @Bindable
  protected ObservableInt mFriendCount;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, Guideline guideline7, Guideline guideline8, ConstraintLayout mainBackground, FrameLayout mainContainer, RadioButton mainTabContacts, RadioButton mainTabFinder, RadioGroup mainTabGroup, RadioButton mainTabMessage, RadioButton mainTabMine, RadioButton mainTabRecentCalls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.mainBackground = mainBackground;
    this.mainContainer = mainContainer;
    this.mainTabContacts = mainTabContacts;
    this.mainTabFinder = mainTabFinder;
    this.mainTabGroup = mainTabGroup;
    this.mainTabMessage = mainTabMessage;
    this.mainTabMine = mainTabMine;
    this.mainTabRecentCalls = mainTabRecentCalls;
  }

  /**
   * A subclass implements this; getMomentNotice returns whatever that implementation stored in
   * mMomentNotice, and null until then.
   */
  public abstract void setMomentNotice(@Nullable ObservableBoolean momentNotice);

  @Nullable
  public ObservableBoolean getMomentNotice() {
    return mMomentNotice;
  }

  /**
   * The same pattern as setMomentNotice: the subclass stores the value in mCount, and getCount
   * reads it back.
   */
  public abstract void setCount(@Nullable ObservableInt count);

  @Nullable
  public ObservableInt getCount() {
    return mCount;
  }

  public abstract void setMomentNoticeCount(@Nullable ObservableInt momentNoticeCount);

  @Nullable
  public ObservableInt getMomentNoticeCount() {
    return mMomentNoticeCount;
  }

  public abstract void setFriendCount(@Nullable ObservableInt friendCount);

  @Nullable
  public ObservableInt getFriendCount() {
    return mFriendCount;
  }

  /**
   * Uses DataBindingUtil's default binding component, so it behaves exactly like the four-argument
   * overload given that component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id itself, so callers only choose the parent, whether to attach, and the
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root view to a hierarchy, for example with setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the given layout id, hence the cast
    // to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
