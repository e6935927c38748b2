/*
 * Binds a sent-video chat message row, made of a ConstraintLayout holding a bubble thumbnail, a
 * play icon and a time label. Two observed inputs, an ItemMsgContentData and a MsgImageData, come
 * in through setData/setContentData or setVariable. Each setter registers a listener, sets a dirty
 * bit and requests a rebind. executeBindings later reads and clears the dirty bits under the lock
 * and updates only the views those bits cover. Most methods first ask PatchProxy for a replacement
 * and, if it reports isSupported, return its result instead of running the body.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgImageData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.mvvm.MsgBindingAdapter;
import com.galvatra.mliao.util.MsgUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.widget.BubbleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgSendVideoBinding extends ViewDataBinding {

    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag; the play icon goes into slot 3 of the
        // array that mapBindings returns.
        sViewsWithIds.put(R.id.item_msg_video_play, 3);
    }

    @NonNull
    public final ConstraintLayout itemMsgSendVideoLayout;
    @NonNull
    public final BubbleImageView itemMsgVideoImg;
    @NonNull
    public final ImageView itemMsgVideoPlay;
    @NonNull
    public final TextView msgTime;
    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgImageData mContentData;

    // 0x1: data, 0x2: contentData, 0x4: data send state, 0x8: rebind everything
    private long mDirtyFlags = -1L;

    public LayoutMsgSendVideoBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 is the count of observed local fields: 0 for data and 1 for contentData, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's 4 views into one array. Indices 0 to 2 come from the layout's
        // binding tags and index 3 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemMsgSendVideoLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag once the view is captured; the play icon, taken by id, is not
        // touched.
        this.itemMsgSendVideoLayout.setTag(null);
        this.itemMsgVideoImg = (BubbleImageView) bindings[1];
        this.itemMsgVideoImg.setTag(null);
        this.itemMsgVideoPlay = (ImageView) bindings[3];
        this.msgTime = (TextView) bindings[2];
        this.msgTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone matches every mask in executeBindings (0xd,
            // 0x9, 0xa) and other bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2377, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if(proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        boolean variableSet = true;
        // 29 and 27 are the same ids that the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable was not taken.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2378, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves local field 0's listener to the new object, so its later changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 reruns the time text, the thumbnail load and the state drawable. The lock
            // pairs with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }
    public void setContentData(@Nullable MsgImageData ContentData) {
        if (PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2379, new Class[]{MsgImageData.class}, Void.TYPE).isSupported) {
            return;
        }
        updateRegistration(1, ContentData);
        this.mContentData = ContentData;
        synchronized (this) {
            // Bit 0x2 affects only the thumbnail's default size.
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
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2380, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Routes by the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((MsgImageData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // fieldId 0 means the whole object changed, so it counts as a full data change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentData(MsgImageData ContentData, int fieldId) {
        // Only a whole-object change matters here; any other property change on contentData
        // returns false and marks nothing.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long msgTimeLong = 0;
        java.lang.String showMsgTime = null;
        long msgIdDataLong = 0;
        com.galvatra.mliao.data.ItemMsgContentData data = mData;
        int thumbWidthContentDataInt = 0;
        android.graphics.drawable.Drawable msgStateDrawable = null;
        com.galvatra.mliao.data.MsgImageData contentData = mContentData;
        int thumbHeightContentDataInt = 0;
        int msgStateInt = 0;

        // 0xd is 0x1|0x4|0x8: a data change, a send-state change or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

                // 0x9 leaves out 0x4. With flags 0x4 alone, time formatting is skipped and later
                // the thumbnail and text are left as they are.
                if((dirtyFlags & 0x9L) != 0) {
                    // With data null the defaults stay 0, so time 0 and message id 0 are passed
                    // on.
                    if (data != null) {
                        // read data.msgTime
                        msgTimeLong = data.getMsgTime();
                        // read data.msgId
                        msgIdDataLong = data.msgId;
                    }
                    // read TimeUtils.getShowMsgTime(data.msgTime)
                    showMsgTime = TimeUtils.getShowMsgTime(msgTimeLong);
                }

                // This read runs under 0xd even when data is null, so a null data gives the
                // drawable for state 0.
                if (data != null) {
                    // read data.sendState
                    msgStateInt = data.getSendState();
                }
                // read MsgUtils.getMsgStateDrawable(data.sendState)
                msgStateDrawable = MsgUtils.getMsgStateDrawable(msgStateInt);
        }
        // 0xa is 0x2|0x8. After only setContentData the flags are 0x2: 0x2&0xd is 0 and 0x2&0xa is
        // 2, so only the size path runs.
        if ((dirtyFlags & 0xaL) != 0) {


                    // With contentData null the size passed on is 0 by 0.
                    if (contentData != null) {
                        // read contentData.thumbWidth
                        thumbWidthContentDataInt = contentData.thumbWidth;
                        // read contentData.thumbHeight
                        thumbHeightContentDataInt = contentData.thumbHeight;
                    }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The thumbnail is loaded from the message id alone. Its default size is set
            // separately under the contentData bit, so the two can update on different passes.
            ImgBindingAdapter.loadMsgThumb(this.itemMsgVideoImg, msgIdDataLong);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.msgTime, showMsgTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            MsgBindingAdapter.setImgDefaultSize(this.itemMsgVideoImg, thumbWidthContentDataInt, thumbHeightContentDataInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows the send-state drawable on the right side of the time label.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.msgTime, msgStateDrawable);
        }
    }


    @NonNull
    public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2382, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMsgSendVideoBinding.class);
        // Falls back to the default component when none is given.
        return proxyResult.isSupported ? (LayoutMsgSendVideoBinding) proxyResult.result : inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2383, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, LayoutMsgSendVideoBinding.class);
        // DataBindingUtil inflates the layout and returns its binding, which is cast to this type.
        return proxyResult.isSupported ? (LayoutMsgSendVideoBinding) proxyResult.result : (LayoutMsgSendVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_msg_send_video,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2384, new Class[]{LayoutInflater.class}, LayoutMsgSendVideoBinding.class);
        // Same as the overload below, using the default component.
        return proxyResult.isSupported ? (LayoutMsgSendVideoBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2385, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgSendVideoBinding.class);
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return proxyResult.isSupported ? (LayoutMsgSendVideoBinding) proxyResult.result : bind(inflater.inflate(R.layout.layout_msg_send_video, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgSendVideoBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2386, new Class[]{View.class}, LayoutMsgSendVideoBinding.class);
        // Same as the two-argument bind, using the default component.
        return proxyResult.isSupported ? (LayoutMsgSendVideoBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendVideoBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2387, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgSendVideoBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgSendVideoBinding) proxyResult.result;
        }
        // The root must carry this layout's tag, so a view from another layout, or with no tag,
        // throws before any field is read.
        if (!"layout/layout_msg_send_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgSendVideoBinding(bindingComponent, view);
    }
}
