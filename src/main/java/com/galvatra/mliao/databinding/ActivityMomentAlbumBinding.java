/*
 * Binds the moment-album screen's layout to a MomentAlbumVm. It holds the root ConstraintLayout,
 * the commit TextView, the RecyclerView and the TitleLayout, and sets values only on the commit
 * view. Setting the vm, or a change reported on the vm or its selectedList, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and recomputes the commit view's text and enabled state from the size of
 * selectedList. The static inflate and bind methods create instances, and each method that calls
 * PatchProxy.proxy returns the proxy's result instead of running its body when isSupported is set.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.MomentAlbumVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityMomentAlbumBinding extends android.databinding.ViewDataBinding  {
    /**
     * Shared by the PatchProxy.proxy calls below; each call also passes its own integer index,
     * from 1003 to 1013, plus its argument values and types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings; slots 0 and 1 are the root and the commit view, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.moment_album_title, 2);
        sViewsWithIds.put(R.id.moment_album_recycler, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The only view that executeBindings updates: its text and enabled flag follow the vm's
     * selectedList size.
     */
    @NonNull
    public final android.widget.TextView momentAlbumCommit;
    @NonNull
    public final android.support.v7.widget.RecyclerView momentAlbumRecycler;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout momentAlbumTitle;
    // variables
    @Nullable
    private MomentAlbumVm mVm;

    /**
     * Passes 2 to the superclass as the number of observed slots: slot 0 holds vm.selectedList and
     * slot 1 holds the vm, matching the localFieldId cases in onFieldChange; mapBindings fills an
     * array of 4 views.
     */
    public ActivityMomentAlbumBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.momentAlbumCommit = (android.widget.TextView) bindings[1];
        this.momentAlbumCommit.setTag(null);
        this.momentAlbumRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.momentAlbumTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting dirty value with 0x4, so the first executeBindings pass
        // computes everything.
        invalidateAll();
    }

    /**
     * Sets the dirty value to exactly 0x4, dropping any pending 0x1 or 0x2 bits; 0x4 still falls
     * inside the 0x7 mask that executeBindings tests, so a full recompute follows.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1003, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1004, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
         boolean variableSet = true;
        // Only variable id 133 is accepted and routed to setVm; any other id changes nothing and
        // returns false, and a value for 133 that is not a MomentAlbumVm throws
        // ClassCastException.
        if (133 == variableId) {
            setVm((MomentAlbumVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MomentAlbumVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1005, new Class[]{MomentAlbumVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-1 listener from the previous vm to the new one, so later vm changes
        // arrive through onFieldChange case 1.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the vm as changed; the slot-0 registration for selectedList is
            // refreshed only when executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public MomentAlbumVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1006, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // localFieldId is the slot given to updateRegistration: 0 for vm.selectedList, 1 for the
        // vm; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedList((android.databinding.ObservableArrayList<com.galvatra.mliao.bean.AlbumBean>) object, fieldId);
            case 1 :
                return onChangeVm((com.galvatra.mliao.vm.MomentAlbumVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedList(android.databinding.ObservableArrayList<com.galvatra.mliao.bean.AlbumBean> VmSelectedList, int fieldId) {
        // Only fieldId 0 on the list counts; it sets bit 0x1 and returns true, while any other
        // field id returns false without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(MomentAlbumVm Vm, int fieldId) {
        // As with the list, only fieldId 0 sets a bit, here 0x2, the same bit that setVm uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1007, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmSelectedListSize = 0;
        java.lang.String momentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSizeMomentAlbumCommitAndroidStringRightBrackets = null;
        android.databinding.ObservableArrayList<com.galvatra.mliao.bean.AlbumBean> vmSelectedList = null;
        com.galvatra.mliao.vm.MomentAlbumVm vm = mVm;
        java.lang.String vmSelectedListSizeInt0MomentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSizeMomentAlbumCommitAndroidStringRightBracketsMomentAlbumCommitAndroidStringSend = null;
        boolean vmSelectedListSizeInt0 = false;
        java.lang.String momentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSize = null;

        // 0x7 covers the list bit 0x1, the vm bit 0x2 and the invalidateAll bit 0x4; any of them
        // re-reads vm.selectedList and its size.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.selectedList
                    vmSelectedList = vm.selectedList;
                }
                // Called even when the list is null, so the slot-0 listener follows whatever list
                // the current vm holds and is released when there is none.
                updateRegistration(0, vmSelectedList);


                if (vmSelectedList != null) {
                    // read vm.selectedList.size()
                    vmSelectedListSize = vmSelectedList.size();
                }


                // read vm.selectedList.size() > 0
                vmSelectedListSizeInt0 = (vmSelectedListSize) > (0);
            // Bits 0x10 and 0x8 exist only in this local copy and record which branch of the label
            // is needed: 0x10 for a non-empty list, 0x8 for an empty one.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSelectedListSizeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Builds the counted label only on the non-empty branch; with 3 selected items it is the
        // send string, then left_brackets, then 3, then right_brackets.
        if ((dirtyFlags & 0x10L) != 0) {

                // read @string/send + (@string/left_brackets ) + vm.selectedList.size()
                momentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSize = momentAlbumCommit.getResources().getString(R.string.send) + (momentAlbumCommit.getResources().getString(R.string.left_brackets )) + (vmSelectedListSize);
                // read @string/send + (@string/left_brackets ) + vm.selectedList.size() + (@string/right_brackets )
                momentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSizeMomentAlbumCommitAndroidStringRightBrackets = momentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSize + (momentAlbumCommit.getResources().getString(R.string.right_brackets ));
        }

        // Chooses the counted label when size > 0, otherwise the plain send string; a null vm or
        // null list yields size 0 and the plain label.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (vm.selectedList.size() > 0) ? @string/send + (@string/left_brackets ) + vm.selectedList.size() + (@string/right_brackets ) : @string/send
                vmSelectedListSizeInt0MomentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSizeMomentAlbumCommitAndroidStringRightBracketsMomentAlbumCommitAndroidStringSend = (vmSelectedListSizeInt0) ? (momentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSizeMomentAlbumCommitAndroidStringRightBrackets) : (momentAlbumCommit.getResources().getString(R.string.send));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled exactly when at least one item is selected, so with 0 items the view is
            // disabled.
            this.momentAlbumCommit.setEnabled(vmSelectedListSizeInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.momentAlbumCommit, vmSelectedListSizeInt0MomentAlbumCommitAndroidStringSendMomentAlbumCommitAndroidStringLeftBracketsVmSelectedListSizeMomentAlbumCommitAndroidStringRightBracketsMomentAlbumCommitAndroidStringSend);
        }
    }

    @NonNull
    public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1008, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMomentAlbumBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentAlbumBinding) proxyResult.result;
        }
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1009, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityMomentAlbumBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentAlbumBinding) proxyResult.result;
        }
        // DataBindingUtil.inflate inflates activity_moment_album into root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return (ActivityMomentAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.activity_moment_album, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1010, new Class[]{LayoutInflater.class}, ActivityMomentAlbumBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentAlbumBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMomentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1011, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMomentAlbumBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentAlbumBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_moment_album, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMomentAlbumBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1012, new Class[]{View.class}, ActivityMomentAlbumBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentAlbumBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMomentAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1013, new Class[]{View.class, DataBindingComponent.class}, ActivityMomentAlbumBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentAlbumBinding) proxyResult.result;
        }
        // the root view must carry the tag generated for this layout
        if (!"layout/activity_moment_album_0".equals(view.getTag())) {
            // Any other tag, including null, raises a RuntimeException that names the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMomentAlbumBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
