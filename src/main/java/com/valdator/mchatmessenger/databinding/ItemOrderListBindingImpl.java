/*
 * Binds one order record to an order list row. The constructor locates the row's views, and both
 * setItem and invalidateAll set bits in a dirty mask. executeBindings later takes that mask and
 * clears it under a lock. It then reads the title, content, time, level and status from the order,
 * derives display strings and a color, and writes them to the text views. The level maps to one of
 * three priority strings, and the status maps to one of two state strings and colors; a null order
 * takes the fallback branch of each. The order itself is not observed, so changes inside it only
 * appear after setItem or invalidateAll is called again.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots here: tv_order_sn goes
        // to index 6 and line to index 7 of the eight-slot array that mapBindings builds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_sn, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row and returns an eight-element array of its views, indexed by
        // layout tag or by the id slots above; the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so nothing is observed and onFieldChange never has work
        // to do.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then marks the
        // root with this binding so it can be found from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvPriority.setTag(null);
        this.tvState.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone means everything must be rebound, and it
                // falls inside the 0x3 mask that executeBindings checks.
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
        // Only variable id 66 is accepted; any other id leaves the binding unchanged and returns
        // false, so callers can tell the variable was not applied. A non-null value that is not a
        // CrmOrder throws ClassCastException at the cast.
        if (66 == variableId) {
            setItem((com.valdator.mchatmessenger.vo.CrmOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.valdator.mchatmessenger.vo.CrmOrder Item) {
        // Bit 0x1 records that the order changed. The field is written before the flag, so the
        // next executeBindings reads the new order. No listener is registered on the order.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the same lock the setters use means that a setter
            // running during this pass re-marks the binding for the next pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        long itemTime = 0;
        java.lang.String stringItemTime = null;
        com.valdator.mchatmessenger.vo.CrmOrder item = mItem;
        java.lang.String tvPriorityAndroidStringLvUrgencyTvPriorityAndroidStringLvVeryTvPriorityAndroidStringLvNormalTvPriorityAndroidStringLvUrgencyTvPriorityAndroidStringLvVery = null;
        java.lang.String itemLevelPriorityText = null;
        java.lang.String tvStateAndroidStringOrderProcessedTvStateAndroidStringOrderProcessing = null;
        java.lang.String itemTimeStrFormatDateItemTimeYyyyMmDdHhMm = null;
        java.lang.String itemStatus = null;
        java.lang.String itemContent = null;
        boolean itemLevelEquals2 = false;
        boolean itemStatusEquals1 = false;
        int tvStateAndroidColorTvStateAndroidColorGreen2TvStateAndroidColorGray99 = 0;
        boolean itemLevelEquals1 = false;
        java.lang.String itemLevel = null;

        // Every view in this row depends only on the item, so the item bit 0x1 and the full-rebind
        // bit 0x2 gate the same work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order, every field keeps its default: time 0, and null title, level,
                // content and status.
                if (item != null) {
                    // read item.time
                    itemTime = item.getTime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.level
                    itemLevel = item.getLevel();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.status
                    itemStatus = item.getStatus();
                }


                // read "" + item.time
                stringItemTime = "" + itemTime;


                // read item.level.equals("1")
                itemLevelEquals1 = (itemLevel) != null ? (itemLevel).equals("1") : false;
            // Records in the local copy which level branch was taken. Bit 0x100 (level is not "1")
            // is what lets the check for "2" below run.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLevelEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.status.equals("1")
                itemStatusEquals1 = (itemStatus) != null ? (itemStatus).equals("1") : false;
            // Status "1" selects the order_processing string in green_20; any other status,
            // including null, selects order_processed in gray_99. The time becomes a string
            // through "" + time, so a time of 42 is formatted from "42" with the pattern
            // yyyy/MM/dd HH:mm.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusEquals1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read com.valdator.mchatmessenger.util.TimeUtils.strFormatDate("" + item.time, "yyyy/MM/dd HH:mm")
                itemTimeStrFormatDateItemTimeYyyyMmDdHhMm = com.valdator.mchatmessenger.util.TimeUtils.strFormatDate(stringItemTime, "yyyy/MM/dd HH:mm");
                // read itemStatusEquals1 ? @color/green_20 : @color/gray_99
                tvStateAndroidColorTvStateAndroidColorGreen2TvStateAndroidColorGray99 = itemStatusEquals1 ? getColorFromResource(tvState, R.color.green_20) : getColorFromResource(tvState, R.color.gray_99);
                // read itemStatusEquals1 ? @string/order_processing : @string/order_processed
                tvStateAndroidStringOrderProcessedTvStateAndroidStringOrderProcessing = itemStatusEquals1 ? tvState.getResources().getString(R.string.order_processing) : tvState.getResources().getString(R.string.order_processed);
        }

        // Runs only when the level was not "1", so the urgency and very strings are looked up only
        // when one of them can be shown.
        if((dirtyFlags & 0x100L) != 0) {



                // read item.level.equals("2")
                itemLevelEquals2 = (itemLevel) != null ? (itemLevel).equals("2") : false;
            if((dirtyFlags & 0x100L) != 0) {
                if(itemLevelEquals2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read itemLevelEquals2 ? @string/lv_urgency : @string/lv_very
                tvPriorityAndroidStringLvUrgencyTvPriorityAndroidStringLvVeryTvPriorityAndroidStringLvNormalTvPriorityAndroidStringLvUrgencyTvPriorityAndroidStringLvVery = itemLevelEquals2 ? tvPriority.getResources().getString(R.string.lv_urgency) : tvPriority.getResources().getString(R.string.lv_very);
        }
        // Worked examples: level "1" gives lv_normal and skips the 0x100 block; level "2" sets
        // 0x100, makes itemLevelEquals2 true and gives lv_urgency; level "3" or null gives
        // lv_very.
        if ((dirtyFlags & 0x3L) != 0) {
            // read itemLevelEquals1 ? @string/lv_normal : (itemLevelEquals2 ? @string/lv_urgency : @string/lv_very)
            itemLevelPriorityText = itemLevelEquals1 ? tvPriority.getResources().getString(R.string.lv_normal) : tvPriorityAndroidStringLvUrgencyTvPriorityAndroidStringLvVeryTvPriorityAndroidStringLvNormalTvPriorityAndroidStringLvUrgencyTvPriorityAndroidStringLvVery;

            // The time, content, priority, state and title views are all rewritten together
            // whenever the item bit or the full-rebind bit was set; no single field is updated on
            // its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTimeStrFormatDateItemTimeYyyyMmDdHhMm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriority, itemLevelPriorityText);
            this.tvState.setTextColor(tvStateAndroidColorTvStateAndroidColorGreen2TvStateAndroidColorGray99);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, tvStateAndroidStringOrderProcessedTvStateAndroidStringOrderProcessing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
