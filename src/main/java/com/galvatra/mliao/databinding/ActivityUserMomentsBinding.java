/*
 * Binds the user-moments screen layout to a UserMomentsVm. The static inflate and bind helpers
 * build an instance from a view whose root tag matches this layout, and the constructor looks up
 * the five views. setVm, or a change notification from the view model, sets dirty bits that
 * executeBindings later reads and clears. The view model's nickName becomes the title's middle
 * text, and isSelf() decides whether the image at index 2 is visible or gone. Most methods first
 * ask PatchProxy and, when it reports the call as supported, return its result instead of running
 * their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.UserMomentsVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.cjj.MaterialRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityUserMomentsBinding extends ViewDataBinding {
    /**
     * Patch hook handed to the PatchProxy calls; the static inflate and bind helpers pass it with
     * a null receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new or changed vm and bit 2 a full invalidation; it is read and written only
     * under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final MaterialRefreshLayout activityUserMomentsRefresh;
    @NonNull
    public final RecyclerView userMomentsList;
    @NonNull
    public final TitleLayout userMomentsTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private UserMomentsVm mVm;

    static {
        // Views found by id rather than by tag, stored at indices 3 and 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_user_moments_refresh, 3);
        sViewsWithIds.put(R.id.user_moments_list, 4);
    }

    public ActivityUserMomentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, local field 0, which setVm and onFieldChange use
        // for the view model.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll below normally narrows this to 2.
        this.mDirtyFlags = -1L;
        // Walks the view tree for five views: indices 0 to 2 come from tagged views, and 3 and 4
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityUserMomentsRefresh = (MaterialRefreshLayout) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to locate this view once it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.userMomentsList = (RecyclerView) bindings[4];
        this.userMomentsTitle = (TitleLayout) bindings[1];
        this.userMomentsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets only the invalidate bit (2) and drops any earlier bits; executeBindings still
            // refreshes everything because it tests mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Any nonzero value, including the starting -1, means executeBindings still has work
            // to do.
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1352, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 133 maps to setVm; any other id returns false without touching state. A
        // non-UserMomentsVm value for id 133 fails the cast with a ClassCastException.
        if (133 == variableId) {
            setVm((UserMomentsVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable UserMomentsVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1353, new Class[]{UserMomentsVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation slot 0 to the new view model, so its later notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells listeners on this binding that id 133 changed, then schedules executeBindings.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public UserMomentsVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1354, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Slot 0 is the only observed field, so notifications for other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVm((UserMomentsVm) object, fieldId);
    }

    private boolean onChangeVm(UserMomentsVm Vm, int fieldId) {
        boolean result = true;
        // Only fieldId 0 is handled; any other field id returns false without setting a bit. The
        // title and image are therefore refreshed only when the whole view model reports a change
        // or is replaced.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return result;
    }

    public void executeBindings() {
        String title;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1355, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            synchronized (this) {
                // Takes and clears the flags under the lock, so a change arriving while the views
                // update sets fresh bits for the next pass.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            title = null;
            UserMomentsVm vm = this.mVm;
            int vmIsSelfViewVISIBLEViewGONE = 0;
            boolean vmIsSelf = false;
            // Mask 3 covers both the vm bit and the invalidate bit. After invalidateAll the flags
            // are 2, and 2 & 3 = 2, so the views are refreshed.
            if ((dirtyFlags & 3) != 0) {
                // With a null vm, title stays null and vmIsSelf stays false, so the image is
                // hidden and the title text is set to null.
                if (vm != null) {
                    title = vm.nickName;
                    vmIsSelf = vm.isSelf();
                }
                if ((dirtyFlags & 3) != 0) {
                    if (vmIsSelf) {
                        dirtyFlags |= 8;
                    } else {
                        dirtyFlags |= 4;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the image shows only when isSelf() is
                // true.
                if (vmIsSelf) {
                    vmIsSelfViewVISIBLEViewGONE = 0;
                } else {
                    vmIsSelfViewVISIBLEViewGONE = 8;
                }
            }
            // Both views are written together, only when a vm change or an invalidation was
            // pending.
            if ((dirtyFlags & 3) != 0) {
                this.mboundView2.setVisibility(vmIsSelfViewVISIBLEViewGONE);
                this.userMomentsTitle.setMidText(title);
            }
        }
    }

    @NonNull
    public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1356, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityUserMomentsBinding.class);
        if (proxy.isSupported) {
            return (ActivityUserMomentsBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1357, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityUserMomentsBinding.class);
        if (proxy.isSupported) {
            return (ActivityUserMomentsBinding) proxy.result;
        }
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for its root view.
        return (ActivityUserMomentsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_moments, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1358, new Class[]{LayoutInflater.class}, ActivityUserMomentsBinding.class);
        if (proxy.isSupported) {
            return (ActivityUserMomentsBinding) proxy.result;
        }
        // Falls back to the default binding component and delegates to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1359, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityUserMomentsBinding.class);
        if (proxy.isSupported) {
            return (ActivityUserMomentsBinding) proxy.result;
        }
        // Inflates with no parent and without attaching, then checks the new view's tag through
        // bind.
        return bind(inflater.inflate(R.layout.activity_user_moments, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserMomentsBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1360, new Class[]{View.class}, ActivityUserMomentsBinding.class);
        if (proxy.isSupported) {
            return (ActivityUserMomentsBinding) proxy.result;
        }
        // Falls back to the default binding component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserMomentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1361, new Class[]{View.class, DataBindingComponent.class}, ActivityUserMomentsBinding.class);
        if (proxy.isSupported) {
            return (ActivityUserMomentsBinding) proxy.result;
        }
        // Accepts only a view whose tag names this layout's root. Any other view, including one
        // with no tag, raises a RuntimeException that shows the tag it found.
        if ("layout/activity_user_moments_0".equals(view.getTag())) {
            return new ActivityUserMomentsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
