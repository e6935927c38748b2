/*
 * Binds the voice add-friend screen to a VoiceAddFriendVm. Two observer slots feed the dirty word:
 * slot 0 watches the vm and sets bit 1, and slot 1 watches vm.hint and sets bit 2. invalidateAll
 * sets bit 4. setVm registers slot 0, while executeBindings registers slot 1 each time it reads
 * the hint, so the hint is observed only after a pass has run. A click on mboundView2 reaches
 * _internalCallbackOnClick, which calls vm.switchHint.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.vm.VoiceAddFriendVm;

/**
 * Binding for the activity_voice_add_friend layout. It observes a VoiceAddFriendVm and its hint
 * field and shows the hint in activityAddFriendContent. It also passes the vm to the included
 * sound-recording binding and sends clicks on mboundView2 back through _internalCallbackOnClick.
 */
public class ActivityVoiceAddFriendBindingImpl extends ActivityVoiceAddFriendBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include's binding lands at index 3 and the hint view at index 4. Indexes 1 and 2 go
        // to the content text and to the clickable text, as the constructor casts them.
        sIncludes.setIncludes(0,
                new String[] {"layout_sound_recording"},
                new int[] {3},
                new int[] {R.layout.layout_sound_recording});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_add_friend_hint, 4);
    }

    @Nullable
    private final View.OnClickListener mCallback54;

    @NonNull
    private final RelativeLayout mboundView0;

    @Nullable
    private final LayoutSoundRecordingBinding mboundView01;

    @NonNull
    private final TextView mboundView2;

    public ActivityVoiceAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root at 0, the content text at 1, the clickable text at 2, the
        // include at 3 and the hint view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observer slots that match cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
        this.activityAddFriendContent.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView01 = ((LayoutSoundRecordingBinding) bindings[3]);
        setContainedBinding(this.mboundView01);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so it already exists when the first pass
        // attaches it under bit 4.
        this.mCallback54 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VoiceAddFriendVm vm = this.mVm;
        String vmHintGet = null;
        ObservableField<String> vmHint = null;
        // Any of the three bits re-reads vm.hint, because a new vm can bring a different field.
        // With a null vm or a null field, the text is set to null.
        if ((7L & dirtyFlags) != 0) {
            if (vm != null)
            vmHint = vm.hint;
            // Re-registering slot 1 moves observation to the current hint field and drops the old
            // one. A null field leaves nothing observed in that slot.
            updateRegistration(1, vmHint);
            if (vmHint != null)
            vmHintGet = vmHint.get();
        }
        // Example: a hint change alone gives flags 2. 7 & 2 is nonzero, so the text updates, but 5
        // & 2 and 4 & 2 are both 0, so neither the vm hand-off nor the listener step runs.
        if ((7L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.activityAddFriendContent, vmHintGet);
        }
        // A hint change alone (bit 2) does not re-send the vm to the included binding.
        if ((5L & dirtyFlags) != 0) {
            this.mboundView01.setVm(vm);
        }
        // The listener object never changes, so it is attached only on a full invalidation: after
        // construction or after any later invalidateAll.
        if ((4L & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback54);
        }
        // The included binding runs after it has received the vm, in the same pass.
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not OR-ed. Bit 4 alone still passes every mask in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            return onChangeVm((VoiceAddFriendVm) object, fieldId);
            case 1:
            return onChangeVmHint((ObservableField<String>) object, fieldId);
            default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 149 is accepted. Other ids return false and change nothing.
        if (149 == variableId) {
            // A value of another type throws ClassCastException before setVm runs, while null is
            // passed on and clears the slot-0 registration.
            setVm((VoiceAddFriendVm) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable VoiceAddFriendVm vm) {
        // Slot 0 pairs with case 0 in onFieldChange. The hint field is registered in
        // executeBindings, not here.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // This is the same id that setVariable accepts.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    private boolean onChangeVm(VoiceAddFriendVm vm, int fieldId) {
        // Only field id 0 marks the vm dirty. Hint changes arrive through slot 1 instead.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmHint(ObservableField<String> vmHint, int fieldId) {
        // Only field id 0 marks the hint dirty. Notices for other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        VoiceAddFriendVm vm = this.mVm;
        if (vm != null) {
            vm.switchHint();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
