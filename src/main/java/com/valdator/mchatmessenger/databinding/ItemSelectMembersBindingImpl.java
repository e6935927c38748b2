/*
 * Keeps the member row in step with an ItemChoiceMemberVm. setVm registers the model as observed
 * slot 0, stores it and sets bit 0x1. Later property changes arrive through onFieldChange and
 * onChangeVm, which set 0x1 for a whole-object change or 0x2 for field id 20. executeBindings
 * takes the flags under the lock. It re-reads the letter and name only for bits 0x1 or 0x4, and
 * recomputes the choice icon for any of 0x1, 0x2 or 0x4. Bits 0x8 to 0x40 exist only within one
 * pass and record which branch of the icon choice was taken.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;

public class ItemSelectMembersBindingImpl extends ItemSelectMembersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_members_container, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    // These three views are found by id at slots 4, 5 and 6. Slots 0 to 3 hold the
    // expression-bound root, icon, letter and name text, which gives the 7 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.item_members_head, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSelectMembersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemSelectMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed objects; slot 0 is the model that setVm registers.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.teltano.bxlib.widget.CircleImageView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.itemFriendsChoice.setTag(null);
    this.itemMembersLetter.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView3.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 so the first pass fills every view even when no model has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (149 == variableId) {
      setVm((com.valdator.mchatmessenger.vm.ItemChoiceMemberVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable ItemChoiceMemberVm Vm) {
    // Registers the model in observed slot 0, the slot whose changes onFieldChange later receives.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.valdator.mchatmessenger.vm.ItemChoiceMemberVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(ItemChoiceMemberVm Vm, int fieldId) {
    // Field id 0 means the whole object changed, so every value derived from the model is redone.
    // Id 20 sets only bit 0x2, which the flag map lists as vm.check, so only the icon is
    // recomputed. Any other field id returns false and is ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.vm.ItemChoiceMemberVm vm = mVm;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmName = null;
    boolean vmCheckEnable = false;
    java.lang.String vmLetter = null;
    boolean vmCheck = false;
    int vmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = 0;
    android.graphics.drawable.Drawable vmCheckViewDrawableViewItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = null;
    android.graphics.drawable.Drawable vmCheckEnableViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableViewItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = null;

    // Mask 0x7 covers a new model (0x1), a change to its checked field (0x2) and a full refresh
    // (0x4).
    if ((dirtyFlags & 0x7L) != 0) {


            // The texts are re-read only for 0x1 or 0x4. A change to field 20 alone (0x2) skips
            // them and leaves the texts untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm.letter
                    vmLetter = vm.letter;
                    // read vm.name
                    androidxDatabindingViewDataBindingSafeUnboxVmName = vm.name;
                }
            }


                // checkEnable is read on every pass under 0x7, even when only the checked field
                // changed, because it decides which icon appears. A null model leaves it false.
                if (vm != null) {
                    // read vm.checkEnable
                    vmCheckEnable = vm.isCheckEnable();
                }
        if((dirtyFlags & 0x7L) != 0) {
            // 0x10 marks the enabled branch and 0x8 the disabled one. These bits live only in the
            // local copy and never reach mDirtyFlags.
            if(vmCheckEnable) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // The checked state and its drawable are resolved only when the row is enabled. When it is
    // disabled, vmCheck stays false and that drawable stays null and unused.
    if ((dirtyFlags & 0x10L) != 0) {



                if (vm != null) {
                    // read vm.check
                    vmCheck = vm.isCheck();
                }
        // 0x40 and 0x20 record the checked branch in the same local way; nothing below tests them.
        if((dirtyFlags & 0x10L) != 0) {
            if(vmCheck) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


                // read vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                vmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = ((vmCheck) ? (R.drawable.ic_add_friend_check) : (R.drawable.ic_add_friend_default));

                // read vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                vmCheckViewDrawableViewItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemFriendsChoice.getContext(), vmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault);
    }
    // Example: enabled and checked gives ic_add_friend_check, enabled and unchecked gives
    // ic_add_friend_default, and disabled gives ic_add_friend_check_false whatever the checked
    // state is. The drawables load through AppCompatResources with the icon view's own context.
    if ((dirtyFlags & 0x7L) != 0) {

                // read vm.checkEnable ? (vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default) : @drawable/ic_add_friend_check_false
                vmCheckEnableViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableViewItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = ((vmCheckEnable) ? (vmCheckViewDrawableViewItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(itemFriendsChoice.getContext(), R.drawable.ic_add_friend_check_false)));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemFriendsChoice, vmCheckEnableViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableViewItemFriendsChoiceAndroidDrawableIcAddFriendCheckFalseItemFriendsChoiceGetContextVmCheckViewDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault);
    }
    // Example: after setVm, both texts take the new model's letter and name. A null model sets
    // both to null.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMembersLetter, vmLetter);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, androidxDatabindingViewDataBindingSafeUnboxVmName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.check
      flag 2 (0x4L): null
      flag 3 (0x8L): vm.checkEnable
      flag 4 (0x10L): vm.checkEnable
      flag 5 (0x20L): vm.check
      flag 6 (0x40L): vm.check
    flag mapping end*/
}
