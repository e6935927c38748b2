/*
 * Gives typed access to the views of the activity_edit_group_name layout and to one TextWatcher
 * variable. An instance comes from an inflate overload, which builds the layout, or from bind,
 * which wraps a view already inflated from it. Every overload ends in inflateInternal or the
 * library bind call with that same layout id. The four view fields are fixed at construction. The
 * watcher can change later through setTextWatcher, which ActivityEditGroupNameBindingImpl
 * implements by storing the value and scheduling a rebind that attaches it to editNickName.
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityEditGroupNameBinding extends ViewDataBinding {

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final ImageView editNickNameDelete;

  @NonNull
  public final TitleLayout editNickNameTitle;

  @NonNull
  public final TextView groupNameLength;

  /**
   * Holds the last watcher passed to setTextWatcher and is null until then; getTextWatcher returns
   * this field directly.
   */
  @Bindable
  protected TextWatcher mTextWatcher;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 0
   * because a TextWatcher is not observed for changes.
   */
  protected ActivityEditGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editNickName, ImageView editNickNameDelete, TitleLayout editNickNameTitle,
      TextView groupNameLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNickName = editNickName;
    this.editNickNameDelete = editNickNameDelete;
    this.editNickNameTitle = editNickNameTitle;
    this.groupNameLength = groupNameLength;
  }

  public abstract void setTextWatcher(@Nullable TextWatcher textWatcher);

  @Nullable
  public TextWatcher getTextWatcher() {
    return mTextWatcher;
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application's default component, so use this overload when no custom
    // DataBindingComponent is involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditGroupNameBinding>inflateInternal(inflater, R.layout.activity_edit_group_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the inflated root unattached, without layout
    // params from any parent.
    return ViewDataBinding.<ActivityEditGroupNameBinding>inflateInternal(inflater, R.layout.activity_edit_group_name, null, false, component);
  }

  public static ActivityEditGroupNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGroupNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_edit_group_name; a binding of another
    // type makes it throw ClassCastException.
    return (ActivityEditGroupNameBinding)bind(component, view, R.layout.activity_edit_group_name);
  }
}
