/*
 * Binds one list item row: a title, a description and a thumbnail taken from a MsgServiceData,
 * plus a time text formatted from an ItemMsgContentData. Callers set the two objects through
 * setData, setContentData or setVariable. Each setter registers its object for change events, and
 * onFieldChange turns those events into dirty bits. executeBindings then reads the bits to decide
 * which views to refresh. Bit 1 marks a new data object, 2 marks new or changed content data, 4
 * marks a change to data field 77, and 8 marks a full rebind.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgServiceData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GalvatraListItemBinding extends ViewDataBinding {
    /**
     * Each method passes this with its own number to PatchProxy.proxy and, when the result reports
     * isSupported, returns proxy.result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView galvatraDesc;
    @NonNull
    public final ImageView galvatraImage;
    @NonNull
    public final LinearLayout galvatraLayout;
    @NonNull
    public final TextView galvatraTime;
    @NonNull
    public final TextView galvatraTitle;
    @Nullable
    private MsgServiceData mContentData;
    @Nullable
    private ItemMsgContentData mData;
    /**
     * Holds the pending bits 1, 2, 4 and 8 described for this class; executeBindings clears it in
     * one step under the lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout itemMsgServiceContainer;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // galvatra_layout has no binding expression. It is found by id at slot 5 rather than by
        // tag, so its tag is left alone.
        sViewsWithIds.put(R.id.galvatra_layout, 5);
    }

    public GalvatraListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for the data object and slot 1 for the
        // content data object.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Six slots: 0 is the root container, 1 to 4 are the title, image, description and time
        // views, and 5 is galvatra_layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.galvatraDesc = (TextView) bindings[3];
        this.galvatraDesc.setTag(null);
        this.galvatraImage = (ImageView) bindings[2];
        this.galvatraImage.setTag(null);
        this.galvatraLayout = (LinearLayout) bindings[5];
        this.galvatraTime = (TextView) bindings[4];
        this.galvatraTime.setTag(null);
        this.galvatraTitle = (TextView) bindings[1];
        this.galvatraTitle.setTag(null);
        this.itemMsgServiceContainer = (LinearLayout) bindings[0];
        this.itemMsgServiceContainer.setTag(null);
        setRootTag(root);
        // This replaces the all-ones value set above with bit 8 alone, which both masks in
        // executeBindings include, so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 8;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // Any nonzero value is pending, including the -1 left in place when invalidateAll is
            // redirected.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1455, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Ids 27 and 29 match the ids the two setters pass to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        switch (variableId) {
            case 27:
                // The cast runs before the setter, so a variable of the wrong type throws
                // ClassCastException here.
                setContentData((MsgServiceData) variable);
                break;
            case 29:
                setData((ItemMsgContentData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1456, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Registering under slot 0 drops the listener on any earlier data object and listens
            // to the new one, so its property changes arrive in onFieldChange as localFieldId 0;
            // passing null just stops listening.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // Bit 1 falls inside mask 13, so only the time text is recomputed for a new data
                // object.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemMsgContentData getData() {
        return this.mData;
    }

    public void setContentData(@Nullable MsgServiceData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 1457, new Class[]{MsgServiceData.class}, Void.TYPE).isSupported) {
            // Slot 1 routes change events from this object to onChangeContentData.
            updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                // Bit 2 falls inside mask 10 but not 13, so setting new content data refreshes the
                // title, description and image and leaves the time alone.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
    }

    @Nullable
    public MsgServiceData getContentData() {
        return this.mContentData;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1458, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // localFieldId is the slot given to updateRegistration; any other slot falls through and
        // reports no change.
        switch (localFieldId) {
            case 0:
                z = onChangeData((ItemMsgContentData) object, fieldId);
                break;
            case 1:
                z = onChangeContentData((MsgServiceData) object, fieldId);
                break;
        }
        return z;
    }

    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // fieldId 0 sets the same bit as replacing the object, while field 77 sets bit 4; each of
        // these returns true, and any other field is ignored with false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 77) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangeContentData(MsgServiceData ContentData, int fieldId) {
        // Only fieldId 0 matters here, because the title, image and content values are read as
        // plain fields whenever bit 2 or 8 is set.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1459, new Class[0], Void.TYPE).isSupported) {
            long mDataMsgTime = 0;
            String galvatraDescMContentDataContent = null;
            String galvatraImageMContentDataImgUrl = null;
            String galvatraTitleMContentDataTitle = null;
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            String galvatraTimeTimeUtilsGetMsgServiceTimeMDataMsgTime = null;
            ItemMsgContentData mData = this.mData;
            MsgServiceData mContentData = this.mContentData;
            // Mask 13 is bits 1, 4 and 8. For example, a field-77 change sets 4, and 4 & 13 = 4,
            // so the time is recomputed.
            if ((13 & dirtyFlags) != 0) {
                if (mData != null) {
                    // With no data object, mDataMsgTime stays 0, and
                    // TimeUtils.getMsgServiceTime(0) is still called and shown.
                    mDataMsgTime = mData.getMsgTime();
                }
                galvatraTimeTimeUtilsGetMsgServiceTimeMDataMsgTime = TimeUtils.getMsgServiceTime(mDataMsgTime);
            }
            // Mask 10 is bits 2 and 8; with null content data the three strings stay null.
            if ((10 & dirtyFlags) != 0 && mContentData != null) {
                galvatraTitleMContentDataTitle = mContentData.title;
                galvatraImageMContentDataImgUrl = mContentData.imgUrl;
                galvatraDescMContentDataContent = mContentData.content;
            }
            if ((10 & dirtyFlags) != 0) {
                // These three calls run whenever mask 10 matches, even with null values, so a
                // cleared content object blanks the texts and passes null to loadThumbnail.
                TextViewBindingAdapter.setText(this.galvatraDesc, galvatraDescMContentDataContent);
                ImgBindingAdapter.loadThumbnail(this.galvatraImage, galvatraImageMContentDataImgUrl);
                TextViewBindingAdapter.setText(this.galvatraTitle, galvatraTitleMContentDataTitle);
            }
            if ((13 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.galvatraTime, galvatraTimeTimeUtilsGetMsgServiceTimeMDataMsgTime);
            }
        }
    }

    @NonNull
    public static GalvatraListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1460, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, GalvatraListItemBinding.class);
        if (proxy.isSupported) {
            return (GalvatraListItemBinding) proxy.result;
        }
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalvatraListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1461, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, GalvatraListItemBinding.class);
        if (proxy.isSupported) {
            return (GalvatraListItemBinding) proxy.result;
        }
        // DataBindingUtil inflates R.layout.galvatra_list_item under root, attaching it only when
        // attachToRoot is true.
        return (GalvatraListItemBinding) DataBindingUtil.inflate(inflater, R.layout.galvatra_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GalvatraListItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1462, new Class[]{LayoutInflater.class}, GalvatraListItemBinding.class);
        if (proxy.isSupported) {
            return (GalvatraListItemBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalvatraListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1463, new Class[]{LayoutInflater.class, DataBindingComponent.class}, GalvatraListItemBinding.class);
        if (proxy.isSupported) {
            return (GalvatraListItemBinding) proxy.result;
        }
        // The row is inflated without a parent, so it is detached until a caller adds it
        // somewhere.
        return bind(inflater.inflate(R.layout.galvatra_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static GalvatraListItemBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1464, new Class[]{View.class}, GalvatraListItemBinding.class);
        if (proxy.isSupported) {
            return (GalvatraListItemBinding) proxy.result;
        }
        // Uses the default DataBindingComponent for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalvatraListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1465, new Class[]{View.class, DataBindingComponent.class}, GalvatraListItemBinding.class);
        if (proxy.isSupported) {
            return (GalvatraListItemBinding) proxy.result;
        }
        // The root must carry the tag "layout/galvatra_list_item_0"; a view with a null or
        // different tag throws, and the message shows that tag.
        if ("layout/galvatra_list_item_0".equals(view.getTag())) {
            return new GalvatraListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
