/*
 * Binds one received-file message row: a root LinearLayout that holds an included file layout and
 * a download ImageView. The two setters and the change callbacks only record values and set dirty
 * bits, then ask for a rebind. executeBindings later reads and clears those bits under a lock,
 * passes the content data and item data on to the included binding, and picks the download icon
 * from contentData.getDoing(). invalidateAll marks this binding and the included binding fully
 * dirty, so the next pass rebinds everything in both.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class LayoutMsgRecFileBindingImpl extends LayoutMsgRecFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the slot count given to mapBindings; the root at slot 0 includes
        // layout_msg_file, and its binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_msg_file"},
            new int[] {2},
            new int[] {R.layout.layout_msg_file});
        sViewsWithIds = null;
    }
    // views
    private final com.valdator.mchatmessenger.databinding.LayoutMsgFileBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public LayoutMsgRecFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 3 slots: 0 is the root LinearLayout, 1 is
        // the download ImageView and 2 is the included file binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMsgRecFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 watches the content data and slot 1 watches
        // the item data, matching the ids used in updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared, so later getTag calls
        // see null.
        this.msgFileDown.setTag(null);
        this.mboundView0 = (com.valdator.mchatmessenger.databinding.LayoutMsgFileBinding) bindings[2];
        // Registers the included binding as a child of this one, so it is tied to this binding's
        // rebind cycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass binds every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 appears in every mask that executeBindings tests
                // (0xd, 0x9 and 0xa), so one bit is enough to run every branch.
                mDirtyFlags = 0x8L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 and 31 are the binding ids for contentData and data; any other id returns false, so
        // the caller learns that this layout has no such variable.
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgRecFileData) variable);
        }
        else if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgRecFileData ContentData) {
        // Moves the slot 0 observer to the new object (or drops it for null), so later changes to
        // it come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the contentData variable was replaced.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included binding can observe lifecycle-aware data too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends the callback to the handler for the slot that fired; true means a dirty bit was
        // set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgRecFileData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgRecFileData ContentData, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1; fieldId 35 sets only 0x4, which
        // the flag map labels contentData.doing. 0x4 falls inside mask 0xd but not 0x9, so a
        // change to doing alone refreshes the icon without re-sending contentData to the included
        // layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        // Only a whole-object change of the item data counts; any other field id returns false and
        // nothing is rebound.
        if (fieldId == 0) {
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
            // Reading and clearing the bits together means a change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.MsgRecFileData contentData = mContentData;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        boolean contentDataDoingGet = false;
        android.graphics.drawable.Drawable jbContentDataDoingMsgFileDownAndroidDrawableIcCancelDownMsgFileDownAndroidDrawableIcDown = null;

        // 0xd is 0x1|0x4|0x8: contentData replaced, its doing flag changed, or a full invalidate.
        // For example, a doing-only change sets 0x4, and 0x4 & 0xd is nonzero, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                // With null contentData, doing stays false and the icon falls back to ic_down.
                if (contentData != null) {
                    // read contentData.doing
                    contentDataDoingGet = contentData.getDoing();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (contentDataDoingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if((dirtyFlags & 0xdL) != 0) {

                    // doing true shows ic_cancel_down and false shows ic_down; the drawable is
                    // loaded through the ImageView's own context.
                    if(contentDataDoingGet) {
                        jbContentDataDoingMsgFileDownAndroidDrawableIcCancelDownMsgFileDownAndroidDrawableIcDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(msgFileDown.getContext(), com.valdator.mchatmessenger.R.drawable.ic_cancel_down);
                    }
                    else {
                        jbContentDataDoingMsgFileDownAndroidDrawableIcCancelDownMsgFileDownAndroidDrawableIcDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(msgFileDown.getContext(), com.valdator.mchatmessenger.R.drawable.ic_down);
                    }
            }
        }

        // 0x9 is contentData replaced or a full invalidate; the included binding gets the same
        // object, including null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setContentData(contentData);
        }
        // 0xa is data replaced or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setData(data);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.msgFileDown, jbContentDataDoingMsgFileDownAndroidDrawableIcCancelDownMsgFileDownAndroidDrawableIcDown);
        }
        // Runs the included binding's pending work now, so the values just passed to it reach its
        // views in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentData
        flag 1 (0x2L): data
        flag 2 (0x4L): contentData.doing
        flag 3 (0x8L): null
        flag 4 (0x10L): contentData.doing ? @drawable/ic_cancel_down : @drawable/ic_down
        flag 5 (0x20L): contentData.doing ? @drawable/ic_cancel_down : @drawable/ic_down
    flag mapping end*/
}
