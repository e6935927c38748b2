/*
 * Binds the file-list screen layout to a FileListVm. One text view shows the selected size, and
 * the selection count drives the text and enabled state of a send text view. setVm registers the
 * model as local field 0, so its property callbacks reach onFieldChange, which sets bits in
 * mDirtyFlags. After setVm or invalidateAll requests a rebind, executeBindings reads those bits,
 * recomputes only the affected texts and writes them to the views. Most methods first ask
 * PatchProxy.proxy and return its result when it reports isSupported, and instances come from the
 * inflate and bind factories, which check the root view's layout tag.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.FileListVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityFileListBinding extends ViewDataBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the array filled by
        // mapBindings; slots 0 to 2 are the root and the two bound text views, located by their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_list_title, 3);
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.file_list_recycler, 5);
        sViewsWithIds.put(R.id.file_list_recycler_line, 6);
    }

    @NonNull
    public final RecyclerView fileListRecycler;
    @NonNull
    public final View fileListRecyclerLine;
    @NonNull
    public final TextView fileListSelectSize;
    @NonNull
    public final TextView fileListSend;
    @NonNull
    public final TitleLayout fileListTitle;
    @NonNull
    public final View titleLine;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Bit set of pending work: 0x1 means the vm reference changed, 0x2 and 0x4 mean vm field ids
     * 104 and 103 changed, and 0x8 means full invalidation; 0x10 and 0x20 are only set on the
     * local copy inside executeBindings. It starts at -1 until the constructor's invalidateAll
     * sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FileListVm mVm;

    public ActivityFileListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 1 is the number of observable local fields; the vm, registered as
        // field 0 in setVm, is the only one.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and fills a 7-slot array; the casts below rely on each slot
        // holding the view type the layout puts there.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fileListRecycler = (RecyclerView) bindings[5];
        this.fileListRecyclerLine = (View) bindings[6];
        this.fileListSelectSize = (TextView) bindings[1];
        // The binding tag is only needed by mapBindings to find this view, so it is cleared once
        // the view is captured.
        this.fileListSelectSize.setTag(null);
        this.fileListSend = (TextView) bindings[2];
        this.fileListSend.setTag(null);
        this.fileListTitle = (TitleLayout) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLine = (View) bindings[4];
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get their
        // texts even before a vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.proxy reports isSupported, the method returns here and skips its own
        // body; the same guard opens most methods below.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 758, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x8 is inside both the 0xd and
            // 0xb masks that executeBindings tests, so it forces every view update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including a full invalidation, counts as pending; executeBindings resets
            // the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 759, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only variable id 133 is handled; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // 133: binding id of the "vm" variable
        if (133 == variableId) {
            setVm((FileListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable FileListVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 760, new Class[]{FileListVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the change listener for local field 0 from the previous model to the new one (null
        // removes it), so later property changes of this vm reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 lies in both masks 0xd and 0xb, so a new vm refreshes the size text and the
            // send view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public FileListVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 761, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Local field 0 is the only registered field; any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0:
                return onChangeVm((FileListVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(FileListVm Vm, int fieldId) {
        // Field id 0 is the data binding signal that all properties changed, so it sets 0x1, which
        // refreshes both groups of views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 762, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when vm is null: a count of 0 and size 0 leave the send view
        // disabled with the plain confirm text, and the size text shows selected_text followed by
        // StringUtils.getFileSize(0).
        int vmSelectCount = 0;
        double vmSelectFileSize = 0;
        boolean vmSelectCountIntGt0 = false;
        String vmSelectSizeGetResourcesGetStringRStringSelectedTextVmSelectFileSizeJavaLangObjectJavaLangObjectVmSelectFileSizeStringUtilsGetFileSizeVmSelectFileSize = null;
        String vmSelectSizeGetResourcesGetStringRStringConfirmFileListSendGetResourcesGetStringRStringLeftBracketsJavaLangStringVmSelectCountFileListSendGetResourcesGetStringRStringRightBrackets = null;
        java.lang.String vmSelectCountFileListSendGetResourcesGetStringRStringConfirmFileListSendGetResourcesGetStringRStringLeftBracketsJavaLangStringVmSelectCount = null;

        FileListVm vm = mVm;
        // Mask 0xf covers the four bits set from outside this method; without any of them there is
        // nothing to recompute.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: a new vm, the property behind 0x4, or a full invalidation
            // requires a fresh selectCount for the send view.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.selectCount
                    vmSelectCount = vm.getSelectCount();
                }


                // read (vm.selectCount) > (0)
                vmSelectCountIntGt0 = (vmSelectCount) > (0);
                // Records the branch as 0x20 (count above zero) or 0x10, so the bracketed text
                // below is built only when it will be shown.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmSelectCountIntGt0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xb = 0x1 | 0x2 | 0x8, the cases that need a fresh selectFileSize for the size text.
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.selectFileSize
                    vmSelectFileSize = vm.getSelectFileSize();
                }
                // read StringUtils.getFileSize(vm.selectFileSize)
                vmSelectSizeGetResourcesGetStringRStringSelectedTextVmSelectFileSizeJavaLangObjectJavaLangObjectVmSelectFileSizeStringUtilsGetFileSizeVmSelectFileSize = com.galvatra.mliao.util.StringUtils.getFileSize(vmSelectFileSize);

                // read fileListSelectSize.getResources().getString(R.string.selected_text) + (StringUtils.getFileSize(vm.selectFileSize))
                vmSelectSizeGetResourcesGetStringRStringSelectedTextVmSelectFileSizeJavaLangObjectJavaLangObjectVmSelectFileSizeStringUtilsGetFileSizeVmSelectFileSize = fileListSelectSize.getResources().getString(R.string.selected_text) + (vmSelectSizeGetResourcesGetStringRStringSelectedTextVmSelectFileSizeJavaLangObjectJavaLangObjectVmSelectFileSizeStringUtilsGetFileSizeVmSelectFileSize);
            }
        }
        // For example, with selectCount 3 the send text is confirm + left_brackets + "3" +
        // right_brackets, each part read from string resources.
        if ((dirtyFlags & 0x20L) != 0) {
            // read fileListSend.getResources().getString(R.string.confirm) + (fileListSend.getResources().getString(R.string.left_brackets)) + (vm.selectCount)
            vmSelectCountFileListSendGetResourcesGetStringRStringConfirmFileListSendGetResourcesGetStringRStringLeftBracketsJavaLangStringVmSelectCount = fileListSend.getResources().getString(R.string.confirm) + (fileListSend.getResources().getString(R.string.left_brackets)) + (vmSelectCount);

            // read fileListSend.getResources().getString(R.string.confirm) + (fileListSend.getResources().getString(R.string.left_brackets)) + (vm.selectCount) + (fileListSend.getResources().getString(R.string.right_brackets))
            vmSelectSizeGetResourcesGetStringRStringConfirmFileListSendGetResourcesGetStringRStringLeftBracketsJavaLangStringVmSelectCountFileListSendGetResourcesGetStringRStringRightBrackets = vmSelectCountFileListSendGetResourcesGetStringRStringConfirmFileListSendGetResourcesGetStringRStringLeftBracketsJavaLangStringVmSelectCount + (fileListSend.getResources().getString(R.string.right_brackets));
        }

        String vmSelectSize3;
        // With count 0 the send text falls back to the confirm string alone; null remains only
        // when the send view is not written below.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vmSelectCountIntGt0) {
                vmSelectSize3 = vmSelectSizeGetResourcesGetStringRStringConfirmFileListSendGetResourcesGetStringRStringLeftBracketsJavaLangStringVmSelectCountFileListSendGetResourcesGetStringRStringRightBrackets;
            } else {
                vmSelectSize3 = fileListSend.getResources().getString(R.string.confirm);
            }
        } else {
            vmSelectSize3 = null;
        }
        // Each view is written only when its own mask matched, so a change of one property leaves
        // the other view untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.fileListSelectSize, vmSelectSizeGetResourcesGetStringRStringSelectedTextVmSelectFileSizeJavaLangObjectJavaLangObjectVmSelectFileSizeStringUtilsGetFileSizeVmSelectFileSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Enabled only while at least one item is selected: disabled at count 0, enabled at
            // count 1.
            this.fileListSend.setEnabled(vmSelectCountIntGt0);
            TextViewBindingAdapter.setText(this.fileListSend, vmSelectSize3);
        }
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy's argument array; otherwise the
        // call falls through with the default DataBindingComponent from DataBindingUtil.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 763, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityFileListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityFileListBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 764, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityFileListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityFileListBinding) proxyResult.result;
        }
        // DataBindingUtil inflates R.layout.activity_file_list into root, attaching it when
        // attachToRoot is true, and returns the binding created for that layout.
        return (ActivityFileListBinding) DataBindingUtil.<ActivityFileListBinding>inflate(inflater, R.layout.activity_file_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 765, new Class[]{LayoutInflater.class}, ActivityFileListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityFileListBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 766, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityFileListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityFileListBinding) proxyResult.result;
        }
        // Inflates without a parent, so the root view is not attached; the binding is then created
        // through bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_file_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFileListBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 767, new Class[]{View.class}, ActivityFileListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityFileListBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 768, new Class[]{View.class, DataBindingComponent.class}, ActivityFileListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityFileListBinding) proxyResult.result;
        }
        // Only a root inflated from activity_file_list carries this tag; a view from another
        // layout, or one without a tag, ends here with a RuntimeException naming the tag found.
        if (!"layout/activity_file_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFileListBinding(bindingComponent, view);
    }
}
