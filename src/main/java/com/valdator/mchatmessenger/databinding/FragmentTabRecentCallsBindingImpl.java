/*
 * Binds a RecentCallsVm to the recent-calls tab layout so that one TextView is visible only while
 * the vm's item list is empty. The constructor collects the layout's views into an array by index,
 * with the root at 0, the text at 1 and the title, line and list at 2 to 4. It hands them to the
 * superclass and then marks everything dirty. A change to the vm or to its observable items list
 * sets a bit in mDirtyFlags under the instance lock. executeBindings takes those bits, clears
 * them, reads vm.items again, moves the list listener to that list and recomputes the visibility.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class FragmentTabRecentCallsBindingImpl extends FragmentTabRecentCallsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views listed here are looked up by layout id. Slots 0 and 1 are not listed, and
        // the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recent_calls_title, 2);
        sViewsWithIds.put(R.id.message_line, 3);
        sViewsWithIds.put(R.id.message_list, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentTabRecentCallsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array and matches indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTabRecentCallsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots. Slot 0 holds the vm.items list and slot 1 holds the
        // vm, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.relParent.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass gets through the 0x7 mask and sets the visibility even
        // when no vm has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones starting value with the single
                // bit that stands for everything.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later instead of binding at once.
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
        // Id 149 is the only one routed to setVm. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.RecentCallsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.RecentCallsVm Vm) {
        // Registering slot 1 before storing moves the change listener from the old vm to the new
        // one. Passing null only drops the listener.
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
        // localFieldId is the registration slot. A true result means a dirty bit was set and a
        // rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItems((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemRecentCallsVm>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.RecentCallsVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemRecentCallsVm> VmItems, int fieldId) {
        // Only field id 0, a change to the list as a whole, marks it dirty. Other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.RecentCallsVm Vm, int fieldId) {
        // A notification for the vm with any non-zero field id is ignored here.
        if (fieldId == 0) {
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemRecentCallsVm> vmItems = null;
        com.valdator.mchatmessenger.vm.RecentCallsVm vm = mVm;
        boolean vmItemsEmpty = false;
        int vmItemsCount = 0;
        int vmItemsEmptyViewVISIBLEViewGONE = 0;

        // 0x7 covers items (0x1), vm (0x2) and invalidate-all (0x4). Any one of them recomputes
        // the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                }
                // Slot 0 is registered again on every pass, so a replaced list gets followed. A
                // null vm leaves vmItems null, which drops the old listener.
                updateRegistration(0, vmItems);


                // A null vm or a null list leaves the count at 0, so the empty branch is taken.
                // For example, with no vm set the count is 0, empty is true and the view becomes
                // VISIBLE.
                if (vmItems != null) {
                    // read vm.items.size()
                    vmItemsCount = vmItems.size();
                }


                // read vm.items.empty()
                vmItemsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(vmItemsCount == 0);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmItemsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.items.empty() ? View.VISIBLE : View.GONE
                vmItemsEmptyViewVISIBLEViewGONE = ((vmItemsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a list of 3 items gives count 3, so empty is false and the view becomes
            // GONE.
            this.mboundView1.setVisibility(vmItemsEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.items
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.items.empty() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.items.empty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
