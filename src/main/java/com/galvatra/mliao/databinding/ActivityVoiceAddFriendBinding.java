package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.VoiceAddFriendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for the activity_voice_add_friend layout. It observes a VoiceAddFriendVm and its hint
 * field and shows the hint in activityAddFriendContent. It also passes the vm to the included
 * sound-recording binding and sends clicks on mboundView2 back through _internalCallbackOnClick.
 */
public class ActivityVoiceAddFriendBinding extends ViewDataBinding
        implements OnClickListener.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView activityAddFriendContent;
    @NonNull
    public final TextView activityAddFriendHint;
    @Nullable
    private final View.OnClickListener mCallback54;
    /**
     * Bit 1 marks a new or changed vm, bit 2 a change of vm.hint, and bit 4 a full invalidation.
     * invalidateAll in the constructor replaces the all-ones starting value.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VoiceAddFriendVm mVm;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutSoundRecordingBinding mboundView01;
    @NonNull
    private final TextView mboundView2;

    static {
        // The include sits in the root (index 0), and its binding fills slot 3. Slot 4 is the hint
        // view, found by id.
        sIncludes.setIncludes(0, new String[]{"layout_sound_recording"}, new int[]{3},
                new int[]{R.layout.layout_sound_recording});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_add_friend_hint, 4);
    }

    public ActivityVoiceAddFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observable slots: 0 for the vm and 1 for its hint field.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityAddFriendContent = ((TextView) bindings[1]);
        this.activityAddFriendContent.setTag(null);
        this.activityAddFriendHint = ((TextView) bindings[4]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView01 = ((LayoutSoundRecordingBinding) bindings[3]);
        setContainedBinding(this.mboundView01);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on click. The callback is created before
        // invalidateAll, so the pass queued there has a listener to attach.
        this.mCallback54 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static ActivityVoiceAddFriendBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1422, new Class[]{View.class}, ActivityVoiceAddFriendBinding.class);
        if (result.isSupported)
            return (ActivityVoiceAddFriendBinding) result.result;
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceAddFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, component}, null, changeQuickRedirect, true, 1423, new Class[]{View.class, DataBindingComponent.class}, ActivityVoiceAddFriendBinding.class);
        if (result.isSupported)
            return (ActivityVoiceAddFriendBinding) result.result;
        // The root must still carry this layout tag. The constructor clears it, so a second bind()
        // on the same view throws.
        if (!"layout/activity_voice_add_friend_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityVoiceAddFriendBinding(component, view);
    }

    @NonNull
    public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1420, new Class[]{LayoutInflater.class}, ActivityVoiceAddFriendBinding.class);
        if (result.isSupported)
            return (ActivityVoiceAddFriendBinding) result.result;
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, component}, null, changeQuickRedirect, true, 1421, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityVoiceAddFriendBinding.class);
        if (result.isSupported)
            return (ActivityVoiceAddFriendBinding) result.result;
        return bind(inflater.inflate(R.layout.activity_voice_add_friend, null, false), component);
    }

    @NonNull
    public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, group, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1418, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityVoiceAddFriendBinding.class);
        if (result.isSupported)
            return (ActivityVoiceAddFriendBinding) result.result;
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, group, new Byte(attachToParent ? (byte) 1 : (byte) 0), component}, null, changeQuickRedirect, true, 1419, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityVoiceAddFriendBinding.class);
        if (result.isSupported)
            return (ActivityVoiceAddFriendBinding) result.result;
        return (ActivityVoiceAddFriendBinding) DataBindingUtil.inflate(inflater, R.layout.activity_voice_add_friend, group, attachToParent, component);
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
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

    @Nullable
    public VoiceAddFriendVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1412, new Class[0], Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // The flags are assigned, not OR-ed. Bit 4 alone still passes every mask in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 1415, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 1413, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        // Only id 133 is accepted. Other ids return false and change nothing.
        if (133 == variableId) {
            setVm((VoiceAddFriendVm) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable VoiceAddFriendVm vm) {
        if (PatchProxy.proxy(new Object[]{vm}, this, changeQuickRedirect, false, 1414, new Class[]{VoiceAddFriendVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Slot 0 pairs with case 0 in onFieldChange. The hint field is registered in
        // executeBindings, not here.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // This is the same id that setVariable accepts.
        notifyPropertyChanged(133);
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
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(sourceId), callbackArg}, this, changeQuickRedirect, false, 1417, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        VoiceAddFriendVm vm = this.mVm;
        if (vm != null) {
            vm.switchHint();
        }
    }
}
