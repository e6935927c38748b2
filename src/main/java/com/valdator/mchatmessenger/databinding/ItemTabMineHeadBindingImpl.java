/*
 * Binds the mine-tab user header to a UserInfoVm: the avatar through
 * ImgBindingAdapter.loadHeadThumb, and the nickname and user id as text. The vm is observed in
 * slot 0. onChangeVm turns each reported property id into its own dirty bit, so executeBindings
 * redoes only the views that depend on that property. setVm sets 0x1 and invalidateAll sets 0x20,
 * and both refresh every view. mDirtyFlags is shared between setter threads and the binding pass,
 * and it is touched only under synchronized(this).
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.UserInfoVm;

/**
 * Declares no view fields of its own. The container, avatar and text views are passed to the super
 * constructor, and this class writes through them.
 */
public class ItemTabMineHeadBindingImpl extends ItemTabMineHeadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the privilege frame has no expression, so it alone is listed, in slot 4. Slots 0 to
        // 3 hold the layout, its two texts and the avatar.
        sViewsWithIds.put(R.id.ll_user_privilege, 4);
    }

    public ItemTabMineHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTabMineHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the vm, which sits in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[4]
                , (com.teltano.bxlib.widget.CircleImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.userInfoHead.setTag(null);
        // The root layout gets the string tag "af_title", while the other bound views have their
        // tags cleared to null.
        this.userInfoLayout.setTag("af_title");
        this.userInfoNickname.setTag(null);
        this.userInfoUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x20 is in every mask in executeBindings, so all three
            // views are rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is due. That includes the all-ones start value, which
            // invalidateAll in the constructor replaces with 0x20.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell the variable does not belong to this
        // layout.
        if (149 == variableId) {
            setVm((UserInfoVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable UserInfoVm vm) {
        // Moves observer slot 0 to the new vm, so its property changes reach onFieldChange with
        // localFieldId 0. This must match the count of 1 passed to the super constructor.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 149 is the same id that setVariable routes to setVm.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            return onChangeVm((UserInfoVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(UserInfoVm vm, int fieldId) {
        // Field id 0 means the whole object changed. It sets the same flag as a new vm, so every view
        // refreshes. Ids not listed return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // Id 89 sets 0x2, which appears only in the nickname mask 0x23.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 145) {
            // Id 145 sets 0x4, which appears only in the user id mask 0x25.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // Ids 57 and 56 set 0x8 and 0x10, which both appear only in the head mask 0x39. Either
            // change reloads the avatar using both head values.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while views are
            // being written sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. A view whose mask is missed is not touched at all, and a
        // view that is written while vm is null receives null.
        java.lang.String vmUserId = null;
        java.lang.String vmNickName = null;
        Drawable vmHeadDrawable = null;
        java.lang.String vmHead = null;
        com.valdator.mchatmessenger.vm.UserInfoVm vm = mVm;

        // Each mask is the view's own flags plus 0x1 (new vm) and 0x20 (invalidateAll). For example,
        // the head mask 0x39 is 0x1|0x8|0x10|0x20, so a nickname-only change (0x2) skips the head
        // reload.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                // With a null vm the values stay null and are still written, so the views are
                // cleared rather than keeping old data.
                if (vm != null) {
                    // read vm.headDrawable
                    vmHeadDrawable = vm.getHeadDrawable();
                    // read vm.head
                    vmHead = vm.getHead();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (vm != null) {
                    // read vm.userId
                    vmUserId = vm.getUserId();
                }
            }
        }
        // Example: the vm reports only id 57, so dirtyFlags is 0x8. 0x8 & 0x39 is nonzero, so the
        // avatar reloads. 0x8 & 0x23 and 0x8 & 0x25 are both zero, so neither text view is
        // written.
        if ((dirtyFlags & 0x39L) != 0) {
            ImgBindingAdapter.loadHeadThumb(this.userInfoHead, vmHead, vmHeadDrawable);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoNickname, vmNickName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoUsername, vmUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
