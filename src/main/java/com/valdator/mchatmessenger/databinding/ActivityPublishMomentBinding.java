/*
 * Abstract base for the publish-moment screen that exposes the photo grid, text input, divider and
 * title as public final fields and holds a PublishMomentVm variable. Subclasses pass the views
 * into the protected constructor and implement setVm, and getVm reads mVm. The static inflate and
 * bind methods all use layout activity_publish_moment. The short forms supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take it explicitly.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.PublishMomentVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityPublishMomentBinding extends ViewDataBinding {
  /**
   * A sortable nine-photo grid widget from the bingoogolapple photopicker library.
   */
  @NonNull
  public final BGASortableNinePhotoLayout publishCommentAlbum;

  @NonNull
  public final EditText publishCommentEdit;

  @NonNull
  public final View publishCommentLine;

  @NonNull
  public final TitleLayout publishCommentTitle;

  @Bindable
  protected PublishMomentVm mVm;

  /**
   * The views are stored as given, so the subclass must pass them already cast to these types.
   */
  protected ActivityPublishMomentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGASortableNinePhotoLayout publishCommentAlbum, EditText publishCommentEdit,
      View publishCommentLine, TitleLayout publishCommentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishCommentAlbum = publishCommentAlbum;
    this.publishCommentEdit = publishCommentEdit;
    this.publishCommentLine = publishCommentLine;
    this.publishCommentTitle = publishCommentTitle;
  }

  public abstract void setVm(@Nullable PublishMomentVm vm);

  @Nullable
  public PublishMomentVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<ActivityPublishMomentBinding>inflateInternal(inflater, R.layout.activity_publish_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view unattached.
    return ViewDataBinding.<ActivityPublishMomentBinding>inflateInternal(inflater, R.layout.activity_publish_moment, null, false, component);
  }

  @NonNull
  public static ActivityPublishMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishMomentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_publish_moment layout.
    return (ActivityPublishMomentBinding)bind(component, view, R.layout.activity_publish_moment);
  }
}
