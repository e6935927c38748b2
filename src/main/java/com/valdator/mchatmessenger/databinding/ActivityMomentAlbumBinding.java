/*
 * Binds the moment-album layout to a MomentAlbumVm and exposes its commit text view, recycler and
 * title as fields. Every inflate overload ends in inflateInternal with
 * R.layout.activity_moment_album, and bind wraps a view already inflated from that layout. Callers
 * then pass a model through setVm, which a concrete subclass implements.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MomentAlbumVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityMomentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView momentAlbumCommit;

  @NonNull
  public final RecyclerView momentAlbumRecycler;

  @NonNull
  public final TitleLayout momentAlbumTitle;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it as stored.
   */
  @Bindable
  protected MomentAlbumVm mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the three views
   * arrive already unpacked from the mapped layout.
   */
  protected ActivityMomentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView momentAlbumCommit, RecyclerView momentAlbumRecycler, TitleLayout momentAlbumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentAlbumCommit = momentAlbumCommit;
    this.momentAlbumRecycler = momentAlbumRecycler;
    this.momentAlbumTitle = momentAlbumTitle;
  }

  public abstract void setVm(@Nullable MomentAlbumVm vm);

  @Nullable
  public MomentAlbumVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload and the deprecated one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentAlbumBinding>inflateInternal(inflater, R.layout.activity_moment_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view unattached.
    return ViewDataBinding.<ActivityMomentAlbumBinding>inflateInternal(inflater, R.layout.activity_moment_album, null, false, component);
  }

  public static ActivityMomentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_moment_album.
    return (ActivityMomentAlbumBinding)bind(component, view, R.layout.activity_moment_album);
  }
}
