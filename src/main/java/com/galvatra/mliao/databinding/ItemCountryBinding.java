/*
 * Binds one country row to an AreaCodeData item: the area name, area code and index letter texts,
 * plus whether the letter is shown. setData, or a change notice from the registered data object,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and writes only the views that depend on them. Every static inflate
 * and bind overload ends in the constructor, which maps the layout's four views and marks
 * everything dirty so the first pass fills every view. Each method except hasPendingBindings and
 * getData first asks PatchProxy, and returns that result instead when isSupported is true.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.AreaCodeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemCountryBinding extends ViewDataBinding {
    /**
     * Passed to PatchProxy.proxy at the start of those methods; a method runs its own body only
     * when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private AreaCodeData mData;

    /**
     * Bit set of pending work: 0x1 means the data was replaced or the whole object changed, 0x2
     * means a field change with id 113, and 0x4 means full invalidation. Every read and write of
     * it in this class happens inside synchronized(this).
     */
    private         long                                      mDirtyFlags = -1L;

    @NonNull
    public final TextView              itemCountryArea;
    @NonNull
    public final TextView              itemCountryAreaCode;
    @NonNull
    public final TextView              itemCountryLetter;
    @NonNull
    private final ConstraintLayout     mboundView0;

    public ItemCountryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Finds the layout's four views by their binding tags: index 0 is the root
        // ConstraintLayout, 1 the letter, 2 the area and 3 the area code, matching the assignments
        // below, and each tag is cleared once read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemCountryArea = (TextView) bindings[2];
        this.itemCountryArea.setTag(null);
        this.itemCountryAreaCode = (TextView) bindings[3];
        this.itemCountryAreaCode.setTag(null);
        this.itemCountryLetter = (TextView) bindings[1];
        this.itemCountryLetter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings writes every view even before
        // setData is called; with no data yet, the texts become null and the letter is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1718, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                    // Assigns rather than ORs, so older bits are replaced; 0x4 passes both the 0x5
                    // text mask and the 0x7 visibility mask in executeBindings, so every view is
                    // rewritten.
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x2, which on its own refreshes only
            // the letter visibility.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1719, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Any variable id other than 29 is rejected with false and leaves the binding unchanged.
        boolean variableSet = true;
        // 29: id of the "data" variable
        if (29 == variableId) {
            setData((AreaCodeData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable AreaCodeData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1720, new Class[]{AreaCodeData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers the new object in observable slot 0, replacing whatever was in that slot; 0 is
        // the localFieldId that onFieldChange receives for it.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bits still waiting from earlier changes until executeBindings consumes
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public AreaCodeData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1721, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Only slot 0 is ever registered here, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((AreaCodeData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AreaCodeData Data, int fieldId) {
        // Field id 0 is treated like a new setData (bit 0x1, texts and visibility); field 113 sets
        // only 0x2, which refreshes visibility alone. Any other field id sets no bit and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1722, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes that arrive while the
            // views are being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataArea = null;
        java.lang.String dataAreaCode = null;
        int dataLetterViewVISIBLEViewGONE = 0;
        com.galvatra.mliao.data.AreaCodeData data = mData;
        java.lang.String dataLetter = null;
        boolean dataIsShowLetter = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // The texts are read only for bit 0x1 or 0x4; if data is null they stay null, and
                // the three text views are cleared.
                if ((dirtyFlags & 0x5L) != 0 && data != null) {
                    // read data.area
                    dataArea = data.area;
                    // read data.areaCode
                    dataAreaCode = data.areaCode;
                    // read data.letter
                    dataLetter = data.letter;
                }

                // isShowLetter is read for any dirty bit, because bit 0x2 alone must still update
                // visibility. For example, dirty 0x2 with isShowLetter() true makes the letter
                // VISIBLE and leaves the three texts as they were; null data gives GONE.
                if (data != null) {
                        // read data.isShowLetter()
                        dataIsShowLetter = data.isShowLetter();
                }
                    if((dirtyFlags & 0x7L) != 0) {
                            if(dataIsShowLetter) {
                                dirtyFlags |= 0x10L;
                            }
                            else {

                                dirtyFlags |= 0x8L;
                            }
                    }


                        // read data.isShowLetter() ? View.VISIBLE : View.GONE
                        dataLetterViewVISIBLEViewGONE = ((dataIsShowLetter) ? (View.VISIBLE) : (View.GONE));
                }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountryArea, dataArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountryAreaCode, dataAreaCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountryLetter, dataLetter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.itemCountryLetter.setVisibility(dataLetterViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the boolean is boxed as a Byte for the proxy's
        // argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1723, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCountryBinding.class);
        if (proxy.isSupported) {
            return (ItemCountryBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1724, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemCountryBinding.class);
        if (proxy.isSupported) {
            return (ItemCountryBinding) proxy.result;
        }
        // The cast assumes that inflating item_country through DataBindingUtil yields this binding
        // class.
        return (ItemCountryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1725, new Class[]{LayoutInflater.class}, ItemCountryBinding.class);
        if (proxy.isSupported) {
            return (ItemCountryBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1726, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemCountryBinding.class);
        if (proxy.isSupported) {
            return (ItemCountryBinding) proxy.result;
        }
        // Inflates without a parent and without attaching, so no parent layout params are applied,
        // then checks the root view through bind.
        return bind(inflater.inflate(R.layout.item_country, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCountryBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1727, new Class[]{View.class}, ItemCountryBinding.class);
        if (proxy.isSupported) {
            return (ItemCountryBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1728, new Class[]{View.class, DataBindingComponent.class}, ItemCountryBinding.class);
        if (proxy.isSupported) {
            return (ItemCountryBinding) proxy.result;
        }
        // Throws RuntimeException, quoting the actual tag, for any view whose tag is not this
        // layout's marker, a null tag included.
        if (!"layout/item_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCountryBinding(bindingComponent, view);
    }
}
