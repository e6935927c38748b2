/*
 * Binds a received-video message row to its views: a bubble thumbnail, a play icon and a time
 * label inside a ConstraintLayout. Callers set an ItemMsgContentData and a MsgImageData through
 * the setters or setVariable. Each setter marks a bit in mDirtyFlags and asks for a rebind, and
 * executeBindings later reads and clears those bits to decide which views to refresh. Every public
 * method first offers its call to PatchProxy and runs its own body only when the proxy reports the
 * call unsupported. The static inflate and bind methods build instances and check the root view's
 * layout tag.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.widget.BubbleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Dirty bits: 1 means data changed, 2 means content data changed, 4 means everything must be
 * redrawn.
 */
public class LayoutMsgRecVideoBinding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy.proxy call below; each method skips its body when that call
     * reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final BubbleImageView itemMsgVideoImg;
    @NonNull
    public final ImageView itemMsgVideoPlay;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView msgTime;
    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgImageData mContentData;
    /**
     * Starts with all bits set; the constructor then narrows this to 4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_msg_video_play, 3);
    }

    public LayoutMsgRecVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields, matching registration ids 0 (data) and 1
        // (content data) used below.
        super(bindingComponent, root, 2);
        // Collects the four views: slots 0 to 2 are found by their binding tags, and slot 3
        // through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemMsgVideoImg = (BubbleImageView) bindings[1];
        // Clears the binding tag after lookup; the root and msgTime tags are cleared the same way,
        // while the untagged play icon is left alone.
        this.itemMsgVideoImg.setTag((Object) null);
        this.itemMsgVideoPlay = (ImageView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.msgTime = (TextView) bindings[2];
        this.msgTime.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2302, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Bit 4 matches both masks 5 and 6 in executeBindings, so the next pass refreshes
                // the thumbnail, time and size.
                this.mDirtyFlags = 4L;
            }

            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter or field change until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2303, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // 29 and 27 are the same ids that setData and setContentData pass to
            // notifyPropertyChanged; an id not listed here returns false.
            if (29 == variableId) {
                this.setData((ItemMsgContentData) variable);
            } else if (27 == variableId) {
                this.setContentData((MsgImageData) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2304, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Observes the new object under id 0 so its changes reach onFieldChange; this happens
            // before the field is stored.
            this.updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemMsgContentData getData() {
        return this.mData;
    }

    public void setContentData(@Nullable MsgImageData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2305, new Class[]{MsgImageData.class}, Void.TYPE).isSupported) {
            this.updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(27);
            super.requestRebind();
        }
    }

    @Nullable
    public MsgImageData getContentData() {
        return this.mContentData;
    }

    /**
     * Routes a change from an observed object by its registration id: 0 goes to data, 1 to content
     * data, and any other id returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2306, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            switch (localFieldId) {
                case 0:
                    return this.onChangeData((ItemMsgContentData) object, fieldId);
                case 1:
                    return this.onChangeContentData((MsgImageData) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // Only field id 0 sets the dirty bit; a change reported under any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContentData(MsgImageData ContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2307, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Takes a copy of the flags and clears them under the lock, so changes made during
            // this pass set fresh bits for the next rebind.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            long dataGetMsgTime = 0L;
            String dataMsgTime = null;
            long dataMsgId = 0L;
            ItemMsgContentData Data = this.mData;
            int ContentDataThumbWidth = 0;
            MsgImageData ContentData = this.mContentData;
            int ContentDataThumbHeight = 0;
            // Mask 5 covers bit 1 and bit 4. For example, after setData alone the flags are 1, so
            // this block runs but the size block under mask 6 does not.
            if ((5L & dirtyFlags) != 0L) {
                // If data is null, the time and id stay 0, and the 0 time is still formatted and
                // the 0 id still passed to the thumbnail loader.
                if (Data != null) {
                    dataGetMsgTime = Data.getMsgTime();
                    dataMsgId = Data.msgId;
                }

                dataMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
            }

            // If content data is null while bit 2 or 4 is set, the width and height stay 0 and are
            // applied as 0 by 0.
            if ((6L & dirtyFlags) != 0L && ContentData != null) {
                ContentDataThumbWidth = ContentData.thumbWidth;
                ContentDataThumbHeight = ContentData.thumbHeight;
            }

            // Thumbnail and time are both keyed off the data object, so they refresh together.
            if ((5L & dirtyFlags) != 0L) {
                ImgBindingAdapter.loadMsgThumb(this.itemMsgVideoImg, dataMsgId);
                TextViewBindingAdapter.setText(this.msgTime, dataMsgTime);
            }

            if ((6L & dirtyFlags) != 0L) {
                // The default size depends only on content data, so a data-only change leaves the
                // bubble size unchanged.
                MsgBindingAdapter.setImgDefaultSize(this.itemMsgVideoImg, ContentDataThumbWidth, ContentDataThumbHeight);
            }

        }
    }

    @NonNull
    public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 or 0, to pass it through the proxy's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2308, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgRecVideoBinding.class);
        return proxyResult.isSupported ? (LayoutMsgRecVideoBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2309, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgRecVideoBinding.class);
        // DataBindingUtil chooses the binding class from the layout id, and the result is cast to
        // this type.
        return proxyResult.isSupported ? (LayoutMsgRecVideoBinding) proxyResult.result : (LayoutMsgRecVideoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_msg_rec_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2310, new Class[]{LayoutInflater.class}, LayoutMsgRecVideoBinding.class);
        return proxyResult.isSupported ? (LayoutMsgRecVideoBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgRecVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2311, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgRecVideoBinding.class);
        // Inflates with no parent and no attach, then goes through bind, so the layout tag check
        // below applies.
        return proxyResult.isSupported ? (LayoutMsgRecVideoBinding) proxyResult.result : bind(inflater.inflate(R.layout.layout_msg_rec_video, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgRecVideoBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2312, new Class[]{View.class}, LayoutMsgRecVideoBinding.class);
        return proxyResult.isSupported ? (LayoutMsgRecVideoBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgRecVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2313, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgRecVideoBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecVideoBinding) proxyResult.result;
        } else if (!"layout/layout_msg_rec_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutMsgRecVideoBinding(bindingComponent, view);
        }
    }
}
