/*
 * Binds a UserInfoVm to the profile row: a round head image, a nickname and a user id text. setVm
 * and onChangeVm record which view-model properties changed as bits in mDirtyFlags.
 * executeBindings reads and clears those bits under the lock, then re-reads only the matching
 * getters and updates only the matching views. Only the view model is observed, in slot 0. Besides
 * setVm and invalidateAll, its property notifications are therefore the only thing that triggers a
 * rebind.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class LayoutMineInfoBindingImpl extends LayoutMineInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // go and icon have ids but no bound expressions, so they are found by id at indices 4 and
        // 5 and their tags are left untouched.
        sViewsWithIds.put(R.id.go, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }

    public LayoutMineInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root RelativeLayout at 0, head, nickname and user id at 1 to 3, then go and
        // icon at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMineInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.relMineInfo.setTag(null);
        this.userInfoHead.setTag(null);
        this.userInfoNickname.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x20, which is part of all three view masks, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is also the id passed to notifyPropertyChanged for vm. Other ids return false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.UserInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.UserInfoVm Vm) {
        // Moves observation slot 0 to the new view model, or drops it on null, so the old model's
        // notifications stop reaching this binding.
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
                return onChangeVm((com.valdator.mchatmessenger.vm.UserInfoVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.UserInfoVm Vm, int fieldId) {
        // fieldId 0 is a whole-object change. 57 and 56 set the two head bits, 89 sets the
        // nickname bit and 145 the user id bit, matching the flag mapping below. Unknown fields
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 145) {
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
            // Snapshot and clear under the lock, so changes made during this pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNickName = null;
        android.graphics.drawable.Drawable vmHeadDrawable = null;
        com.valdator.mchatmessenger.vm.UserInfoVm vm = mVm;
        java.lang.String vmHead = null;
        java.lang.String vmUserId = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 combines invalidate-all, nickName and vm. For example, a nickName notification
            // (fieldId 89) sets only 0x8, so this branch and the nickname view run while the head
            // and user id are skipped.
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (vm != null) {
                        // read vm.nickName
                        vmNickName = vm.getNickName();
                    }
            }

            // 0x27 covers both head bits, so a change to either head or headDrawable re-reads both
            // and passes them together to loadHeadThumb.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (vm != null) {
                        // read vm.headDrawable
                        vmHeadDrawable = vm.getHeadDrawable();
                        // read vm.head
                        vmHead = vm.getHead();
                    }
            }

            // 0x31 combines invalidate-all (0x20), userId (0x10) and vm (0x1).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.userId
                        vmUserId = vm.getUserId();
                    }
            }
        }

        // With a null vm every value stays null, and the views are bound with those nulls.
        if ((dirtyFlags & 0x27L) != 0) {

            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.userInfoHead, vmHead, vmHeadDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoNickname, vmNickName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, vmUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1, 2 (0x2L, 0x4L): vm.head, vm.headDrawable
        flag 3 (0x8L): vm.nickName
        flag 4 (0x10L): vm.userId
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
