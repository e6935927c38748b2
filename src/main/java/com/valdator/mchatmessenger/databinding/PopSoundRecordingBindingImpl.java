/*
 * Binds a SoundRecordingData object to the voice-recording popup: timer text, microphone or cancel
 * image, lock icon, cancel and send controls, the cancel hint and its horizontal offset, and the
 * container of the time row. Setting the data, or a change to one of its observed properties, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes those bits and updates
 * only the views whose inputs changed. Bits 0x1 to 0x40 mark inputs: the whole object,
 * translationX, lock, preCancel, time, preLock, and full invalidation. Higher bits are set during
 * a pass to record which branch a condition took.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class PopSoundRecordingBindingImpl extends PopSoundRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the chat_voice_up view id to slot 8 of the bindings array, so mapBindings can find that
     * view by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_voice_up, 8);
    }
    /**
     * The root layout and the inner layout at slot 6, which holds the time row; both are kept
     * because they have no public field in the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    public PopSoundRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, slots 0 to 8, with the layout's views; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopSoundRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is slot 0 for the data object. The
        // argument order must match the parent constructor, so slot 2 becomes chatVoiceCancel and
        // slot 1 becomes chatVoiceCancelHint.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that were used to locate each bound view, so later code never sees them.
        this.chatVoiceCancel.setTag(null);
        this.chatVoiceCancelHint.setTag(null);
        this.chatVoiceImg.setTag(null);
        this.chatVoiceLock.setTag(null);
        this.chatVoiceSend.setTag(null);
        this.chatVoiceTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, so the first pass
        // refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit forces each
                // branch to run.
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
        // Only variable id 31 is accepted here; any other id leaves the binding unchanged and
        // returns false, so callers can try other bindings.
        boolean variableSet = true;
        // data
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.SoundRecordingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.SoundRecordingData Data) {
        // Moves the property-change listener in slot 0 from the previous object to Data, so later
        // changes on Data reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Marks the whole object as changed; 0x1 is included in every mask in executeBindings,
            // so every view is refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.SoundRecordingData) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets its own bit: 0 for all fields gives 0x1, translationX 0x2,
     * lock 0x4, preCancel 0x8, time 0x10 and preLock 0x20. Returning true makes the caller
     * schedule a rebind.
     */
    private boolean onChangeData(com.valdator.mchatmessenger.data.SoundRecordingData Data, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // translationX
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lock
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // preCancel
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // time
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // preLock
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unknown property id sets no bit, and returning false stops any rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.SoundRecordingData data = mData;
        java.lang.String dataTime = null;
        boolean dataTimeLengthInt0 = false;
        boolean dataLock = false;
        boolean dataNotLock = false;
        boolean dataTimeLengthInt0AndNotLock = false;
        float dataTranslationX = 0.0f;
        boolean dataPreLock = false;
        boolean dataPreCancel = false;
        int dataLockViewVisibleViewGone = 0;
        int dataLockViewGoneViewVisible = 0;
        int dataTimeLengthInt0AndNotLockViewVisibleViewInvisible = 0;
        android.graphics.drawable.Drawable chatVoiceLockDrawable = null;
        android.graphics.drawable.Drawable chatVoiceImgDrawable = null;

        // 0x7f covers all seven input bits; the branch bits above them cannot be set before this
        // point.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x55 means time, lock, the whole object or full invalidation changed, which are
                // the inputs of the time-row visibility. For a null or empty time, the length
                // check gives 0 > 0, which is false.
                if ((dirtyFlags & 0x55L) != 0) {
                    if (data != null) {
                        // read data.time
                        dataTime = data.getTime();
                    }

                    // read data.time.length() > 0
                    dataTimeLengthInt0 = ((dataTime != null ? dataTime.length() : 0) > 0);
                    if((dirtyFlags & 0x55L) != 0) {
                        if(dataTimeLengthInt0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                // 0x43 means translationX, the whole object or full invalidation; when data is
                // null the offset stays 0.0f.
                if ((dirtyFlags & 0x43L) != 0) {
                    if (data != null) {
                        // read data.translationX
                        dataTranslationX = data.getTranslationX();
                    }
                }
                // 0x61 selects the lock drawable from preLock; when data is null, preLock stays
                // false and icon_lock_no is shown.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (data != null) {
                        // read data.preLock
                        dataPreLock = data.getPreLock();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(dataPreLock) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read data.preLock ? @drawable/icon_lock : @drawable/icon_lock_no
                        chatVoiceLockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(chatVoiceLock.getContext(), ((dataPreLock) ? (R.drawable.icon_lock) : (R.drawable.icon_lock_no)));
                }
                // 0x49 selects the image from preCancel; when data is null the microphone icon is
                // used.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (data != null) {
                        // read data.preCancel
                        dataPreCancel = data.getPreCancel();
                    }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(dataPreCancel) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                        // read data.preCancel ? @drawable/icon_reclaim : @drawable/icon_microphone
                        chatVoiceImgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(chatVoiceImg.getContext(), ((dataPreCancel) ? (R.drawable.icon_reclaim) : (R.drawable.icon_microphone)));
                }
                // Lock gives opposite visibility to two groups. For example, with lock true the
                // cancel and send views are VISIBLE and the hint is GONE; with lock false it is
                // the reverse.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (data != null) {
                        // read data.lock
                        dataLock = data.getLock();
                    }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(dataLock) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // read data.lock ? View.VISIBLE : View.GONE
                        dataLockViewVisibleViewGone = ((dataLock) ? (View.VISIBLE) : (View.GONE));
                        // read data.lock ? View.GONE : View.VISIBLE
                        dataLockViewGoneViewVisible = ((dataLock) ? (View.GONE) : (View.VISIBLE));
                }
            }
        // lock is only needed for the time row once the time text is non-empty
        if ((dirtyFlags & 0x1000L) != 0) {

            // Reads lock again, because the block above runs only when bit 0x4 or 0x40 is set. A
            // time change alone, 0x10, still needs lock here.
            if (data != null) {
                // read data.lock
                dataLock = data.getLock();
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if(dataLock) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read !data.lock
                dataNotLock = !dataLock;
        }
        // Example: time "0:05" and lock false give true, so the row is VISIBLE. Empty time leaves
        // dataNotLock false, and the row becomes INVISIBLE, keeping its space in the layout.
        if ((dirtyFlags & 0x55L) != 0) {

            // read data.time.length() > 0 && !data.lock
            dataTimeLengthInt0AndNotLock = ((dataTimeLengthInt0) ? (dataNotLock) : (false));
            if((dirtyFlags & 0x55L) != 0) {
                if(dataTimeLengthInt0AndNotLock) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read (data.time.length() > 0 && !data.lock) ? View.VISIBLE : View.INVISIBLE
            dataTimeLengthInt0AndNotLockViewVisibleViewInvisible = ((dataTimeLengthInt0AndNotLock) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The writes to views come after every value has been computed, and each one is guarded by
        // the same mask as the value it uses.
        if ((dirtyFlags & 0x45L) != 0) {

            this.chatVoiceCancel.setVisibility(dataLockViewVisibleViewGone);
            this.chatVoiceCancelHint.setVisibility(dataLockViewGoneViewVisible);
            this.chatVoiceSend.setVisibility(dataLockViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // setTranslationX exists only from API 11 onward, so older builds leave the hint
            // unshifted.
            if(getBuildSdkInt() >= 11) {
                this.chatVoiceCancelHint.setTranslationX(dataTranslationX);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chatVoiceImg, chatVoiceImgDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chatVoiceLock, chatVoiceLockDrawable);
        }
        // 0x51 covers time, the whole object or full invalidation, so a lock change alone does not
        // reset the text.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatVoiceTime, dataTime);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            this.mboundView6.setVisibility(dataTimeLengthInt0AndNotLockViewVisibleViewInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
