/*
 * Implements the forward-contact row binding. setData stores the row data and registers it as
 * observable slot 0. Property callbacks from that object then arrive through onFieldChange and
 * onChangeData, and each sets a bit in mDirtyFlags. executeBindings later takes and clears those
 * bits under the object lock, calls only the getters whose views depend on a set bit, and pushes
 * the results into the head image, check icon, name label and letter label. Bit 0x20, set by
 * invalidateAll, forces every group to refresh, which is how the constructor fills the views the
 * first time.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemForwardContentBindingImpl extends ItemForwardContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the divider line is located by view id, into slot 5. The other child views are found by
    // their binding tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_forward_line, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Six binding slots: slot 0 is the root ConstraintLayout, and slots 1 to 5 are the child views
   * handed to the base constructor.
   */
  public ItemForwardContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemForwardContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observable slot that setData uses.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[2]
      , (com.teltano.bxlib.widget.CircleImageView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[5]
      , (android.widget.TextView) bindings[4]
      );
    this.itemForwardCheck.setTag(null);
    this.itemForwardHead.setTag(null);
    this.itemForwardLetter.setTag(null);
    this.itemForwardName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; until it runs, the views show their layout defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the catch-all bit, and every mask tested in executeBindings includes it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 31 is accepted and routed to setData. Any other id returns false, and a value
   * of the wrong type throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (31 == variableId) {
      setData((com.valdator.mchatmessenger.data.ItemForwardContentData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.valdator.mchatmessenger.data.ItemForwardContentData Data) {
    // Moves the change listener for slot 0 to this object, so later property changes on it mark
    // the row dirty.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      // Bit 0x1 is in every mask, so replacing the object refreshes all views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((com.valdator.mchatmessenger.data.ItemForwardContentData) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means all properties changed and sets 0x1. Field 72 sets 0x2 (letter mask 0x23),
   * and field 20 sets 0x4 (check mask 0x25). Fields 62 and 11 set 0x8 and 0x10, which only the
   * head mask 0x39 contains. Returning true requests a rebind, while unknown ids return false and
   * are ignored.
   */
  private boolean onChangeData(com.valdator.mchatmessenger.data.ItemForwardContentData Data, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // letter
      case 72: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // check
      case 20: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      // head fields
      case 62: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 11: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during binding sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.data.ItemForwardContentData Data = mData;
    java.lang.String dataLetter = null;
    java.lang.String dataBgColor = null;
    android.graphics.drawable.Drawable dataCheckItemForwardCheckAndroidDrawableIcAddFriendCheckItemForwardCheckAndroidDrawableIcAddFriendDefault = null;
    boolean dataType = false;
    java.lang.String dataImgUrl = null;
    byte dataType1 = 0;
    android.graphics.drawable.Drawable dataTypeItemForwardNameAndroidDrawableIcPriChat = null;
    boolean dataLetterIsEmpty = false;
    int dataLetterIsEmptyItemForwardLetterViewGONEViewVISIBLE = 0;
    boolean dataCheck = false;
    java.lang.String dataName = null;

    // 0x3f covers all six input bits; with none set, no getter is called.
    if ((dirtyFlags & 0x3fL) != 0) {

      // Check group: with null data, dataCheck stays false and the default icon is shown, while
      // true selects the checked icon.
      if ((dirtyFlags & 0x25L) != 0) {
        if (Data != null) {
          // read Data.check
          dataCheck = Data.getCheck();
        }
        if((dirtyFlags & 0x25L) != 0) {
          if(dataCheck) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
        dataCheckItemForwardCheckAndroidDrawableIcAddFriendCheckItemForwardCheckAndroidDrawableIcAddFriendDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemForwardCheck.getContext(), (dataCheck) ? (R.drawable.ic_add_friend_check) : (R.drawable.ic_add_friend_default));
      }
      // Head group: imgUrl, name and bgColor are read together, and bits 0x8 and 0x10 reach only
      // this group.
      if ((dirtyFlags & 0x39L) != 0) {
        if (Data != null) {
          // read Data.bgColor
          dataBgColor = Data.getBgColor();
          // read Data.imgUrl
          dataImgUrl = Data.getImgUrl();
          // read Data.name
          dataName = Data.getName();
        }
      }
      // Type group: the name label gets the ic_pri_chat drawable only when getType() equals 3. For
      // example, type 3 shows the icon, while type 0 or null data (which leaves dataType1 at 0)
      // clears it.
      if ((dirtyFlags & 0x21L) != 0) {
        if (Data != null) {
          // read Data.type
          dataType1 = Data.getType();
        }
        // read Data.type == 3
        dataType = (dataType1) == (((byte) 3));
        if((dirtyFlags & 0x21L) != 0) {
          if(dataType) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }
        dataTypeItemForwardNameAndroidDrawableIcPriChat = (dataType)?(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemForwardName.getContext(),R.drawable.ic_pri_chat)):(null);
      }
      // Letter group: a null or empty letter gives GONE, so "A" shows the label and "" hides it.
      if ((dirtyFlags & 0x23L) != 0) {
        if (Data != null) {
          // read Data.letter
          dataLetter = Data.getLetter();
        }
        // read TextUtils.isEmpty(Data.letter)
        dataLetterIsEmpty = android.text.TextUtils.isEmpty(dataLetter);
        if((dirtyFlags & 0x23L) != 0) {
          if(dataLetterIsEmpty) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }
        // read TextUtils.isEmpty(Data.letter) ? View.GONE : View.VISIBLE
        dataLetterIsEmptyItemForwardLetterViewGONEViewVISIBLE = ((dataLetterIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    if ((dirtyFlags & 0x39L) != 0) {
      // This also runs for bit 0x8 or 0x10 alone; with null data it receives three nulls.
      com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHead(this.itemForwardHead, dataImgUrl, dataName, dataBgColor);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemForwardCheck, dataCheckItemForwardCheckAndroidDrawableIcAddFriendCheckItemForwardCheckAndroidDrawableIcAddFriendDefault);
    }
    // The name text is set under mask 0x21. dataName has already been read here because both bits
    // of 0x21 are also in 0x39.
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.itemForwardName, dataTypeItemForwardNameAndroidDrawableIcPriChat);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemForwardName, dataName);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemForwardLetter, dataLetter);
      this.itemForwardLetter.setVisibility(dataLetterIsEmptyItemForwardLetterViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
