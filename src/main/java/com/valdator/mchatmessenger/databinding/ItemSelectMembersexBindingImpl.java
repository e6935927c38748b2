/*
 * Binds one row of a member-selection list to an ItemChoiceMemberExVm. The letter and name go into
 * two TextViews, and a drawable chosen from checkEnable and check goes into the ImageView
 * itemFriendsChoice. setVm stores the model, registers it for change notices under local field 0
 * and marks it dirty. onChangeVm turns those notices into dirty bits, and executeBindings later
 * takes and clears the bits and writes only the views they cover. mDirtyFlags is the state these
 * steps share, and each method writes it only inside synchronized(this), so a notice arriving on
 * another thread does not lose a bit.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemSelectMembersexBindingImpl extends ItemSelectMembersexBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by id and placed at slots 4 to 6 of the bindings
     * array; the bound views take slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_members_container, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.item_members_head, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills an array of 7 views indexed by slot, which the private
     * constructor then casts into typed fields.
     */
    public ItemSelectMembersexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectMembersexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setVm uses for the
        // model. Slots map as 5 guideline, 2 choice image, 4 container, 6 head, 1 letter, 3 name
        // text.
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
        // Ends construction with a full invalidation, so the first executeBindings pass writes
        // every bound view before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending bits are replaced by 0x4, which falls
                // inside both the 0x5 and 0x7 masks, so every section of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings; the field is read under the same
            // lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm Vm) {
        // Points observable slot 0 at the new model so its later change notices reach
        // onFieldChange; then the model is stored and bit 0x1 marked.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that vm changed, and requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so notices for any other local field id are
                // ignored.
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm Vm, int fieldId) {
        // 0: whole object changed, 20: the check property changed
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
            // Snapshot and clear under the lock; bits set by another thread after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm vm = mVm;
        java.lang.String vmLetterGet = null;
        java.lang.String vmNameGet = null;
        boolean vmCheckEnable = false;
        boolean vmCheck = false;
        android.graphics.drawable.Drawable vmCheckEnableVmCheckDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = null;
        android.graphics.drawable.Drawable vmCheckEnableDrawableItemFriendsChoiceContextGetDrawableR_drawable_ic_add_friend_check_falseVmCheckEnableVmCheckDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = null;

        // 0x7 covers a model swap (0x1), a check change (0x2) or a full invalidation (0x4). All
        // three can change the drawable.
        if ((dirtyFlags & 0x7L) != 0) {

            // Text depends only on the model itself, so it is read for 0x1 or 0x4. A null vm
            // leaves both strings null.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (vm != null) {
                        // read vm.letter
                        vmLetterGet = vm.letter;
                        // read vm.name
                        vmNameGet = vm.name;
                }
            }

                    // checkEnable is read on every 0x7 cause because it decides which drawable
                    // branch applies. With a null vm it stays false.
                    if (vm != null) {
                        // read vm.checkEnable
                        vmCheckEnable = vm.isCheckEnable();
                }
            // The local bits 0x10 and 0x8 record the checkEnable branch, so the next block reads
            // check only when checkEnable is true.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCheckEnable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // When checkEnable is false, bit 0x10 is unset, check is never read and vmCheck stays
        // false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (vm != null) {
                    // read vm.check
                    vmCheck = vm.isCheck();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(vmCheck) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                vmCheckEnableVmCheckDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = ((vmCheck) ? (AppCompatResources.getDrawable(itemFriendsChoice.getContext(), R.drawable.ic_add_friend_check)) : (AppCompatResources.getDrawable(itemFriendsChoice.getContext(), R.drawable.ic_add_friend_default)));
        }
        // Worked cases: checkEnable true with check true gives ic_add_friend_check, true with
        // false gives ic_add_friend_default, and checkEnable false gives ic_add_friend_check_false
        // whatever check holds.
        if ((dirtyFlags & 0x7L) != 0) {

                // read vm.checkEnable ? vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default : @drawable/ic_add_friend_check_false
                vmCheckEnableDrawableItemFriendsChoiceContextGetDrawableR_drawable_ic_add_friend_check_falseVmCheckEnableVmCheckDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault = ((vmCheckEnable) ? (vmCheckEnableVmCheckDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault) : (AppCompatResources.getDrawable(itemFriendsChoice.getContext(), R.drawable.ic_add_friend_check_false)));
        }
        // The letter and name views are written only on a model swap or full invalidation, never
        // on a bare check change.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMembersLetter, vmLetterGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, vmNameGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same 0x7 mask as the drawable computation, so the image is rewritten on every
            // cause that recomputed it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemFriendsChoice, vmCheckEnableDrawableItemFriendsChoiceContextGetDrawableR_drawable_ic_add_friend_check_falseVmCheckEnableVmCheckDrawableItemFriendsChoiceAndroidDrawableIcAddFriendCheckItemFriendsChoiceAndroidDrawableIcAddFriendDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.check
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.checkEnable is false
        flag 4 (0x10L): vm.checkEnable is true
        flag 5 (0x20L): vm.check is false
        flag 6 (0x40L): vm.check is true
    flag mapping end*/
}
