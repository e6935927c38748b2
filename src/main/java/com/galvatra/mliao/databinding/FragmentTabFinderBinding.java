/*
 * Binds the finder tab. It maps eleven views from the inflated layout into fields and shows a
 * FinderVm's moment-notice count in one TextView, hiding that view when the count is not positive.
 * setVm and change notifications from the observed vm set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, reads getMomentNoticeCount once, and
 * sets the text and visibility together. Most public methods first ask PatchProxy whether
 * changeQuickRedirect takes the call and return its result if so; hasPendingBindings and getVm
 * skip that check.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.FinderVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentTabFinderBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout fragmentContactsTitle;
    @NonNull
    public final ImageView fragmentFinderCircle;
    @NonNull
    public final RelativeLayout fragmentFinderFacetoface;
    @NonNull
    public final TextView fragmentFinderMoments;
    @NonNull
    public final ImageView fragmentFinderMomentsIcon;
    @NonNull
    public final RelativeLayout fragmentFinderMomentsLayout;
    @NonNull
    public final ImageView fragmentFinderMomentsMore;
    /**
     * The only view that executeBindings writes to.
     */
    @NonNull
    public final TextView fragmentFinderNoticeCount;
    @NonNull
    public final RelativeLayout fragmentFinderScan;
    @NonNull
    public final ImageView fragmentFinderScanIcon;
    @NonNull
    public final ConstraintLayout fragmentFinderTitle;
    @Nullable
    private FinderVm mVm;
    /**
     * Bit 1 means the vm was replaced or reported a whole-object change, bit 2 means it reported
     * field 75, and bit 4 means rebind everything. It starts at -1 until the constructor's
     * invalidateAll sets it to 4. It is always accessed under synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_finder_title, 2);
        sViewsWithIds.put(R.id.fragment_finder_moments_layout, 3);
        sViewsWithIds.put(R.id.fragment_finder_moments_icon, 4);
        sViewsWithIds.put(R.id.fragment_finder_moments, 5);
        sViewsWithIds.put(R.id.fragment_finder_moments_more, 6);
        sViewsWithIds.put(R.id.fragment_finder_facetoface, 7);
        sViewsWithIds.put(R.id.fragment_finder_circle, 8);
        sViewsWithIds.put(R.id.fragment_finder_scan, 9);
        sViewsWithIds.put(R.id.fragment_finder_scan_icon, 10);
    }

    public FragmentTabFinderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields: only the vm, at id 0. The 11 is the number
        // of slots mapBindings fills.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.fragmentContactsTitle = (LinearLayout) bindings[0];
        this.fragmentContactsTitle.setTag(null);
        this.fragmentFinderCircle = (ImageView) bindings[8];
        this.fragmentFinderFacetoface = (RelativeLayout) bindings[7];
        this.fragmentFinderMoments = (TextView) bindings[5];
        this.fragmentFinderMomentsIcon = (ImageView) bindings[4];
        this.fragmentFinderMomentsLayout = (RelativeLayout) bindings[3];
        this.fragmentFinderMomentsMore = (ImageView) bindings[6];
        this.fragmentFinderNoticeCount = (TextView) bindings[1];
        this.fragmentFinderNoticeCount.setTag(null);
        this.fragmentFinderScan = (RelativeLayout) bindings[9];
        this.fragmentFinderScanIcon = (ImageView) bindings[10];
        this.fragmentFinderTitle = (ConstraintLayout) bindings[2];
        setRootTag(root);
        // Marks all dirty so the first pass writes the badge even before any vm is set; with a
        // null vm it shows "0" and is hidden.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 4; there is no child binding to cascade into.
     */
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1584, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 4;
            }
            requestRebind();
        }
    }

    /**
     * Reads the flags under the lock; with no included layouts there is nothing else to ask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1585, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only variable id 133 is accepted and routed to setVm. Any other id returns false, and a
        // value of the wrong type fails at the cast.
        switch (variableId) {
            case 133:
                setVm((FinderVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(@Nullable FinderVm vm) {
        if (!PatchProxy.proxy(new Object[]{vm}, this, changeQuickRedirect, false, 1586, new Class[]{FinderVm.class}, Void.TYPE).isSupported) {
            // Re-targets the observer on local field 0 to the new vm before storing it, so its
            // notifications reach onChangeVm. Then bit 1 is set, id 133 is announced and a rebind
            // is requested.
            updateRegistration(0, vm);
            this.mVm = vm;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public FinderVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1587, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only local field 0, the vm, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((FinderVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(FinderVm vm, int fieldId) {
        // fieldId 0 (whole object) sets bit 1, fieldId 75 sets bit 2, and any other property
        // returns false without marking anything. Both bits fall inside the mask 7 in
        // executeBindings, so either one makes the badge recompute.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 75) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass leaves bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String vmMomentNoticeCountJavaLangString = null;
        FinderVm vm = this.mVm;
        int vmMomentNoticeCountJavaLangStringViewVISIBLEVmMomentNoticeCountGtI0 = 0;
        // 7 covers bits 1, 2 and 4, so any dirty reason recomputes the badge. A null vm is treated
        // as a count of 0.
        if ((7 & dirtyFlags) != 0) {
            int vmMomentNoticeCount = 0;
            if (vm != null) {
                vmMomentNoticeCount = vm.getMomentNoticeCount();
            }
            // Example: a count of 3 becomes the text "3", and a count of 0 becomes "0".
            vmMomentNoticeCountJavaLangString = String.valueOf(vmMomentNoticeCount);
            boolean vmMomentNoticeCountGtI0 = vmMomentNoticeCount > 0;
            if ((7 & dirtyFlags) != 0) {
                if (vmMomentNoticeCountGtI0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A count of 3 shows the badge, while 0 or a
            // negative count removes it from layout.
            if (vmMomentNoticeCountGtI0) {
                vmMomentNoticeCountJavaLangStringViewVISIBLEVmMomentNoticeCountGtI0 = 0;
            } else {
                vmMomentNoticeCountJavaLangStringViewVISIBLEVmMomentNoticeCountGtI0 = 8;
            }
        }
        // Text and visibility are written together, and only when a bit in mask 7 was set.
        if ((7 & dirtyFlags) != 0) {
            this.fragmentFinderNoticeCount.setVisibility(vmMomentNoticeCountJavaLangStringViewVISIBLEVmMomentNoticeCountGtI0);
            TextViewBindingAdapter.setText(this.fragmentFinderNoticeCount, vmMomentNoticeCountJavaLangString);
        }
    }

    @NonNull
    public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1589, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentTabFinderBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentTabFinderBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1590, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, FragmentTabFinderBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentTabFinderBinding) proxyResult.result;
        }
        // Inflates fragment_tab_finder with the given parent and attach flag, and casts the
        // binding DataBindingUtil returns.
        return (FragmentTabFinderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tab_finder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1591, new Class[]{LayoutInflater.class}, FragmentTabFinderBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentTabFinderBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1592, new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentTabFinderBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentTabFinderBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then binds the resulting view directly.
        return bind(inflater.inflate(R.layout.fragment_tab_finder, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTabFinderBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1593, new Class[]{View.class}, FragmentTabFinderBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentTabFinderBinding) proxyResult.result;
        }
        // Binds with DataBindingUtil's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabFinderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1594, new Class[]{View.class, DataBindingComponent.class}, FragmentTabFinderBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentTabFinderBinding) proxyResult.result;
        }
        // The root must carry the tag "layout/fragment_tab_finder_0". Any other tag, or none,
        // throws a RuntimeException that shows the tag it found.
        if ("layout/fragment_tab_finder_0".equals(view.getTag())) {
            return new FragmentTabFinderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
