/*
 * Switches two views in activity_voice_introduction between visible and gone according to a
 * SoundRecVm's recState, and passes the same vm into the included layout_sound_recording binding.
 * setVm registers the vm in observer slot 0, and onChangeVm turns its notices into bit 0x1 or 0x2.
 * invalidateAll sets 0x4 and also invalidates the include. executeBindings reads recState once,
 * sets both visibilities, hands the vm down and then runs the include's pass. hasPendingBindings
 * counts the include's pending work too.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SoundRecVm;

/**
 * Binds activity_voice_introduction to a SoundRecVm. Dirty bits: 0x1 means vm was replaced, 0x2
 * means vm's recState changed, 0x4 means everything is invalid. Bits 0x8 to 0x40 only mark which
 * branch the local copy took.
 */
public class ActivityVoiceIntroductionBindingImpl extends ActivityVoiceIntroductionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 covers the root at 0, the text and image views at 1 and 2, and the include at 3.
        // No ids are mapped, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_sound_recording"},
                new int[] {3},
                new int[] {R.layout.layout_sound_recording});
        sViewsWithIds = null;
    }

    @Nullable
    private final LayoutSoundRecordingBinding layoutSoundRecordingBinding;

    @NonNull
    private final TextView textView;

    @NonNull
    private final ImageView imageView;

    public ActivityVoiceIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observer slot that matches case 0 in onFieldChange. The root
        // LinearLayout becomes activityVoiceIntroduction, which is why its tag is cleared just
        // below.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                );
        this.activityVoiceIntroduction.setTag(null);
        this.layoutSoundRecordingBinding = (LayoutSoundRecordingBinding) bindings[3];
        setContainedBinding(this.layoutSoundRecordingBinding);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Replaces rather than ORs. 0x4 already covers the 0x1 and 0x2 work.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so a full rebind reaches its views.
        layoutSoundRecordingBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (layoutSoundRecordingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 149: binding id of the "vm" variable
        if (149 == variableId) {
            // A value of another type makes the cast throw ClassCastException, while null reaches
            // setVm and clears the registration.
            setVm((SoundRecVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SoundRecVm Vm) {
        // Registers as local field 0 before storing, so later changes reach onFieldChange. A null
        // vm drops the previous registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the vm variable (149) as changed to observers of this binding. This happens
        // after bit 0x1 is set and before the rebind is requested.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            return onChangeVm((SoundRecVm) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true asks for a rebind. Other field ids are ignored.
     */
    private boolean onChangeVm(SoundRecVm Vm, int fieldId) {
        // 0: whole object changed, 104: recState changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change arriving mid-pass then sets fresh
        // bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply only when no bit in 0x7 is set, and in that case the visibility
        // calls below are skipped, so the defaults are never applied.
        boolean viewRecStateEqRecState = false;
        int viewRecStateEqRecStateViewVISIBLEViewGONE = 0;
        int viewRecStateEqRecStateViewGONEViewVISIBLE = 0;
        com.valdator.mchatmessenger.vm.SoundRecVm vm = mVm;
        // 0x7 covers a new vm, a recState change or a full invalidate. Any of these recomputes
        // both visibilities.
        if ((0x7L & dirtyFlags) != 0) {
            // read vm.recState
            int vmRecState = 0;
            // A null vm reads as recState 0, so a cleared vm shows the ready layout.
            if (vm != null) {
                vmRecState = vm.getRecState();
            }

            // recState 0 is the ready state
            viewRecStateEqRecState = (vmRecState) == 0;
            if ((0x7L & dirtyFlags) != 0) {
                if (viewRecStateEqRecState) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The two views always take opposite visibility. With recState 0, textView is VISIBLE
            // and imageView GONE. With recState 2, textView is GONE and imageView VISIBLE.
            viewRecStateEqRecStateViewVISIBLEViewGONE = ((viewRecStateEqRecState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Any nonzero recState, such as 1, gives the same result as 2: textView is GONE and
            // imageView is VISIBLE.
            viewRecStateEqRecStateViewGONEViewVISIBLE = ((viewRecStateEqRecState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x5 hands vm to the include only when vm was replaced or all was invalidated. A recState
        // change alone does not.
        if ((0x5L & dirtyFlags) != 0) {
            this.layoutSoundRecordingBinding.setVm(vm);
        }
        if ((0x7L & dirtyFlags) != 0) {
            this.textView.setVisibility(viewRecStateEqRecStateViewVISIBLEViewGONE);
            this.imageView.setVisibility(viewRecStateEqRecStateViewGONEViewVISIBLE);
        }
        // Runs after the include has received vm, so it binds with the current value.
        executeBindingsOn(layoutSoundRecordingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
