/*
 * Writes the header letter into tvLetter. setLetter stores the string, sets dirty bit 0x1 and
 * requests a rebind. executeBindings swaps the flags out under the lock and calls setText when bit
 * 0x1 or the full-refresh bit 0x2 is set.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSelectFriendTopBindingImpl extends ItemSelectFriendTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is looked up by id. The root and tvLetter are the only two slots, so mapBindings is
    // asked for 2.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSelectFriendTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSelectFriendTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // tvLetter is written by an expression, so its tag is cleared just as the root's is.
    this.tvLetter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit. It overwrites the initial all-ones value so the first pass sets the
        // letter even when setLetter never ran.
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
    // 72 is the same id setLetter passes to notifyPropertyChanged. Other ids are rejected with
    // false. A value that is not a String throws ClassCastException.
    if (72 == variableId) {
      setLetter((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLetter(@Nullable java.lang.String Letter) {
    this.mLetter = Letter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing in the same locked block keeps the bit of a setLetter that arrives during the pass
      // for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String letter = mLetter;

    // Example: if only setLetter ran, the flags are 0x1 and 0x1 & 0x3 is nonzero. A null letter
    // empties the text.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetter, letter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): letter
      flag 1 (0x2L): null
    flag mapping end*/
}
