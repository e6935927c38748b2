/*
 * Binds a received text message whose root view is itself a MessageStateView, filled with the text
 * of a MsgTextData and the time of an ItemMsgContentData. Setters and change notifications from
 * either variable set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the instance lock and updates only the time, only the text, or both. Every
 * public method except hasPendingBindings and the getters first offers the call to PatchProxy and
 * returns the patch's result when it is supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgTextData;
import com.galvatra.mliao.mvvm.MsgBindingAdapter;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.widget.MessageStateView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgRecTextBinding extends ViewDataBinding {
    // A loaded Robust patch may take over any method that checks this redirect first
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views found only by id; the single bound view is
        // found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final MessageStateView itemMsgText;
    // variables
    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgTextData mContentData;
    // values
    private String mOldContentDataText;
    private String mOldTimeUtilsGetShowMsgTimeDataGetMsgTime;

    public LayoutMsgRecTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 gives two observer slots: 0 for data and 1 for contentData.
        super(bindingComponent, root, 2);
        // There is one view slot, filled by the root itself, which is why the root is cast to
        // MessageStateView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.itemMsgText = (MessageStateView) bindings[0];
        this.itemMsgText.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first pass binds both time and text.
        invalidateAll();
    }

    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2290, new Class[]{}, Void.TYPE).isSupported)
            return ;
        synchronized(this) {
                // 0x4 lies inside both masks, 0x5 and 0x6, so overwriting any pending bits loses
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2291, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Unknown ids return false; a value of the wrong class fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        // 29: data, 27: contentData
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgTextData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2292, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Detaches the slot-0 listener from the previous data object and attaches it to the
            // new one.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // After only setData the flags are 0x1, so executeBindings refreshes the time (0x1
                // & 0x5 = 1) and skips the text (0x1 & 0x6 = 0).
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    public void setContentData(@Nullable MsgTextData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2293, new Class[]{MsgTextData.class}, Void.TYPE).isSupported) {
            // Slot 1 ties change notifications of this MsgTextData to onChangeContentData.
            updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
    }
    @Nullable
    public MsgTextData getContentData() {
        return mContentData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2294, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The slot number chosen in updateRegistration selects the handler; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((MsgTextData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // 0: any property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        return true;
        }
        return false;
    }
    /**
     * Only property id 0 marks contentData dirty; returning false for other ids means the base
     * class does not request a rebind for them.
     */
    private boolean onChangeContentData(MsgTextData ContentData, int fieldId) {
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
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2295, new Class[]{}, Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // The snapshot and reset happen together under the lock, so bits set by another thread
            // during the view updates survive to the next pass.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
            long dataGetMsgTime = 0;
            com.galvatra.mliao.data.MsgTextData contentData = mContentData;
            java.lang.String contentDataText = null;
            com.galvatra.mliao.data.ItemMsgContentData data = mData;

            // Null data leaves the time at 0, which is still formatted by
            // TimeUtils.getShowMsgTime.
            if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    dataGetMsgTime = data.getMsgTime();
                }
                timeUtilsGetShowMsgTimeDataGetMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
            }
            // With contentData null, the text bound below is null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (contentData != null) {
                    contentDataText = contentData.text;
                }
            }
        if ((dirtyFlags & 0x5L) != 0) {
            // Here the time is applied before the text; each adapter gets the value from the
            // previous pass along with the new one.
            MsgBindingAdapter.setMsgStateViewTime(this.itemMsgText, mOldTimeUtilsGetShowMsgTimeDataGetMsgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            MsgBindingAdapter.setMsgStateViewContent(this.itemMsgText, mOldContentDataText, contentDataText);
        }
        // Old values are saved only after both adapters have run, and only for the groups
        // recomputed, so a text-only pass keeps the old time.
        if ((dirtyFlags & 0x5L) != 0) {
            mOldTimeUtilsGetShowMsgTimeDataGetMsgTime = timeUtilsGetShowMsgTimeDataGetMsgTime;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mOldContentDataText = contentDataText;
        }
    }
    }

    /**
     * Static entry points pass null as the receiver, true as the static flag and attachToRoot as a
     * byte; this overload then falls back to the default DataBindingComponent.
     */
    @NonNull
    public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0)}, null, changeQuickRedirect, true, 2296, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgRecTextBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecTextBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout_msg_rec_text resource under root and returns its
     * binding.
     */
    @NonNull
    public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 2297, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgRecTextBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecTextBinding) proxyResult.result;
        }
        return DataBindingUtil.<LayoutMsgRecTextBinding>inflate(inflater, R.layout.layout_msg_rec_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2298, new Class[]{LayoutInflater.class}, LayoutMsgRecTextBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecTextBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and routes through bind, so the root tag is checked.
     */
    @NonNull
    public static LayoutMsgRecTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2299, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgRecTextBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecTextBinding) proxyResult.result;
        }
        return bind(inflater.inflate(R.layout.layout_msg_rec_text, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgRecTextBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2300, new Class[]{View.class}, LayoutMsgRecTextBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecTextBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgRecTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2301, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgRecTextBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecTextBinding) proxyResult.result;
        }
        // A view whose tag is not exactly "layout/layout_msg_rec_text_0", null included, throws
        // RuntimeException instead of getting a binding.
        if (!"layout/layout_msg_rec_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgRecTextBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): contentData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
