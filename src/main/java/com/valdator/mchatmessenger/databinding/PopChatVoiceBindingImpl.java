/*
 * Drives the voice recording popup from a ChatVm.AudioVm: elapsed-time text, microphone and lock
 * icons, the cancel hint's sideways offset, and which controls are shown. It observes five slots,
 * the vm itself (1) and its audioTime (0), translationX (2), preCancelAudio (3) and preLockAudio
 * (4) observables, and each change sets its own dirty bit: 0x1, 0x2, 0x4, 0x8 or 0x10, plus 0x20
 * for vm property 74 and 0x40 for a full invalidation. executeBindings takes and clears those bits
 * under the lock, recomputes only the values whose mask contains a set bit, and writes them to the
 * views. Clicks on chatVoiceCancel and mboundView5 pass through OnClickListener ids 1 and 2 to
 * _internalCallbackOnClick, which calls cancelAudio or sendAudio on the current vm.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.mvvm.ChatVoiceBindingAdapter;
import com.valdator.mchatmessenger.vm.ChatVm;

public class PopChatVoiceBindingImpl extends PopChatVoiceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // chat_voice_up carries no expression, so it is found by id and put at index 8, the last
        // of the nine slots passed to mapBindings.
        sViewsWithIds.put(R.id.chat_voice_up, 8);
    }
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ConstraintLayout mboundView6;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback48;

    public PopChatVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopChatVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            );
        this.chatVoiceCancel.setTag(null);
        this.chatVoiceCancelHint.setTag(null);
        this.chatVoiceImg.setTag(null);
        this.chatVoiceLock.setTag(null);
        this.chatVoiceTime.setTag(null);
        // The root and the two views that have expressions but no public field are kept privately.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 2);
        // Ids 1 and 2 pick the branch in _internalCallbackOnClick: 1 for chatVoiceCancel
        // (cancelAudio), 2 for mboundView5 (sendAudio).
        mCallback48 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask tested in executeBindings, so a full invalidation
                // recomputes every value and reattaches the click listeners.
                mDirtyFlags = 0x40L;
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
        // 149 is also the id that setVm passes to notifyPropertyChanged; other ids are rejected
        // with false.
        if (149 == variableId) {
            setVm((ChatVm.AudioVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChatVm.AudioVm Vm) {
        // Slot 1 watches the vm object itself; its child observables are registered later, in
        // executeBindings, because they are reached through the vm.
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
        switch (localFieldId) {
            case 0 :
                return onChangeVmAudioTime((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVm((ChatVm.AudioVm) object, fieldId);
            case 2 :
                return onChangeVmTranslationX((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeVmPreCancelAudio((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmPreLockAudio((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAudioTime(ObservableInt VmAudioTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An all-properties change (0) sets 0x2, which is in every expression mask; property 74 sets
     * only 0x20, which reaches just the isLockAudio-based results under masks 0x62 and 0x63.
     */
    private boolean onChangeVm(ChatVm.AudioVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the hint-offset mask 0x46 contains.
     */
    private boolean onChangeVmTranslationX(ObservableFloat VmTranslationX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, read only by mask 0x4a for chatVoiceImg's icon.
     */
    private boolean onChangeVmPreCancelAudio(ObservableBoolean VmPreCancelAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, read only by mask 0x52 for chatVoiceLock's icon.
     */
    private boolean onChangeVmPreLockAudio(ObservableBoolean VmPreLockAudio, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets notifications that arrive during this pass leave bits
            // for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        ChatVm.AudioVm vm = mVm;
        ObservableInt vmAudioTime = null;
        int vmAudioTimeGet = 0;
        boolean vmAudioTimePositive = false;
        String vmAudioTimeText = null;
        ObservableFloat vmTranslationX = null;
        float vmTranslationXGet = 0f;
        boolean vmIsLockAudio = false;
        int vmIsLockAudioViewVISIBLEViewGONE = 0;
        int vmIsLockAudioViewGONEViewVISIBLE = 0;
        ObservableBoolean vmPreCancelAudio = null;
        boolean vmPreCancelAudioGet = false;
        Drawable vmPreCancelAudioDrawable = null;
        ObservableBoolean vmPreLockAudio = null;
        boolean vmPreLockAudioGet = false;
        Drawable vmPreLockAudioDrawable = null;
        boolean vmNotLockAudio = false;
        int mboundView6Visibility = 0;

        // 0x7f covers all seven input bits; the bits above it are set only inside this method, to
        // record which branches were taken.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x63 covers everything that affects the time text or mboundView6's visibility: full
            // invalidation, vm replaced, vm property 74, or a new audioTime value.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (vm != null) {
                        // read vm.audioTime
                        vmAudioTime = vm.audioTime;
                    }
                    // Re-registers slot 0 on the current audioTime, so a replaced vm moves the
                    // listener to its own observable; a null vm or field leaves nothing observed
                    // in that slot.
                    updateRegistration(0, vmAudioTime);

                    if (vmAudioTime != null) {
                        // read vm.audioTime.get()
                        vmAudioTimeGet = vmAudioTime.get();
                    }

                    // Property 74 alone (0x20) does not reformat the text, since the text depends
                    // only on the time value.
                    if ((dirtyFlags & 0x43L) != 0) {
                        // read ChatVoiceBindingAdapter.getAudioTime(vm.audioTime.get())
                        vmAudioTimeText = ChatVoiceBindingAdapter.getAudioTime(vmAudioTimeGet);
                    }

                    // read vm.audioTime.get() > 0
                    vmAudioTimePositive = vmAudioTimeGet > 0;
                    // Example: audioTime 5 sets 0x1000, which later lets isLockAudio decide
                    // mboundView6's visibility; audioTime 0 or below sets 0x800, and that view
                    // becomes INVISIBLE.
                    if(vmAudioTimePositive) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
            // Read whenever the hint offset may change; with a null vm or field the offset is 0.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (vm != null) {
                        // read vm.translationX
                        vmTranslationX = vm.translationX;
                    }
                    updateRegistration(2, vmTranslationX);

                    if (vmTranslationX != null) {
                        // read vm.translationX.get()
                        vmTranslationXGet = vmTranslationX.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.isLockAudio()
                        vmIsLockAudio = vm.isLockAudio();
                    }
                    // Locked shows chatVoiceCancel and mboundView5 and hides chatVoiceCancelHint
                    // with GONE; unlocked does the reverse.
                    if(vmIsLockAudio) {
                            dirtyFlags |= 0x100L | 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x2000L;
                    }

                    // read vm.isLockAudio() ? View.VISIBLE : View.GONE
                    vmIsLockAudioViewVISIBLEViewGONE = ((vmIsLockAudio) ? (View.VISIBLE) : (View.GONE));
                    // read vm.isLockAudio() ? View.GONE : View.VISIBLE
                    vmIsLockAudioViewGONEViewVISIBLE = ((vmIsLockAudio) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (vm != null) {
                        // read vm.preCancelAudio
                        vmPreCancelAudio = vm.preCancelAudio;
                    }
                    updateRegistration(3, vmPreCancelAudio);

                    if (vmPreCancelAudio != null) {
                        // read vm.preCancelAudio.get()
                        vmPreCancelAudioGet = vmPreCancelAudio.get();
                    }
                    // true selects icon_reclaim and false selects icon_microphone, loaded with
                    // chatVoiceImg's context; a null vm or observable counts as false.
                    if(vmPreCancelAudioGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }

                    // read vm.preCancelAudio.get() ? R.drawable.icon_reclaim : R.drawable.icon_microphone
                    vmPreCancelAudioDrawable = AppCompatResources.getDrawable(chatVoiceImg.getContext(), (vmPreCancelAudioGet) ? (R.drawable.icon_reclaim) : (R.drawable.icon_microphone));
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.preLockAudio
                        vmPreLockAudio = vm.preLockAudio;
                    }
                    updateRegistration(4, vmPreLockAudio);

                    if (vmPreLockAudio != null) {
                        // read vm.preLockAudio.get()
                        vmPreLockAudioGet = vmPreLockAudio.get();
                    }
                    // true selects icon_lock and false selects icon_lock_no; a null vm or
                    // observable counts as false.
                    if(vmPreLockAudioGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                    // read vm.preLockAudio.get() ? R.drawable.icon_lock : R.drawable.icon_lock_no
                    vmPreLockAudioDrawable = AppCompatResources.getDrawable(chatVoiceLock.getContext(), (vmPreLockAudioGet) ? (R.drawable.icon_lock) : (R.drawable.icon_lock_no));
            }
        }
        // 0x1000 is set only when the time is positive, so isLockAudio is read here only in that
        // case; otherwise vmNotLockAudio stays false.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.isLockAudio()
                    vmIsLockAudio = vm.isLockAudio();
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if(vmIsLockAudio) {
                                dirtyFlags |= 0x100L | 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80L | 0x2000L;
                        }
                }

                // read !vm.isLockAudio()
                vmNotLockAudio = !vmIsLockAudio;
        }
        // Example: time 5 and not locked gives VISIBLE; time 5 and locked, or time 0, gives
        // INVISIBLE, which keeps the view's layout space, unlike GONE.
        if ((dirtyFlags & 0x63L) != 0) {

                // read vm.audioTime.get() > 0 ? !vm.isLockAudio() : false
                if (!vmAudioTimePositive) {
                    vmNotLockAudio = false;
                }
                if(vmNotLockAudio) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read (vm.audioTime.get() > 0 && !vm.isLockAudio()) ? View.VISIBLE : View.INVISIBLE
                mboundView6Visibility = ((vmNotLockAudio) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Only a full invalidation carries 0x40, so listeners are attached on the first pass after
        // construction and on any later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.chatVoiceCancel.setOnClickListener(mCallback48);
            this.mboundView5.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // chatVoiceCancel and mboundView5 share one visibility, always the opposite of the
            // hint's.
            this.chatVoiceCancel.setVisibility(vmIsLockAudioViewVISIBLEViewGONE);
            this.chatVoiceCancelHint.setVisibility(vmIsLockAudioViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(vmIsLockAudioViewVISIBLEViewGONE);
        }
        // setTranslationX needs API 11, so on older builds the hint stays where the layout placed
        // it.
        if ((dirtyFlags & 0x46L) != 0 && getBuildSdkInt() >= 11) {

            this.chatVoiceCancelHint.setTranslationX(vmTranslationXGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.chatVoiceImg, vmPreCancelAudioDrawable);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.chatVoiceLock, vmPreLockAudioDrawable);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.chatVoiceTime, vmAudioTimeText);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.mboundView6.setVisibility(mboundView6Visibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ChatVm.AudioVm vm = mVm;

                // Clicks before setVm, or after setVm(null), do nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.sendAudio();
                }
                break;
            }
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ChatVm.AudioVm vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.cancelAudio();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
