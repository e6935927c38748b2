/*
 * Binds a section title row. setData registers the ItemForwardData as observable slot 0 and marks
 * bit 0x1, and a whole-object change callback (field id 0) marks the same bit. executeBindings
 * copies getName() into the title TextView whenever bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemForwardTitleBindingImpl extends ItemForwardTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The title TextView is the root itself in slot 0, so no view is looked up by id.
    sViewsWithIds = null;
  }

  public ItemForwardTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemForwardTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[0]
      );
    this.itemForwardTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, included in the 0x3 mask.
        mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 31 maps to setData; any other id returns false.
    if (31 == variableId) {
      setData((com.valdator.mchatmessenger.data.ItemForwardData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.valdator.mchatmessenger.data.ItemForwardData Data) {
    // Observing the new object means a later whole-object change notification marks this row
    // dirty.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((com.valdator.mchatmessenger.data.ItemForwardData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(com.valdator.mchatmessenger.data.ItemForwardData Data, int fieldId) {
    // Only field id 0 is handled. A change reported for a single property returns false and leaves
    // the title as it is until setData or invalidateAll is called.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes arriving mid-bind schedule another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.data.ItemForwardData Data = mData;
    java.lang.String dataName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Null data leaves dataName null, so the title shows no text.
        if (Data != null) {
          // read Data.name
          dataName = Data.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemForwardTitle, dataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
