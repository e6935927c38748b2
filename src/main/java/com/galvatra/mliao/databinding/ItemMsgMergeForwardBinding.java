/*
 * Binds a merged-forward message row to two observed objects: an ItemMsgContentData that chooses
 * the row background and the shown time, and a MsgMergeForwardData that supplies the title and
 * content text. Each setter or accepted field change sets its own bit in mDirtyFlags and requests
 * a rebind: 0x1 for the message data, 0x2 for the forward data and 0x4 for a full refresh.
 * executeBindings then takes a snapshot of the bits, clears them and updates only the views whose
 * mask matches. The views come from the tagged root once, in the constructor, and PatchProxy may
 * take over each overridable method before its own body runs.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgMergeForwardData;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMsgMergeForwardBinding extends ViewDataBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are found by resource ID rather than by tag and land at indices 4 and 5 of the
        // bindings array; executeBindings never writes to either of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_msg_forward_line, 4);
        sViewsWithIds.put(R.id.item_msg_forward_record, 5);
    }
    @NonNull
    public final ConstraintLayout itemMsgForwardContainer;
    @NonNull
    public final TextView itemMsgForwardContent;
    @NonNull
    public final View itemMsgForwardLine;
    @NonNull
    public final TextView itemMsgForwardRecord;
    @NonNull
    public final TextView itemMsgForwardTime;
    @NonNull
    public final TextView itemMsgForwardTitle;
    @Nullable
    private MsgMergeForwardData mContentData;
    @Nullable
    private ItemMsgContentData mData;

    /**
     * Starts with every bit set, then the constructor's invalidateAll resets it to 0x4. Bits 0x8
     * and 0x10 appear only in executeBindings' local copy, never in this field.
     */
    private long mDirtyFlags = -1;

    public ItemMsgMergeForwardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: local field 0 holds data and local field 1 holds contentData.
        super(bindingComponent, root, 2);
        // Six entries: 0 container, 1 title, 2 content, 3 time, 4 line, 5 record.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemMsgForwardContainer = (ConstraintLayout) bindings[0];
        this.itemMsgForwardContainer.setTag(null);
        this.itemMsgForwardContent = (TextView) bindings[2];
        this.itemMsgForwardContent.setTag(null);
        // Line and record were located through the ID table, so unlike the other views their tags
        // are not cleared.
        this.itemMsgForwardLine = (View) bindings[4];
        this.itemMsgForwardRecord = (TextView) bindings[5];
        this.itemMsgForwardTime = (TextView) bindings[3];
        this.itemMsgForwardTime.setTag(null);
        this.itemMsgForwardTitle = (TextView) bindings[1];
        this.itemMsgForwardTitle.setTag(null);
        setRootTag(root);
        // Makes the first pass set the background, time, title and content even when neither
        // setter has been called. With both objects null, the time comes from getShowMsgTime(0),
        // the background is bg_rec_msg because send defaults to false, and title and content are
        // set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1941, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns 0x4 outright; it matches both the 0x5 and the 0x6 masks, so every bound
                // view is refreshed.
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1942, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // ID 29 goes to setData and ID 27 to setContentData; any other ID returns false. A
            // value of the wrong class fails the cast with ClassCastException.
            if (29 == variableId) {
                setData((ItemMsgContentData) variable);
            }
            else if (27 == variableId) {
                setContentData((MsgMergeForwardData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1943, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Moves the change listener to the new message data under local field 0, so its
            // notifications reach onChangeData.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 29 changed before scheduling the
            // rebind.
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    public void setContentData(@Nullable MsgMergeForwardData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 1944, new Class[]{MsgMergeForwardData.class}, Void.TYPE).isSupported) {
            // Follows the same pattern as setData but on local field 1 and dirty bit 0x2. Only the
            // 0x6 mask in executeBindings reacts to that bit, so a new forward object refreshes
            // title and content but not time or background.
            updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // Tells observers of this binding that property 27 changed before scheduling the
            // rebind.
            notifyPropertyChanged(27);
            super.requestRebind();
        }
    }
    @Nullable
    public MsgMergeForwardData getContentData() {
        return mContentData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1945, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            // Dispatches by the slot given to updateRegistration: 0 goes to the message-data
            // handler and 1 to the forward-data handler. Any other slot reports no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeData((ItemMsgContentData) object, fieldId);
                case 1 :
                    return onChangeContentData((MsgMergeForwardData) object, fieldId);
            }
            return false;
        }
    }
    /**
     * Acts only on fieldId 0, a whole-object change. Notifications for single properties of the
     * message data return false and do not refresh the row.
     */
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise, only a whole-object change of the forward data sets 0x2 and returns true.
     */
    private boolean onChangeContentData(MsgMergeForwardData ContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1946, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Copies and clears the flags under the lock, so flags raised during the view updates
            // are left for the next pass.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            long dataMsgTime = 0;
            String dataShowMsgTime = null;
            // Holds the container background chosen by data.send: bg_send_msg_forward when true,
            // bg_rec_msg when false.
            Drawable dataSendItemMsgForwardContainerAndroidDrawableBgSendMsgForwardItemMsgForwardContainerAndroidDrawableBgRecMsg = null;
            String contentDataTitle = null;
            String contentDataContent = null;
            ItemMsgContentData data = mData;
            boolean dataSend = false;
            MsgMergeForwardData contentData = mContentData;

            // Mask 0x5 is the data bit plus the full-refresh bit. For example, after only
            // setContentData, dirtyFlags is 0x2 and 0x2 & 0x5 = 0, so the time text and background
            // are left untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null data object, msgTime stays 0 and send stays false, so the
                    // received-message look and the time for 0 are used.
                    if (data != null) {
                        // read data.msgTime
                        dataMsgTime = data.getMsgTime();
                        // read data.send
                        dataSend = data.send;
                    }
                // Records the branch taken as 0x10 for sent or 0x8 for received, but only in the
                // local copy; no mask tested below includes those bits.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(dataSend) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read TimeUtils.getShowMsgTime(data.msgTime)
                    dataShowMsgTime = TimeUtils.getShowMsgTime(dataMsgTime);
                    // Loads the drawable through the container view's context; it is applied to
                    // that same container further down.
                    if(dataSend) {
                            // read getRoot(itemMsgForwardContainer).getContext(), R.drawable.bg_send_msg_forward
                            dataSendItemMsgForwardContainerAndroidDrawableBgSendMsgForwardItemMsgForwardContainerAndroidDrawableBgRecMsg = getDrawableFromResource(itemMsgForwardContainer, R.drawable.bg_send_msg_forward);
                    }
                    else {
                            // read getRoot(itemMsgForwardContainer).getContext(), R.drawable.bg_rec_msg
                            dataSendItemMsgForwardContainerAndroidDrawableBgSendMsgForwardItemMsgForwardContainerAndroidDrawableBgRecMsg = getDrawableFromResource(itemMsgForwardContainer, R.drawable.bg_rec_msg);
                    }
            }
            // Mask 0x6 is the forward-data bit plus the full-refresh bit. A null contentData
            // leaves title and content null, which clears both TextViews.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (contentData != null) {
                        // read contentData.title
                        contentDataTitle = contentData.title;
                        // read contentData.content
                        contentDataContent = contentData.content;
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x5L) != 0) {

                // Background and time share the 0x5 condition, so a change to the message data
                // always refreshes both together.
                ViewBindingAdapter.setBackground(this.itemMsgForwardContainer, dataSendItemMsgForwardContainerAndroidDrawableBgSendMsgForwardItemMsgForwardContainerAndroidDrawableBgRecMsg);
                TextViewBindingAdapter.setText(this.itemMsgForwardTime, dataShowMsgTime);
            }
            // Content and title use the same 0x6 condition and are refreshed together whenever the
            // forward data changes.
            if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.itemMsgForwardContent, contentDataContent);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.itemMsgForwardTitle, contentDataTitle);
            }
        }
    }

    @NonNull
    public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1947, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMsgMergeForwardBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgMergeForwardBinding) proxyResult.result;
        } else {
            // Fills in the default DataBindingComponent and delegates to the four-argument
            // inflate.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1948, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemMsgMergeForwardBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgMergeForwardBinding) proxyResult.result;
        } else {
            // DataBindingUtil inflates item_msg_merge_forward into root, attaching it only if
            // attachToRoot, and returns the binding it creates for that layout, cast to this
            // class.
            return (ItemMsgMergeForwardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_msg_merge_forward, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1949, new Class[]{LayoutInflater.class}, ItemMsgMergeForwardBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgMergeForwardBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemMsgMergeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1950, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemMsgMergeForwardBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgMergeForwardBinding) proxyResult.result;
        } else {
            // Inflates with no parent and without attaching, then goes through bind, so the new
            // root must still pass the tag check.
            return bind(inflater.inflate(R.layout.item_msg_merge_forward, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ItemMsgMergeForwardBinding bind(@NonNull View view) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1951, new Class[]{View.class}, ItemMsgMergeForwardBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgMergeForwardBinding) proxyResult.result;
        } else {
            // Uses the default component for the two-argument bind.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemMsgMergeForwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1952, new Class[]{View.class, DataBindingComponent.class}, ItemMsgMergeForwardBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgMergeForwardBinding) proxyResult.result;
        } else {
            // Rejects any view whose tag is not this layout's binding tag, a null tag included,
            // before the constructor takes six views from it; the exception message shows the tag
            // that was found.
            if (!"layout/item_msg_merge_forward_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ItemMsgMergeForwardBinding(bindingComponent, view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): contentData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
