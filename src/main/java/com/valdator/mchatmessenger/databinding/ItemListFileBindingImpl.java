/*
 * Pushes a file item view model and a multi-select flag into the views of one list row. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, then rewrites only the views whose bits are set. Bit 0x1
 * is the flag, 0x2 the whole vm, 0x4 to 0x20 single vm properties, and 0x40 means rebind
 * everything. Both variables are registered as observables, so their change events also reach the
 * dirty bits through onFieldChange.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemListFileBindingImpl extends ItemListFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // file_icon is found by id rather than by tag and lands in slot 5; no expression ever writes
    // to it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.file_icon, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemListFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots: slot 0 is the root ConstraintLayout, slots 1 to 4 are the bound views,
    // and slot 5 is the icon found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemListFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observable slot 0 for isMultiOpen and slot 1 for vm; both
    // are used by updateRegistration.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the tags mapBindings used to find these views. fileIcon was found by id, so it is
    // left alone.
    this.fileModifyTime.setTag(null);
    this.fileName.setTag(null);
    this.fileSize.setTag(null);
    this.ivFileCheck.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. 0x40 on its own is part of every mask checked in
        // executeBindings, so it covers all other bits.
        mDirtyFlags = 0x40L;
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
    // Returns false for any id other than the two this layout declares, so callers can tell the
    // variable was not applied.
    boolean variableSet = true;
    // isMultiOpen
    if (64 == variableId) {
      setIsMultiOpen((androidx.databinding.ObservableBoolean) variable);
    }
    // vm
    else if (149 == variableId) {
      setVm((com.valdator.mchatmessenger.vm.ItemFileVm) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsMultiOpen(@Nullable androidx.databinding.ObservableBoolean IsMultiOpen) {
    // Moves the slot 0 registration to the new flag, or drops it for null, so set() on a replaced
    // flag no longer marks this binding dirty.
    updateRegistration(0, IsMultiOpen);
    this.mIsMultiOpen = IsMultiOpen;
    synchronized(this) {
      // Bit 0x1 feeds only the 0x41 mask, so only the check view's visibility is recomputed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemFileVm Vm) {
    // Registers the vm in slot 1; its property change events then arrive in onChangeVm.
    updateRegistration(1, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 is part of every vm mask, so replacing the vm rereads all four of its properties.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration. Returning true tells the base class a
    // rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeIsMultiOpen((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeVm((com.valdator.mchatmessenger.vm.ItemFileVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsMultiOpen(androidx.databinding.ObservableBoolean IsMultiOpen, int fieldId) {
    // Only fieldId 0 counts for the flag; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemFileVm Vm, int fieldId) {
    // Each id sets the bit for one view. 20 sets 0x4 (check drawable, mask 0x46), 42 sets 0x8
    // (name, 0x4a), 130 sets 0x10 (size, 0x52) and 81 sets 0x20 (modify time, 0x62). Id 0 sets 0x2
    // and refreshes all four. Example: fieldId 42 leaves only 0x8 set, so only getFileName is read
    // and only fileName is rewritten.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 130) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 81) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a change that arrives during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads both fields once into locals, so a setter that runs during the pass cannot change them
    // partway through.
    androidx.databinding.ObservableBoolean isMultiOpen = mIsMultiOpen;
    com.valdator.mchatmessenger.vm.ItemFileVm vm = mVm;
    boolean isMultiOpenGet = false;
    java.lang.String vmSizeString = null;
    java.lang.String vmFileName = null;
    java.lang.String vmModifyTime = null;
    int ivFileCheckVisibility = 0;
    boolean vmCheck = false;
    android.graphics.drawable.Drawable vmCheckVmCheckDrawableIvFileCheckAndroidRDrawableIcAddFriendCheckVmCheckDrawableIvFileCheckAndroidRDrawableIcAddFriendDefault = null;

    if ((dirtyFlags & 0x41L) != 0) {



                // A null flag leaves isMultiOpenGet false, the same result as an unchecked flag.
                if (isMultiOpen != null) {
                    // read isMultiOpen.get()
                    isMultiOpenGet = isMultiOpen.get();
                }
            if ((dirtyFlags & 0x41L) != 0) {
                if(isMultiOpenGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read !isMultiOpen.get()
                ivFileCheckVisibility = ((!isMultiOpenGet) ? (8) : (0));
    }
    // 0x7e is the union of every vm bit plus 0x40, so the whole vm block is skipped when only the
    // flag changed.
    if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x4aL) != 0) {
                // With a null vm the strings stay null and are still passed to setText below.
                if (vm != null) {
                    // read vm.getFileName()
                    vmFileName = vm.getFileName();
                }
            }
            // Example: vm.isCheck() true selects ic_add_friend_check, while false or a null vm
            // selects ic_add_friend_default. The drawable is loaded with the check view's own
            // context.
            if ((dirtyFlags & 0x46L) != 0) {
                if (vm != null) {
                    // read vm.isCheck()
                    vmCheck = vm.isCheck();
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if(vmCheck) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read vmCheck ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                vmCheckVmCheckDrawableIvFileCheckAndroidRDrawableIcAddFriendCheckVmCheckDrawableIvFileCheckAndroidRDrawableIcAddFriendDefault = ((vmCheck) ? (AppCompatResources.getDrawable(ivFileCheck.getContext(), R.drawable.ic_add_friend_check)) : (AppCompatResources.getDrawable(ivFileCheck.getContext(), R.drawable.ic_add_friend_default)));
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (vm != null) {
                    // read vm.getSizeString()
                    vmSizeString = vm.getSizeString();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.getModifyTime()
                    vmModifyTime = vm.getModifyTime();
                }
            }
    }
    if ((dirtyFlags & 0x62L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileModifyTime, vmModifyTime);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, vmFileName);
    }
    if ((dirtyFlags & 0x52L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSize, vmSizeString);
    }
    if ((dirtyFlags & 0x46L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFileCheck, vmCheckVmCheckDrawableIvFileCheckAndroidRDrawableIcAddFriendCheckVmCheckDrawableIvFileCheckAndroidRDrawableIcAddFriendDefault);
    }
    // Visibility is 8 (View.GONE) when multi-select is off or the flag is null, and 0
    // (View.VISIBLE) when it is on.
    if ((dirtyFlags & 0x41L) != 0) {

        this.ivFileCheck.setVisibility(ivFileCheckVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
