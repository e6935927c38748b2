/*
 * Connects one list-row layout to an ItemMarkRecordVm, showing a head image, a memo name and a
 * mark record. Changes come in through setVm or through property notices from the observed vm, and
 * each one sets a bit in mDirtyFlags. The method requestRebind later runs executeBindings, which
 * takes and clears those bits and refreshes only the views whose bits are set. The static inflate
 * and bind methods build the object from a layout or an existing view. Each method first offers
 * the call to PatchProxy, which can replace the rest of its body.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.vm.ItemMarkRecordVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMarkRecordListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no extra id lookups, and
     * it finds the four views only from the layout's tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView markRecord;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Target of ImgBindingAdapter.loadHeadThumb; it is private because only executeBindings writes
     * to it.
     */
    @NonNull
    private final com.galvatra.bxlib.widget.CircleImageView mboundView1;
    @NonNull
    public final android.widget.TextView memoName;
    // variables
    @Nullable
    private ItemMarkRecordVm mVm;

    public ItemMarkRecordListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding tracks; setVm uses slot 0 for the
        // vm.
        super(bindingComponent, root, 1);
        // Collects the 4 tagged views into an array by their binding index: 0 is the root row, 1
        // the image, 2 the memo name and 3 the mark record.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.markRecord = (android.widget.TextView) bindings[3];
        // Clears the lookup tag once the view is captured, which leaves the tag free for other
        // uses; the root's tag is reset by setRootTag below.
        this.markRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galvatra.bxlib.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.memoName = (android.widget.TextView) bindings[2];
        this.memoName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even before a vm is
        // set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than OR-ing them in. That bit is part of every mask in
     * executeBindings (0x27, 0x29, 0x31), so the next pass rereads and refreshes all three views.
     */
    public void invalidateAll() {
        // If PatchProxy reports the call as handled (isSupported), the method returns at once and
        // the normal body below is skipped; every PatchProxy guard in this class works the same
        // way, each with its own index.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, meaning executeBindings has not yet run since
     * the last change.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 133 is accepted; it is cast to ItemMarkRecordVm, so any other object type
     * under that id throws ClassCastException, and other ids return false with nothing changed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1872, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        if (133 == variableId) {
            setVm((ItemMarkRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here: the observer moves to the new vm first, the field is stored, and bit 0x1
     * (the vm itself) is set before the rebind is requested. A null vm is allowed; the next pass
     * then writes nulls to every view.
     */
    public void setVm(@Nullable ItemMarkRecordVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1873, new Class[]{ItemMarkRecordVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-0 listener from the old vm to this one, so property changes on the new vm
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 133 has changed.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Returns the last vm given to setVm, or null if none has been set.
     */
    @Nullable
    public ItemMarkRecordVm getVm() {
        return mVm;
    }

    /**
     * Called for property changes on registered observables; slot 0 is the only slot, and true
     * means a flag was set and a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1874, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ItemMarkRecordVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit: 0 (the whole object) gives 0x1, 30 gives 0x2, 52
     * gives 0x4, 71 gives 0x8 and 69 gives 0x10. Any other id returns false, so no rebind happens.
     */
    private boolean onChangeVm(ItemMarkRecordVm Vm, int fieldId) {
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
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1875, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHead = null;
        java.lang.String vmMemoName = null;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        android.text.SpannableStringBuilder vmMarkRecord = null;
        // Reads mVm once into a local, so all reads in this pass use the same vm even if setVm
        // runs at the same time.
        com.galvatra.mliao.vm.ItemMarkRecordVm vm = mVm;

        // 0x3f covers all six bits, so this skips every getter call when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x27 is vm, properties 30 and 52, and full invalidation. For example, a notice for
            // property 71 sets only 0x8, which misses this mask and 0x31 but hits 0x29, so only
            // memoName is reread and refreshed.
            if (((dirtyFlags & 0x27L) != 0) && (vm != null)) {
                    // read vm.head
                vmHead = vm.getHead();
                    // read vm.defaultHead
                vmDefaultHead = vm.getDefaultHead();
            }
            if (((dirtyFlags & 0x31L) != 0) && (vm != null)) {
                    // read vm.markRecord
                vmMarkRecord = vm.getMarkRecord();
            }
            if (((dirtyFlags & 0x29L) != 0) && (vm != null)) {
                    // read vm.memoName
                vmMemoName = vm.getMemoName();
            }
        }
        // Views are written even when vm is null, because the values then stay null, which clears
        // the old content of a reused row.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.markRecord, vmMarkRecord);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Head text and default drawable are passed together, so a change to either of them
            // reloads the image.
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHeadThumb(this.mboundView1, vmHead, vmDefaultHead);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.memoName, vmMemoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemMarkRecordListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1876, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ItemMarkRecordListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMarkRecordListBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMarkRecordListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1877, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ItemMarkRecordListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMarkRecordListBinding) proxyResult.result;
        }
        // DataBindingUtil inflates item_mark_record_list and returns this binding type for it; the
        // cast relies on that layout mapping to this class.
        return (ItemMarkRecordListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.galvatra.mliao.R.layout.item_mark_record_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMarkRecordListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1878, new Class[]{android.view.LayoutInflater.class}, ItemMarkRecordListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMarkRecordListBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMarkRecordListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1879, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemMarkRecordListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMarkRecordListBinding) proxyResult.result;
        }
        // Inflates with no parent and no attach, then goes through bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_mark_record_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMarkRecordListBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1880, new Class[]{android.view.View.class}, ItemMarkRecordListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMarkRecordListBinding) proxyResult.result;
        }
        // Delegates with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMarkRecordListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1881, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ItemMarkRecordListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMarkRecordListBinding) proxyResult.result;
        }
        // The root must carry the layout tag "layout/item_mark_record_list_0"; a view from any
        // other layout, or one whose tag was already cleared, throws before any field is assigned.
        if (!"layout/item_mark_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarkRecordListBinding(bindingComponent, view);
    }
    /**
     * Shared by the PatchProxy calls in both the static and instance methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
