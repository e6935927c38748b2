/*
 * Concrete binding for the user moments layout. It maps five views and tracks a single
 * UserMomentsVm. On each pass it shows or hides one image and sets the title's middle text from
 * the view model. Bit 0x1 means the view model changed, and 0x2 means full invalidation. Only a
 * new view model, a change reported with field id 0 or invalidateAll marks the binding dirty.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityUserMomentsBindingImpl extends ActivityUserMomentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_user_moments_refresh, 3);
        sViewsWithIds.put(R.id.user_moments_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.ImageView boundView2;

    public ActivityUserMomentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are root, title, image, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserMomentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.cjj.MaterialRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (android.widget.ImageView) bindings[2];
        this.boundView2.setTag(null);
        // Only the tag-mapped views have their tags cleared; the id-mapped refresh layout and list
        // are not.
        this.userMomentsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings
                // includes.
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
        // 149 is the only accepted variable id; any other id returns false and changes nothing.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.UserMomentsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.UserMomentsVm Vm) {
        // Registering slot 0 routes the new view model's notifications to onFieldChange, before
        // mVm is replaced.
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
                return onChangeVm((com.valdator.mchatmessenger.vm.UserMomentsVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.UserMomentsVm Vm, int fieldId) {
        // Only field id 0 dirties the binding; any other property id returns false and schedules
        // no pass.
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
            // Snapshot and clear under the lock, so a change made during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.UserMomentsVm vm = mVm;
        int vmIsSelfViewGONEViewVISIBLE = 0;
        java.lang.String vmNickName = null;
        boolean vmIsSelf = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves nickName null and isSelf false, so the image is hidden
                // and the title's middle text is set to null.
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.nickName;
                    // read vm.isSelf()
                    vmIsSelf = vm.isSelf();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsSelf) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                    // read vm.isSelf() ? View.VISIBLE : View.GONE
                    vmIsSelfViewGONEViewVISIBLE = ((vmIsSelf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // boundView2 is VISIBLE only when isSelf is true. Both views are written together because
        // the same two bits cover both of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.boundView2.setVisibility(vmIsSelfViewGONEViewVISIBLE);
            this.userMomentsTitle.setMidText(vmNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x3L): vm.isSelf() ? View.VISIBLE : View.GONE
        flag 3 (0x4L): vm.isSelf() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
