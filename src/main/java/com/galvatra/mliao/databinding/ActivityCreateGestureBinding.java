/*
 * Binds the views of the activity_create_gesture layout to typed fields and tracks whether a
 * rebind is pending. The static inflate and bind factories lead to the constructor, which maps the
 * root and ten views with ids into an array and casts each slot to its field. Pending state lives
 * in mDirtyFlags and is guarded by synchronizing on the instance: invalidateAll and onChangeVm set
 * bits, hasPendingBindings reads them, and executeBindings clears them. Most methods first offer
 * the call to PatchProxy.proxy and return its result instead when it reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityCreateGestureBinding extends android.databinding.ViewDataBinding {
    /**
     * Passed to every PatchProxy.proxy call here, and shared by all instances because it is
     * static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;



    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
        // root, so the ids fill slots 1 to 10. sIncludes is null because no included layouts are
        // recorded.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout gestureTitle;
    @NonNull
    public final android.widget.LinearLayout linBottom;
    @NonNull
    public final android.widget.LinearLayout linLockPatterIndicator;
    @NonNull
    public final android.widget.LinearLayout linLockPatternView;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final com.star.lockpattern.widget.LockPatternIndicator lockPatterIndicator;
    @NonNull
    public final com.star.lockpattern.widget.LockPatternView lockPatternView;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.GestureVm mVm;
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    @NonNull
    public final android.widget.TextView messageTv;
    @NonNull
    public final android.widget.TextView reset;


    /**
     * Bit set of pending work. It starts at -1 (all bits set), so a new binding reads as pending
     * even before invalidateAll runs. Bit 0x1 marks a change on the view model and bit 0x2 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateGestureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);

        // The array length of 11 is the root plus the ten ids registered in sViewsWithIds. For
        // example, R.id.confirm was registered as 7, so bindings[7] is cast to the confirm
        // TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.confirm = (android.widget.TextView) bindings[7];
        this.gestureTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[1];
        this.linBottom = (android.widget.LinearLayout) bindings[5];
        this.linLockPatterIndicator = (android.widget.LinearLayout) bindings[2];
        this.linLockPatternView = (android.widget.LinearLayout) bindings[9];
        this.line = (android.view.View) bindings[8];
        this.lockPatterIndicator = (com.star.lockpattern.widget.LockPatternIndicator) bindings[3];
        this.lockPatternView = (com.star.lockpattern.widget.LockPatternView) bindings[10];
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        // Resets the tag on the view held in slot 0.
        this.boundRoot.setTag(null);
        this.messageTv = (android.widget.TextView) bindings[4];
        this.reset = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks the new binding as needing a full bind and requests it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // When the proxy reports isSupported, the local body is skipped entirely. The number is an
        // index passed with each call, and it differs per method.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 654, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the flags rather than ORing into them, so any earlier 0x1 bit is dropped
            // and only 0x2 remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True after construction or invalidateAll, and false once executeBindings has run
                // with no new change in between.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Arguments are boxed into an Object array with matching Class entries. A supported result
        // is unboxed and returned in place of the local logic.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 655, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
            // Only variable id 133 is accepted. The object is cast to GestureVm, so a value of
            // another type throws ClassCastException. Any other id returns false.
            if (133 == variableId) {
                    setVm((com.galvatra.mliao.vm.GestureVm) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the reference only; it neither sets a dirty bit nor requests a rebind.
     */
    public void setVm(@Nullable com.galvatra.mliao.vm.GestureVm Vm) {
        mVm = Vm;
    }
    @Nullable
    public com.galvatra.mliao.vm.GestureVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 656, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local field 0 is the only one handled; other ids report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeVm((com.galvatra.mliao.vm.GestureVm) object, fieldId);
            }
        }
        return false;
    }
        /**
         * Only a change reported with fieldId 0 marks the binding dirty, and the returned value
         * tells the caller whether that happened.
         */
        private boolean onChangeVm(com.galvatra.mliao.vm.GestureVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a change arriving during the bind
            // sets fresh bits rather than being lost. The snapshot is not used further here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }


    @NonNull
    public static ActivityCreateGestureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to the proxy as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 657, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ActivityCreateGestureBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGestureBinding) result.result;
        }
        // Behaves like the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateGestureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 658, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ActivityCreateGestureBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGestureBinding) result.result;
        }
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and builds the binding.
        return android.databinding.DataBindingUtil.<ActivityCreateGestureBinding>inflate(inflater, R.layout.activity_create_gesture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateGestureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 659, new Class[]{android.view.LayoutInflater.class}, ActivityCreateGestureBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGestureBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateGestureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 660, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityCreateGestureBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGestureBinding) result.result;
        }
        // Inflates without a parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_create_gesture, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreateGestureBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 661, new Class[]{android.view.View.class}, ActivityCreateGestureBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGestureBinding) result.result;
        }
        // Uses the default binding component for the constructor.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateGestureBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 662, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivityCreateGestureBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGestureBinding) result.result;
        }
        // Rejects any view whose tag is not this layout's marker, so a view from a different
        // layout cannot be cast into these fields. A null tag also fails and is printed in the
        // message.
        if (!"layout/activity_create_gesture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only reached after the tag check, so the constructor's casts apply to this layout's
        // views.
        return new ActivityCreateGestureBinding(bindingComponent, view);
    }
}
