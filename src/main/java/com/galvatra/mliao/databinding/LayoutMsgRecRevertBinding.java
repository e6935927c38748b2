/*
 * Binds a received reply message: a MessageStateView shows the reply's own text and the item's
 * time, and two TextViews show the quoted text and the quoted sender's name followed by a colon.
 * Two nullable variables feed it: an ItemMsgContentData for the time and a MsgReplyData for the
 * texts. Setting either one, or a change notification from either, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the instance lock and
 * refreshes only the views that depend on them. Every public method except hasPendingBindings and
 * the getters first offers the call to PatchProxy and returns the patch's result when it is
 * supported.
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

public class LayoutMsgRecRevertBinding extends ViewDataBinding {
    // A loaded Robust patch may take over any method that checks this redirect first
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 of the mapped views is found by this id rather than by a binding tag; no included
        // layouts are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_lin_revert, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout itemLinRevert;
    /**
     * The root ConstraintLayout is kept private because callers reach it through getRoot().
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final MessageStateView replyMessage;
    @NonNull
    public final TextView revertContent;
    @NonNull
    public final TextView revertNickname;
    // variables
    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgReplyData mContentData;
    // values
    private String mOldContentDataText;
    /**
     * Together with mOldContentDataText, this holds the value given to the MessageStateView
     * adapters on the previous pass, which is handed back as the old value on the next pass.
     */
    private String mOldTimeUtilsGetShowMsgTimeDataGetMsgTime;

    public LayoutMsgRecRevertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observer slots: slot 0 watches the data variable and slot 1 the
        // contentData variable, matching the ids given to updateRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // There are five view slots: 0 to 3 come from binding tags in the layout, and 4 comes from
        // the id listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLinRevert = (ConstraintLayout) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Views found by binding tag lose that tag once mapped; itemLinRevert is found by id, so
        // its own tag is left untouched.
        this.mboundView0.setTag(null);
        this.replyMessage = (MessageStateView) bindings[3];
        this.replyMessage.setTag(null);
        this.revertContent = (TextView) bindings[2];
        this.revertContent.setTag(null);
        this.revertNickname = (TextView) bindings[1];
        this.revertNickname.setTag(null);
        setRootTag(root);
        // This marks every binding dirty, so the first executeBindings fills all four views.
        invalidateAll();
    }

    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2278, new Class[]{}, Void.TYPE).isSupported)
            return ;
        synchronized(this) {
                // This replaces the flags rather than ORing them in; 0x4 falls inside both masks
                // used by executeBindings (0x5 and 0x6), so every view is refreshed and the
                // single-variable bits are no longer needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * A dirty bit set by a setter, a change notification or invalidateAll counts as pending until
     * executeBindings clears it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2279, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Ids other than these two return false, telling the caller the variable does not belong
        // to this layout; a value of the wrong class fails with ClassCastException at the cast.
        boolean variableSet = true;
        // 29: data, 27: contentData
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgReplyData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2280, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Moves the slot-0 listener from the old data object to the new one, so later property
            // changes on the new object reach onFieldChange.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // Only bit 0x1 is set, so the next pass recomputes the time but leaves the reply
                // texts alone: flags 0x1 give 0x1 & 0x5 = 1 and 0x1 & 0x6 = 0.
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

    public void setContentData(@Nullable MsgReplyData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2281, new Class[]{MsgReplyData.class}, Void.TYPE).isSupported) {
            // Slot 1 of the observers; its change notifications are handled by
            // onChangeContentData.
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
    public MsgReplyData getContentData() {
        return mContentData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2282, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // localFieldId is the slot given to updateRegistration and decides which dirty bit is set;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((MsgReplyData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base binding that the change affects this layout; property ids
     * other than 0 are ignored and leave the flags untouched.
     */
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
    private boolean onChangeContentData(MsgReplyData ContentData, int fieldId) {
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
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2283, new Class[]{}, Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Reading and clearing the flags in one locked step means a change arriving while the
            // views update sets fresh bits for the next pass instead of being wiped.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
            long dataGetMsgTime = 0;
            com.galvatra.mliao.data.MsgReplyData contentData = mContentData;
            java.lang.String contentDataText = null;
            java.lang.String contentDataRepliedText = null;
            java.lang.String contentDataRepliedNameRevertNicknameAndroidStringColon = null;
            com.galvatra.mliao.data.ItemMsgContentData data = mData;
            java.lang.String contentDataRepliedName = null;

            // 0x5 is data or invalidate-all; with data null the time stays 0 and is still passed
            // to TimeUtils.getShowMsgTime.
            if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    dataGetMsgTime = data.getMsgTime();
                }
                timeUtilsGetShowMsgTimeDataGetMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
            }
            // 0x6 is contentData or invalidate-all; the three reply fields are read only when
            // contentData is non-null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (contentData != null) {
                    contentDataText = contentData.text;
                    contentDataRepliedText = contentData.repliedText;
                    contentDataRepliedName = contentData.getRepliedName();
                }
                // The colon is read from the nickname view's resources on every pass that
                // recomputes the name.
                contentDataRepliedNameRevertNicknameAndroidStringColon = (contentDataRepliedName) + (this.revertNickname.getResources().getString(R.string.colon));
            }
        if ((dirtyFlags & 0x6L) != 0) {
            // The previous content text goes in alongside the new one, so this must run before
            // mOldContentDataText is updated below.
            MsgBindingAdapter.setMsgStateViewContent(this.replyMessage, mOldContentDataText, contentDataText);
            TextViewBindingAdapter.setText(this.revertContent, contentDataRepliedText);
            TextViewBindingAdapter.setText(this.revertNickname, contentDataRepliedNameRevertNicknameAndroidStringColon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            MsgBindingAdapter.setMsgStateViewTime(this.replyMessage, mOldTimeUtilsGetShowMsgTimeDataGetMsgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
        }
        // Old values are stored only after all adapters have run, and only for the group that was
        // recomputed, so a time-only pass keeps the previous content text.
        if ((dirtyFlags & 0x6L) != 0) {
            mOldContentDataText = contentDataText;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            mOldTimeUtilsGetShowMsgTimeDataGetMsgTime = timeUtilsGetShowMsgTimeDataGetMsgTime;
        }
    }
    }

    /**
     * Static entry points pass null as the receiver, true as the static flag and attachToRoot as a
     * byte 1 or 0; this overload then falls back to the default DataBindingComponent.
     */
    @NonNull
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0)}, null, changeQuickRedirect, true, 2284, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgRecRevertBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecRevertBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates layout_msg_rec_revert under root and builds the binding for it.
     */
    @NonNull
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 2285, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgRecRevertBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecRevertBinding) proxyResult.result;
        }
        return DataBindingUtil.<LayoutMsgRecRevertBinding>inflate(inflater, R.layout.layout_msg_rec_revert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2286, new Class[]{LayoutInflater.class}, LayoutMsgRecRevertBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecRevertBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2287, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgRecRevertBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecRevertBinding) proxyResult.result;
        }
        return bind(inflater.inflate(R.layout.layout_msg_rec_revert, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgRecRevertBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2288, new Class[]{View.class}, LayoutMsgRecRevertBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecRevertBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgRecRevertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2289, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgRecRevertBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgRecRevertBinding) proxyResult.result;
        }
        // Only a view whose tag is exactly "layout/layout_msg_rec_revert_0" is accepted; any other
        // tag, null included, throws RuntimeException before a binding is built.
        if (!"layout/layout_msg_rec_revert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgRecRevertBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): contentData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
