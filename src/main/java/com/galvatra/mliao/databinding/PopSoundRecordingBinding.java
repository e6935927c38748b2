/*
 * Binds a SoundRecordingData object to the views of the pop_sound_recording layout: a recording
 * image, a lock icon, a duration label, cancel and send labels and a cancel hint. Setting the
 * data, or any observed property change on it, raises bits in a shared dirty mask under the
 * object's lock. executeBindings then takes that mask, reads only the properties whose bits are
 * set and pushes the results onto the views. The static inflate and bind methods build an instance
 * from a layout or from an already inflated root view.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.galvatra.mliao.data.SoundRecordingData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PopSoundRecordingBinding extends ViewDataBinding {
    /**
     * Each public method first offers its arguments to PatchProxy.proxy with this field and a
     * per-method number; when the returned result reports isSupported, the method returns that
     * result, or simply returns, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only chatVoiceUp is found through its view id, under binding index 8. The other bound
        // views come from layout tags, which is why the constructor clears their tags and leaves
        // this one alone.
        sViewsWithIds.put(R.id.chat_voice_up, 8);
    }

    // views
    @NonNull
    public final TextView chatVoiceCancel;
    @NonNull
    public final TextView chatVoiceCancelHint;
    @NonNull
    public final ImageView chatVoiceImg;
    @NonNull
    public final ImageView chatVoiceLock;
    @NonNull
    public final TextView chatVoiceSend;
    @NonNull
    public final TextView chatVoiceTime;
    @NonNull
    public final ImageView chatVoiceUp;
    // variables
    @Nullable
    private SoundRecordingData mData;

    /**
     * The 1 passed to super is the number of observable fields the binding tracks; index 0 is the
     * data object registered in setData.
     */
    public PopSoundRecordingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine slots, indexes 0 to 8, matching the highest index stored in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.chatVoiceCancel = (TextView) bindings[2];
        this.chatVoiceCancel.setTag(null);
        this.chatVoiceCancelHint = (TextView) bindings[1];
        this.chatVoiceCancelHint.setTag(null);
        this.chatVoiceImg = (ImageView) bindings[3];
        this.chatVoiceImg.setTag(null);
        this.chatVoiceLock = (ImageView) bindings[7];
        this.chatVoiceLock.setTag(null);
        this.chatVoiceSend = (TextView) bindings[5];
        this.chatVoiceSend.setTag(null);
        this.chatVoiceTime = (TextView) bindings[4];
        this.chatVoiceTime.setTag(null);
        this.chatVoiceUp = (ImageView) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // invalidateAll must run last so the first binding pass sees every view field already
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This assignment replaces the mask rather than OR-ing into it; the 0x40 bit is
            // included in every mask executeBindings tests, so a single bit forces every view to
            // be recomputed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any change until executeBindings resets the mask to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2507, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        boolean variableSet = true;
        // Variable id 29 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (29 == variableId) {
            setData((SoundRecordingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable SoundRecordingData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2508, new Class[]{SoundRecordingData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers the new object under local field 0, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id 29 that setVariable accepts, for listeners observing this binding
        // itself.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public SoundRecordingData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2509, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        // Only local field 0, the data object, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeData((SoundRecordingData) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id on the data object to one dirty bit: 0 sets 0x1 (the whole object),
     * 127 sets 0x2, 65 sets 0x4, 88 sets 0x8, 123 sets 0x10 and 89 sets 0x20. The masks in
     * executeBindings show which property each bit feeds: 0x2 translationX, 0x4 lock, 0x8
     * preCancel, 0x10 time and 0x20 preLock. Returning true tells the caller a rebind is needed;
     * unknown ids return false.
     */
    private boolean onChangeData(SoundRecordingData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 88) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying and clearing the mask inside the lock means changes raised while binding runs
        // set fresh bits and remain pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable chatVoiceImgChatVoiceImgAndroidDrawableIconReclaimChatVoiceImgAndroidDrawableIconMicrophone = null;
        String dataTime = null;
        int timeBarVisibility = 0;
        int lockVisibility = 0;
        int lockHintVisibility = 0;
        float translationXTranslationX = 0.0f;
        Drawable chatVoiceLockChatVoiceLockAndroidDrawableIconLockChatVoiceLockAndroidDrawableIconLockNo = null;
        boolean dataTimeLengthInt0 = false;
        boolean dataLockDataLockFalseTrue = false;
        SoundRecordingData data = mData;
        // 0x7f covers the seven request bits (0x1 to 0x40); if none is set, no property is read
        // and every view setter below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x55 is object, lock, time or full refresh, because the time bar depends on both
            // time and lock. A null data object or null time gives length 0, so the bar is treated
            // as having no time.
            if ((dirtyFlags & 0x55L) != 0) {
                // read data.time
                if (data != null) {
                    dataTime = data.getTime();
                }
                int dataTimeLength = 0;
                if (dataTime != null) {
                    dataTimeLength = dataTime.length();
                }
                // read data.time.length() > 0
                dataTimeLengthInt0 = dataTimeLength > 0;
                // Bits 0x4000 and 0x2000 exist only in this local copy and record which branch the
                // time length took; 0x4000 decides below whether lock must be read.
                if ((dirtyFlags & 0x55L) != 0) {

                    if (dataTimeLengthInt0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // read data.lock
                boolean dataLock = false;
                if (data != null) {
                    // read data.lock
                    dataLock = data.getLock();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    // Records the lock branch taken, in bits that live only in this local copy of
                    // the mask.
                    dirtyFlags |= ((dataLock) ? (0x1000L | 0x40000L) : (0x800L | 0x20000L));
                }
                // read data.lock ? View.VISIBLE : View.GONE
                lockVisibility = ((dataLock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.lock ? View.GONE : View.VISIBLE
                lockHintVisibility = ((dataLock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null data object yields a translation of 0.0, which places the cancel hint back at
            // its layout position.
            if ((dirtyFlags & 0x43L) != 0) {
                // read data.translationX
                translationXTranslationX = ((data != null) ? data.getTranslationX() : 0.0f);
            }
            // preLock chooses the lock image: icon_lock when true, icon_lock_no otherwise,
            // including when data is null.
            if ((dirtyFlags & 0x61L) != 0) {
                // read data.preLock
                boolean dataPreLock = false;
                if (data != null) {
                    // read data.preLock
                    dataPreLock = data.getPreLock();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= ((dataPreLock) ? (0x100L) : (0x80L));
                }

                // read data.preLock ? @android:drawable/icon_lock : @android:drawable/icon_lock_no
                chatVoiceLockChatVoiceLockAndroidDrawableIconLockChatVoiceLockAndroidDrawableIconLockNo = ((dataPreLock) ? (getDrawableFromResource(chatVoiceLock, R.drawable.icon_lock)) : (getDrawableFromResource(chatVoiceLock, R.drawable.icon_lock_no)));
            }
            // preCancel chooses the main image: icon_reclaim when true, icon_microphone otherwise,
            // including when data is null.
            if ((dirtyFlags & 0x49L) != 0) {
                // read data.preCancel
                boolean dataPreCancel = false;
                if (data != null) {
                    // read data.preCancel
                    dataPreCancel = data.getPreCancel();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= ((dataPreCancel) ? (0x10000L) : (0x8000L));
                }

                // read data.preCancel ? @android:drawable/icon_reclaim : @android:drawable/icon_microphone
                chatVoiceImgChatVoiceImgAndroidDrawableIconReclaimChatVoiceImgAndroidDrawableIconMicrophone = ((dataPreCancel) ? (getDrawableFromResource(chatVoiceImg, R.drawable.icon_reclaim)) : (getDrawableFromResource(chatVoiceImg, R.drawable.icon_microphone)));
            }
        }
        // Lock is read here only when time is non-empty; otherwise the negated lock keeps its
        // default false, so the time-bar condition below is already false.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read data.lock
            boolean dataLock = false;
            if (data != null) {
                // read data.lock
                dataLock = data.getLock();
            }
            if ((dirtyFlags & 0x45L) != 0) {
                dirtyFlags |= ((dataLock) ? (0x1000L | 0x40000L) : (0x800L | 0x20000L));
            }

            // read data.lock ? false : true
            dataLockDataLockFalseTrue = !dataLock;
        }
        if ((dirtyFlags & 0x55L) != 0) {

            // read (data.time.length() > 0) && (!data.lock)
            boolean dataTimeLengthInt0DataLock = (dataTimeLengthInt0) && (dataLockDataLockFalseTrue);
            // Example: time "00:05" with lock false gives VISIBLE; the same time with lock true,
            // or an empty time, gives INVISIBLE, which hides the bar but keeps its space in the
            // layout.
            if ((dirtyFlags & 0x55L) != 0) {

                if (dataTimeLengthInt0DataLock) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read (data.time.length() > 0) && (!data.lock) ? View.VISIBLE : View.INVISIBLE
            timeBarVisibility = ((dataTimeLengthInt0DataLock) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Cancel and send share one visibility, shown only when locked, while the cancel hint
        // takes the opposite value.
        if ((dirtyFlags & 0x45L) != 0) {
            this.chatVoiceCancel.setVisibility(lockVisibility);
            this.chatVoiceCancelHint.setVisibility(lockHintVisibility);
            this.chatVoiceSend.setVisibility(lockVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // setTranslationX exists only from API level 11, so older builds skip this step.
            if (getBuildSdkInt() >= 11) {
                this.chatVoiceCancelHint.setTranslationX(translationXTranslationX);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chatVoiceImg, chatVoiceImgChatVoiceImgAndroidDrawableIconReclaimChatVoiceImgAndroidDrawableIconMicrophone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chatVoiceLock, chatVoiceLockChatVoiceLockAndroidDrawableIconLockChatVoiceLockAndroidDrawableIconLockNo);
        }
        // A null time is passed straight to the text adapter when data or its time is null.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.chatVoiceTime, dataTime);
        }
        // mboundView6 is the bar holding the duration; its visibility was computed from the time
        // and lock values above.
        if ((dirtyFlags & 0x55L) != 0) {
            this.mboundView6.setVisibility(timeBarVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Root of the layout, bound at index 0; it has no setter of its own and is held so its binding
     * tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final ConstraintLayout mboundView6;

    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and otherwise matches the four-argument overload.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2511, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PopSoundRecordingBinding.class);
        return patch.isSupported ? (PopSoundRecordingBinding) patch.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2513, new Class[]{LayoutInflater.class}, PopSoundRecordingBinding.class);
        return patch.isSupported ? (PopSoundRecordingBinding) patch.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2512, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, PopSoundRecordingBinding.class);
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot follows the
        // usual LayoutInflater meaning for root.
        return patch.isSupported ? (PopSoundRecordingBinding) patch.result : (PopSoundRecordingBinding) DataBindingUtil.<PopSoundRecordingBinding>inflate(inflater, com.galvatra.mliao.R.layout.pop_sound_recording, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2514, new Class[]{LayoutInflater.class, DataBindingComponent.class}, PopSoundRecordingBinding.class);
        // Inflates with no parent and no attachment, then binds the resulting root view directly.
        return patch.isSupported ? (PopSoundRecordingBinding) patch.result : bind(inflater.inflate(com.galvatra.mliao.R.layout.pop_sound_recording, null, false), bindingComponent);
    }

    @NonNull
    public static PopSoundRecordingBinding bind(@NonNull View view) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2515, new Class[]{View.class}, PopSoundRecordingBinding.class);
        return patch.isSupported ? (PopSoundRecordingBinding) patch.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSoundRecordingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2516, new Class[]{View.class, DataBindingComponent.class}, PopSoundRecordingBinding.class);
        if (patch.isSupported) {
            return (PopSoundRecordingBinding) patch.result;
        } else if (!"layout/pop_sound_recording_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PopSoundRecordingBinding(bindingComponent, view);
        }
    }
}
