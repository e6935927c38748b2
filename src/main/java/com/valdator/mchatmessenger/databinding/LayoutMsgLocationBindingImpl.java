/*
 * Binds a location message to its views by filling an address line and a sender line. Setting
 * either variable, or a change in an observed variable, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and rewrites only the text views whose
 * mask matches. The address text is a string resource, then street, then name. The sender text is
 * the sender name, then a second string resource. Both texts are rewritten after the
 * full-invalidate bit 0x8 set by the constructor, so the first pass fills both even if no variable
 * was set.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgLocationData;

public class LayoutMsgLocationBindingImpl extends LayoutMsgLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout and the image have ids but no bound expressions, so mapBindings places them
        // by id into slots 3 and 4 of the five-slot bindings array; slots 0 to 2 are the
        // container, sender and address views.
        sViewsWithIds.put(R.id.item_msg_location_layout, 3);
        sViewsWithIds.put(R.id.item_msg_location_img, 4);
    }

    public LayoutMsgLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns one view per slot, which the
        // private constructor then casts into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMsgLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots registered in setContentData
        // (slot 0) and setData (slot 1).
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // The data binding library finds bound views by their tags during mapBindings; after that
        // the tags are cleared.
        this.itemMsgLocationAddress.setTag(null);
        this.itemMsgLocationContainer.setTag(null);
        this.itemMsgLocationSender.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, replaces any pending bits with the single
                // full-invalidate bit 0x8, and both masks in executeBindings (0x9 and 0xe) include
                // it.
                mDirtyFlags = 0x8L;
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
        // Unknown variable ids leave this false so the caller knows the variable was not accepted;
        // a value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
        // contentData
        if (29 == variableId) {
            setContentData((MsgLocationData) variable);
        }
        // data
        else if (31 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentData(@Nullable MsgLocationData ContentData) {
        // Registering slot 0 starts listening to the new object and stops listening to the
        // previous one; its later changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ItemMsgContentData Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((MsgLocationData) object, fieldId);
            case 1 :
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(MsgLocationData ContentData, int fieldId) {
        // Field id 0 means the whole object reported a change, so it is treated like replacing
        // contentData and marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // senderName
        else if (fieldId == 122) {
            synchronized(this) {
                    // Bit 0x4 is only in the 0xe mask, so a sender-name change rewrites the sender
                    // line and leaves the address line untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while bindings
            // run sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgLocationData contentData = mContentData;
        ItemMsgContentData data = mData;
        String contentDataStreetContentDataName = null;
        String contentDataStreet = null;
        String contentDataName = null;
        String contentDataStreetMsgAdapterInHere = null;
        String dataSenderToStringMsgAdapterSharePosation = null;
        String dataSenderToString = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With contentData null, street and name stay null and Java string concatenation
                // writes the word "null" into the text.
                if (contentData != null) {
                    // read contentData.street
                    contentDataStreet = contentData.street;
                    // read contentData.name
                    contentDataName = contentData.name;
                }


                // read (@string/msgAdapter_in_here) + (contentData.street)
                contentDataStreetMsgAdapterInHere = itemMsgLocationAddress.getResources().getString(R.string.msgAdapter_in_here) + contentDataStreet;


                // read ((@string/msgAdapter_in_here) + (contentData.street)) + (contentData.name)
                contentDataStreetContentDataName = contentDataStreetMsgAdapterInHere + contentDataName;
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (data != null) {
                    // read data.senderName
                    dataSenderToString = data.getSenderName();
                }


                // read (data.senderName) + (@string/msgAdapter_share_posation)
                dataSenderToStringMsgAdapterSharePosation = dataSenderToString + itemMsgLocationSender.getResources().getString(R.string.msgAdapter_share_posation);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.itemMsgLocationAddress, contentDataStreetContentDataName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.itemMsgLocationSender, dataSenderToStringMsgAdapterSharePosation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentData
        flag 1 (0x2L): data
        flag 2 (0x4L): data.senderName
        flag 3 (0x8L): null
    flag mapping end*/
}
