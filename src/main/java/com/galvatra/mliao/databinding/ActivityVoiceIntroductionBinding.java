package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.SoundRecVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds activity_voice_introduction to a SoundRecVm. Dirty bits: 0x1 means vm was replaced, 0x2
 * means vm's recState changed, 0x4 means everything is invalid. Bits 0x8 to 0x40 only mark which
 * branch the local copy took.
 */
public class ActivityVoiceIntroductionBinding extends ViewDataBinding {

    /**
     * When PatchProxy reports a call as supported, its result is used and the method body is
     * skipped. Every method below checks this first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has four binding slots. The included layout_sound_recording sits under root
        // slot 0, in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_sound_recording"},
                new int[]{3}, new int[]{R.layout.layout_sound_recording});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout activityVoiceIntroduction;
    @Nullable
    private SoundRecVm mVm;
    @Nullable
    private final LayoutSoundRecordingBinding layoutSoundRecordingBinding;
    @NonNull
    private final TextView textView;
    @NonNull
    private final ImageView imageView;
    /**
     * Starts at all bits set so the binding counts as pending before invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityVoiceIntroductionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 1 because there is one observable field, the vm, tracked as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityVoiceIntroduction = (LinearLayout) bindings[0];
        // Clearing the binding tags leaves only the root tag set by setRootTag.
        this.activityVoiceIntroduction.setTag(null);
        this.layoutSoundRecordingBinding = (LayoutSoundRecordingBinding) bindings[3];
        // Registering the include lets its pending state and lifecycle follow this binding.
        setContainedBinding(this.layoutSoundRecordingBinding);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // The first pass must show the starting recState. Without this, visibility stays as
        // inflated until vm is set.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces rather than ORs. 0x4 already covers the 0x1 and 0x2 work.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so a full rebind reaches its views.
        layoutSoundRecordingBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1425, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1426, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 133: binding id of the "vm" variable
        if (133 == variableId) {
            setVm((SoundRecVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable SoundRecVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1427, new Class[]{SoundRecVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers as local field 0 before storing, so later changes reach onFieldChange. A null
        // vm drops the previous registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public SoundRecVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1428, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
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
        // 0: whole object changed, 94: recState changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Takes and clears the flags under the lock. A change arriving mid-pass then sets fresh
        // bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewRecStateEqRecState = false;
        int viewRecStateEqRecStateViewVISIBLEViewGONE = 0;
        int viewRecStateEqRecStateViewGONEViewVISIBLE = 0;
        com.galvatra.mliao.vm.SoundRecVm vm = mVm;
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

    @NonNull
    public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1430, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityVoiceIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVoiceIntroductionBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1431, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityVoiceIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVoiceIntroductionBinding) proxyResult.result;
        }
        return (ActivityVoiceIntroductionBinding) DataBindingUtil.<ActivityVoiceIntroductionBinding>inflate(inflater, R.layout.activity_voice_introduction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1432, new Class[]{LayoutInflater.class}, ActivityVoiceIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVoiceIntroductionBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1433, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityVoiceIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVoiceIntroductionBinding) proxyResult.result;
        }
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one.
        return bind(inflater.inflate(R.layout.activity_voice_introduction, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVoiceIntroductionBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1434, new Class[]{View.class}, ActivityVoiceIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVoiceIntroductionBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceIntroductionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1435, new Class[]{View.class, DataBindingComponent.class}, ActivityVoiceIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVoiceIntroductionBinding) proxyResult.result;
        }
        // Only a root inflated from this layout carries this tag. Any other view throws before
        // fields are mapped.
        if (!"layout/activity_voice_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoiceIntroductionBinding(bindingComponent, view);
    }
}
