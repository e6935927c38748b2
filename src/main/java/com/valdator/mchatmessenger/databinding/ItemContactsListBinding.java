/*
 * Declares the public face of the item_contacts_list row binding: final references to its head
 * image, text views and two LinearLayouts, plus the protected mVm that subclasses fill in setVm.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_contacts_list, the two-argument forms simply supplying DataBindingUtil's default
 * component. Callers get the concrete binding back through these factories and pass the vm with
 * setVm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemContactsVm;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemContactsListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView idnumber;

  @NonNull
  public final LinearLayout linId;

  @NonNull
  public final LinearLayout linNickname;

  @NonNull
  public final TextView memoname;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvHintNick;

  /**
   * Holds whatever the last setVm stored; getVm returns null until then.
   */
  @Bindable
  protected ItemContactsVm mVm;

  protected ItemContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView head, TextView idnumber, LinearLayout linId, LinearLayout linNickname,
      TextView memoname, TextView nickname, TextView tvHintNick) {
    // The subclass passes how many observed objects it tracks; the view fields are set after
    // super, from views the subclass already located.
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.idnumber = idnumber;
    this.linId = linId;
    this.linNickname = linNickname;
    this.memoname = memoname;
    this.nickname = nickname;
    this.tvHintNick = tvHintNick;
  }

  public abstract void setVm(@Nullable ItemContactsVm Vm);

  @Nullable
  public ItemContactsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemContactsListBinding>inflateInternal(inflater, R.layout.item_contacts_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemContactsListBinding>inflateInternal(inflater, R.layout.item_contacts_list, null, false, component);
  }

  public static ItemContactsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_contacts_list.
    return (ItemContactsListBinding)bind(component, view, R.layout.item_contacts_list);
  }
}
