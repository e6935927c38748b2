/*
 * Holds typed references to an edit-text dialog's input field and its cancel and send labels,
 * together with the bound view model. Every static factory ends in ViewDataBinding.inflateInternal
 * or bind with the same layout id, so callers get whatever concrete subclass the data binding
 * library maps to that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(); the two- and four-argument inflate forms and the
 * two-argument bind form are marked deprecated.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SnapchatEditTextVm;

public abstract class DialogSnapchatEdittextBinding extends ViewDataBinding {
  @NonNull
  public final EditText dialogSnapchatEdit;

  @NonNull
  public final TextView dialogSnapchatEditCancel;

  @NonNull
  public final TextView dialogSnapchatEditSend;

  /**
   * Null until a subclass's setVm stores a model; getVm only reads it, so it returns null before
   * the first setVm call.
   */
  @Bindable
  protected SnapchatEditTextVm mVm;

  protected DialogSnapchatEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText dialogSnapchatEdit, TextView dialogSnapchatEditCancel, TextView dialogSnapchatEditSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSnapchatEdit = dialogSnapchatEdit;
    this.dialogSnapchatEditCancel = dialogSnapchatEditCancel;
    this.dialogSnapchatEditSend = dialogSnapchatEditSend;
  }

  /**
   * Left abstract so the implementation can register the model for change tracking and schedule a
   * rebind along with storing it.
   */
  public abstract void setVm(@Nullable SnapchatEditTextVm vm);

  @Nullable
  public SnapchatEditTextVm getVm() {
    return mVm;
  }

  @NonNull
  public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent supply layout params without adding
    // the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSnapchatEdittextBinding>inflateInternal(inflater, R.layout.dialog_snapchat_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSnapchatEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached and takes no
    // layout params from a container.
    return ViewDataBinding.<DialogSnapchatEdittextBinding>inflateInternal(inflater, R.layout.dialog_snapchat_edittext, null, false, component);
  }

  @NonNull
  public static DialogSnapchatEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSnapchatEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of this same layout, since the lookup is keyed
    // by the layout id.
    return (DialogSnapchatEdittextBinding)bind(component, view, R.layout.dialog_snapchat_edittext);
  }
}
