/*
 * Keeps the views of layout_sound_recording in step with a SoundRecVm. setVm and the observable
 * callbacks set bits in mDirtyFlags, then requestRebind leads to executeBindings. executeBindings
 * copies and clears those bits and refreshes only the views whose masks intersect them. Four
 * observables are registered as local fields 0 to 3 (vm.playTime, the vm, vm.scale, vm.recTime),
 * matching onFieldChange's cases. Clicks on three views reach _internalCallbackOnClick through
 * OnClickListener objects with source ids 1 to 3. Every method that reads or writes mDirtyFlags
 * does so under synchronized(this).
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Implements the callback Listener so that the three OnClickListener instances built in the
 * constructor can call _internalCallbackOnClick.
 */
public class LayoutSoundRecordingBindingImpl extends LayoutSoundRecordingBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings gets neither an include description nor an id-to-slot
        // table for this layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Holds the scale last passed to esetMatrix; it starts at 0f. Each call receives both this
     * previous value and the new one.
     */
    private float mOldVmScaleGet;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public LayoutSoundRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 4 and 5 become the base-class ImageViews, and the rest fill the mboundView
        // fields of the same index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSoundRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching updateRegistration ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.layoutSoundRecBig.setTag(null);
        this.layoutSoundRecMid.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 select the branch in _internalCallbackOnClick. executeBindings
        // attaches them to mboundView3, mboundView6 and mboundView8.
        mCallback39 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 3);
        // Called last so that the first executeBindings finds every view and callback assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask in executeBindings (0x23, 0x26, 0x32, 0x2a, 0x20).
                // This single bit therefore refreshes all views and attaches the click listeners.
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
        // Only variable id 149 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.SoundRecVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.SoundRecVm Vm) {
        // Registers the new vm as local field 1, so its property changes arrive in onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 appears in masks 0x23, 0x26, 0x32 and 0x2a. A new vm therefore re-reads
            // playTime, scale, recState and recTime and re-registers their observables.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. An unlisted id returns false, so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPlayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.SoundRecVm) object, fieldId);
            case 2 :
                return onChangeVmScale((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeVmRecTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPlayTime(androidx.databinding.ObservableField<java.lang.String> VmPlayTime, int fieldId) {
        // A change reported with field id 0 sets 0x1. Of the masks, only 0x23 holds it, so only
        // mboundView8's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.SoundRecVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScale(androidx.databinding.ObservableFloat VmScale, int fieldId) {
        // 0x4 falls only in mask 0x26, which reruns esetMatrix on both ImageViews.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecTime(androidx.databinding.ObservableField<java.lang.String> VmRecTime, int fieldId) {
        // 0x8 falls only in mask 0x2a, which refreshes mboundView2's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. Bits set by changes during this pass
        // survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPlayTimeGet = null;
        java.lang.String recordingStateText = null;
        java.lang.String recordingPromptText = null;
        android.graphics.drawable.Drawable recordingStateIcon = null;
        // Reading mVm once makes the whole pass use one vm even if setVm runs meanwhile.
        com.valdator.mchatmessenger.vm.SoundRecVm vm = mVm;
        java.lang.String vmRecTimeGet = null;
        int stateTextVisibility = 0;
        int recTimeVisibility = 0;
        int recordingAnimVisibility = 0;
        int recordedViewsVisibility = 0;
        // These defaults apply when the vm or an observable is null: the texts become null and
        // esetMatrix receives a scale of 0f.
        float vmScaleGet = 0f;

        // 0x3f is the union of all six dirty bits, so this skips the reads entirely when nothing
        // is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a recTime change sets only 0x8. Then 0x8 & 0x23 is 0 and this block is
            // skipped, while 0x8 & 0x2a is 0x8 and the recTime block runs.
            if ((dirtyFlags & 0x23L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmPlayTime = null;
                if (vm != null) {
                    vmPlayTime = vm.playTime;
                }
                // Registration is redone on each pass so that a replaced playTime object is
                // observed instead of the old one.
                updateRegistration(0, vmPlayTime);
                if (vmPlayTime != null) {
                    vmPlayTimeGet = vmPlayTime.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                androidx.databinding.ObservableFloat vmScale = null;
                if (vm != null) {
                    vmScale = vm.scale;
                }
                updateRegistration(2, vmScale);
                if (vmScale != null) {
                    vmScaleGet = vmScale.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // With a null vm the state stays 0, so the views show the same result as state 0.
                int vmRecState = 0;
                if (vm != null) {
                    vmRecState = vm.getRecState();
                }
                boolean vmRecStateEqual0 = vmRecState == 0;
                boolean vmRecStateEqual1 = vmRecState == 1;
                boolean vmRecStateEqual2 = vmRecState == 2;
                if(vmRecStateEqual0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                if(vmRecStateEqual2) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                if(vmRecStateEqual1) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }

                // Traced by state: state 0 gives the ready prompt, status text INVISIBLE,
                // mboundView3/8 GONE, and animation GONE. State 1 gives the time prompt, the
                // recording_ing text, the ready icon, time VISIBLE and animation VISIBLE. State 2
                // gives recording_ok, the ok icon, mboundView3/8 VISIBLE, time INVISIBLE and
                // animation GONE. Any other value matches state 1 except that the time is
                // INVISIBLE and the animation is GONE.
                recordingPromptText = ((vmRecStateEqual0) ? (mboundView9.getResources().getString(R.string.ready_recording_prompt)) : (mboundView9.getResources().getString(R.string.recording_time_prompt)));
                stateTextVisibility = (vmRecStateEqual0) ? View.INVISIBLE : View.VISIBLE;
                recordedViewsVisibility = (vmRecStateEqual2) ? View.VISIBLE : View.GONE;
                recordingStateText = ((vmRecStateEqual2) ? (mboundView1.getResources().getString(R.string.recording_ok)) : (mboundView1.getResources().getString(R.string.recording_ing)));
                recordingStateIcon = ((vmRecStateEqual2) ? (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_sound_rec_ok)) : (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_sound_rec_ready)));
                recTimeVisibility = (vmRecStateEqual1) ? View.VISIBLE : View.INVISIBLE;
                recordingAnimVisibility = (vmRecStateEqual1) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmRecTime = null;
                if (vm != null) {
                    vmRecTime = vm.recTime;
                }
                updateRegistration(3, vmRecTime);
                if (vmRecTime != null) {
                    vmRecTimeGet = vmRecTime.get();
                }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Both views receive the same old and new pair. Example: a scale change from 1.2 to
            // 1.5 calls esetMatrix(view, 1.2f, 1.5f) twice.
            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.esetMatrix(this.layoutSoundRecBig, mOldVmScaleGet, vmScaleGet);
            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.esetMatrix(this.layoutSoundRecMid, mOldVmScaleGet, vmScaleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.layoutSoundRecBig.setVisibility(recordingAnimVisibility);
            this.layoutSoundRecMid.setVisibility(recordingAnimVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordingStateText);
            this.mboundView1.setVisibility(stateTextVisibility);
            this.mboundView2.setVisibility(recTimeVisibility);
            // mboundView3 and mboundView8 share one visibility value and also carry click
            // callbacks 1 and 3.
            this.mboundView3.setVisibility(recordedViewsVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, recordingStateIcon);
            this.mboundView8.setVisibility(recordedViewsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, recordingPromptText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmRecTimeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on the 0x20 pass. A new vm needs no reattachment,
            // because each click reads mVm when it happens.
            this.mboundView3.setOnClickListener(mCallback39);
            this.mboundView6.setOnClickListener(mCallback40);
            this.mboundView8.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmPlayTimeGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Stored after both esetMatrix calls, so the next scale change compares against this
            // value.
            mOldVmScaleGet = vmScaleGet;
        }
    }
    /**
     * A null vm or an unknown sourceId makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valdator.mchatmessenger.vm.SoundRecVm vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Source 1 is mboundView3, source 2 is mboundView6, and source 3 is
                    // mboundView8.
                    vm.setRecStateReady();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valdator.mchatmessenger.vm.SoundRecVm vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.clickSend();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valdator.mchatmessenger.vm.SoundRecVm vm = mVm;
                boolean vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.playVoice();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 vm.playTime, 0x2 vm, 0x4 vm.scale, 0x8 vm.recTime, 0x10 vm.recState, 0x20 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
