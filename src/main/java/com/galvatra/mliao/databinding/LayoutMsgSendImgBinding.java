/*
 * Binds a sent-image message row: a ConstraintLayout root with a BubbleImageView thumbnail and a
 * time TextView. The data (ItemMsgContentData) and contentData (MsgImageData) variables are set
 * through setData/setContentData or setVariable; each setter registers its object for change
 * callbacks, sets a dirty bit and requests a rebind. onFieldChange adds bits when an observed
 * object reports a change, with one field of data given its own bit. executeBindings takes the
 * bits under a lock and, by mask, loads the thumbnail by message id, sets the formatted send time,
 * sizes the image from the thumb dimensions and puts a send-state drawable on the right of the
 * time. Every method except the plain getters and hasPendingBindings first lets PatchProxy supply
 * the result in place of its body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgImageData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgSendImgBinding extends ViewDataBinding {
  /**
   * Shared by all instances; a redirect that supports a method's number makes that method return
   * the redirect's result and skip its body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by plain id; all three views are found through
        // their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final com.galvatra.mliao.widget.BubbleImageView itemMsgImg;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView msgTime;
    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgImageData mContentData;

    // set to -1 to wait for data to be set
    private long mDirtyFlags = -1L;

    public LayoutMsgSendImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: local id 0 for data, 1 for contentData, matching the
        // updateRegistration calls.
        super(bindingComponent, root, 2);
        // Three slots: 0 the root, 1 the thumbnail image, 2 the time text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemMsgImg = (com.galvatra.mliao.widget.BubbleImageView) bindings[1];
        // Clears the tag mapBindings used to find the view.
        this.itemMsgImg.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgTime = (android.widget.TextView) bindings[2];
        this.msgTime.setTag(null);
        setRootTag(root);
        // Gives the first executeBindings a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2340, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        synchronized(this) {
                // Assigns 0x8 rather than ORing; it lies inside every mask in executeBindings
                // (0xd, 0x9, 0xa), so one pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, only this binding's own flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2341, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // 29 and 27 are the ids this class also raises with notifyPropertyChanged for data and
        // contentData; a wrongly typed variable fails at the cast.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgImageData) variable);
        }
        else {
            // Unknown ids are reported as not handled instead of throwing.
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if(PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2342, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return ;
        }
        // Slot 0 now observes the new object in place of the old one, so its changes arrive with
        // localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings rather than binding now.
        super.requestRebind();
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }
    public void setContentData(@Nullable MsgImageData ContentData) {
        if(PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2343, new Class[]{MsgImageData.class}, Void.TYPE).isSupported) {
            return ;
        }
        // Slot 1 observes the new contentData, so its changes arrive with localFieldId 1.
        updateRegistration(1, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public MsgImageData getContentData() {
        return mContentData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2344, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // localFieldId is the slot number from updateRegistration; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((MsgImageData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // fieldId 0 means the whole object changed and sets the same bit as setData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentData(MsgImageData ContentData, int fieldId) {
        // Only a whole-object change of contentData is tracked; other fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2345, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        // Bits: 0x1 data set, 0x2 contentData set, 0x4 the field-109 change, 0x8 full invalidate.
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during binding schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dataMsgTime = 0;
        android.graphics.drawable.Drawable dataMsgStateDrawable = null;
        int contentDataThumbWidth = 0;
        int contentDataThumbHeight = 0;
        java.lang.String dataMsgTimeDataMsgTime = null;
        long dataMsgId = 0;
        int dataSendState = 0;
        int contentDataThumbWidth1 = 0;
        com.galvatra.mliao.data.ItemMsgContentData data = mData;
        com.galvatra.mliao.data.MsgImageData contentData = mContentData;

        // 0xd covers data being set, the 0x4 field change and a full invalidate, all of which can
        // change the send state.
        if ((dirtyFlags & 0xdL) != 0) {
                        // Time and id are read only when data itself was set or on invalidate; a
                        // null data leaves both at 0 and the time text is whatever getShowMsgTime
                        // returns for 0.
                        if((dirtyFlags & 0x9L) != 0) {
                if (data != null) {
                    dataMsgTime = data.getMsgTime();
                    dataMsgId = data.msgId;
                }
                // read com.galvatra.mliao.util.TimeUtils.getShowMsgTime(data != null ? data.getMsgTime() : 0)
                dataMsgTimeDataMsgTime = com.galvatra.mliao.util.TimeUtils.getShowMsgTime(dataMsgTime);
            }
            // read data != null ? data.sendState : 0
            dataSendState = ((data != null) ? (data.getSendState()) : (0));
            // read com.galvatra.mliao.util.MsgUtils.getMsgStateDrawable(data != null ? data.sendState : 0)
            dataMsgStateDrawable = com.galvatra.mliao.util.MsgUtils.getMsgStateDrawable(dataSendState);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                        // A null contentData leaves width and height at 0, and those zeros are
                        // still passed to setImgDefaultSize.
                        if (contentData != null) {
                // read ContentData.thumbWidth
                contentDataThumbWidth = contentData.thumbWidth;
                // read ContentData.thumbHeight
                contentDataThumbHeight = contentData.thumbHeight;
            }
            // read ContentData.thumbWidth
            contentDataThumbWidth1 = contentDataThumbWidth;
        }
        // Example: setData alone gives flags 0x1; this mask and 0xd match but 0xa does not, so the
        // thumbnail reloads and the time updates while the default size stays.
        if ((dirtyFlags & 0x9L) != 0) {
            com.galvatra.mliao.mvvm.ImgBindingAdapter.loadMsgThumb(this.itemMsgImg, dataMsgId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.msgTime, dataMsgTimeDataMsgTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs only when contentData was set or on invalidate, so the size follows the thumb
            // dimensions.
            com.galvatra.mliao.mvvm.MsgBindingAdapter.setImgDefaultSize(this.itemMsgImg, contentDataThumbWidth1, contentDataThumbHeight);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Also runs for the 0x4 field change, so a send-state update refreshes only this
            // drawable.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.msgTime, dataMsgStateDrawable);
        }
    }

    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2348, new Class[]{android.view.LayoutInflater.class}, LayoutMsgSendImgBinding.class);
        if (result.isSupported) {
            return (LayoutMsgSendImgBinding) result.result;
        }
        // Uses the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
     PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2349, new Class[]{android.view.LayoutInflater.class, DataBindingComponent.class}, LayoutMsgSendImgBinding.class);
     if (result.isSupported) {
         return (LayoutMsgSendImgBinding) result.result;
     }
        // Inflates with no parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.layout_msg_send_img, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2346, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, LayoutMsgSendImgBinding.class);
        if (result.isSupported) {
            return (LayoutMsgSendImgBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2347, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgSendImgBinding.class);
    if (result.isSupported) {
        return (LayoutMsgSendImgBinding) result.result;
    }
        // Lets DataBindingUtil inflate into the given parent and build the binding.
        return android.databinding.DataBindingUtil.<LayoutMsgSendImgBinding>inflate(inflater, com.galvatra.mliao.R.layout.layout_msg_send_img, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendImgBinding bind(@NonNull android.view.View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2350, new Class[]{android.view.View.class}, LayoutMsgSendImgBinding.class);
    if (result.isSupported) {
        return (LayoutMsgSendImgBinding) result.result;
    }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendImgBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2351, new Class[]{android.view.View.class, DataBindingComponent.class}, LayoutMsgSendImgBinding.class);
    if (result.isSupported) {
        return (LayoutMsgSendImgBinding) result.result;
    }
        // A root inflated from layout_msg_send_img carries this tag; any other view, or one with
        // no tag, throws instead of getting a binding over the wrong views.
        if (!"layout/layout_msg_send_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgSendImgBinding(bindingComponent, view);
    }
}
