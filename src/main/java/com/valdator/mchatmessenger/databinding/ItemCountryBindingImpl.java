/*
 * Binds one AreaCodeData item to a country-list row. Three text views get the area, the area code
 * and the letter, and the letter view is shown or hidden by isShowLetter(). setData and the
 * observable change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views the set bits cover.
 * Bit 0x1 marks a new data object, 0x2 a letter-visibility change, and 0x4 a full refresh such as
 * the one after construction.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.data.AreaCodeData;

public class ItemCountryBindingImpl extends ItemCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces that with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has four slots: 0 is the root ConstraintLayout, and 1 to 3 are the
        // letter, area and area-code text views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.itemCountryArea.setTag(null);
        this.itemCountryAreaCode.setTag(null);
        this.itemCountryLetter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x5 and 0x7 masks of executeBindings, so a full refresh
            // rewrites the texts and the letter visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31: binding variable id of "data"
        if (31 == variableId) {
            setData((AreaCodeData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable AreaCodeData Data) {
        // Moves the change listener to the new object in slot 0, so its property notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((AreaCodeData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(AreaCodeData AreaCodeData, int fieldId) {
        // Field id 0 stands for every property of the object, so it is handled like a new data
        // object.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 126) {
            // letter visibility changed
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives while views
            // are being set marks a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaCodeData data = mData;
        int dataIsShowLetterViewVISIBLEViewGONE = 0;
        String dataArea = null;
        String dataAreaCode = null;
        boolean isShowLetter = false;
        String dataLetter = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (data != null) {
                        // read data.areaCode
                        dataAreaCode = data.areaCode;
                        // read data.area
                        dataArea = data.area;
                        // read data.letter
                        dataLetter = data.letter;
                    }


            }
                // isShowLetter() is read for any set bit, so a visibility-only change (0x2)
                // updates visibility without touching the texts.
                if (data != null) {
                    // read data.isShowLetter()
                    isShowLetter = data.isShowLetter();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isShowLetter) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read data.isShowLetter() ? View.VISIBLE : View.GONE
            dataIsShowLetterViewVISIBLEViewGONE = ((isShowLetter) ? (View.VISIBLE) : (View.GONE));
        }
        // The texts are rewritten only for 0x1 or 0x4; null data sets all three to null.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.itemCountryArea, dataArea);
            TextViewBindingAdapter.setText(this.itemCountryAreaCode, dataAreaCode);
            TextViewBindingAdapter.setText(this.itemCountryLetter, dataLetter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.itemCountryLetter.setVisibility(dataIsShowLetterViewVISIBLEViewGONE);
        }
    }
}
