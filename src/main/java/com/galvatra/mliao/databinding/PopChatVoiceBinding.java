/*
 * Keeps the pop_chat_voice layout in step with a ChatVm.AudioVm for a voice-recording popup. setVm
 * and the observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits, pulls the needed values from the view model, and pushes
 * visibility, icons, time text and translation onto the views. Each observable the view model
 * exposes is registered under a local slot 0–4, and onFieldChange maps each slot to its own dirty
 * bit. Clicks on the cancel and send views come back through _internalCallbackOnClick, which
 * forwards them to the view model when one is set.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ChatVoiceBindingAdapter;
import com.galvatra.mliao.vm.ChatVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PopChatVoiceBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Passed into every PatchProxy.proxy call in this class, including the static inflate and bind
     * factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps chat_voice_up, the one view looked up by id rather than by tag, to binding slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_voice_up, 8);
    }

    @NonNull
    public final TextView chatVoiceCancel;
    @NonNull
    public final TextView chatVoiceCancelHint;
    @NonNull
    public final ImageView chatVoiceImg;
    @NonNull
    public final ImageView chatVoiceLock;
    @NonNull
    public final TextView chatVoiceTime;
    @NonNull
    public final ImageView chatVoiceUp;
    @NonNull
    private final ConstraintLayout boundView0;
    @NonNull
    private final TextView boundView5;
    @NonNull
    private final ConstraintLayout boundView6;
    @Nullable
    private final android.view.View.OnClickListener sendListener;
    @Nullable
    private final android.view.View.OnClickListener cancelListener;
    /**
     * Pending-change bitmask: 0x1 view model, 0x2 preCancelAudio, 0x4 preLockAudio, 0x8 audioTime,
     * 0x10 translationX, 0x20 view-model field 66, 0x40 full rebind. It starts at -1 so
     * hasPendingBindings is true until the constructor's invalidateAll narrows it to 0x40. Every
     * read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null; every reader here null-checks it and falls back to false, 0 or null.
     */
    @Nullable
    private ChatVm.AudioVm mVm;

    public PopChatVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Nine slots, indices 0 to 8; each index below must match the layout's view positions or
        // the casts fail.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.chatVoiceCancel = (TextView) bindings[2];
        this.chatVoiceCancel.setTag(null);
        this.chatVoiceCancelHint = (TextView) bindings[1];
        this.chatVoiceCancelHint.setTag(null);
        this.chatVoiceImg = (ImageView) bindings[3];
        this.chatVoiceImg.setTag(null);
        this.chatVoiceLock = (ImageView) bindings[7];
        this.chatVoiceLock.setTag(null);
        this.chatVoiceTime = (TextView) bindings[4];
        this.chatVoiceTime.setTag(null);
        // No tag is cleared on this view, and executeBindings never writes to it.
        this.chatVoiceUp = (ImageView) bindings[8];
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (ConstraintLayout) bindings[6];
        this.boundView6.setTag(null);
        setRootTag(root);
        // listeners
        this.sendListener = new OnClickListener(this, 2);
        this.cancelListener = new OnClickListener(this, 1);
        // Sets 0x40 so the first executeBindings binds every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the body is skipped and the proxy result,
        // if any, is returned instead; most methods below open with the same guard.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2494, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs. This is enough because 0x40 is part of every mask
            // executeBindings tests (0x61, 0x43, 0x45, 0x69, 0x49, 0x51), so all views are
            // refreshed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2495, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (_result.isSupported) {
            return (Boolean) _result.result;
        }

        boolean variableSet = true;
        // Only variable id 133 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (133 == variableId) {
            setVm((ChatVm.AudioVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ChatVm.AudioVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2496, new Class[]{ChatVm.AudioVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves slot 0's observation to the new view model, or stops it for null, so its later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so all values are re-read from the new model on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public ChatVm.AudioVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2497, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (_result.isSupported) {
            return (Boolean) _result.result;
        }

        // localFieldId is the slot number given to updateRegistration. An unknown slot returns
        // false, meaning nothing changed and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeVm((ChatVm.AudioVm) object, fieldId);
            case 1:
                return onChangeVmPreCancelAudio((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmPreLockAudio((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmAudioTime((ObservableInt) object, fieldId);
            case 4:
                return onChangeVmTranslationX((ObservableFloat) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ChatVm.AudioVm Vm, int fieldId) {
        // fieldId 0 marks the whole view model dirty through bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPreCancelAudio(ObservableBoolean VmPreCancelAudio, int fieldId) {
        // These nested observables react only to fieldId 0; any other id is reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPreLockAudio(ObservableBoolean VmPreLockAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAudioTime(ObservableInt VmAudioTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTranslationX(ObservableFloat VmTranslationX, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2498, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes that arrive while the views
        // are being updated set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatVm.AudioVm Vm = mVm;
        boolean VmLockAudio = false;
        boolean VmNotLockAudio = false;
        boolean VmAudioTimeI0 = false;
        int vmLockAudioViewVISIBLEViewGONE = 0;
        int vmLockAudioViewGONEViewVISIBLE = 0;
        String javaLangStringVmAudioTime = null;
        Drawable vmPreCancelAudioChatVoiceImgAndroidDrawableIconReclaimChatVoiceImgAndroidDrawableIconMicrophone = null;
        int vmAudioTimeI0VmNotLockAudioViewVISIBLEViewINVISIBLE = 0;
        ObservableInt VmAudioTime = null;
        int VmAudioTimeGet = 0;
        Drawable vmPreLockAudioChatVoiceLockAndroidDrawableIconLockChatVoiceLockAndroidDrawableIconLockNo = null;
        ObservableBoolean VmPreCancelAudio = null;
        boolean VmPreCancelAudioGet = false;
        float VmTranslationXGet = 0;
        ObservableBoolean VmPreLockAudio = null;
        boolean VmPreLockAudioGet = false;
        ObservableFloat VmTranslationX = null;

        // 0x7f covers the seven stored bits. Bits 0x80 and above are only ever set on the local
        // copy inside this method.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs for a full rebind, a new view model, or field 66.
            if ((dirtyFlags & 0x61L) != 0) {
                // read vm.lockAudio
                VmLockAudio = (Vm != null) ? Vm.isLockAudio() : false;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (VmLockAudio) {
                        // These high bits record which branch was taken; of all of them, only
                        // 0x1000 is tested later.
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read vm.lockAudio ? View.VISIBLE : View.GONE
                vmLockAudioViewVISIBLEViewGONE = VmLockAudio ? android.view.View.VISIBLE : android.view.View.GONE;
                // read vm.lockAudio ? View.GONE : View.VISIBLE
                vmLockAudioViewGONEViewVISIBLE = VmLockAudio ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // When the view model changes, slot 1 is re-pointed at its current preCancelAudio, so
            // the old boolean stops triggering rebinds.
            if ((dirtyFlags & 0x43L) != 0) {
                // read vm.preCancelAudio
                VmPreCancelAudio = (Vm != null) ? Vm.preCancelAudio : null;
                updateRegistration(1, VmPreCancelAudio);

                // read vm.preCancelAudio.get()
                VmPreCancelAudioGet = (VmPreCancelAudio != null) ? VmPreCancelAudio.get() : false;
                // When preCancelAudio is true the image becomes icon_reclaim; when it is false, or
                // there is no view model, it becomes icon_microphone.
                if ((dirtyFlags & 0x43L) != 0) {
                    if (VmPreCancelAudioGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read vm.preCancelAudio.get() ? @drawable/icon_reclaim : @drawable/icon_microphone
                vmPreCancelAudioChatVoiceImgAndroidDrawableIconReclaimChatVoiceImgAndroidDrawableIconMicrophone = VmPreCancelAudioGet ? getDrawableFromResource(chatVoiceImg, R.drawable.icon_reclaim) : getDrawableFromResource(chatVoiceImg, R.drawable.icon_microphone);
            }
            // Same pattern for slot 2: true shows icon_lock, and false or a missing view model
            // shows icon_lock_no.
            if ((dirtyFlags & 0x45L) != 0) {
                // read vm.preLockAudio
                VmPreLockAudio = (Vm != null) ? Vm.preLockAudio : null;
                updateRegistration(2, VmPreLockAudio);

                // read vm.preLockAudio.get()
                VmPreLockAudioGet = (VmPreLockAudio != null) ? VmPreLockAudio.get() : false;
                if ((dirtyFlags & 0x45L) != 0) {
                    if (VmPreLockAudioGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read vm.preLockAudio.get() ? @drawable/icon_lock : @drawable/icon_lock_no
                vmPreLockAudioChatVoiceLockAndroidDrawableIconLockChatVoiceLockAndroidDrawableIconLockNo = VmPreLockAudioGet ? getDrawableFromResource(chatVoiceLock, R.drawable.icon_lock) : getDrawableFromResource(chatVoiceLock, R.drawable.icon_lock_no);
            }
            // A missing view model or audioTime reads as 0, which counts as no elapsed time.
            if ((dirtyFlags & 0x69L) != 0) {
                // read vm.audioTime
                VmAudioTime = (Vm != null) ? Vm.audioTime : null;
                updateRegistration(3, VmAudioTime);

                // read vm.audioTime.get()
                VmAudioTimeGet = (VmAudioTime != null) ? VmAudioTime.get() : 0;
                // read vm.audioTime.get() > 0
                VmAudioTimeI0 = (VmAudioTimeGet) > (0);
                if ((dirtyFlags & 0x69L) != 0) {
                    if (VmAudioTimeI0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // The text is rebuilt only under 0x49, so a change to field 66 alone (0x20) leaves
                // the time text unchanged.
                if ((dirtyFlags & 0x49L) != 0) {
                    // read ChatVoiceBindingAdapter.getAudioTime(vm.audioTime.get())
                    javaLangStringVmAudioTime = ChatVoiceBindingAdapter.getAudioTime(VmAudioTimeGet);
                }
            }
            // With no view model, the translation falls back to 0.
            if ((dirtyFlags & 0x51L) != 0) {
                // read vm.translationX
                VmTranslationX = (Vm != null) ? Vm.translationX : null;
                updateRegistration(4, VmTranslationX);

                // read vm.translationX.get()
                VmTranslationXGet = (VmTranslationX != null) ? VmTranslationX.get() : 0;
            }
        }

        // 0x1000 is set above only when audioTime is greater than 0, so lockAudio is read again
        // only in that case. Otherwise VmNotLockAudio stays false, which is harmless because the
        // next block ignores it when the time is 0.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read vm.lockAudio
            if (Vm != null) {
                VmLockAudio = Vm.isLockAudio();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (VmLockAudio) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // read !vm.lockAudio
            VmNotLockAudio = !VmLockAudio;
        }
        // Example: audioTime 7 with lockAudio false gives true, so boundView6 is VISIBLE.
        // audioTime 0, or lockAudio true, gives INVISIBLE, which keeps the view's space in the
        // layout unlike GONE.
        if ((dirtyFlags & 0x69L) != 0) {
            // read (vm.audioTime.get() > 0) ? !vm.lockAudio : false
            boolean vmAudioTimeI0VmNotLockAudio = VmAudioTimeI0 ? VmNotLockAudio : false;
            if ((dirtyFlags & 0x69L) != 0) {
                if (vmAudioTimeI0VmNotLockAudio) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // read ((vm.audioTime.get() > 0) ? !vm.lockAudio : false) ? View.VISIBLE : View.INVISIBLE
            vmAudioTimeI0VmNotLockAudioViewVISIBLEViewINVISIBLE = vmAudioTimeI0VmNotLockAudio ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The listeners are attached only on a full rebind; they do not depend on view-model
        // state.
        if ((dirtyFlags & 0x40L) != 0) {
            this.chatVoiceCancel.setOnClickListener(cancelListener);
            this.boundView5.setOnClickListener(sendListener);
        }
        // When lockAudio is true, the cancel view and boundView5 are shown and the hint is GONE;
        // when it is false, the hint is shown and both are GONE.
        if ((dirtyFlags & 0x61L) != 0) {
            this.chatVoiceCancel.setVisibility(vmLockAudioViewVISIBLEViewGONE);
            this.chatVoiceCancelHint.setVisibility(vmLockAudioViewGONEViewVISIBLE);
            this.boundView5.setVisibility(vmLockAudioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.chatVoiceCancelHint.setTranslationX(VmTranslationXGet);
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chatVoiceImg, vmPreCancelAudioChatVoiceImgAndroidDrawableIconReclaimChatVoiceImgAndroidDrawableIconMicrophone);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chatVoiceLock, vmPreLockAudioChatVoiceLockAndroidDrawableIconLockChatVoiceLockAndroidDrawableIconLockNo);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.chatVoiceTime, javaLangStringVmAudioTime);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.boundView6.setVisibility(vmAudioTimeI0VmNotLockAudioViewVISIBLEViewINVISIBLE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 2499, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm != null
        boolean VmJavaLangObjectNull = false;
        // vm
        ChatVm.AudioVm Vm = mVm;

        // sourceId comes from the constructor's listeners: 2 calls sendAudio and 1 calls
        // cancelAudio. With no view model set, a click does nothing.
        switch (sourceId) {
            case 2: {
                // vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.sendAudio();
                }
                break;
            }
            case 1: {
                // vm != null
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.cancelAudio();
                }
                break;
            }
        }
    }

    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy arguments.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2500, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PopChatVoiceBinding.class);
        if (_result.isSupported) {
            return (PopChatVoiceBinding) _result.result;
        }
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2501, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PopChatVoiceBinding.class);
        if (_result.isSupported) {
            return (PopChatVoiceBinding) _result.result;
        }
        // DataBindingUtil handles the root and attachToRoot arguments and builds the binding for
        // this layout.
        return (PopChatVoiceBinding) DataBindingUtil.<PopChatVoiceBinding>inflate(inflater, R.layout.pop_chat_voice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2502, new Class[]{LayoutInflater.class}, PopChatVoiceBinding.class);
        if (_result.isSupported) {
            return (PopChatVoiceBinding) _result.result;
        }
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2503, new Class[]{LayoutInflater.class, DataBindingComponent.class}, PopChatVoiceBinding.class);
        if (_result.isSupported) {
            return (PopChatVoiceBinding) _result.result;
        }
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.pop_chat_voice, null, false), bindingComponent);
    }

    @NonNull
    public static PopChatVoiceBinding bind(@NonNull View view) {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2504, new Class[]{View.class}, PopChatVoiceBinding.class);
        if (_result.isSupported) {
            return (PopChatVoiceBinding) _result.result;
        }
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopChatVoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2505, new Class[]{View.class, DataBindingComponent.class}, PopChatVoiceBinding.class);
        if (_result.isSupported) {
            return (PopChatVoiceBinding) _result.result;
        }
        // The root must carry the tag "layout/pop_chat_voice_0". Any other view, for example one
        // whose tag is null, throws a RuntimeException naming that tag.
        if (!"layout/pop_chat_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopChatVoiceBinding(bindingComponent, view);
    }
}
