/*
 * Binds the enter-group screen's layout to an EnterGroupVm. It shows the group head image, the
 * group name and the count hint, and it forwards clicks on one text view to vm.enterGroup().
 * Changes arrive through setVm or through onFieldChange; both set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, then
 * refreshes only the views whose mask matches. The static inflate and bind factories build the
 * instance, and most methods first offer the call to PatchProxy and return the patched result when
 * it is supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.EnterGroupVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityEnterGroupBinding extends ViewDataBinding implements OnClickListener.Listener{
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when that call reports
     * isSupported, the method returns its result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title and its divider line to slots 5 and 6 of the bindings array, so mapBindings
     * finds them by view id; no values are bound to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_group_title,5);
        sViewsWithIds.put(R.id.enter_group_title_line,6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    @Nullable
    private EnterGroupVm mVm;
    @NonNull
    public final CircleImageView enterGroupHead;
    @NonNull
    public final TextView enterGroupHint;
    @NonNull
    public final TextView enterGroupName;
    @NonNull
    public final TitleLayout enterGroupTitle;
    @NonNull
    public final View enterGroupTitleLine;
    /**
     * Bit set of pending refreshes, guarded by synchronized(this); the starting value -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityEnterGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setVm uses as local field 0 through
        // updateRegistration and onFieldChange matches with case 0.
        super(bindingComponent, root, 1);
        // Collects the 7 views of the layout into slots 0 to 6; the casts below depend on that
        // slot order.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.enterGroupHead = (CircleImageView) bindings[1];
        this.enterGroupHead.setTag(null);
        this.enterGroupHint = (TextView) bindings[3];
        this.enterGroupHint.setTag(null);
        this.enterGroupName = (TextView) bindings[2];
        this.enterGroupName.setTag(null);
        this.enterGroupTitle = (TitleLayout) bindings[5];
        this.enterGroupTitleLine = (View) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback36 = new OnClickListener(this, 1);
        // Sets the 0x20 bit and schedules the first pass, so every view is filled and the click
        // listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: 0x20 lies inside every mask tested in executeBindings
                // (0x31, 0x27, 0x29, 0x20), so any earlier pending bits are covered and nothing is
                // lost.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, which zeroes the field.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 747, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        // Returns false for any other id, so the caller knows this binding has no such variable.
        boolean variableSet = true;
        // 133: binding id of the "vm" variable
        if (133 == variableId) {
            setVm((EnterGroupVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable EnterGroupVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 748, new Class[]{EnterGroupVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the observer in slot 0 from the old vm to the new one, so property changes of the
        // new vm reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
                // Bit 0x1 is in masks 0x31, 0x27 and 0x29, so the next pass rereads all four vm
                // values and refreshes the head, name and hint, but not the listener, which needs
                // 0x20.
                mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its vm changed, then schedules the pass.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public EnterGroupVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 749, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        // Only slot 0, the vm, is observed; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((EnterGroupVm) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a vm property id into its dirty bit and returns true so that a rebind is requested;
     * ids not listed return false and leave the flags alone. Example: id 49 sets 0x8, which only
     * mask 0x29 contains, so only the group name is reread and set.
     */
    private boolean onChangeVm(EnterGroupVm VM, int fieldId) {
        // Id 0 sets the same bit as setVm, which refreshes every vm-backed view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshots and clears the flags under the lock, so changes that land during this pass set
        // fresh bits and get their own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable vmDefaultHead = null;
        String vmGroupName = null;
        String vmGroupHead = null;
        String vmGroupCountHint = null;
        EnterGroupVm vm = mVm;

        // 0x3f covers every bit; the reads are split by mask so each getter runs only when a view
        // that uses it is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        // With no vm the values stay null, and those nulls are still pushed to the
                        // views below.
                        if (vm != null) {
                            // read vm.groupCountHint
                            vmGroupCountHint = vm.getGroupCountHint();
                        }
                }
                // defaultHead and groupHead are read together because loadHeadThumb takes both.
                if ((dirtyFlags & 0x27L) != 0) {
                        if (vm != null) {
                            // read vm.defaultHead
                            vmDefaultHead = vm.getDefaultHead();
                            // read vm.groupHead
                            vmGroupHead = vm.getGroupHead();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (vm != null) {
                            // read vm.groupName
                            vmGroupName = vm.getGroupName();
                        }
                }
        }
        // Example: after setVm, dirtyFlags is 0x1. Since 0x1 & 0x27 is nonzero, the head loads,
        // and the name and hint are refreshed the same way. Since 0x1 & 0x20 is zero, the listener
        // is not set again.
        if ((dirtyFlags & 0x27L) != 0) {
            ImgBindingAdapter.loadHeadThumb(this.enterGroupHead, vmGroupHead, vmDefaultHead);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.enterGroupHint, vmGroupCountHint);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.enterGroupName, vmGroupName);
        }
        // Only invalidateAll sets 0x20, so the click listener is attached on the first pass and
        // after any later full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView4.setOnClickListener(mCallback36);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 751, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // vm != null
        boolean vmJavaLangObjectNull;
        // Reads mVm at click time, so the most recently set vm handles the click; a click with no
        // vm does nothing.
        EnterGroupVm vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {


            vm.enterGroup();
        }
    }

    @NonNull
    public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : 0)}, null, changeQuickRedirect, true, 752, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityEnterGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityEnterGroupBinding)proxyResult.result;
        }
        // Uses the default component from DataBindingUtil when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : 0), bindingComponent}, null, changeQuickRedirect, true, 753, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityEnterGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityEnterGroupBinding)proxyResult.result;
        }
        // DataBindingUtil inflates the layout into root, attaching it or not as attachToRoot says,
        // and returns the binding for it.
        return (ActivityEnterGroupBinding)DataBindingUtil.<ActivityEnterGroupBinding>inflate(inflater, R.layout.activity_enter_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 754, new Class[]{LayoutInflater.class}, ActivityEnterGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityEnterGroupBinding)proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 755, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityEnterGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityEnterGroupBinding)proxyResult.result;
        }
        // Inflates with no parent and unattached, then binds the new root view.
        return bind(inflater.inflate(R.layout.activity_enter_group, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEnterGroupBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 756, new Class[]{View.class}, ActivityEnterGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityEnterGroupBinding)proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 757, new Class[]{View.class, DataBindingComponent.class}, ActivityEnterGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityEnterGroupBinding)proxyResult.result;
        }
        // The root view must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_enter_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor runs invalidateAll, so the returned binding already has a pass
        // scheduled.
        return new ActivityEnterGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm field 30
        flag 2 (0x4L): vm field 48
        flag 3 (0x8L): vm field 49
        flag 4 (0x10L): vm field 47
        flag 5 (0x20L): null
    flag mapping end*/
}
