/*
 * Drives the close-range group entry screen from a CloseRangeGroupVm. Three observed slots feed
 * the dirty bits: slot 0 is vm (0x1), slot 1 is vm.isCommit (0x2), slot 2 is vm.password (0x4),
 * and 0x8 stands for a full rebind. setVm and the change handlers only set bits and request a
 * rebind. executeBindings then takes the bits, re-reads the observables, re-points slots 1 and 2
 * at them, and updates the visibility and the four character boxes. The button forwards clicks to
 * vm.entryGroup(). All dirty-bit writes happen under the object lock.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Generated binding for the activity_close_range_group layout. It shows up to four entered
 * password characters, switches views on vm.isCommit, and routes the button click to
 * vm.entryGroup().
 */
public class ActivityCloseRangeGroupBindingImpl extends ActivityCloseRangeGroupBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title has a mapped id. The other bound views are found by binding tag in slots
        // 0 to 8, which is why the title gets slot 9.
        sViewsWithIds.put(R.id.close_range_title, 9);
    }

    /**
     * Slot 0, the root ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Slot 8, the button that is shown once isCommit is true. Its clicks go to entryGroup.
     */
    @NonNull
    private final android.widget.Button boundButton;

    /**
     * Made once in the constructor with source id 1, and attached on full rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ActivityCloseRangeGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, eight tagged views and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCloseRangeGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: vm, vm.isCommit and vm.password. The arguments follow the superclass
        // parameter order, so bindings[7] (the key input) is passed before bindings[6] (the
        // members list).
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[9]
                );
        this.closeRangeHint.setTag(null);
        this.closeRangeInputKey.setTag(null);
        this.closeRangeMembers.setTag(null);
        this.closeRangeText1.setTag(null);
        this.closeRangeText2.setTag(null);
        this.closeRangeText3.setTag(null);
        this.closeRangeText4.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundButton = (android.widget.Button) bindings[8];
        this.boundButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which runs with bit 0x8, can attach it.
        callback = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR. Bit 0x8 alone already satisfies every mask checked
            // in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not consumed a change yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the id this binding uses for vm. notifyPropertyChanged in setVm uses the same
        // id, and they must stay in step.
        if (149 == variableId) {
            // The cast throws for a non-null object of another type. Null is accepted, and it
            // unregisters and clears vm.
            setVm((com.valdator.mchatmessenger.vm.CloseRangeGroupVm) variable);
        }
        else {
            // Unknown ids are rejected with false rather than an exception, so callers can try
            // several bindings.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.CloseRangeGroupVm Vm) {
        // Registration comes before the field write and the dirty bit. From this point changes
        // on the new vm mark slot 0, and the previous vm is no longer observed.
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
        // localFieldId is the slot number given to updateRegistration, so the cases must match
        // those slots.
        switch (localFieldId) {
            case 0 :
            return onChangeVm((com.valdator.mchatmessenger.vm.CloseRangeGroupVm) object, fieldId);
            case 1 :
            return onChangeVmIsCommit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
            // The cast is unchecked. Slot 2 is registered only with vm.password, in
            // executeBindings.
            return onChangeVmPassword((androidx.databinding.ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.valdator.mchatmessenger.vm.CloseRangeGroupVm Vm, int fieldId) {
        // Only fieldId 0, a change of the whole object, dirties vm. Other property ids on the
        // vm are ignored because only its isCommit and password fields are bound here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsCommit(androidx.databinding.ObservableBoolean VmIsCommit, int fieldId) {
        // fieldId 0 means the boolean's value changed. Bit 0x2 falls in masks 0xf and 0xb but not
        // 0xd, so only visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPassword(androidx.databinding.ObservableArrayList<String> VmPassword, int fieldId) {
        // A change reported for the list as a whole re-renders all four slots.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 falls in masks 0xf and 0xd but not 0xb, so only the character boxes are
                // redone.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A change that arrives while binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0 and keeps that value on any branch this pass
        // skips. The view writes below use the same masks as the branches that compute their
        // values, so a skipped default is never written.
        java.lang.String vmPasswordGet1 = null;
        boolean passwordSizeLessThan3 = false;
        androidx.databinding.ObservableBoolean VmIsCommit = null;
        int passwordSize = 0;
        boolean isCommitGet = false;
        androidx.databinding.ObservableArrayList<String> VmPassword = null;
        java.lang.String vmPasswordGet = null;
        java.lang.String vmPasswordGet2 = null;
        java.lang.String vmPasswordGet3 = null;
        android.graphics.drawable.Drawable text3Drawable = null;
        boolean passwordSizeLessThan4 = false;
        boolean passwordSizeLessThan1 = false;
        int isCommitGetViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable text1Drawable = null;
        int isCommitGetViewVISIBLEViewGONE = 0;
        java.lang.String text1Value = null;
        java.lang.String text2Value = null;
        // mVm is read once, so the whole pass uses a single vm reference.
        com.valdator.mchatmessenger.vm.CloseRangeGroupVm Vm = mVm;
        android.graphics.drawable.Drawable text4Drawable = null;
        java.lang.String text4Value = null;
        boolean passwordSizeLessThan2 = false;
        java.lang.String text3Value = null;
        android.graphics.drawable.Drawable text2Drawable = null;

        // Bits above 0x8 are local branch flags added during this pass. They record which side
        // of each ternary is needed, so a password slot is read only when the list is long
        // enough. For example, get(1) is read only under 0x40, which is set when size >= 2.
        // This keeps every get(n) below size().
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb means vm, vm.isCommit or invalidate-all changed, so visibility must be
            // recomputed.
            if ((dirtyFlags & 0xbL) != 0) {
                if (Vm != null) {
                    // read vm.isCommit
                    VmIsCommit = Vm.isCommit;
                }
                // Re-registers slot 1 even when VmIsCommit is null. After vm is replaced, the
                // old ObservableBoolean then no longer triggers rebinds.
                updateRegistration(1, VmIsCommit);

                if (VmIsCommit != null) {
                    // read vm.isCommit.get()
                    isCommitGet = VmIsCommit.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    // This sets branch bits for the two visibility ternaries: 0x8000 and 0x800000
                    // when committed, 0x4000 and 0x400000 otherwise. The enclosing test already
                    // holds, so the check on the line above always passes.
                    if(isCommitGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // read vm.isCommit.get() ? View.VISIBLE : View.GONE
                isCommitGetViewVISIBLEViewGONE = ((isCommitGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.isCommit.get() ? View.GONE : View.VISIBLE
                isCommitGetViewGONEViewVISIBLE = ((isCommitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd means vm, vm.password or invalidate-all changed, so the four character slots
            // must be recomputed.
            if ((dirtyFlags & 0xdL) != 0) {
                // The list read here is reused by the get(n) reads further down, which run outside
                // this block.
                if (Vm != null) {
                    // read vm.password
                    VmPassword = Vm.password;
                }
                // Slot 2 follows the current password list. A new or null list drops the
                // listener on the previous one.
                updateRegistration(2, VmPassword);

                // A null vm or list gives size 0, so all four slots show the slider drawable
                // with empty text.
                if (VmPassword != null) {
                    // read vm.password.size()
                    passwordSize = VmPassword.size();
                }

                // read vm.password.size() < 3
                passwordSizeLessThan3 = (passwordSize) < (3);
                // read vm.password.size() < 1
                passwordSizeLessThan1 = (passwordSize) < (1);
                // read vm.password.size() < 4
                passwordSizeLessThan4 = (passwordSize) < (4);
                // read vm.password.size() < 2
                passwordSizeLessThan2 = (passwordSize) < (2);
                // Each size comparison selects both a drawable and a text for one box. A pair of
                // branch bits is set per comparison.
                if((dirtyFlags & 0xdL) != 0) {
                    // A size below 3 sets 0x20 and 0x80000. A size of 3 or more sets 0x10, which
                    // later permits get(2).
                    if(passwordSizeLessThan3) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // A size below 1 sets 0x800 and 0x20000. Otherwise 0x400 is set, which permits
                    // get(0).
                    if(passwordSizeLessThan1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // A size below 4 sets 0x200 and 0x200000. Otherwise 0x100 is set, which
                    // permits get(3).
                    if(passwordSizeLessThan4) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // A size below 2 sets 0x80 and 0x2000. Otherwise 0x40 is set, which permits
                    // get(1).
                    if(passwordSizeLessThan2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read vm.password.size() < 3 ? @drawable/icon_rec_slider : null
                text3Drawable = ((passwordSizeLessThan3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(closeRangeText3.getContext(), R.drawable.icon_rec_slider)) : (null));
                // read vm.password.size() < 1 ? @drawable/icon_rec_slider : null
                text1Drawable = ((passwordSizeLessThan1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(closeRangeText1.getContext(), R.drawable.icon_rec_slider)) : (null));
                // read vm.password.size() < 4 ? @drawable/icon_rec_slider : null
                text4Drawable = ((passwordSizeLessThan4) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(closeRangeText4.getContext(), R.drawable.icon_rec_slider)) : (null));
                // read vm.password.size() < 2 ? @drawable/icon_rec_slider : null
                text2Drawable = ((passwordSizeLessThan2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(closeRangeText2.getContext(), R.drawable.icon_rec_slider)) : (null));
            }
        }
        // Slot 2 needs the character only when size >= 2. For example, with size 2, get(0) and
        // get(1) are read, while get(2) and get(3) are skipped.
        if ((dirtyFlags & 0x40L) != 0) {
            // 0x40 is set only in a pass that also loaded VmPassword, so the list here is the one
            // whose size was just checked.
            if (VmPassword != null) {
                // read vm.password.get(1)
                vmPasswordGet1 = VmPassword.get(1);
            }
        }
        // Example with size 3: 0x10 is set and get(2) is read, while 0x100 is not set and get(3)
        // is skipped.
        if ((dirtyFlags & 0x10L) != 0) {
            if (VmPassword != null) {
                // read vm.password.get(2)
                vmPasswordGet2 = VmPassword.get(2);
            }
        }
        // Only a size of 1 or more sets 0x400, so an empty list never reaches get(0).
        if ((dirtyFlags & 0x400L) != 0) {
            if (VmPassword != null) {
                // read vm.password.get(0)
                vmPasswordGet = VmPassword.get(0);
            }
        }
        // Only a list of four or more reaches get(3). Characters beyond index 3 are never shown.
        if ((dirtyFlags & 0x100L) != 0) {
            if (VmPassword != null) {
                // read vm.password.get(3)
                vmPasswordGet3 = VmPassword.get(3);
            }
        }
        // An empty slot gets null text and the drawable, a filled slot gets its character and
        // no drawable. With size 3, texts 1 to 3 are filled and text 4 shows the icon.
        if ((dirtyFlags & 0xdL) != 0) {
            // read vm.password.size() < 3 ? null : vm.password.get(2)
            text3Value = ((passwordSizeLessThan3) ? (((java.lang.String)null)) : (vmPasswordGet2));
            // read vm.password.size() < 2 ? null : vm.password.get(1)
            text2Value = ((passwordSizeLessThan2) ? (((java.lang.String)null)) : (vmPasswordGet1));
            // read vm.password.size() < 4 ? null : vm.password.get(3)
            text4Value = ((passwordSizeLessThan4) ? (((java.lang.String)null)) : (vmPasswordGet3));
            // read vm.password.size() < 1 ? null : vm.password.get(0)
            text1Value = ((passwordSizeLessThan1) ? (((java.lang.String)null)) : (vmPasswordGet));
        }
        // isCommit true hides the hint and key input and shows the members list and button.
        // false does the reverse.
        if ((dirtyFlags & 0xbL) != 0) {
            // A null vm or isCommit leaves isCommitGet false, so on that path the hint and key
            // input show and the members list and button are hidden.
            this.closeRangeHint.setVisibility(isCommitGetViewGONEViewVISIBLE);
            this.closeRangeInputKey.setVisibility(isCommitGetViewGONEViewVISIBLE);
            this.closeRangeMembers.setVisibility(isCommitGetViewVISIBLEViewGONE);
            this.boundButton.setVisibility(isCommitGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each box gets its drawable and text in the same pass, loaded from that box's own
            // context. For example, with size 1, box 1 shows its character with no icon, and boxes
            // 2 to 4 show the icon with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText1, text1Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText1, text1Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText2, text2Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText2, text2Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText3, text3Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText3, text3Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.closeRangeText4, text4Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeRangeText4, text4Value);
        }
        // The click callback never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.boundButton.setOnClickListener(callback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.valdator.mchatmessenger.vm.CloseRangeGroupVm Vm = mVm;

        // Clicks are dropped while no vm is set.
        vmJavaLangObjectNull = (Vm) != (null);
        if (vmJavaLangObjectNull) {
            // sourceId is not checked, since 1 is the only callback this binding creates.
            Vm.entryGroup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
