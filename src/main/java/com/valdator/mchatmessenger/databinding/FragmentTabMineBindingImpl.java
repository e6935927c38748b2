/*
 * Concrete binding for fragment_tab_mine that forwards its one variable, the MyInfoVm, into the
 * included head binding. Setting the model, or a change notification from it, raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and passes the model to fragmentTabHead.setVm when the model bit or the invalidate-all bit
 * is set. The head binding also receives this binding's lifecycle owner and invalidation.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class FragmentTabMineBindingImpl extends FragmentTabMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The included item_tab_mine_head sits inside the view in slot 1, and
        // its own binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_tab_mine_head"},
            new int[] {2},
            new int[] {R.layout.item_tab_mine_head});
        sViewsWithIds = new SparseIntArray();
        // The list view has only an id and no expressions, so it is found by that id and stored in
        // slot 3.
        sViewsWithIds.put(R.id.fragment_tab_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTabMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTabMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the model and 1 for the head
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.valdator.mchatmessenger.databinding.ItemTabMineHeadBinding) bindings[2]
            , (android.widget.ListView) bindings[3]
            );
        setContainedBinding(this.fragmentTabHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4 alone suffices because executeBindings tests
                // mask 0x5, which covers the model and invalidate all.
                mDirtyFlags = 0x4L;
        }
        fragmentTabHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentTabHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 149 is handled. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.MyInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.MyInfoVm Vm) {
        // Moves the change listener from the old model to the new one at local field 0 before the
        // field is replaced. A null model simply leaves nothing registered.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentTabHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.MyInfoVm) object, fieldId);
            case 1 :
                return onChangeFragmentTabHead((com.valdator.mchatmessenger.databinding.ItemTabMineHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.MyInfoVm Vm, int fieldId) {
        // Only fieldId 0 marks the model dirty. Notifications for any other field id return false
        // and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentTabHead(com.valdator.mchatmessenger.databinding.ItemTabMineHeadBinding FragmentTabHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside mask 0x5, so a head change does not push the model
                    // again. The head is still executed at the end of executeBindings.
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
            // The flags are copied and cleared under the lock, so flags raised while the views
            // update count toward the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.MyInfoVm Vm = mVm;

        // Example: after setVm the flags are 0x1, and 0x1 & 0x5 is nonzero, so the head gets the
        // model. After only a head change the flags are 0x2, and 0x2 & 0x5 is 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                fragmentTabHead.setVm(Vm);
        }
        executeBindingsOn(fragmentTabHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): fragmentTabHead
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
