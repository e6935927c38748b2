/*
 * Binds a DownFileVm to a download screen. The file name fills the title bar and a text view, and
 * a progress bar tracks currentSize against fileMaxSize. An integer state decides which of three
 * buttons and a progress row are visible. setVm and the change callbacks only set bits in
 * mDirtyFlags under the instance lock and request a rebind; executeBindings later takes and clears
 * those bits in one locked step and pushes only the values whose bits are set. The vm, its state
 * and its currentSize each occupy an observer slot (0, 1, 2), and a click on the image view calls
 * back into the vm to cancel by msgId.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;

/**
 * Implements the callback Listener so the single OnClickListener built in the constructor routes
 * its clicks to _internalCallbackOnClick.
 */
public class ActivityDownFileBindingImpl extends ActivityDownFileBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts and no views that are bound by id alone, so both tables
     * handed to mapBindings are null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Bit set of pending work: 0x1 means the vm was replaced or fully changed, 0x2 means vm.state
     * changed, 0x4 means vm.currentSize changed and 0x8 means a full invalidate. It starts at -1
     * so hasPendingBindings is already true before the constructor's invalidateAll narrows it to
     * 0x8. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityDownFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's nine bound views into an array indexed 0 to 8, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDownFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used with updateRegistration: the vm, vm.state and
        // vm.currentSize. Slot 1 of the bindings array is the title bar, which the base class
        // keeps as fileTitle.
        super(bindingComponent, root, 3
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            );
        // The tags carried the layout markers that mapBindings matched; once each view is cast,
        // the tags are reset to null.
        this.fileTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback16 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x8 lies in every mask that
                // executeBindings tests (0xf, 0x9, 0xb, 0xd and 0x8), so this one bit refreshes
                // every view and also attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not applied.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.DownFileVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.DownFileVm Vm) {
        // Slot 0 now watches the new vm, so its whole-object change events arrive in onFieldChange
        // as localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in masks 0x9, 0xb and 0xd, so a new vm refreshes the name, the maximum
            // size, the state-driven views and the progress together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is the vm, 1 its state
        // and 2 its currentSize. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.DownFileVm) object, fieldId);
            case 1 :
                return onChangeVmState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmCurrentSize((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.DownFileVm Vm, int fieldId) {
        // Only a whole-object change (BR._all) is tracked. Notifications for a single property of
        // the vm return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.databinding.ObservableInt VmState, int fieldId) {
        // ObservableInt.set reports its change as BR._all, so every state change lands here and
        // marks 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentSize(androidx.databinding.ObservableInt VmCurrentSize, int fieldId) {
        // Bit 0x4 feeds only mask 0xd, so a progress tick updates just the progress bar and leaves
        // the name and state views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared under the lock. A change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once without the lock. If it is null, the name stays null and both the
        // maximum size and the state read as 0.
        com.valdator.mchatmessenger.vm.DownFileVm vm = mVm;
        java.lang.String vmFileName = null;
        int vmFileMaxSize = 0;
        androidx.databinding.ObservableInt vmState = null;
        int vmStateGetValue = 0;
        boolean vmStateIsFinished = false;
        boolean vmStateIsNotDown = false;
        boolean vmStateIsDown = false;
        boolean vmStateIsPaused = false;
        boolean vmStateIsNotFinished = false;
        boolean vmStateIsNotPaused = false;
        boolean vmStateIsDownOrVmStateIsPaused = false;
        boolean vmStateIsNotDownAndVmStateIsNotFinished = false;
        boolean vmStateIsNotDownAndVmStateIsNotFinishedAndVmStateIsNotPaused = false;
        boolean vmStateIsDownOrVmStateIsPausedAndVmStateIsNotFinished = false;
        int vmStateIsFinishedViewVISIBLEViewGONE = 0;
        int vmStateIsDownOrVmStateIsPausedViewVISIBLEViewGONE = 0;
        int vmStateIsNotDownAndVmStateIsNotFinishedAndVmStateIsNotPausedViewVISIBLEViewGONE = 0;
        int vmStateIsDownOrVmStateIsPausedAndVmStateIsNotFinishedViewVISIBLEViewGONE = 0;
        java.lang.String vmStateIsPausedContinueDownPauseDown = null;
        androidx.databinding.ObservableInt vmCurrentSize = null;
        int vmCurrentSizeGetValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on a new vm or a full invalidate; the name and maximum size have no observable
            // of their own.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        // read vm.fileName
                        vmFileName = vm.fileName;
                        // read vm.fileMaxSize
                        vmFileMaxSize = vm.fileMaxSize;
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                        if (vm != null) {
                            // read vm.state
                            vmState = vm.state;
                        }
                        // Re-registers slot 1 on each state-related pass, so the listener follows
                        // a different ObservableInt if the vm now holds one.
                        updateRegistration(1, vmState);


                        if (vmState != null) {
                            // read vm.state.get()
                            vmStateGetValue = vmState.get();
                        }


                        // read vm.state.get() == 3
                        vmStateIsFinished = (vmStateGetValue) == (3);
                        // read vm.state.get() != 1
                        vmStateIsNotDown = (vmStateGetValue) != (1);
                        // read vm.state.get() == 1
                        vmStateIsDown = (vmStateGetValue) == (1);
                        // read vm.state.get() == 2
                        vmStateIsPaused = (vmStateGetValue) == (2);
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmStateIsFinished) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    // 0x80 marks state != 1. Only in that case does the && below need its second
                    // operand, state != 3, so that test is computed only then.
                    if(vmStateIsNotDown) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmStateIsDown) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmStateIsPaused) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read vm.state.get() == 3 ? View.VISIBLE : View.GONE
                    vmStateIsFinishedViewVISIBLEViewGONE = ((vmStateIsFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.state.get() == 2 ? @string/downFileActivity_layout_continue_down : @string/downFileActivity_layout_pause_down
                    vmStateIsPausedContinueDownPauseDown = mboundView7.getResources().getString((vmStateIsPaused) ? (R.string.downFileActivity_layout_continue_down) : (R.string.downFileActivity_layout_pause_down));
            }
            // Progress path: bit 0x4 on its own reaches this block without touching the name or
            // the state views.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.currentSize
                        vmCurrentSize = vm.currentSize;
                    }
                    // Re-registers slot 2 so that progress updates keep arriving from the vm's
                    // current currentSize object.
                    updateRegistration(2, vmCurrentSize);


                    if (vmCurrentSize != null) {
                        // read vm.currentSize.get()
                        vmCurrentSizeGetValue = vmCurrentSize.get();
                    }
            }
        }
        // Computes the right-hand side of (state != 1) && (state != 3). For state 3, 0x80 is set
        // and the result is false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read vm.state.get() != 3
                vmStateIsNotFinished = (vmStateGetValue) != (3);
        }
        // Down-or-paused is state 1 or state 2. When true it sets 0x200000, which gates the state
        // != 3 test used by the && two steps below.
        if ((dirtyFlags & 0xbL) != 0) {

                // read (vm.state.get() == 1) || (vm.state.get() == 2)
                vmStateIsDownOrVmStateIsPaused = ((vmStateIsDown) ? (true) : (vmStateIsPaused));
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateIsDownOrVmStateIsPaused) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000L;
                }
            }
                // read ((vm.state.get() == 1) || (vm.state.get() == 2)) ? View.VISIBLE : View.GONE
                vmStateIsDownOrVmStateIsPausedViewVISIBLEViewGONE = ((vmStateIsDownOrVmStateIsPaused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This is state != 1 && state != 3. When true it sets 0x80000, the only case that needs
        // the state != 2 test.
        if ((dirtyFlags & 0xbL) != 0) {

                // read (vm.state.get() != 1) && (vm.state.get() != 3)
                vmStateIsNotDownAndVmStateIsNotFinished = ((vmStateIsNotDown) ? (vmStateIsNotFinished) : (false));
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateIsNotDownAndVmStateIsNotFinished) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Computes state != 3 again for the down-or-paused branch. It yields the same value
        // whenever both paths run.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read vm.state.get() != 3
                vmStateIsNotFinished = (vmStateGetValue) != (3);
        }
        // Reached only when state is neither 1 nor 3, so the three-way && below gets its last
        // operand only when the first two hold.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read vm.state.get() != 2
                vmStateIsNotPaused = (vmStateGetValue) != (2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read ((vm.state.get() != 1) && (vm.state.get() != 3)) && (vm.state.get() != 2)
                vmStateIsNotDownAndVmStateIsNotFinishedAndVmStateIsNotPaused = ((vmStateIsNotDownAndVmStateIsNotFinished) ? (vmStateIsNotPaused) : (false));
                // read ((vm.state.get() == 1) || (vm.state.get() == 2)) && (vm.state.get() != 3)
                vmStateIsDownOrVmStateIsPausedAndVmStateIsNotFinished = ((vmStateIsDownOrVmStateIsPaused) ? (vmStateIsNotFinished) : (false));
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateIsNotDownAndVmStateIsNotFinishedAndVmStateIsNotPaused) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStateIsDownOrVmStateIsPausedAndVmStateIsNotFinished) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // For state 0, which is also the value when the vm or its state is null, the state
                // is neither down, paused nor finished. mboundView6 is VISIBLE and the other three
                // state views are GONE.
                vmStateIsNotDownAndVmStateIsNotFinishedAndVmStateIsNotPausedViewVISIBLEViewGONE = ((vmStateIsNotDownAndVmStateIsNotFinishedAndVmStateIsNotPaused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // For state 2, down-or-paused and not-finished are both true, so mboundView7 shows
                // with the continue-down text and mboundView3 shows. not-paused is false, so
                // mboundView6 and mboundView8 are GONE.
                vmStateIsDownOrVmStateIsPausedAndVmStateIsNotFinishedViewVISIBLEViewGONE = ((vmStateIsDownOrVmStateIsPausedAndVmStateIsNotFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Name and maximum size are pushed only on 0x1 or 0x8, matching the block that read them.
        if ((dirtyFlags & 0x9L) != 0) {

                // read vm.fileName
                this.fileTitle.setMidText(vmFileName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmFileName);
                // read vm.fileMaxSize
                this.mboundView4.setMax(vmFileMaxSize);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The progress row is visible for state 1 or 2 and GONE for any other value.
            this.mboundView3.setVisibility(vmStateIsDownOrVmStateIsPausedViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmStateIsNotDownAndVmStateIsNotFinishedAndVmStateIsNotPausedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmStateIsPausedContinueDownPauseDown);
            // Visible for state 1 or 2. Its text is the continue-down string when the state is 2
            // and the pause-down string otherwise.
            this.mboundView7.setVisibility(vmStateIsDownOrVmStateIsPausedAndVmStateIsNotFinishedViewVISIBLEViewGONE);
            // Visible only for state 3. For example, with state 3 mboundView3, mboundView6 and
            // mboundView7 are all GONE.
            this.mboundView8.setVisibility(vmStateIsFinishedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Sets progress against the maximum that the 0x9 path set with setMax.
            this.mboundView4.setProgress(vmCurrentSizeGetValue);
        }
        // Runs only on a full invalidate. The listener object is final, so attaching it once is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.valdator.mchatmessenger.vm.DownFileVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The null test guards the only action, so with no vm a click does nothing. sourceId is
        // not read, because id 1 is the only callback here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // msgId is read from the same local vm, so cancel always receives that vm's own id.
            vm.cancel(vm.msgId);
        }
    }


}
