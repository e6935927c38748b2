/*
 * Abstract view binding for the item_moments layout, which shows one moment entry. It exposes
 * thirteen views as public final fields: two RecyclerViews for the album and the comment list, a
 * CircleImageView head, an ImageView thumb, a plain View line and eight TextViews. It also keeps
 * the bindable MomentVm. A subclass fills the fields through the constructor and implements setVm.
 * The static inflate and bind helpers all hand R.layout.item_moments to ViewDataBinding.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MomentVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemMomentsBinding extends ViewDataBinding {
  /**
   * Only the RecyclerView itself is held here. Nothing in this class gives it an adapter or items.
   */
  @NonNull
  public final RecyclerView momentsAlbum;

  @NonNull
  public final TextView momentsComment;

  @NonNull
  public final TextView momentsCommentIcon;

  @NonNull
  public final RecyclerView momentsCommentList;

  @NonNull
  public final TextView momentsContent;

  @NonNull
  public final TextView momentsDate;

  @NonNull
  public final TextView momentsDelete;

  @NonNull
  public final CircleImageView momentsHead;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View momentsLine;

  @NonNull
  public final TextView momentsNickName;

  @NonNull
  public final ImageView momentsThumb;

  @NonNull
  public final TextView momentsThumbIcon;

  @NonNull
  public final TextView momentsThumbList;

  /**
   * Set only by the subclass's setVm and returned by getVm. It is null until then.
   */
  @Bindable
  protected MomentVm mVm;

  /**
   * Views must be passed in the declared parameter order, and each one is stored in the field of
   * the same name. Swapping two arguments of the same type would still compile but bind the wrong
   * views.
   */
  protected ItemMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView momentsAlbum, TextView momentsComment, TextView momentsCommentIcon,
      RecyclerView momentsCommentList, TextView momentsContent, TextView momentsDate,
      TextView momentsDelete, CircleImageView momentsHead, View momentsLine,
      TextView momentsNickName, ImageView momentsThumb, TextView momentsThumbIcon,
      TextView momentsThumbList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentsAlbum = momentsAlbum;
    this.momentsComment = momentsComment;
    this.momentsCommentIcon = momentsCommentIcon;
    this.momentsCommentList = momentsCommentList;
    this.momentsContent = momentsContent;
    this.momentsDate = momentsDate;
    this.momentsDelete = momentsDelete;
    this.momentsHead = momentsHead;
    this.momentsLine = momentsLine;
    this.momentsNickName = momentsNickName;
    this.momentsThumb = momentsThumb;
    this.momentsThumbIcon = momentsThumbIcon;
    this.momentsThumbList = momentsThumbList;
  }

  public abstract void setVm(@Nullable MomentVm vm);

  @Nullable
  public MomentVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemMomentsBinding>inflateInternal(inflater, R.layout.item_moments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view gets no container layout parameters.
    return ViewDataBinding.<ItemMomentsBinding>inflateInternal(inflater, R.layout.item_moments, null, false, component);
  }

  public static ItemMomentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_moments layout, since the layout id decides which
    // binding is created for it.
    return (ItemMomentsBinding)bind(component, view, R.layout.item_moments);
  }
}
