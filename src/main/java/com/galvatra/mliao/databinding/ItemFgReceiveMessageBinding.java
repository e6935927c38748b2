/*
 * Binds two observed objects onto a received-message row: an ItemMsgContentData that supplies the
 * message time and a MsgRobotData that supplies title, text and image URL. Setting either one
 * registers it in its own listener slot, sets its own dirty bit and requests a rebind, and
 * onFieldChange routes later change notifications back to the same bits. executeBindings snapshots
 * and clears the bits, then rewrites only the views whose source changed: the time label for data,
 * or title, content text, image and their visibilities for contentData. The inflate and bind
 * factories all end in a tag check before construction. Each non-trivial method first defers to
 * PatchProxy.proxy when it reports the call as supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgRobotData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemFgReceiveMessageBinding extends android.databinding.ViewDataBinding {
    /**
     * Passed as given to every PatchProxy.proxy call in this class; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // llContent is the only view registered by id, at slot 5, and executeBindings never writes
        // to it.
        sViewsWithIds.put(R.id.ll_content, 5);
    }

    /**
     * Bit 0x1 marks data, 0x2 marks contentData and 0x4 marks invalidate all. Starting at -1 sets
     * every bit, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivRobot;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * The 2 passed to the superclass reserves two listener slots, matching local field ids 0 and 1
     * used by setData and setContentData. The binding slots are: 0 the root RelativeLayout, 1 the
     * title, 2 the content text, 3 the robot image, 4 the time and 5 llContent. Every view except
     * llContent has its tag cleared.
     */
    public ItemFgReceiveMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivRobot = (ImageView) bindings[3];
        this.ivRobot.setTag(null);
        this.llContent = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x4 is enough, because it lies in both the 0x5 and 0x6 masks, so every bound
     * view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1750, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters, onChange handlers and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 29 takes an ItemMsgContentData and id 27 takes a MsgRobotData. A value of the wrong class
     * for either id throws ClassCastException, and any other id returns false without side
     * effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1751, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        } else if (27 == variableId) {
            setContentData((MsgRobotData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration runs first so the slot-0 listener follows the new object before bit 0x1
     * and a rebind are requested. notifyPropertyChanged(29) reports the same id that setVariable
     * accepts for this value.
     */
    public void setData(@Nullable ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1752, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    /**
     * Same sequence as setData, but in slot 1 with bit 0x2. A null value leaves title and text
     * null and hides both the content text and the image on the next pass.
     */
    public void setContentData(@Nullable MsgRobotData ContentData) {
        if (PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 1753, new Class[]{MsgRobotData.class}, Void.TYPE).isSupported) {
            return;
        }
        updateRegistration(1, ContentData);
        this.mContentData = ContentData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public MsgRobotData getContentData() {
        return mContentData;
    }

    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgRobotData mContentData;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 routes to data and 1 to
        // contentData. Any other slot returns false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1754, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1:
                return onChangeContentData((MsgRobotData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification with fieldId 0 dirties data. Any other field id returns false and leaves
     * the flags unchanged, so the row is not refreshed for it.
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
     * Same rule as onChangeData for contentData, setting bit 0x2 when fieldId is 0.
     */
    private boolean onChangeContentData(MsgRobotData ContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot and clear happen in one locked block, so a change made during the pass sets fresh
     * bits and leads to another pass.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1755, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dataGetMsgTime = 0;
        java.lang.String contentDataText = null;
        int contentDataTextLengthInt0ViewVISIBLEViewGONE = 0;
        java.lang.String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
        int contentDataTextLength = 0;
        int contentDataImgUrlLengthInt0ViewVISIBLEViewGONE = 0;
        java.lang.String contentDataTitle = null;
        boolean contentDataTextLengthInt0 = false;
        int contentDataImgUrlLength = 0;
        java.lang.String contentDataImgUrl = null;
        boolean contentDataImgUrlLengthInt0 = false;
        ItemMsgContentData data = mData;
        MsgRobotData contentData = mContentData;

        // Runs when data changed or everything was invalidated. A null data is treated as time 0,
        // which is still passed to TimeUtils.getShowMsgTime.
        if ((dirtyFlags & 0x5L) != 0) {
            dataGetMsgTime = data != null ? data.getMsgTime() : 0;
            timeUtilsGetShowMsgTimeDataGetMsgTime = com.galvatra.mliao.util.TimeUtils.getShowMsgTime(dataGetMsgTime);
        }
        // Example: a text of "hi" has length 2 > 0, so tvContent is VISIBLE. A null or empty text
        // or image URL has length 0, so that view is GONE. A null contentData makes all three
        // strings null, which hides both views.
        if ((dirtyFlags & 0x6L) != 0) {
            contentDataText = contentData != null ? contentData.text : null;
            contentDataTitle = contentData != null ? contentData.title : null;
            contentDataImgUrl = contentData != null ? contentData.imgUrl : null;
            contentDataTextLength = contentDataText != null ? contentDataText.length() : 0;
            contentDataImgUrlLength = contentDataImgUrl != null ? contentDataImgUrl.length() : 0;
            contentDataTextLengthInt0 = (contentDataTextLength) > (0);
            contentDataImgUrlLengthInt0 = (contentDataImgUrlLength) > (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (contentDataTextLengthInt0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (contentDataImgUrlLengthInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            contentDataTextLengthInt0ViewVISIBLEViewGONE = contentDataTextLengthInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            contentDataImgUrlLengthInt0ViewVISIBLEViewGONE = contentDataImgUrlLengthInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Image visibility and thumbnail, content text and visibility, and title are written only
        // when bit 0x2 or 0x4 was set. loadThumbnail receives the URL even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivRobot.setVisibility(contentDataImgUrlLengthInt0ViewVISIBLEViewGONE);
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadThumbnail(this.ivRobot, contentDataImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentDataText);
            this.tvContent.setVisibility(contentDataTextLengthInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, contentDataTitle);
        }
        // The time label does not depend on contentData and is rewritten only for bit 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
        }
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static ItemFgReceiveMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1756, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ItemFgReceiveMessageBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFgReceiveMessageBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.item_fg_receive_message and attaches it to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemFgReceiveMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1757, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ItemFgReceiveMessageBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFgReceiveMessageBinding) proxyResult.result;
        }
        return (ItemFgReceiveMessageBinding) android.databinding.DataBindingUtil.<ItemFgReceiveMessageBinding>inflate(inflater, R.layout.item_fg_receive_message, root, attachToRoot, bindingComponent);
    }

    /**
     * Delegates to the two-argument overload with the default binding component.
     */
    @NonNull
    public static ItemFgReceiveMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1758, new Class[]{android.view.LayoutInflater.class}, ItemFgReceiveMessageBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFgReceiveMessageBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then passes the view through bind so the tag
     * check applies.
     */
    @NonNull
    public static ItemFgReceiveMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1759, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemFgReceiveMessageBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFgReceiveMessageBinding) proxyResult.result;
        }
        return bind(inflater.inflate(R.layout.item_fg_receive_message, null, false), bindingComponent);
    }

    /**
     * Delegates to bind(View, component) with the default binding component.
     */
    @NonNull
    public static ItemFgReceiveMessageBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1760, new Class[]{View.class}, ItemFgReceiveMessageBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFgReceiveMessageBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/item_fg_receive_message_0. Any other tag, including none,
     * throws a RuntimeException naming the tag found.
     */
    @NonNull
    public static ItemFgReceiveMessageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1761, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ItemFgReceiveMessageBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFgReceiveMessageBinding) proxyResult.result;
        }
        if (!"layout/item_fg_receive_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFgReceiveMessageBinding(bindingComponent, view);
    }
}
