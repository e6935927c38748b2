/*
 * Binding for the item_decrypt_err layout. It holds the row container, the sender-name text, the
 * round head image and the message state view as public final fields, along with the bound
 * ItemMsgContentData. The static inflate overloads create the layout through inflateInternal, and
 * the bind overloads attach to a view that already exists; every overload uses the same layout
 * resource. Overloads without a component pass DataBindingUtil's default component, and a subclass
 * supplies setData and the view updates.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.widget.MessageStateView;
import com.teltano.bxlib.widget.CircleImageView;

public abstract class ItemDecryptErrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemMsgContentParent;

  @NonNull
  public final TextView itemMsgName;

  @NonNull
  public final CircleImageView itemMsgRecHead;

  @NonNull
  public final MessageStateView itemMsgText;

  /**
   * Holds the last value passed to setData; getData returns it, and the subclass reads it when
   * binding.
   */
  @Bindable
  protected ItemMsgContentData mData;

  protected ItemDecryptErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMsgContentParent, TextView itemMsgName, CircleImageView itemMsgRecHead,
      MessageStateView itemMsgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgContentParent = itemMsgContentParent;
    this.itemMsgName = itemMsgName;
    this.itemMsgRecHead = itemMsgRecHead;
    this.itemMsgText = itemMsgText;
  }

  public abstract void setData(@Nullable ItemMsgContentData Data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater rule: true adds the inflated view to root,
    // while false lets root only supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDecryptErrBinding>inflateInternal(inflater, R.layout.item_decrypt_err, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemDecryptErrBinding>inflateInternal(inflater, R.layout.item_decrypt_err, null, false, component);
  }

  public static ItemDecryptErrBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_decrypt_err, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDecryptErrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDecryptErrBinding)bind(component, view, R.layout.item_decrypt_err);
  }
}
