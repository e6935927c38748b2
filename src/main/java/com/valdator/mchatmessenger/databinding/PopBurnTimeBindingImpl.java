/*
 * Keeps one TextView in step with an ItemMsgContentData: it shows the remaining burn time as
 * formatted text and hides the view when no whole second remains. setData registers the object in
 * observed slot 0, sets dirty bit 0x1 and asks for a rebind. Change notifications from that object
 * reach onFieldChange and onChangeData, which set 0x1 when all properties change or 0x2 for
 * property id 108. executeBindings then takes the pending bits, and if 0x1, 0x2 or the
 * full-invalidate bit 0x4 is set it recomputes both text and visibility from getRestBurnTime. The
 * dirty mask is the state these paths share, and every access to it happens inside
 * synchronized(this).
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.util.TimeUtils;

public class PopBurnTimeBindingImpl extends PopBurnTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public PopBurnTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a one-element array; with no included layouts and no
        // id-only views, index 0 is the burn-time TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopBurnTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.popItemBurnTime.setTag(null);
        setRootTag(root);
        // Forces a first pass with every output dirty, so before setData is called the text is
        // built from 0 seconds and the view is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // 31 is the same id that setData announces through notifyPropertyChanged; any other id
        // returns false so callers can tell this layout has no such variable.
        if (31 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ItemMsgContentData Data) {
        // Moves the change listener onto the new object, or drops it for null, so later
        // notifications from it arrive in onFieldChange as slot 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTextTime = null;
        ItemMsgContentData data = mData;
        int dataBurnTimeViewVISIBLEViewGONE = 0;
        boolean dataRestBurnSecondsPositive = false;
        long dataGetRestBurnTime = 0;
        long dataRestBurnSeconds = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.restBurnTime
                    dataGetRestBurnTime = data.getRestBurnTime();
                }

                // read data.restBurnTime / 1000
                dataRestBurnSeconds = dataGetRestBurnTime / 1000L;

                // read TimeUtils.secondToTime(data.restBurnTime / 1000)
                dataTextTime = TimeUtils.secondToTime(dataRestBurnSeconds);

                // read data.restBurnTime / 1000 > 0
                dataRestBurnSecondsPositive = dataRestBurnSeconds > 0L;

                // Integer division truncates: 1999 ms gives 1 second and VISIBLE, while 999 ms
                // gives 0 and GONE; bits 0x10 and 0x8 only record the branch in the local copy.
                if(dataRestBurnSecondsPositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read (data.restBurnTime / 1000 > 0) ? View.VISIBLE : View.GONE
                dataBurnTimeViewVISIBLEViewGONE = ((dataRestBurnSecondsPositive) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.popItemBurnTime, dataTextTime);
            this.popItemBurnTime.setVisibility(dataBurnTimeViewVISIBLEViewGONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
