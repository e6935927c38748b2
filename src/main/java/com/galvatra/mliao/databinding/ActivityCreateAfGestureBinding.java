/*
 * Binds the views of the activity_create_af_gesture layout to typed fields and tracks one
 * GestureVm variable through a dirty-flag cycle. The static inflate and bind factories end either
 * in DataBindingUtil.inflate or in the two-argument bind, which checks the root tag and runs the
 * constructor. The constructor maps the tagged views into an array, copies them into fields and
 * calls invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later
 * clears the flags that hasPendingBindings reads. The factories, invalidateAll, setVariable and
 * onFieldChange first ask PatchProxy for a replacement result and return it when the proxy reports
 * it supported.
 */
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.GestureVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;

public class ActivityCreateAfGestureBinding extends ViewDataBinding {
    /**
     * Static hook that each proxied method passes to PatchProxy.proxy, together with its arguments
     * and expected return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array that mapBindings fills; slot 0 is
     * kept for the root, so the ten ids take slots 1 to 10 and the array size is 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gesture_title, 1);
        sViewsWithIds.put(R.id.lin_lockPatterIndicator, 2);
        sViewsWithIds.put(R.id.lockPatterIndicator, 3);
        sViewsWithIds.put(R.id.messageTv, 4);
        sViewsWithIds.put(R.id.lin_bottom, 5);
        sViewsWithIds.put(R.id.reset, 6);
        sViewsWithIds.put(R.id.confirm, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.lin_lockPatternView, 9);
        sViewsWithIds.put(R.id.lockPatternView, 10);
    }

    @NonNull
    public final TextView confirm;
    @NonNull
    public final TitleLayout gestureTitle;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final LinearLayout linLockPatterIndicator;
    @NonNull
    public final LinearLayout linLockPatternView;
    @NonNull
    public final View line;
    @NonNull
    public final LockPatternIndicator lockPatterIndicator;
    @NonNull
    public final LockPatternView lockPatternView;
    /**
     * Pending-change bits: value 1 is ORed in by onChangeVm and value 2 is set by invalidateAll.
     * Starting at -1 keeps every bit set until the first clear, so hasPendingBindings is true from
     * construction.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private GestureVm mVm;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final TextView reset;

    public ActivityCreateAfGestureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields the base class tracks, matching the single
        // localFieldId 0 handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the root's view tree and fills 11 slots, placing views found by id through
        // sViewsWithIds; the casts below rely on the slot numbers set in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[7];
        this.gestureTitle = (TitleLayout) bindings[1];
        this.linBottom = (LinearLayout) bindings[5];
        this.linLockPatterIndicator = (LinearLayout) bindings[2];
        this.linLockPatternView = (LinearLayout) bindings[9];
        this.line = (View) bindings[8];
        this.lockPatterIndicator = (LockPatternIndicator) bindings[3];
        this.lockPatternView = (LockPatternView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched on the root, before setRootTag attaches this
        // binding.
        this.mboundView0.setTag(null);
        this.messageTv = (TextView) bindings[4];
        this.reset = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs and clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        // When the proxy reports the call supported, the replacement handles it and nothing below
        // runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so a pending value-1 flag from onChangeVm is replaced by
            // value 2; either way the flags end up non-zero.
            this.mDirtyFlags = 2;
        }
        // Asks the base class to schedule a rebind, which leads to executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 646, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 133 is recognized and its object goes to setVm; any other id returns
        // false without storing anything. A non-GestureVm object passed with id 133 fails the cast
        // with ClassCastException.
        if (133 == variableId) {
            setVm((GestureVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; it neither changes mDirtyFlags nor requests a rebind.
     */
    public void setVm(@Nullable GestureVm Vm) {
        this.mVm = Vm;
    }

    @Nullable
    public GestureVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 647, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Local field id 0 is the only observed field and is treated as the vm; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((GestureVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(GestureVm Vm, int fieldId) {
        // Only fieldId 0 counts as a change: the value-1 bit is ORed in under the lock and true is
        // returned.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        // Reads and zeroes the flags under the lock, so hasPendingBindings returns false until the
        // next invalidateAll or onChangeVm; no view is written here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, for the proxy's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 648, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCreateAfGestureBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCreateAfGestureBinding) proxyResult.result;
        }
        // Falls back to the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 649, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityCreateAfGestureBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCreateAfGestureBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout into root, honouring attachToRoot, and returns the
        // binding for it.
        return (ActivityCreateAfGestureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_af_gesture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 650, new Class[]{LayoutInflater.class}, ActivityCreateAfGestureBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCreateAfGestureBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateAfGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 651, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityCreateAfGestureBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCreateAfGestureBinding) proxyResult.result;
        }
        // Inflates with no parent and no attachment, then binds the new view directly through the
        // two-argument bind.
        return bind(inflater.inflate(R.layout.activity_create_af_gesture, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateAfGestureBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 652, new Class[]{View.class}, ActivityCreateAfGestureBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCreateAfGestureBinding) proxyResult.result;
        }
        // Same tag check as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateAfGestureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 653, new Class[]{View.class, DataBindingComponent.class}, ActivityCreateAfGestureBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCreateAfGestureBinding) proxyResult.result;
        } else if ("layout/activity_create_af_gesture_0".equals(view.getTag())) {
            return new ActivityCreateAfGestureBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
