/*
 * Keeps the single TextView of a forward-list title row showing the name of an ItemForwardData.
 * setData registers the data object in observation slot 0, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes both bits under the
 * instance lock, reads the name and writes it to the text view when either is set. Most methods
 * first ask PatchProxy whether a replacement is supported and, if so, return its result instead of
 * running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemForwardData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("unchecked")
public class ItemForwardTitleBinding extends ViewDataBinding {
    /**
     * Handed to each PatchProxy.proxy call in this class, together with that call's arguments and
     * their types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: the TextView is both the root and the only bound view, at slot 0 of a
     * one-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView itemForwardTitle;
    // variables
    @Nullable
    private ItemForwardData mData;

    public ItemForwardTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects, matching slot 0 that setData registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.itemForwardTitle = (android.widget.TextView) bindings[0];
        // Clears the tag mapBindings used to find the view.
        this.itemForwardTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass write the title even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 is the full-refresh bit; with 0x1 it forms the 0x3 mask that executeBindings
                // checks, so the title is rewritten even if mData is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change from setData, onChangeData or invalidateAll has not yet been
            // written by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1796, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 29 is taken; other ids change nothing and return false, and a value of
        // another type fails the cast with ClassCastException.
        if (29 == variableId) {
            setData((ItemForwardData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemForwardData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1797, new Class[]{ItemForwardData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation slot 0 to Data, so its later property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings rather than running it now, so repeated setters lead to one
        // pass.
        super.requestRebind();
    }
    @Nullable
    public ItemForwardData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1798, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only slot 0, registered in setData, exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemForwardData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole object changed, marks the title dirty; any other property
     * id returns false, so such a change does not refresh the title until setData or invalidateAll
     * runs.
     */
    private boolean onChangeData(ItemForwardData Data, int fieldId) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change arriving while the title
            // is written sets fresh bits and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        // With null data, dataName stays null and the title is set to null text.
        com.galvatra.mliao.data.ItemForwardData data = mData;

        // Example: setData leaves flags 0x1, and 0x1 & 0x3 is 0x1, so the name is read and
        // written; a pass with neither bit set leaves the view alone.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemForwardTitle, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default DataBindingComponent and hands the work to the four-argument overload.
     */
    @NonNull
    public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1800, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemForwardTitleBinding.class);
        return proxy.isSupported ? (ItemForwardTitleBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1801, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemForwardTitleBinding.class);
        // DataBindingUtil inflates item_forward_title under root, attaching only if attachToRoot
        // is true, and returns the binding for it.
        return proxy.isSupported ? (ItemForwardTitleBinding) proxy.result : (ItemForwardTitleBinding)DataBindingUtil.<ItemForwardTitleBinding>inflate(inflater, R.layout.item_forward_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1802, new Class[]{LayoutInflater.class}, ItemForwardTitleBinding.class);
        return proxy.isSupported ? (ItemForwardTitleBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemForwardTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1803, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemForwardTitleBinding.class);
        // Inflates with no parent and no attach, then goes through bind, so the layout tag check
        // still applies.
        return proxy.isSupported ? (ItemForwardTitleBinding) proxy.result : bind(inflater.inflate(R.layout.item_forward_title, null, false), bindingComponent);
    }
    @NonNull
    public static ItemForwardTitleBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1804, new Class[]{View.class}, ItemForwardTitleBinding.class);
        // Same as the two-argument bind, with the default DataBindingComponent.
        return proxy.isSupported ? (ItemForwardTitleBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemForwardTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1805, new Class[]{View.class, DataBindingComponent.class}, ItemForwardTitleBinding.class);
        if (proxy.isSupported) {
            return (ItemForwardTitleBinding) proxy.result;
        }
        // The view must carry the tag of item_forward_title; any other tag, or none, raises
        // RuntimeException naming the tag found instead of binding the wrong layout.
        if (!"layout/item_forward_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemForwardTitleBinding(bindingComponent, view);
    }
}
