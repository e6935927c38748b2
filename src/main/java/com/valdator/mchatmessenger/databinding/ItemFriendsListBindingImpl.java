/*
 * Fills one row of a friends list from an ItemFriendVm and a group-mode flag. setVm registers the
 * vm under local field 0 so that whole-object change notifications come back through
 * onFieldChange. setIsSortGroup only stores its flag. Both setters set their dirty bit and request
 * a rebind. executeBindings takes and clears the bits under the lock, then writes the header text
 * and the name text, each only when a bit it depends on is set. setVariable routes the two
 * variable ids to these setters.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemFriendVm;

/**
 * Binds a friend row: the header shows the friend group name in group mode (isSortGroup) and the
 * name's first letter otherwise, and mboundView2 shows vm.name. Dirty bits: 0x1 vm, 0x2
 * isSortGroup, 0x4 full rebind.
 */
public class ItemFriendsListBindingImpl extends ItemFriendsListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the two TextViews bound to expressions, which need no id entry, so the
        // named views start at slot 3 and the count is 8.
        sViewsWithIds.put(R.id.item_friends_container, 3);
        sViewsWithIds.put(R.id.item_friends_choice, 4);
        sViewsWithIds.put(R.id.item_friends_head, 5);
        sViewsWithIds.put(R.id.item_friends_choice_manager, 6);
        sViewsWithIds.put(R.id.item_iv_delete, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemFriendsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFriendsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, the one setVm fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        // The two bound TextViews and the root each have their tag cleared once they are captured.
        this.itemFriendsLetter.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        if (65 == variableId) {
            setIsSortGroup((Boolean) variable);
        }
        else if (149 == variableId) {
            setVm((ItemFriendVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSortGroup(boolean IsSortGroup) {
        // A plain boolean cannot be observed, so unlike setVm nothing is registered here, and only
        // bit 0x2 records the change.
        this.mIsSortGroup = IsSortGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ItemFriendVm Vm) {
        // Registration comes first so the listener moves from the old vm to the new one.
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
                return onChangeVm((ItemFriendVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ItemFriendVm Vm, int fieldId) {
        // Only notifications for field id 0 dirty the row. They set the same bit as setVm, so both
        // text views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        ItemFriendVm vm = mVm;
        boolean isSortGroup = mIsSortGroup;
        String vmName = null;
        String isSortGroupVmFriendGroupNameVmLetter = null;

        // Mask 0x7 covers all three bits, so the header is recomputed on any change. Example: with
        // isSortGroup true and a vm whose getFriendGroupName() returns "Family", the header is
        // "Family". With isSortGroup false and vm.letter "F", it is "F". A null vm leaves the
        // header null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read isSortGroup ? vm.getFriendGroupName() : vm.letter
                isSortGroupVmFriendGroupNameVmLetter = isSortGroup ? vm.getFriendGroupName() : vm.letter;
            }
            // Mask 0x5 leaves out the isSortGroup bit, so switching group mode alone rewrites the
            // header but not the name.
            if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.name;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.itemFriendsLetter, isSortGroupVmFriendGroupNameVmLetter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isSortGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
