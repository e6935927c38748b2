/*
 * Copies a friend's name into the row's text view. setFriend records the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock. If bit 0x1 or the full-refresh bit 0x2 is set, it pushes the name, or null, to the
 * TextView. The lock stops a setter and a binding pass from interleaving their read-modify-write
 * of mDirtyFlags.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vo.FriendItem;

public class ItemSelectFriendListBindingImpl extends ItemSelectFriendListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the avatar in slot 2 of the bindings array. Slots 0 and 1 hold the root layout and the
    // name TextView, which is why mapBindings is asked for 3 slots.
    sViewsWithIds.put(R.id.iv_head, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemSelectFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSelectFriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teltano.bxlib.widget.CircleImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first binding pass clears the name even if setFriend is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because the full-refresh bit already covers everything bit 0x1
        // would trigger.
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
    // 45 is the same id setFriend passes to notifyPropertyChanged. Any other id returns false,
    // which tells the caller this layout has no such variable. A value that is not a FriendItem
    // throws ClassCastException.
    if (45 == variableId) {
      setFriend((FriendItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFriend(@Nullable FriendItem Friend) {
    this.mFriend = Friend;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the change at once, but the text itself changes only when executeBindings
    // runs.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked block means a setFriend that arrives mid-pass sets a
      // fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FriendItem friend = mFriend;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxFriendName = null;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the name is
    // read. A null friend leaves the text null, which empties it.
    if ((dirtyFlags & 0x3L) != 0) {



        if (friend != null) {
          // read Friend.name
          androidxDatabindingViewDataBindingSafeUnboxFriendName = friend.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxFriendName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): friend
      flag 1 (0x2L): null
    flag mapping end*/
}
