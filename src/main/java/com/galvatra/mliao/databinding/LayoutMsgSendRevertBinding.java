/*
 * Binds one sent reply message row: a MessageStateView showing the message time, text and send
 * state, plus two TextViews showing the replied-to text and the replied name followed by a colon
 * string resource. Callers create it through inflate or bind. They then pass an ItemMsgContentData
 * to setData and a MsgReplyData to setContentData, or use setVariable with ids 29 and 27. Each
 * setter and each observed field change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values to the
 * views, handing each MsgBindingAdapter call the value pushed last time together with the new one.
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
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgReplyData;
import com.galvatra.mliao.mvvm.MsgBindingAdapter;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.widget.MessageStateView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgSendRevertBinding extends ViewDataBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When a call's result
     * reports isSupported, the method returns that result (or does nothing, if void) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id item_lin_revert to slot 4 of the bindings array; it is filled in the static
     * block at the end of the class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout itemLinRevert;
    /**
     * Pending-change bits: 1 means Data was replaced or changed as a whole, 2 means ContentData
     * was replaced or changed, 4 means a Data field with id 109 changed, and 8 means a full
     * refresh. It is only read or written inside synchronized(this), and zero means nothing is
     * left to bind.
     */
    private long mDirtyFlags;
    @Nullable
    private MsgReplyData mContentData;
    @Nullable
    private ItemMsgContentData mData;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final MessageStateView replyMessage;
    @NonNull
    public final TextView revertContent;
    @NonNull
    public final TextView revertNickname;

    /**
     * Last values pushed to replyMessage, passed to the MsgBindingAdapter setters as the old value
     * on the next pass. They start as null, null and 0.
     */
    private String mOldContentDataText;

    private String mOldTimeUtilsGetShowMsgTimeDataGetMsgTime;

    private int mOldDataSendState;

    public LayoutMsgSendRevertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding tracks: local id 0 for Data and
        // local id 1 for ContentData, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Collects 5 views. Slots 0 to 3 come from the layout's binding tags and slot 4 comes from
        // the id table. Unlike the tagged views, itemLinRevert does not have its tag cleared
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLinRevert = (ConstraintLayout) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyMessage = (MessageStateView) bindings[3];
        this.replyMessage.setTag(null);
        this.revertContent = (TextView) bindings[2];
        this.revertContent.setTag(null);
        this.revertNickname = (TextView) bindings[1];
        this.revertNickname.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with bit 8, so the first executeBindings pushes every value.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits give way to bit 8. The masks 9, 10 and 13
        // each contain bit 8, so every view update runs on the next pass.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2352, new Class[0], Void.TYPE).isSupported) {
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
     * Variable id 29 goes to setData and 27 to setContentData. Any other id returns false and
     * changes nothing. A value of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2353, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            if (29 == variableId) {
                this.setData((ItemMsgContentData) variable);
            } else if (27 == variableId) {
                this.setContentData((MsgReplyData) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2354, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Watches the new Data under local field id 0, which onFieldChange routes to
            // onChangeData.
            this.updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // Bit 1 makes executeBindings refresh both the time (mask 9) and the send state
                // (mask 13).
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

    public void setContentData(@Nullable MsgReplyData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2355, new Class[]{MsgReplyData.class}, Void.TYPE).isSupported) {
            // Watches the new ContentData under local field id 1, which onFieldChange routes to
            // onChangeContentData.
            this.updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                // Bit 2 selects the mask-10 work: message text, replied text and replied nickname.
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(27);
            super.requestRebind();
        }
    }

    @Nullable
    public MsgReplyData getContentData() {
        return this.mContentData;
    }

    /**
     * Receives the local field id that was given to updateRegistration. It returns true only when
     * a dirty bit was set, which tells the data binding base class that a rebind is needed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2356, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            switch (localFieldId) {
                case 0:
                    return this.onChangeData((ItemMsgContentData) object, fieldId);
                case 1:
                    return this.onChangeContentData((MsgReplyData) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        boolean returnValue = true;
        // Field id 0 stands for a change of the whole object and is treated like a new Data (bit
        // 1). Field 109 sets only bit 4, which refreshes the send state but not the time.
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

    private boolean onChangeContentData(MsgReplyData ContentData, int fieldId) {
        // Only a whole-object change (field id 0) of ContentData is acted on; any other field id
        // returns false and leaves the views as they are.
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
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2357, new Class[0], Void.TYPE).isSupported) {
            String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
            long dirtyFlags;
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass are kept for the next one.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            String contentDataText = null;
            String contentDataRepliedName;
            String contentDataRepliedNameRevertNicknameAndroidStringColon = null;
            long dataGetMsgTime = 0;
            ItemMsgContentData Data = this.mData;
            int dataSendState = 0;
            MsgReplyData ContentData = this.mContentData;
            contentDataRepliedName = null;
            String contentDataRepliedText = null;
            // Mask 13 is bits 8, 4 and 1. For example, after only field 109 changes, dirtyFlags is
            // 4. Then 13 & 4 is nonzero but 9 & 4 is 0, so only the send state is read again.
            if ((13L & dirtyFlags) != 0) {
                if ((9L & dirtyFlags) != 0) {

                    if (Data != null) {
                        dataGetMsgTime = Data.getMsgTime();
                    }

                    // With a null Data, the time handed to getShowMsgTime is 0.
                    timeUtilsGetShowMsgTimeDataGetMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
                }

                // A null Data leaves the send state at 0.
                if (Data != null) {
                    dataSendState = Data.getSendState();
                }
            }

            // Mask 10 is bits 8 and 2: a new or changed ContentData, or a full refresh.
            if ((10L & dirtyFlags) != 0) {
                if (ContentData != null) {
                    contentDataText = ContentData.text;
                    contentDataRepliedText = ContentData.repliedText;
                    contentDataRepliedName = ContentData.getRepliedName();
                }

                // The nickname text is the replied name with the colon string resource appended,
                // looked up through the nickname view's resources.
                contentDataRepliedNameRevertNicknameAndroidStringColon = contentDataRepliedName + this.revertNickname.getResources().getString(R.string.colon);
            }


            if ((9L & dirtyFlags) != 0) {

                // Each adapter call gets the value stored after the previous pass and the one just
                // computed. The old-value fields are only overwritten after all view calls have
                // run.
                MsgBindingAdapter.setMsgStateViewTime(this.replyMessage, this.mOldTimeUtilsGetShowMsgTimeDataGetMsgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
            }

            if ((10L & dirtyFlags) != 0) {

                MsgBindingAdapter.setMsgStateViewContent(this.replyMessage, this.mOldContentDataText, contentDataText);
                TextViewBindingAdapter.setText(this.revertContent, contentDataRepliedText);
                TextViewBindingAdapter.setText(this.revertNickname, contentDataRepliedNameRevertNicknameAndroidStringColon);
            }

            if ((13L & dirtyFlags) != 0) {

                // Runs under mask 13, so it also runs for bit 4 alone, when the time above is
                // skipped.
                MsgBindingAdapter.setMsgStateViewState(this.replyMessage, this.mOldDataSendState, dataSendState);
            }

            if ((9L & dirtyFlags) != 0) {

                // Old values are stored under the same masks as the view calls above, so each
                // stays in step with what replyMessage last received.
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
    public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2358, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgSendRevertBinding.class);
        // Without a supported proxy result, this delegates to the four-argument form with the
        // default DataBindingComponent.
        return proxyResult.isSupported ? (LayoutMsgSendRevertBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2359, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgSendRevertBinding.class);
        // DataBindingUtil.inflate creates the layout_msg_send_revert views under root, attaching
        // them only if attachToRoot is true, and returns this binding type.
        return proxyResult.isSupported ? (LayoutMsgSendRevertBinding) proxyResult.result : (LayoutMsgSendRevertBinding) DataBindingUtil.inflate(inflater, R.layout.layout_msg_send_revert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2360, new Class[]{LayoutInflater.class}, LayoutMsgSendRevertBinding.class);
        return proxyResult.isSupported ? (LayoutMsgSendRevertBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2361, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgSendRevertBinding.class);
        // Inflates with no parent and no attachment, then binds the new root view with the given
        // component.
        return proxyResult.isSupported ? (LayoutMsgSendRevertBinding) proxyResult.result : bind(inflater.inflate(R.layout.layout_msg_send_revert, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgSendRevertBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2362, new Class[]{View.class}, LayoutMsgSendRevertBinding.class);
        // Uses the default DataBindingComponent.
        return proxyResult.isSupported ? (LayoutMsgSendRevertBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgSendRevertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2363, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgSendRevertBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgSendRevertBinding) proxyResult.result;
        } else if ("layout/layout_msg_send_revert_0".equals(view.getTag())) {
            return new LayoutMsgSendRevertBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        // Only item_lin_revert is found by id; the constructor reads it from slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_lin_revert, 4);
    }
}
