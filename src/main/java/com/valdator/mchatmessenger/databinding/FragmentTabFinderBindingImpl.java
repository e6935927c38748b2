/*
 * Keeps the finder tab's moment notice badge in step with a FinderVm. Setting the vm, or a change
 * the vm reports, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads the
 * vm's moment notice count and writes it to fragmentFinderNoticeCount as both text and visibility.
 * Views are located once in the constructor through mapBindings and sViewsWithIds and handed to
 * the superclass. mDirtyFlags is only touched under the object's lock, and executeBindings clears
 * it before reading the vm, so a change that arrives mid-bind schedules another pass instead of
 * being lost.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.FinderVm;

public class FragmentTabFinderBindingImpl extends FragmentTabFinderBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_finder_title, 2);
        sViewsWithIds.put(R.id.fragment_finder_moments_layout, 3);
        sViewsWithIds.put(R.id.fragment_finder_moments_icon, 4);
        sViewsWithIds.put(R.id.fragment_finder_moments, 5);
        sViewsWithIds.put(R.id.fragment_finder_moments_more, 6);
        sViewsWithIds.put(R.id.fragment_finder_facetoface, 7);
        sViewsWithIds.put(R.id.fragment_finder_circle, 8);
        sViewsWithIds.put(R.id.fragment_finder_scan, 9);
        sViewsWithIds.put(R.id.fragment_finder_scan_icon, 10);
    }

    public FragmentTabFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is one past the highest slot in use (10); a view added with a
        // larger slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTabFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed slot, slot 0, which setVm fills with
        // the vm; each cast must match the view's class in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tags on the two dynamically bound views, then tags the root so the binding
        // can be found from it later.
        this.fragmentContactsTitle.setTag(null);
        this.fragmentFinderNoticeCount.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind, so the badge is drawn once even before a vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; with 0x1 (vm replaced) and 0x2 (vm field 83
                // changed) it makes up the 0x7 mask that executeBindings tests.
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
        // Only variable id 149 is accepted and routed to setVm; any other id returns false, so
        // callers can tell the variable does not belong to this layout.
        if (149 == variableId) {
            setVm((FinderVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FinderVm Vm) {
        // Puts the vm in observed slot 0, so its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 149 changed, then requests a rebind, which
        // runs executeBindings later rather than immediately.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FinderVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FinderVm Vm, int fieldId) {
        // Field id 0 sets the same bit as replacing the vm, and field id 83 sets 0x2; returning
        // true tells the base class a rebind is needed, while any other field id returns false and
        // leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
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
        // Takes the pending bits and zeroes them in one locked step, so a change signalled during
        // the rest of the method sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinderVm vm = mVm;
        java.lang.String momentNoticeCountJavaLangStringMomentNoticeCount = null;
        boolean vmMomentNoticeCountInt0 = false;
        int vmMomentNoticeCountInt0ViewVISIBLEViewGONE = 0;
        int vmMomentNoticeCount = 0;

        // Any of the three bits recomputes the whole badge; no bit is checked on its own.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no vm the count stays 0, so the badge text becomes "0" but the badge is
                // hidden.
                if (vm != null) {
                    // read vm.momentNoticeCount
                    vmMomentNoticeCount = vm.getMomentNoticeCount();
                }

                    // read vm.momentNoticeCount > 0
                    vmMomentNoticeCountInt0 = (vmMomentNoticeCount) > (0);
                    // read String.valueOf(vm.momentNoticeCount)
                    momentNoticeCountJavaLangStringMomentNoticeCount = java.lang.String.valueOf(vmMomentNoticeCount);
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmMomentNoticeCountInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read vm.momentNoticeCount > 0 ? View.VISIBLE : View.GONE
                    vmMomentNoticeCountInt0ViewVISIBLEViewGONE = ((vmMomentNoticeCountInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility and text are written under the same mask, so the badge never pairs one
            // pass's text with another pass's visibility.
            this.fragmentFinderNoticeCount.setVisibility(vmMomentNoticeCountInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentFinderNoticeCount, momentNoticeCountJavaLangStringMomentNoticeCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
