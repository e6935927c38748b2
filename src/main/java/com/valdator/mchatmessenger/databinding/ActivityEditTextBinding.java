/*
 * Gives typed access to the six views of the activity_edit_text layout and holds an EditInfoVm
 * variable for them. inflate overloads build the layout and bind wraps an already-inflated view,
 * and all of them are keyed by the activity_edit_text layout id. The view fields are fixed at
 * construction. setVm is abstract here, so storing the model and applying it to the views is left
 * to a subclass.
 */
package com.valdator.mchatmessenger.databinding;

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
import com.valdator.mchatmessenger.vm.EditInfoVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public abstract class ActivityEditTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView editClear;

  @NonNull
  public final TextView editLength;

  @NonNull
  public final EditText editTextEdit;

  @NonNull
  public final TitleLayout editTextTitle;

  /**
   * line is a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView usernameHint;

  /**
   * Holds the current view model, which is null until setVm is called; getVm returns it directly.
   */
  @Bindable
  protected EditInfoVm mVm;

  /**
   * _localFieldCount is the number of observable slots the implementing subclass will track, and
   * it is passed unchanged to ViewDataBinding.
   */
  protected ActivityEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editClear, TextView editLength, EditText editTextEdit, TitleLayout editTextTitle,
      View line, TextView usernameHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editClear = editClear;
    this.editLength = editLength;
    this.editTextEdit = editTextEdit;
    this.editTextTitle = editTextTitle;
    this.line = line;
    this.usernameHint = usernameHint;
  }

  public abstract void setVm(@Nullable EditInfoVm vm);

  @Nullable
  public EditInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditTextBinding>inflateInternal(inflater, R.layout.activity_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root comes back standalone.
    return ViewDataBinding.<ActivityEditTextBinding>inflateInternal(inflater, R.layout.activity_edit_text, null, false, component);
  }

  public static ActivityEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_edit_text; a binding of another type throws
    // ClassCastException.
    return (ActivityEditTextBinding)bind(component, view, R.layout.activity_edit_text);
  }
}
