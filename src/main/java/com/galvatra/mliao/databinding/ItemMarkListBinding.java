/*
 * Binds one CollectBean to a list-row layout. setItem stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings copies and clears mDirtyFlags under the object lock, then fills the
 * avatar, body text and formatted timestamp from the bean. invalidateAll sets bit 0x2 for a full
 * bind, and either bit triggers the same refresh. Patchable methods first offer the call to
 * PatchProxy through changeQuickRedirect and return its result when the proxy reports it as
 * supported. The static inflate and bind overloads create instances either through DataBindingUtil
 * or by checking the root tag and calling the constructor.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.widget.CircleTextImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMarkListBinding extends android.databinding.ViewDataBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id of name to slot 4, so that view is found by id and is never filled with
     * data here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 4);
    }
    // views
    @NonNull
    public final CircleTextImageView head;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Receives the bean's body text, written only by executeBindings.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView timestamp;
    // variables
    @Nullable
    private CollectBean mItem;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Reports zero observed fields to the superclass and lets mapBindings fill five slots: 0 to 3
     * from layout tags and 4 by id.
     */
    public ItemMarkListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (CircleTextImageView) bindings[1];
        this.head.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // name keeps its tag because it was found by id, not by a binding tag.
        this.name = (TextView) bindings[4];
        this.timestamp = (TextView) bindings[2];
        this.timestamp.setTag(null);
        setRootTag(root);
        // Schedules the first full bind before any item is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1861, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Replaces pending bits with 0x2; the refresh in executeBindings tests the mask
                // 0x3, so a full bind also covers a pending item change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            // Checked under the lock the setters use; the initial -1L counts as pending. This
            // method is not routed through PatchProxy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1862, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean variableSet = true;
        // Only id 59 is accepted; any other id returns false, and a value for 59 that is not a
        // CollectBean fails with ClassCastException.
        if (59 == variableId) {
            setItem((CollectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CollectBean Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 1863, new Class[]{CollectBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; the id passed to notifyPropertyChanged matches the one
            // setVariable checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Nullable
    public CollectBean getItem() {
        return mItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields there is nothing whose change could need a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1864, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setItem during this pass sets new bits and
        // schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvatra.mliao.bean.CollectBean item = mItem;
        String itemTimestamp = null;
        String itemHead = null;
        String itemBody = null;
        String timestampItemGetTimestamp = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item all three strings stay null, yet the timestamp formatter below
                // is still called and receives null.
                if (item != null) {
                    // read item.getBody()
                    itemBody = item.getBody();
                    // read item.getTimestamp()
                    itemTimestamp = item.getTimestamp();
                    // read item.getHead()
                    itemHead = item.getHead();
                }


                // read TimeUtils.getStampToTimeNew(item.getTimestamp())
                timestampItemGetTimestamp = com.galvatra.mliao.util.TimeUtils.getStampToTimeNew(itemTimestamp);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is loaded from the head string, with R.drawable.lucency, resolved against
            // the head view, passed as the error drawable. The body goes to mboundView3 and the
            // formatted time to timestamp. No bit tracks a single field, so any item change
            // rewrites all three.
            com.galvatra.mliao.binding.BindingAdapters.bindImageWithError(this.head, itemHead, getDrawableFromResource(head, R.drawable.lucency));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBody);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, timestampItemGetTimestamp);
        }
    }
    @NonNull
    public static ItemMarkListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels as a Byte of 1 or 0 in the proxy's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1865, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMarkListBinding.class);
        if (proxy.isSupported) {
            return (ItemMarkListBinding) proxy.result;
        }
        // Falls back to the default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMarkListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1866, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemMarkListBinding.class);
        if (proxy.isSupported) {
            return (ItemMarkListBinding) proxy.result;
        }
        // Inflates item_mark_list with the given parent and attach choice.
        return android.databinding.DataBindingUtil.<ItemMarkListBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_mark_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMarkListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1867, new Class[]{LayoutInflater.class}, ItemMarkListBinding.class);
        if (proxy.isSupported) {
            return (ItemMarkListBinding) proxy.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMarkListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1868, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemMarkListBinding.class);
        if (proxy.isSupported) {
            return (ItemMarkListBinding) proxy.result;
        }
        // Inflates with no parent and no attach, then binds the new root.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_mark_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMarkListBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1869, new Class[]{View.class}, ItemMarkListBinding.class);
        if (proxy.isSupported) {
            return (ItemMarkListBinding) proxy.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMarkListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1870, new Class[]{View.class, DataBindingComponent.class}, ItemMarkListBinding.class);
        if (proxy.isSupported) {
            return (ItemMarkListBinding) proxy.result;
        }
        // Only a root tagged layout/item_mark_list_0 is accepted; any other tag, null included,
        // throws RuntimeException.
        if (!"layout/item_mark_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarkListBinding(bindingComponent, view);
    }

}
