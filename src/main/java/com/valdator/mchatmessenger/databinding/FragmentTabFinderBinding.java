/*
 * Declares the binding for the finder tab layout. It holds final references to eleven views of
 * fragment_tab_finder, a FinderVm variable whose setter subclasses provide, and static factories
 * that create or attach the binding. The constructor only stores the views handed to it. Every
 * inflate overload ends in inflateInternal with the same layout, so a binding obtained by any
 * route exposes the same fields.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.FinderVm;

public abstract class FragmentTabFinderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentContactsTitle;

  @NonNull
  public final ImageView fragmentFinderCircle;

  @NonNull
  public final RelativeLayout fragmentFinderFacetoface;

  @NonNull
  public final TextView fragmentFinderMoments;

  @NonNull
  public final ImageView fragmentFinderMomentsIcon;

  @NonNull
  public final RelativeLayout fragmentFinderMomentsLayout;

  @NonNull
  public final ImageView fragmentFinderMomentsMore;

  @NonNull
  public final TextView fragmentFinderNoticeCount;

  @NonNull
  public final RelativeLayout fragmentFinderScan;

  @NonNull
  public final ImageView fragmentFinderScanIcon;

  @NonNull
  public final ConstraintLayout fragmentFinderTitle;

  @Bindable
  protected FinderVm mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the view arguments
   * arrive in the same order as the fields they fill.
   */
  protected FragmentTabFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentContactsTitle, ImageView fragmentFinderCircle,
      RelativeLayout fragmentFinderFacetoface, TextView fragmentFinderMoments,
      ImageView fragmentFinderMomentsIcon, RelativeLayout fragmentFinderMomentsLayout,
      ImageView fragmentFinderMomentsMore, TextView fragmentFinderNoticeCount,
      RelativeLayout fragmentFinderScan, ImageView fragmentFinderScanIcon,
      ConstraintLayout fragmentFinderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContactsTitle = fragmentContactsTitle;
    this.fragmentFinderCircle = fragmentFinderCircle;
    this.fragmentFinderFacetoface = fragmentFinderFacetoface;
    this.fragmentFinderMoments = fragmentFinderMoments;
    this.fragmentFinderMomentsIcon = fragmentFinderMomentsIcon;
    this.fragmentFinderMomentsLayout = fragmentFinderMomentsLayout;
    this.fragmentFinderMomentsMore = fragmentFinderMomentsMore;
    this.fragmentFinderNoticeCount = fragmentFinderNoticeCount;
    this.fragmentFinderScan = fragmentFinderScan;
    this.fragmentFinderScanIcon = fragmentFinderScanIcon;
    this.fragmentFinderTitle = fragmentFinderTitle;
  }

  /**
   * Left to the subclass, which decides how a new FinderVm reaches the views; getVm returns the
   * stored value.
   */
  public abstract void setVm(@Nullable FinderVm vm);

  @Nullable
  public FinderVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot have the same meaning as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabFinderBinding>inflateInternal(inflater, R.layout.fragment_tab_finder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<FragmentTabFinderBinding>inflateInternal(inflater, R.layout.fragment_tab_finder, null, false, component);
  }

  public static FragmentTabFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for the existing view, and the result is cast
    // to this type.
    return (FragmentTabFinderBinding)bind(component, view, R.layout.fragment_tab_finder);
  }
}
