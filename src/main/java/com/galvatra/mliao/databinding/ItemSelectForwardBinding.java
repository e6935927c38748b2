/*
 * Keeps the single CircleImageView of R.layout.item_select_forward in step with an
 * ItemForwardContentData, loading its head image from the URL, name and background color. Calls to
 * setData and callbacks from the observed object mark bits in mDirtyFlags while holding the
 * instance lock and request a rebind. executeBindings consumes those bits and calls
 * ImgBindingAdapter.loadHead once for any of them. Instances come from the static inflate and bind
 * methods, and bind throws when the view tag is not the one for this layout. Most public methods
 * let PatchProxy.proxy answer first and return its result when isSupported is true.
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

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemSelectForwardBinding extends ViewDataBinding {
    /**
     * Shared by all PatchProxy.proxy calls here; public, static and assignable from outside the
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView itemSelectedHead;
    @Nullable
    private ItemForwardContentData mData;
    /**
     * Bits: 1 for the data object or field 0, 2 for field 9, 4 for field 57, 8 from invalidateAll.
     * The initial -1L makes hasPendingBindings true before the first executeBindings; once
     * constructed, the field is only touched inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ItemSelectForwardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field is reserved; setData fills slot 0 with mData.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.itemSelectedHead = (CircleImageView) bindings[0];
        // mapBindings found this view by its tag, which is removed here before the root gets the
        // binding tag.
        this.itemSelectedHead.setTag(null);
        setRootTag(root);
        // Forces a first pass through executeBindings, which calls loadHead with nulls if no data
        // has been set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Plain assignment replaces any pending bits with 8; since 8 is inside the 15 mask,
            // the next pass still reloads everything.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2084, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean variableSet = true;
            // Any id other than 29 returns false with no change. With id 29, an object of the
            // wrong type throws ClassCastException at the cast.
            if (29 == variableId) {
                this.setData((ItemForwardContentData) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setData(@Nullable ItemForwardContentData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2085, new Class[]{ItemForwardContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers slot 0 on the new object before storing it, so its field changes are delivered
        // to onFieldChange as localFieldId 0.
        this.updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that property 29 changed; requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ItemForwardContentData getData() {
        return this.mData;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2086, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only slot 0 is ever registered; other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemForwardContentData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(ItemForwardContentData data, int fieldId) {
        // A known field id marks its bit and returns true, which schedules a rebind; an unknown id
        // returns false with the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a change made during the update leaves new
            // bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String dataImgUrl = null;
        String dataName = null;
        // Read without the lock; a concurrent setData sets bit 1 again, so a later pass sees the
        // newer object.
        ItemForwardContentData data = this.mData;
        String dataBgColor = null;
        // One bit is enough for all three getters: after invalidateAll the flags are 8, and 8 & 15
        // = 8 reloads URL, name and color together.
        if ((dirtyFlags & 15L) != 0L && data != null) {
            dataImgUrl = data.getImgUrl();
            dataName = data.getName();
            dataBgColor = data.getBgColor();
        }

        if ((dirtyFlags & 15L) != 0L) {
            // Also reached with null data, clearing the head through loadHead with three nulls
            // instead of keeping a stale image.
            ImgBindingAdapter.loadHead(this.itemSelectedHead, dataImgUrl, dataName, dataBgColor);
        }

    }

    @NonNull
    public static ItemSelectForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 2088, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSelectForwardBinding.class);
        // Uses the default DataBindingComponent and delegates to the four-argument inflate.
        return result.isSupported ? (ItemSelectForwardBinding) result.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, (Object) null, changeQuickRedirect, true, 2089, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemSelectForwardBinding.class);
        // DataBindingUtil inflates R.layout.item_select_forward under root, attaching only when
        // attachToRoot is true, and returns its binding.
        return result.isSupported ? (ItemSelectForwardBinding) result.result : (ItemSelectForwardBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_forward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectForwardBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 2090, new Class[]{LayoutInflater.class}, ItemSelectForwardBinding.class);
        return result.isSupported ? (ItemSelectForwardBinding) result.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, (Object) null, changeQuickRedirect, true, 2091, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemSelectForwardBinding.class);
        // Inflates detached from any parent, then lets bind verify the layout tag.
        return result.isSupported ? (ItemSelectForwardBinding) result.result : bind(inflater.inflate(R.layout.item_select_forward, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectForwardBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 2092, new Class[]{View.class}, ItemSelectForwardBinding.class);
        return result.isSupported ? (ItemSelectForwardBinding) result.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectForwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, (Object) null, changeQuickRedirect, true, 2093, new Class[]{View.class, DataBindingComponent.class}, ItemSelectForwardBinding.class);
        if (result.isSupported) {
            return (ItemSelectForwardBinding) result.result;
        } else if ("layout/item_select_forward_0".equals(view.getTag())) {
            return new ItemSelectForwardBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
