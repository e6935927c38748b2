/*
 * Binds an ItemForwardContentData to one CircleImageView from R.layout.item_select_forward2 by
 * passing the image URL, name and background color to ImgBindingAdapter.loadHead. setData and
 * field-change callbacks set bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits and reloads the head image when any of the
 * four low bits was set. The static inflate and bind methods create instances, and bind refuses a
 * view whose tag does not match this layout. Most public methods first call PatchProxy.proxy and,
 * when its result reports isSupported, return that result instead of running their own body.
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

public class ItemSelectForward2Binding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; it is public, static and non-final, so
     * code outside the class can assign it.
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
     * Pending-change bits: 1 is the data object or its field 0, 2 is field 9, 4 is field 57 and 8
     * is invalidateAll. It starts at -1L, with all bits set, so hasPendingBindings is true before
     * the first executeBindings; after construction it is changed only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ItemSelectForward2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; only slot 0, which holds mData, is
        // registered by setData.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.itemSelectedHead = (CircleImageView) bindings[0];
        // Clears the tag mapBindings used to find this view, before setRootTag stores the binding
        // on the root.
        this.itemSelectedHead.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings calls loadHead even if setData was
        // never called; with mData null it passes three nulls.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites rather than ORs: any earlier bits are dropped, but 8 still lies inside
            // the 15 mask, so one full rebind covers them.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2073, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean variableSet = true;
            // Only id 29 is taken; any other id changes nothing and returns false. A non-null
            // variable with id 29 that is not an ItemForwardContentData fails the cast with
            // ClassCastException.
            if (29 == variableId) {
                this.setData((ItemForwardContentData) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setData(@Nullable ItemForwardContentData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2074, new Class[]{ItemForwardContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the observer in slot 0 to the new object before mData is replaced, so later
        // changes on it come back through onFieldChange with localFieldId 0.
        this.updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of this binding that property 29 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ItemForwardContentData getData() {
        return this.mData;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2075, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local field 0 is the only one registered, so any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemForwardContentData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(ItemForwardContentData data, int fieldId) {
        // Each known field id sets its own bit and returns true so a rebind is scheduled; an
        // unknown id returns false and leaves the flags alone.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Takes the bits and zeroes them in one locked step, so a change arriving while the
            // view updates sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String dataImgUrl = null;
        String dataName = null;
        // Read once outside the lock; a setData racing with this pass sets bit 1 again and
        // triggers another pass.
        ItemForwardContentData data = this.mData;
        String dataBgColor = null;
        // Any of the four bits triggers a full reload: for example, a change to field 57 gives 4 &
        // 15 = 4, and all three values are read again, not only the changed one.
        if ((dirtyFlags & 15L) != 0L && data != null) {
            dataImgUrl = data.getImgUrl();
            dataName = data.getName();
            dataBgColor = data.getBgColor();
        }

        if ((dirtyFlags & 15L) != 0L) {
            // Runs even when data is null, so a cleared item is shown with null URL, name and
            // color rather than keeping the old image.
            ImgBindingAdapter.loadHead(this.itemSelectedHead, dataImgUrl, dataName, dataBgColor);
        }

    }

    @NonNull
    public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 2077, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSelectForward2Binding.class);
        // Falls back to the default DataBindingComponent and the four-argument overload.
        return result.isSupported ? (ItemSelectForward2Binding) result.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, (Object) null, changeQuickRedirect, true, 2078, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemSelectForward2Binding.class);
        // DataBindingUtil inflates R.layout.item_select_forward2 and returns the binding for it,
        // attaching to root only when attachToRoot is true.
        return result.isSupported ? (ItemSelectForward2Binding) result.result : (ItemSelectForward2Binding) DataBindingUtil.inflate(inflater, R.layout.item_select_forward2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 2079, new Class[]{LayoutInflater.class}, ItemSelectForward2Binding.class);
        return result.isSupported ? (ItemSelectForward2Binding) result.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectForward2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, (Object) null, changeQuickRedirect, true, 2080, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemSelectForward2Binding.class);
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return result.isSupported ? (ItemSelectForward2Binding) result.result : bind(inflater.inflate(R.layout.item_select_forward2, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectForward2Binding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 2081, new Class[]{View.class}, ItemSelectForward2Binding.class);
        return result.isSupported ? (ItemSelectForward2Binding) result.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectForward2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, (Object) null, changeQuickRedirect, true, 2082, new Class[]{View.class, DataBindingComponent.class}, ItemSelectForward2Binding.class);
        if (result.isSupported) {
            return (ItemSelectForward2Binding) result.result;
        } else if ("layout/item_select_forward2_0".equals(view.getTag())) {
            return new ItemSelectForward2Binding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
