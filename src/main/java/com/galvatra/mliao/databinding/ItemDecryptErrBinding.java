/*
 * Binds a message row to an ItemMsgContentData item: the sender avatar and name, a formatted
 * message time, and a fixed string resource as content in a MessageStateView. setData, or a change
 * notice from the registered data object, sets bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and updates only the views tied to them. The time and content
 * strings last passed to the MessageStateView adapters are kept, so each adapter call gets the
 * previous value next to the new one. Every static inflate and bind overload ends in the
 * constructor, which maps four views and marks everything dirty.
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

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.widget.MessageStateView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemDecryptErrBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private ItemMsgContentData mData;
    /**
     * Content string handed to setMsgStateViewContent on the last pass that set it, given back as
     * the old value on the next call; null before the first pass.
     */
    private String mOldItemMsgTextAndroidStringMsgAdapterConnotRead;
    /**
     * Formatted time handed to setMsgStateViewTime on the last 0x5 pass, given back as the old
     * value next time; null before the first pass.
     */
    private String mOldTimeUtilsGetShowMsgTimeDataGetMsgTime;

    /**
     * Pending-work bits: 0x1 means the data was replaced or the whole object changed, 0x2 means a
     * field change with id 112, and 0x4 means full invalidation. It is accessed only inside
     * synchronized(this).
     */
    private         long                                      mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout     itemMsgContentParent;
    @NonNull
    public final TextView              itemMsgName;
    @NonNull
    public final CircleImageView       itemMsgRecHead;
    @NonNull
    public final MessageStateView      itemMsgText;


    public ItemDecryptErrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 1);
        // Index 0 is the root ConstraintLayout, 1 the avatar, 2 the sender name and 3 the
        // MessageStateView; each lookup tag is cleared after mapping.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemMsgContentParent = (ConstraintLayout) bindings[0];
        this.itemMsgContentParent.setTag(null);
        this.itemMsgName = (TextView) bindings[2];
        this.itemMsgName.setTag(null);
        this.itemMsgRecHead = (CircleImageView) bindings[1];
        this.itemMsgRecHead.setTag(null);
        this.itemMsgText = (MessageStateView) bindings[3];
        this.itemMsgText.setTag(null);
        setRootTag(root);
        // The first pass carries 0x4, the only bit that loads and sets the content string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1729, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                    // Replaces all bits with 0x4, which matches the 0x4, 0x5 and 0x7 masks, so
                    // every view, including the content string, is rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1730, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // 29: id of the "data" variable
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1731, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers the object in observable slot 0, the localFieldId that onFieldChange then
        // routes to onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1732, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // Field id 0 is handled like a new setData; field 112 sets only 0x2, which refreshes just
        // the sender name. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1733, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes made during the view
            // updates are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
        long dataMsgTime = 0;
        java.lang.String dataSenderName1 = null;
        java.lang.String dataSenderName = null;
        java.lang.String dataSenderHead = null;
        java.lang.String dataSenderBgColor = null;
        java.lang.String androidStringMsgAdapterConnotRead = null;
        com.galvatra.mliao.data.ItemMsgContentData data = mData;

        if ((dirtyFlags & 0x7L) != 0) {

            // Avatar inputs and time are read only for bit 0x1 or 0x4. With null data, dataMsgTime
            // stays 0 and TimeUtils.getShowMsgTime(0) is still called, so the time view gets
            // whatever is formatted for 0.
            if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.MsgTime
                    dataMsgTime = data.getMsgTime();
                    // read data.SenderName
                    dataSenderName1 = data.getSenderName();
                    // read data.SenderHead
                    dataSenderHead = data.getSenderHead();
                    // read data.SenderBgColor
                    dataSenderBgColor = data.getSenderBgColor();
                }
                // read TimeUtils.getShowMsgTime(data.MsgTime)
                timeUtilsGetShowMsgTimeDataGetMsgTime = com.galvatra.mliao.util.TimeUtils.getShowMsgTime(dataMsgTime);
            }
                    // The sender name is read for any dirty bit, so dirty 0x2 alone sets
                    // itemMsgName and leaves the avatar and time untouched; dataSenderName1 holds
                    // the same getter's value for the avatar, read only under 0x5.
                    if (data != null) {
                        // read data.senderName
                        dataSenderName = data.getSenderName();
                    }
                // read itemMsgText.getResources().getString(R.string.msgAdapter_connot_read)
            if ((dirtyFlags & 0x4L) != 0) {
                androidStringMsgAdapterConnotRead = itemMsgText.getResources().getString(R.string.msgAdapter_connot_read);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgName, dataSenderName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives the head, name and background colour strings, all null when data is null.
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadHead(itemMsgRecHead, dataSenderHead, dataSenderName1, dataSenderBgColor);
            // Gets the time bound on the previous 0x5 pass as the old value, together with the
            // newly formatted one.
            com.galvatra.mliao.mvvm.MsgBindingAdapter.setMsgStateViewTime(this.itemMsgText, mOldTimeUtilsGetShowMsgTimeDataGetMsgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.galvatra.mliao.mvvm.MsgBindingAdapter.setMsgStateViewContent(this.itemMsgText, mOldItemMsgTextAndroidStringMsgAdapterConnotRead, androidStringMsgAdapterConnotRead);
        }
        // remember the bound values for the next comparison
        if ((dirtyFlags & 0x5L) != 0) {
            // Stored under the same mask as the adapter call, so the kept old value matches what
            // setMsgStateViewTime last received.
            mOldTimeUtilsGetShowMsgTimeDataGetMsgTime = timeUtilsGetShowMsgTimeDataGetMsgTime;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            mOldItemMsgTextAndroidStringMsgAdapterConnotRead = androidStringMsgAdapterConnotRead;
        }
    }

    @NonNull
    public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1734, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDecryptErrBinding.class);
        if (proxy.isSupported) {
            return (ItemDecryptErrBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1735, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemDecryptErrBinding.class);
        if (proxy.isSupported) {
            return (ItemDecryptErrBinding) proxy.result;
        }
        // The cast assumes that inflating item_decrypt_err through DataBindingUtil yields this
        // binding class.
        return (ItemDecryptErrBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_decrypt_err, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1736, new Class[]{LayoutInflater.class}, ItemDecryptErrBinding.class);
        if (proxy.isSupported) {
            return (ItemDecryptErrBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDecryptErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1737, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemDecryptErrBinding.class);
        if (proxy.isSupported) {
            return (ItemDecryptErrBinding) proxy.result;
        }
        // Inflates without a parent or attaching, so no parent layout params apply, then checks
        // the root through bind.
        return bind(inflater.inflate(R.layout.item_decrypt_err, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDecryptErrBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1738, new Class[]{View.class}, ItemDecryptErrBinding.class);
        if (proxy.isSupported) {
            return (ItemDecryptErrBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDecryptErrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1739, new Class[]{View.class, DataBindingComponent.class}, ItemDecryptErrBinding.class);
        if (proxy.isSupported) {
            return (ItemDecryptErrBinding) proxy.result;
        }
        // A missing tag or a tag for any other layout throws RuntimeException showing the actual
        // tag.
        if (!"layout/item_decrypt_err_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDecryptErrBinding(bindingComponent, view);
    }
}
