/*
 * Keeps one mention-picker row in step with two observed objects: the shared ObservableBoolean
 * multi-select switch in slot 0 and the row's AtUserBean in slot 1. Setters and change callbacks
 * OR bits into mDirtyFlags under synchronized(this) and then request a rebind. executeBindings
 * takes a snapshot of the bits and recomputes only the values whose masks they hit. Each setter
 * registers its object first, so later changes to that object arrive through onFieldChange without
 * any further setter call.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AtUserBean;

/**
 * Binds a member row: the check icon shows only while multi-select is on and follows vm.isCheck(),
 * and the name shows vm.getNickname(). Dirty bits: 0x1 isMultiOpen, 0x2 vm, 0x4 vm check state,
 * 0x8 vm nickname, 0x10 full refresh.
 */
public class ItemUserBindingImpl extends ItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar has no expression. Slot 0 is the root row, slot 1 the check icon and
        // slot 2 the name.
        sViewsWithIds.put(R.id.item_user_head, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, covering indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes isMultiOpen and slot 1 the vm.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.itemUserCheck.setTag(null);
        this.itemUserNickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks (0x11, 0x16 and 0x1a), so every view is rewritten. It
                // replaces the all-ones start value before the first pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64 selects isMultiOpen and 149 selects the vm. Any other id returns false and stores
        // nothing.
        if (64 == variableId) {
            setIsMultiOpen((ObservableBoolean) variable);
        }
        else if (149 == variableId) {
            setVm((AtUserBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsMultiOpen(@Nullable ObservableBoolean IsMultiOpen) {
        // Moves slot 0 to the new switch and drops the old one, so toggling a replaced switch no
        // longer reaches this row.
        updateRegistration(0, IsMultiOpen);
        this.mIsMultiOpen = IsMultiOpen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable AtUserBean Vm) {
        // Slot 1 follows the vm, and its property changes come back through onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index picks the handler. The casts rely on slot 0 always holding the switch and
        // slot 1 always holding the vm.
        switch (localFieldId) {
            case 0 :
                return onChangeIsMultiOpen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((AtUserBean) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableBoolean reports a new value with field id 0, so that is the only id handled
     * here.
     */
    private boolean onChangeIsMultiOpen(ObservableBoolean IsMultiOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(AtUserBean Vm, int fieldId) {
        // 0 is the whole object, 20 its check state and 90 its nickname.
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
        else if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        ObservableBoolean isMultiOpen = mIsMultiOpen;
        AtUserBean vm = mVm;
        // With these defaults, an unset switch hides the icon, an unset vm shows the unchecked
        // drawable, and an unset vm clears the name.
        boolean isMultiOpenGet = false;
        int itemUserCheckVisibility = 0;
        boolean vmCheck = false;
        Drawable vmCheckDrawable = null;
        String vmNickname = null;

        // The check icon is GONE (8) while multi-select is off or unset.
        if ((dirtyFlags & 0x11L) != 0) {
            if (isMultiOpen != null) {
                // read isMultiOpen.get()
                isMultiOpenGet = isMultiOpen.get();
            }
            // Example: isMultiOpen flips to true, so dirtyFlags is 0x1. 0x1 & 0x11 is nonzero, so
            // the visibility becomes VISIBLE. 0x1 & 0x16 and 0x1 & 0x1a are zero, so the drawable
            // and the name are left alone.
            itemUserCheckVisibility = isMultiOpenGet ? View.VISIBLE : View.GONE;
        }
        // Mask 0x16 combines vm, vm check state and full refresh. On each such pass the drawable
        // is looked up again using the icon's own context.
        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                // read vm.isCheck()
                vmCheck = vm.isCheck();
            }
            // read vm.isCheck() ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
            vmCheckDrawable = vmCheck
                    ? AppCompatResources.getDrawable(itemUserCheck.getContext(), R.drawable.ic_add_friend_check)
                    : AppCompatResources.getDrawable(itemUserCheck.getContext(), R.drawable.ic_add_friend_default);
        }
        // Mask 0x1a combines vm, nickname and full refresh, so a change to the check state alone
        // leaves the name untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (vm != null) {
                // read vm.getNickname()
                vmNickname = vm.getNickname();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // The image and the visibility are driven by separate masks, so a hidden icon still
            // receives its current check image.
            ImageViewBindingAdapter.setImageDrawable(this.itemUserCheck, vmCheckDrawable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.itemUserCheck.setVisibility(itemUserCheckVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.itemUserNickname, vmNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMultiOpen
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.check
        flag 3 (0x8L): vm.nickname
        flag 4 (0x10L): null
    flag mapping end*/
}
