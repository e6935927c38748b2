/*
 * Binds a MomentInfoVm to the layout_moment_head layout: a circular head image with a default
 * drawable, plus two text views filled from the vm's nickname and sign. Inflate or bind builds the
 * instance, and the constructor maps the views and marks them all dirty. setVm registers the vm in
 * listener slot 0, and executeBindings snapshots mDirtyFlags and writes the views. Only two dirty
 * bits exist, 0x1 for a vm change and 0x2 for full invalidation, and both fall under the single
 * mask 0x3, so any pass that runs rewrites all three views together.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.MomentInfoVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * layoutMomentBackground is public but receives no bound value. The root and the two bound text
 * views are kept private as mboundView fields.
 */
public class LayoutMomentHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block at the bottom of the class, which runs during class
     * initialization, before any constructor can read it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView layoutMomentBackground;
    @NonNull
    public final CircleImageView layoutMomentHead;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private MomentInfoVm mVm;
    /**
     * Starting at -1 keeps hasPendingBindings true until invalidateAll in the constructor sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutMomentHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: slots 0 to 3 come from binding tags, and slot 4 comes from the id registered
        // in sViewsWithIds. For that reason layoutMomentBackground is the only view whose tag is
        // left untouched.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutMomentBackground = (ImageView) bindings[4];
        this.layoutMomentHead = (CircleImageView) bindings[1];
        this.layoutMomentHead.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so the next pass writes every view even when no vm is set.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2206, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted, and other ids return false. A value that is not a
        // MomentInfoVm throws a ClassCastException on the cast.
        if (133 == variableId) {
            setVm((MomentInfoVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable MomentInfoVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2207, new Class[]{MomentInfoVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Slot 0 is the slot onFieldChange routes to onChangeVm, so property changes of this vm
        // arrive there.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 falls under mask 0x3, so replacing the vm refreshes the image and both
            // texts.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public MomentInfoVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2208, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((MomentInfoVm) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets a bit. Any other field id returns false and marks nothing, so a change
     * reported for a single property does not by itself refresh these views, unlike the
     * per-property bits in LayoutMineInfoBinding.
     */
    private boolean onChangeVm(MomentInfoVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock lets changes that arrive mid-pass queue
        // up for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MomentInfoVm vm = this.mVm;
        String vmHead = null;
        String vmNickName = null;
        String vmSign = null;
        Drawable vmDefaultHead = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // All four getters are read together because there is only one mask. A null vm leaves
            // all four locals null.
            if (vm != null) {
                // read vm.nickName
                vmNickName = vm.getNickName();
                // read vm.head
                vmHead = vm.getHead();
                // read vm.defaultHead
                vmDefaultHead = vm.getDefaultHead();
                // read vm.sign
                vmSign = vm.getSign();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The head string and the vm's own default drawable both go to loadHeadThumb.
            // mboundView2 receives the nickname and mboundView3 receives the sign.
            ImgBindingAdapter.loadHeadThumb(this.layoutMomentHead, vmHead, vmDefaultHead);
            TextViewBindingAdapter.setText(this.mboundView2, vmNickName);
            TextViewBindingAdapter.setText(this.mboundView3, vmSign);
        }
    }

    @NonNull
    public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 2210, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMomentHeadBinding.class);
        // Falls back to DataBindingUtil's default component.
        return proxy.isSupported ? (LayoutMomentHeadBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0)), bindingComponent}, null, changeQuickRedirect, true, 2211, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMomentHeadBinding.class);
        // DataBindingUtil inflates layout_moment_head under root, attaching it only when
        // attachToRoot is true.
        return proxy.isSupported ? (LayoutMomentHeadBinding) proxy.result : (LayoutMomentHeadBinding) DataBindingUtil.<LayoutMomentHeadBinding>inflate(inflater, R.layout.layout_moment_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2212, new Class[]{LayoutInflater.class}, LayoutMomentHeadBinding.class);
        return proxy.isSupported ? (LayoutMomentHeadBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMomentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2213, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMomentHeadBinding.class);
        // Inflates without a parent, then relies on bind to check the root tag and construct the
        // binding.
        return proxy.isSupported ? (LayoutMomentHeadBinding) proxy.result : bind(inflater.inflate(R.layout.layout_moment_head, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMomentHeadBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2214, new Class[]{View.class}, LayoutMomentHeadBinding.class);
        return proxy.isSupported ? (LayoutMomentHeadBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMomentHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2215, new Class[]{View.class, DataBindingComponent.class}, LayoutMomentHeadBinding.class);
        if (proxy.isSupported) {
            return (LayoutMomentHeadBinding) proxy.result;
        }
        // The root must carry the tag "layout/layout_moment_head_0". Any other tag, or none at
        // all, throws a RuntimeException that includes the tag found.
        if (!"layout/layout_moment_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMomentHeadBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the background view's id at slot 4 so that mapBindings locates it by id
        // instead of by a binding tag.
        sViewsWithIds.put(R.id.layout_moment_background, 4);
    }
}
