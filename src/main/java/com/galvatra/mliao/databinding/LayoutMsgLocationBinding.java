/*
 * Binds a chat message layout that shows a shared location: a sender line and an address line,
 * built from an ItemMsgContentData and a MsgLocationData. The static inflate and bind factories
 * create the binding over the layout's root view, and the constructor maps its views and marks
 * everything dirty. Setters and observed property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and rewrites
 * only the text views whose inputs changed. Most public methods first ask PatchProxy, and when it
 * reports isSupported they return its result instead of running their own body.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgLocationData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgLocationBinding extends ViewDataBinding {
    /**
     * Static, so one value is shared by every instance and by the static factories; every
     * PatchProxy call in the class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id and placed in binding slots
     * 3 and 4; slots 0 to 2 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit 1: data, bit 2: contentData, bit 4: data.senderName, bit 8: full rebind
    private long mDirtyFlags;
    @NonNull
    public final TextView itemMsgLocationAddress;
    @NonNull
    public final RelativeLayout itemMsgLocationContainer;
    @NonNull
    public final ImageView itemMsgLocationImg;
    @NonNull
    public final LinearLayout itemMsgLocationLayout;
    @NonNull
    public final TextView itemMsgLocationSender;
    @Nullable
    private ItemMsgContentData mData;
    @Nullable
    private MsgLocationData mContentData;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_msg_location_layout, 3);
        sViewsWithIds.put(R.id.item_msg_location_img, 4);
    }

    public LayoutMsgLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed objects, matching registration slots 0 and 1 used by
        // setData and setContentData.
        super(bindingComponent, root, 2);
        // All bits stay set until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Five slots, indexes 0 through 4, covering the three bound views and the two views looked
        // up by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemMsgLocationAddress = (TextView) bindings[2];
        // Tags are cleared only on the bound views at slots 0 to 2; the image and the inner layout
        // are left untouched.
        this.itemMsgLocationAddress.setTag(null);
        this.itemMsgLocationContainer = (RelativeLayout) bindings[0];
        this.itemMsgLocationContainer.setTag(null);
        this.itemMsgLocationImg = (ImageView) bindings[4];
        this.itemMsgLocationLayout = (LinearLayout) bindings[3];
        this.itemMsgLocationSender = (TextView) bindings[1];
        this.itemMsgLocationSender.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 alone is enough: both masks in
            // executeBindings include it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including one set by a property change that has not yet
            // reached the views.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 2229, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // 29 and 27 are the same ids passed to notifyPropertyChanged below; a value of the wrong
        // type fails the cast with ClassCastException.
        if (29 == variableId) {
            this.setData((ItemMsgContentData) variable);
        } else if (27 == variableId) {
            this.setContentData((MsgLocationData) variable);
        } else {
            // False tells the caller that the variable id does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2230, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers Data in observer slot 0, so its later property changes reach onFieldChange
        // with localFieldId 0.
        this.updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners are notified and a rebind is scheduled; the views themselves change only
        // later, in executeBindings.
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ItemMsgContentData getData() {
        return this.mData;
    }

    public void setContentData(@Nullable MsgLocationData ContentData) {
        if (PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2231, new Class[]{MsgLocationData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same sequence as setData, but it uses observer slot 1 and dirty bit 2.
        this.updateRegistration(1, ContentData);
        this.mContentData = ContentData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public MsgLocationData getContentData() {
        return this.mContentData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2232, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        // localFieldId selects the handler: 0 goes to onChangeData, 1 to onChangeContentData, and
        // any other value returns false. A true result means a rebind is needed.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : localFieldId != 0 ? localFieldId == 1 && this.onChangeContentData((MsgLocationData) object, fieldId) : this.onChangeData((ItemMsgContentData) object, fieldId);
    }

    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // fieldId 0 means the whole object reported a change, so it dirties the same bit as
        // setData.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        // Property 112 sets bit 4, which is read only by the sender mask. Any other property id
        // returns false and schedules nothing.
        if (fieldId == 112) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContentData(MsgLocationData ContentData, int fieldId) {
        // Only whole-object changes count here; every other property id of MsgLocationData returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String dataSenderNameStringMsgAdapterSharePosation = null;
        String contentDataName = null;
        String contentDataStreet = null;
        String dataSenderName = null;
        ItemMsgContentData Data = this.mData;
        MsgLocationData contentData = this.mContentData;
        String contentDataNameInContentDataStree = null;
        // 13 is 1|4|8, so the sender text is rebuilt when Data is replaced, its sender name
        // changes, or a full rebind is pending. For example, with flags 4, 13&4 is 4 and this
        // block runs, while 10&4 is 0 and the address is left alone.
        if ((13L & dirtyFlags) != 0L) {
            if (Data != null) {
                dataSenderName = Data.getSenderName();
            }
            // The sender name is followed directly by the share-position string resource, read
            // through the sender view's resources.
            dataSenderNameStringMsgAdapterSharePosation = dataSenderName + this.itemMsgLocationSender.getResources().getString(R.string.msgAdapter_share_posation);
        }
        // 10 is 2|8, so replacing the content data or a full rebind rebuilds the address. For
        // example, with flags 2 only this block and the address update below run.
        if ((10L & dirtyFlags) != 0L) {
            contentDataName = null;
            contentDataStreet = null;
            if (contentData != null) {
                java.lang.String contentDataName1 = contentData.name;
                java.lang.String contentDataStreet1 = contentData.street;
                contentDataName = contentDataName1;
                contentDataStreet = contentDataStreet1;
            }
            // Concatenates the in-here string resource, then the street, then the name, with no
            // separators added.
            contentDataNameInContentDataStree = this.itemMsgLocationAddress.getResources().getString(R.string.msgAdapter_in_here) + contentDataStreet + contentDataName;
        }
        // Views are written only after both texts are computed, using the same masks, so each view
        // is set only when its text was rebuilt in this pass.
        if ((10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.itemMsgLocationAddress, contentDataNameInContentDataStree);
        }
        if ((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.itemMsgLocationSender, dataSenderNameStringMsgAdapterSharePosation);
        }
    }

    @NonNull
    public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2234, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgLocationBinding.class);
        // Uses the default binding component and delegates to the four-argument overload.
        return proxy.isSupported ? (LayoutMsgLocationBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2235, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgLocationBinding.class);
        // Lets DataBindingUtil inflate the layout by its id, honouring root and attachToRoot, and
        // create the binding.
        return proxy.isSupported ? (LayoutMsgLocationBinding) proxy.result : (LayoutMsgLocationBinding) DataBindingUtil.inflate(inflater, R.layout.layout_msg_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2236, new Class[]{LayoutInflater.class}, LayoutMsgLocationBinding.class);
        // Uses the default binding component and delegates to the two-argument overload.
        return proxy.isSupported ? (LayoutMsgLocationBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2237, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgLocationBinding.class);
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return proxy.isSupported ? (LayoutMsgLocationBinding) proxy.result : bind(inflater.inflate(R.layout.layout_msg_location, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMsgLocationBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2238, new Class[]{View.class}, LayoutMsgLocationBinding.class);
        // Uses the default binding component and delegates to the two-argument bind.
        return proxy.isSupported ? (LayoutMsgLocationBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2239, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgLocationBinding.class);
        if (proxy.isSupported) {
            return (LayoutMsgLocationBinding) proxy.result;
        }
        // The layout root carries this tag. Any other view is rejected before the constructor
        // casts the mapped children.
        if (!"layout/layout_msg_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgLocationBinding(bindingComponent, view);
    }
}
