/*
 * Binds the gesture-creation screen's layout by mapping its inflated view tree into typed public
 * view fields and holding an optional GestureVm. The static inflate and bind entry points all end
 * in the constructor, which fills the fields from a slot array keyed by sViewsWithIds and then
 * calls invalidateAll to schedule a first binding pass. Changes reported on the vm set a bit in
 * mDirtyFlags, and executeBindings clears all bits. mDirtyFlags is shared state and is only
 * touched under synchronized(this). Most public methods first call PatchProxy.proxy, and when the
 * returned result isSupported, that result replaces the method's own body.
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
import android.widget.FrameLayout;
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

public class ActivityAfCreateGestureBinding extends ViewDataBinding {
    /**
     * Static handle passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns, which the constructor
     * reads by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TitleLayout gestureTitle;
    @NonNull
    public final FrameLayout linBottom;
    @NonNull
    public final LinearLayout linLockPatterIndicator;
    @NonNull
    public final LinearLayout linLockPatternView;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llPatternDraw;
    @NonNull
    public final LinearLayout llPswSwitch;
    @NonNull
    public final LockPatternIndicator lockPatterIndicator;
    @NonNull
    public final LockPatternView lockPatternView;
    /**
     * Root view, held in slot 0; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final TextView reset;
    @NonNull
    public final TextView tvCreatePassword;
    @NonNull
    public final TextView tvDeleteGesture;
    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings first runs.
     * Bit 1 marks a vm change and bit 2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GestureVm mVm;

    static {
        sIncludes = null;
        // For example, R.id.confirm maps to 8, so the constructor casts bindings[8] to a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gesture_title, 1);
        sViewsWithIds.put(R.id.lin_lockPatterIndicator, 2);
        sViewsWithIds.put(R.id.lockPatterIndicator, 3);
        sViewsWithIds.put(R.id.messageTv, 4);
        sViewsWithIds.put(R.id.lin_bottom, 5);
        sViewsWithIds.put(R.id.ll_pattern_draw, 6);
        sViewsWithIds.put(R.id.reset, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.ll_psw_switch, 9);
        sViewsWithIds.put(R.id.tv_delete_gesture, 10);
        sViewsWithIds.put(R.id.tv_create_password, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.lin_lockPatternView, 13);
        sViewsWithIds.put(R.id.lockPatternView, 14);
    }

    public ActivityAfCreateGestureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields, which matches the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 15 slots cover indices 0 to 14: the 14 mapped ids plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        confirm = (TextView) bindings[8];
        gestureTitle = (TitleLayout) bindings[1];
        linBottom = (FrameLayout) bindings[5];
        linLockPatterIndicator = (LinearLayout) bindings[2];
        linLockPatternView = (LinearLayout) bindings[13];
        line = (View) bindings[12];
        llPatternDraw = (LinearLayout) bindings[6];
        llPswSwitch = (LinearLayout) bindings[9];
        lockPatterIndicator = (LockPatternIndicator) bindings[3];
        lockPatternView = (LockPatternView) bindings[14];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag, which bind checks before calling this constructor.
        mboundView0.setTag(null);
        messageTv = (TextView) bindings[4];
        reset = (TextView) bindings[7];
        tvCreatePassword = (TextView) bindings[11];
        tvDeleteGesture = (TextView) bindings[10];
        // Records this binding on the root view.
        this.setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        // If the patch result is supported, the whole body is skipped and no flags change.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 442, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns rather than ORs, so a pending vm bit (1) is replaced by the invalidate
                // bit (2). Either way the flags end up nonzero.
                this.mDirtyFlags = 2L;
            }
            // Called outside the lock, after the flag write has finished.
            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1, after invalidateAll, and after a vm change, until
            // executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns whether the id was recognised. A supported patch result overrides the answer.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 443, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        boolean variableSet;
        if (result.isSupported) {
            variableSet = (Boolean) result.result;
        } else {
            variableSet = true;
            // Only id 133 is accepted. A non-null object of another type under that id throws
            // ClassCastException at the cast, while null is stored as is.
            if (133 == variableId) {
                this.setVm((GestureVm) variable);
            } else {
                variableSet = false;
            }
        }

        return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty flag, requests no rebind and registers no
     * observation.
     */
    public void setVm(@Nullable GestureVm Vm) {
        this.mVm = Vm;
    }

    @Nullable
    public GestureVm getVm() {
        return this.mVm;
    }

    /**
     * Receives change reports for observed local fields and returns whether any binding became
     * dirty.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 444, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            changed = (Boolean) result.result;
        } else {
            // Local field 0 is the only one, matching the count passed to super.
            switch (localFieldId) {
                case 0:
                    changed = onChangeVm((GestureVm) object, fieldId);
                    break;
                default:
                    changed = false;
            }
        }

        return changed;
    }

    private boolean onChangeVm(GestureVm Vm, int fieldId) {
        boolean changed;
        // Only field id 0 sets bit 1. Any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under one lock, so a concurrent onChangeVm
     * either lands before and is cleared, or lands after and stays pending. No view values are
     * written here.
     */
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 445, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityAfCreateGestureBinding.class);
        return result.isSupported ? (ActivityAfCreateGestureBinding) result.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0)), bindingComponent}, null, changeQuickRedirect, true, 446, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityAfCreateGestureBinding.class);
        // Inflates R.layout.activity_af_create_gesture into the given parent. The parent supplies
        // layout params and receives the view only if attachToRoot is true.
        return result.isSupported ? (ActivityAfCreateGestureBinding) result.result : (ActivityAfCreateGestureBinding) DataBindingUtil.<ActivityAfCreateGestureBinding>inflate(inflater, R.layout.activity_af_create_gesture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 447, new Class[]{LayoutInflater.class}, ActivityAfCreateGestureBinding.class);
        // Delegates to the two-argument overload with the default component.
        return result.isSupported ? (ActivityAfCreateGestureBinding) result.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfCreateGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 448, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityAfCreateGestureBinding.class);
        // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
        // params, then wraps it through bind.
        return result.isSupported ? (ActivityAfCreateGestureBinding) result.result : bind(inflater.inflate(R.layout.activity_af_create_gesture, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAfCreateGestureBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 449, new Class[]{View.class}, ActivityAfCreateGestureBinding.class);
        // Delegates to the two-argument bind with the default component.
        return result.isSupported ? (ActivityAfCreateGestureBinding) result.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfCreateGestureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 450, new Class[]{View.class, DataBindingComponent.class}, ActivityAfCreateGestureBinding.class);
        if (result.isSupported) {
            return (ActivityAfCreateGestureBinding) result.result;
        } else if ("layout/activity_af_create_gesture_0".equals(view.getTag())) {
            return new ActivityAfCreateGestureBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
