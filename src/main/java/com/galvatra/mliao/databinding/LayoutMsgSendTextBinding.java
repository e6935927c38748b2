/*
 * Binds one sent text message row made of a single MessageStateView, which is also the layout
 * root. Callers inflate or bind the layout. They then pass an ItemMsgContentData to setData for
 * time and send state and a MsgTextData to setContentData for the text, or use setVariable with
 * ids 29 and 27. Setters and observed changes raise bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, pushes only the affected values through
 * MsgBindingAdapter, and then stores them as the old values for the next pass.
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

public class LayoutMsgSendTextBinding extends ViewDataBinding {
    /**
     * Every method that calls PatchProxy.proxy runs its own body only when the result is not
     * isSupported. Otherwise it returns the proxy result, or simply ends if the method is void.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final MessageStateView itemMsgText;
    /**
     * Bits: 1 for a new Data or a whole-Data change, 2 for ContentData, 4 for Data field 109, and
     * 8 for a full refresh. The field is always accessed inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private MsgTextData mContentData;
    @Nullable
    private ItemMsgContentData mData;

    /**
     * Values last handed to itemMsgText, supplied as the old argument on the next adapter call.
     * They start as null, null and 0.
     */
    private String mOldContentDataText;

    private String mOldTimeUtilsGetShowMsgTimeDataGetMsgTime;

    private int mOldDataSendState;

    public LayoutMsgSendTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: local id 0 is Data and local id 1 is ContentData.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // One slot, because the layout holds a single bound view: the root itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.itemMsgText = (MessageStateView) bindings[0];
        this.itemMsgText.setTag(null);
        setRootTag(root);
        // Replaces the constructor's -1 with bit 8, so the first pass binds time, text and state.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Sets rather than ORs the flags: bit 8 alone satisfies masks 9, 10 and 13, so the next
        // executeBindings redoes all three view updates.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2364, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 8L;
            }

            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 29 goes to setData and 27 to setContentData. Other ids return false without side effects,
     * and a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2365, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            if (29 == variableId) {
                this.setData((ItemMsgContentData) variable);
            } else if (27 == variableId) {
                this.setContentData((MsgTextData) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2366, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Observing Data under local id 0 makes its change notifications reach onChangeData
            // through onFieldChange.
            this.updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // Bit 1 covers both the time (mask 9) and the send state (mask 13).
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

    public void setContentData(@Nullable MsgTextData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2367, new Class[]{MsgTextData.class}, Void.TYPE).isSupported) {
            // Observing ContentData under local id 1 makes its notifications reach
            // onChangeContentData.
            this.updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                // Bit 2 triggers only the text update (mask 10).
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(27);
            super.requestRebind();
        }
    }

    @Nullable
    public MsgTextData getContentData() {
        return this.mContentData;
    }

    /**
     * Returns true only when a dirty bit was raised. Unknown local ids return false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2368, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            switch (localFieldId) {
                case 0:
                    return this.onChangeData((ItemMsgContentData) object, fieldId);
                case 1:
                    return this.onChangeContentData((MsgTextData) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        boolean returnValue = true;
        // Field id 0 means the whole Data changed and is treated like a new Data. Field 109 raises
        // bit 4, which refreshes only the send state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 109) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    private boolean onChangeContentData(MsgTextData ContentData, int fieldId) {
        // Only a whole-object change (field id 0) marks the text dirty; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2369, new Class[0], Void.TYPE).isSupported) {
            String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
            long dirtyFlags;
            // Reading and clearing under one lock keeps bits that arrive during binding for the
            // next pass.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            long dataGetMsgTime = 0;
            String contentDataText = null;
            ItemMsgContentData Data = this.mData;
            int dataSendState = 0;
            MsgTextData ContentData = this.mContentData;
            // For example, with dirtyFlags 1, both 13 & 1 and 9 & 1 are nonzero, so the time and
            // the state are recomputed. With dirtyFlags 4, only the state is.
            if ((13L & dirtyFlags) != 0) {
                if ((9L & dirtyFlags) != 0) {

                    if (Data != null) {
                        dataGetMsgTime = Data.getMsgTime();
                    }

                    // A null Data gives the time 0 to getShowMsgTime.
                    timeUtilsGetShowMsgTimeDataGetMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
                }

                // With a null Data the send state stays 0.
                if (Data != null) {
                    dataSendState = Data.getSendState();
                }
            }

            // With a null ContentData the text stays null, and null is what setMsgStateViewContent
            // receives.
            if ((10L & dirtyFlags) != 0 && ContentData != null) {
                contentDataText = ContentData.text;
            }

            if ((9L & dirtyFlags) != 0) {

                // The adapters receive the previous and current values; the stored old values
                // change only after all three calls.
                MsgBindingAdapter.setMsgStateViewTime(this.itemMsgText, this.mOldTimeUtilsGetShowMsgTimeDataGetMsgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
            }

            if ((10L & dirtyFlags) != 0) {

                MsgBindingAdapter.setMsgStateViewContent(this.itemMsgText, this.mOldContentDataText, contentDataText);
            }

            // Mask 13 includes bit 4, so a change to field 109 alone reaches this call but not the
            // time call above.
            if ((13L & dirtyFlags) != 0) {

                MsgBindingAdapter.setMsgStateViewState(this.itemMsgText, this.mOldDataSendState, dataSendState);
            }

            // Each old value is updated under the same mask as its view call, so it always matches
            // what itemMsgText was last given.
            if ((9L & dirtyFlags) != 0) {

                this.mOldTimeUtilsGetShowMsgTimeDataGetMsgTime = timeUtilsGetShowMsgTimeDataGetMsgTime;
            }

            if ((10L & dirtyFlags) != 0) {

                this.mOldContentDataText = contentDataText;
            }

            if ((13L & dirtyFlags) != 0) {

                this.mOldDataSendState = dataSendState;
            }

        }
    }

    @NonNull
    public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2370, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgSendTextBinding.class);
        // Falls back to the four-argument form with the default DataBindingComponent.
        return proxyResult.isSupported ? (LayoutMsgSendTextBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2371, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgSendTextBinding.class);
        // DataBindingUtil.inflate builds layout_msg_send_text under root, attaching it only when
        // attachToRoot is true, and returns this binding type.
        return proxyResult.isSupported ? (LayoutMsgSendTextBinding) proxyResult.result : (LayoutMsgSendTextBinding) DataBindingUtil.inflate(inflater, R.layout.layout_msg_send_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2372, new Class[]{LayoutInflater.class}, LayoutMsgSendTextBinding.class);
        return proxyResult.isSupported ? (LayoutMsgSendTextBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2373, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgSendTextBinding.class);
        // Inflates without a parent, then runs the tag check in bind on the new root.
        return proxyResult.isSupported ? (LayoutMsgSendTextBinding) proxyResult.result : bind(inflater.inflate(R.layout.layout_msg_send_text, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgSendTextBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2374, new Class[]{View.class}, LayoutMsgSendTextBinding.class);
        // Uses the default DataBindingComponent.
        return proxyResult.isSupported ? (LayoutMsgSendTextBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2375, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgSendTextBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgSendTextBinding) proxyResult.result;
        } else if ("layout/layout_msg_send_text_0".equals(view.getTag())) {
            return new LayoutMsgSendTextBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
