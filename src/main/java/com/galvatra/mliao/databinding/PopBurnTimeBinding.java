/*
 * Binds a single TextView that shows how much burn time a message item has left, formatted as a
 * clock string and hidden when under one second remains. Callers supply the item through setData
 * or setVariable, and changes to it are recorded as bits in mDirtyFlags. executeBindings then
 * reads and clears those bits and pushes the text and visibility onto the view. Every method first
 * offers the call to PatchProxy with changeQuickRedirect; when the proxy reports it supported, its
 * result replaces the method body. The static inflate and bind factories create instances and
 * check that the view carries the expected layout tag.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PopBurnTimeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView popItemBurnTime;
    /**
     * Item being displayed; null makes executeBindings treat the remaining time as zero.
     */
    @Nullable
    private com.galvatra.mliao.data.ItemMsgContentData mData;
    /**
     * Pending-change bits: 0x1 means a new item was set or the whole item changed, 0x2 means
     * property 98 changed, and 0x4 means invalidateAll ran. Starting at -1 sets every bit, so
     * nothing reads as clean before the constructor finishes.
     */
    private long mDirtyFlags = -1L;

    public PopBurnTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Passing 1 maps one view, the root itself, into index 0, so popItemBurnTime and root are
        // the same TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.popItemBurnTime = (android.widget.TextView) bindings[0];
        // The tag has already been checked by bind, so clearing it keeps the layout tag out of
        // later view-tag uses.
        this.popItemBurnTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the view even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2483, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (this) {
            // Assignment rather than OR, because the 0x4 bit alone already falls inside the 0x7
            // mask that triggers a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the constructor's initial invalidate, means a bind pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2484, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // variable id of "data"
        if (29 == variableId) {
            setData((com.galvatra.mliao.data.ItemMsgContentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.galvatra.mliao.data.ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2485, new Class[]{ItemMsgContentData.class}, void.class).isSupported) {
            return;
        }
        // Registers a change listener on the new item under local field id 0, the id onFieldChange
        // switches on, and drops the listener on any previous item.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 29 changed before the rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.data.ItemMsgContentData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2486, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only local field 0 is registered by setData, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.galvatra.mliao.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.galvatra.mliao.data.ItemMsgContentData Data, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true marks the change as handled, which makes the base binding schedule a
            // rebind.
            return true;
        }
        // 98: leftTime changed
        else if (fieldId == 98) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other properties of the item do not affect this view and are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2487, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        int dataRestBurnTimeInt1000Int0ViewVISIBLEViewGONE = 0;
        String timeUtilsSecondToTimeDataRestBurnTimeInt1000 = null;
        com.galvatra.mliao.data.ItemMsgContentData Data = mData;
        boolean dataRestBurnTimeInt1000Int0 = false;
        long dataRestBurnTimeInt1000 = 0;
        long dataRestBurnTime = 0;

        // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits and
        // gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Any of the three change bits recomputes both outputs, because the text and the
        // visibility come from the same value.
        if ((dirtyFlags & 0x7L) != 0) {



                // Integer division truncates toward zero: 65500 ms gives 65 seconds, shown as
                // TimeUtils.secondToTime(65) and VISIBLE. A value of 999 ms or -1500 ms gives 0 or
                // -1, and a null item gives 0. In all three cases the view is GONE, though its
                // text is still set.
                if (Data != null) {
                    // read data.restBurnTime
                    dataRestBurnTime = Data.getRestBurnTime();
                }
                // read data.restBurnTime / 1000
                dataRestBurnTimeInt1000 = dataRestBurnTime / 1000;
                // read TimeUtils.secondToTime(data.restBurnTime / 1000)
                timeUtilsSecondToTimeDataRestBurnTimeInt1000 = TimeUtils.secondToTime(dataRestBurnTimeInt1000);
                // read data.restBurnTime / 1000 > 0
                dataRestBurnTimeInt1000Int0 = (dataRestBurnTimeInt1000) > (0L);
            if((dirtyFlags & 0x7L) != 0) {
                if(dataRestBurnTimeInt1000Int0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.restBurnTime / 1000 > 0 ? View.VISIBLE : View.GONE
                dataRestBurnTimeInt1000Int0ViewVISIBLEViewGONE = ((dataRestBurnTimeInt1000Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text and visibility are written together from the same snapshot, so they cannot
            // disagree about the remaining time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.popItemBurnTime, timeUtilsSecondToTimeDataRestBurnTimeInt1000);
            this.popItemBurnTime.setVisibility(dataRestBurnTimeInt1000Int0ViewVISIBLEViewGONE);
        }
    }
    /**
     * Shared by every instance and factory; each PatchProxy call in this class passes it to decide
     * whether a replacement handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static PopBurnTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 2488, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopBurnTimeBinding.class);
        if (result.isSupported) {
            return (PopBurnTimeBinding) result.result;
        } else {
            // Same as the four-argument form with the default binding component filled in.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static PopBurnTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot ? (byte) 1 : (byte) 0, bindingComponent}, null, changeQuickRedirect, true, 2489, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, PopBurnTimeBinding.class);
        if (result.isSupported) {
            return (PopBurnTimeBinding) result.result;
        } else {
            // Inflates R.layout.pop_burn_time through DataBindingUtil, so attachment to root
            // follows attachToRoot.
            return android.databinding.DataBindingUtil.<PopBurnTimeBinding>inflate(inflater, com.galvatra.mliao.R.layout.pop_burn_time, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static PopBurnTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2490, new Class[]{LayoutInflater.class}, PopBurnTimeBinding.class);
        if (result.isSupported) {
            return (PopBurnTimeBinding) result.result;
        } else {
            // Same as the two-argument form with the default binding component filled in.
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static PopBurnTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2491, new Class[]{LayoutInflater.class, DataBindingComponent.class}, PopBurnTimeBinding.class);
        if (result.isSupported) {
            return (PopBurnTimeBinding) result.result;
        } else {
            // Inflates without a parent, so the root's layout params are not resolved against any
            // container before bind checks the tag.
            return bind(inflater.inflate(com.galvatra.mliao.R.layout.pop_burn_time, null, false), bindingComponent);
        }
    }
    @NonNull
    public static PopBurnTimeBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2492, new Class[]{View.class}, PopBurnTimeBinding.class);
        if (result.isSupported) {
            return (PopBurnTimeBinding) result.result;
        } else {
            // Same as the two-argument bind with the default binding component filled in.
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static PopBurnTimeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2493, new Class[]{View.class, DataBindingComponent.class}, PopBurnTimeBinding.class);
        if (result.isSupported) {
            return (PopBurnTimeBinding) result.result;
        } else {
            // Only a view inflated from pop_burn_time carries this tag; any other view, or one
            // whose tag is null, throws before a binding is created.
            if (!"layout/pop_burn_time_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new PopBurnTimeBinding(bindingComponent, view);
        }
    }
}
