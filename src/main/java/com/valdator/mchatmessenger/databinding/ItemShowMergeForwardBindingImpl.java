/*
 * Fills one merge-forward row from an ItemMergeForwardData. Content, nickname and time go straight
 * into TextViews, and the head image takes its visibility from isShowHead and its picture from
 * ImgBindingAdapter.loadHead. The Meno text is wrapped in the bracket strings and hidden when it
 * is empty or equal to the nickname. setData registers the data object under local field 0, and a
 * whole-object notice (field id 0) marks bit 0x1, the same bit as replacing it, so either case
 * rewrites every view. executeBindings snapshots and clears mDirtyFlags under the lock and uses
 * bits 0x4 to 0x80 only as local records of the branch taken.
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemShowMergeForwardBindingImpl extends ItemShowMergeForwardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the name container is found by id, at slot 6. Slots 0 to 5 hold the bound views.
        sViewsWithIds.put(R.id.item_merge_name_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShowMergeForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots map as 0 root, 1 head, 2 name, 3 Meno, 4 time, 5 content, 6 name container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShowMergeForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.itemMergeForwardContent.setTag(null);
        this.itemMergeForwardHead.setTag(null);
        this.itemMergeForwardMeno.setTag(null);
        this.itemMergeForwardName.setTag(null);
        this.itemMergeForwardTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both 0x2 here and the 0x1 from setData fall inside mask 0x3, so a full
                // invalidation and a new data object trigger the same complete rewrite.
                mDirtyFlags = 0x2L;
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
        // Only variable id 31 is accepted. Any other id returns false.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMergeForwardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemMergeForwardData Data) {
        // Slot 0 now watches the new data object, so its whole-object notices reach onChangeData.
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
                return onChangeData((com.valdator.mchatmessenger.data.ItemMergeForwardData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMergeForwardData Data, int fieldId) {
        // Notices with any field id other than 0 are ignored, so a change reported for a single
        // property does not by itself cause a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits raised by later notices wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.ItemMergeForwardData data = mData;
        java.lang.String dataTime = null;
        boolean dataIsShowHead = false;
        java.lang.String dataNikeName = null;
        java.lang.String dataContent = null;
        java.lang.String dataMenoName = null;
        java.lang.String dataBgColor = null;
        java.lang.String dataHeadUrl = null;
        java.lang.String menoText = null;
        boolean dataMenoNameIsEmpty = false;
        boolean dataMenoNameEqualsDataNikeName = false;
        int headVisibility = 0;
        int menoVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every string stays null and isShowHead stays false, so the head
                // becomes INVISIBLE.
                if (data != null) {
                    // read Data.getTime()
                    dataTime = data.getTime();
                    // read Data.getNikeName()
                    dataNikeName = data.getNikeName();
                    // read Data.getContent()
                    dataContent = data.getContent();
                    // read Data.getMenoName()
                    dataMenoName = data.getMenoName();
                    // read Data.getBgColor()
                    dataBgColor = data.getBgColor();
                    // read Data.isShowHead()
                    dataIsShowHead = data.isShowHead();
                    // read Data.getHeadUrl()
                    dataHeadUrl = data.getHeadUrl();
                }
            // Records the isShowHead branch in local bits only. Nothing later in this method reads
            // 0x4 or 0x8.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsShowHead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read left_brackets + Data.getMenoName()
            java.lang.String menoTextStart = itemMergeForwardMeno.getResources().getString(R.string.left_brackets) + dataMenoName;
            // read android.text.TextUtils.isEmpty(Data.getMenoName())
            dataMenoNameIsEmpty = TextUtils.isEmpty(dataMenoName);
            // read Data.isShowHead() ? View.VISIBLE : View.INVISIBLE
            headVisibility = ((dataIsShowHead) ? (View.VISIBLE) : (View.INVISIBLE));
            // Bit 0x10 (Meno not empty) is what permits the equality test below. An empty or null
            // Meno sets 0x20 instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMenoNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read left_brackets + Data.getMenoName() + right_brackets
            menoText = menoTextStart + itemMergeForwardMeno.getResources().getString(R.string.right_brackets);
        }
        // Example: Meno "Bob" with nickname "Bob" compares equal and ends hidden. Meno "Boss" with
        // nickname "Bob" stays visible, showing left_brackets + "Boss" + right_brackets.
        if ((dirtyFlags & 0x10L) != 0 && dataMenoName != null) {
            // read Data.getMenoName().equals(Data.getNikeName())
            dataMenoNameEqualsDataNikeName = dataMenoName.equals(dataNikeName);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the memo name is hidden when it is empty or the same as the nickname
            if (dataMenoNameIsEmpty) {
                // An empty Meno skipped the equality test, so the flag is forced true here to take
                // the hidden branch.
                dataMenoNameEqualsDataNikeName = true;
            }
            if(dataMenoNameEqualsDataNikeName) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

                // INVISIBLE rather than GONE keeps the Meno view's space in the layout when it is
                // hidden.
                menoVisibility = ((dataMenoNameEqualsDataNikeName) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven view writes share mask 0x3, so any dirty cause rewrites the whole row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardContent, dataContent);
            // The head also uses INVISIBLE when isShowHead is false, keeping its slot in the
            // layout.
            this.itemMergeForwardHead.setVisibility(headVisibility);
            // Receives the URL, nickname and background color, all null when data is null.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHead(this.itemMergeForwardHead, dataHeadUrl, dataNikeName, dataBgColor);
            // The bracketed text is set even when the next line hides it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardMeno, menoText);
            this.itemMergeForwardMeno.setVisibility(menoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardName, dataNikeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMergeForwardTime, dataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
        flag 2 (0x4L): Data.isShowHead() is false
        flag 3 (0x8L): Data.isShowHead() is true
        flag 4 (0x10L): android.text.TextUtils.isEmpty(Data.getMenoName()) is false
        flag 5 (0x20L): android.text.TextUtils.isEmpty(Data.getMenoName()) is true
        flag 6 (0x40L): memo name shown
        flag 7 (0x80L): memo name hidden
    flag mapping end*/
}
