/*
 * Binds an ItemMsgContentData object to the views of the item_msg_send layout, which are the
 * sender's head, name, send-state icon, message content and burn indicators. Setters and
 * field-change callbacks only record which parts are stale as bits in mDirtyFlags and request a
 * rebind. executeBindings later reads those bits, pulls values from the data and updates only the
 * affected views. Each public method first offers the call to PatchProxy and returns the proxy's
 * result instead when it reports the call as supported. Instances come from the static inflate and
 * bind factories, which require the root view to carry this layout's binding tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.mvvm.MsgBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Flag bits in mDirtyFlags: 0x1 means the data object was replaced or all of its fields changed,
 * 0x2, 0x4 and 0x8 mean data field ids 112, 11 and 109 changed, and 0x10 means everything is
 * invalid.
 */
public class ItemMsgSendBinding extends ViewDataBinding {

    /**
     * Passed to every PatchProxy.proxy call below; the method ids 1964 to 1974 tell the proxy
     * which method is being redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The check view is located by its resource id, at slot 7 of the bindings array, rather
        // than by a binding tag.
        sViewsWithIds.put(R.id.item_msg_check, 7);
    }
    // views
    @NonNull
    public final TextView burnHint;
    @NonNull
    public final ConstraintLayout itemMsgBackground;
    @NonNull
    public final ImageView itemMsgBurnShow;
    @NonNull
    public final ImageView itemMsgCheck;
    @NonNull
    public final RelativeLayout itemMsgContent;
    @NonNull
    public final CircleImageView itemMsgHead;
    @NonNull
    public final TextView itemMsgName;
    @NonNull
    public final ImageView itemMsgSendState;
    // variables
    @Nullable
    private ItemMsgContentData mData;
    // old values
    private int mOldDataSendState;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemMsgSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 6 hold views carrying binding tags and slot 7 holds the id-mapped check view,
        // giving 8 in total.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.burnHint = (TextView) bindings[4];
        this.burnHint.setTag(null);
        this.itemMsgBackground = (ConstraintLayout) bindings[0];
        this.itemMsgBackground.setTag(null);
        this.itemMsgBurnShow = (ImageView) bindings[6];
        this.itemMsgBurnShow.setTag(null);
        // Unlike the other views, its tag is not cleared, because it was found by id and not by
        // tag.
        this.itemMsgCheck = (ImageView) bindings[7];
        this.itemMsgContent = (RelativeLayout) bindings[3];
        this.itemMsgContent.setTag(null);
        this.itemMsgHead = (CircleImageView) bindings[1];
        this.itemMsgHead.setTag(null);
        this.itemMsgName = (TextView) bindings[2];
        this.itemMsgName.setTag(null);
        this.itemMsgSendState = (ImageView) bindings[5];
        this.itemMsgSendState.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 so that every bit is pending until this call narrows it to the
        // single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1964, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The lock guards mDirtyFlags, which observer callbacks may set while executeBindings is
        // reading and clearing it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1965, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Variable id 29 is the only one this binding accepts; any other id returns false so the
        // caller knows the variable was not applied.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1966, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Observes the new data in local field slot 0, so its property changes reach onFieldChange
        // with localFieldId 0. Passing null stops observing the previous object.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 29 as setVariable, so observers of this binding see the data variable
        // change.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1967, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Slot 0 is the only observed field, registered by setData.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id of the observed data to its dirty bit. Field id 0 marks the whole
     * object as changed. Returns false for unknown ids so no rebind is requested.
     */
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1968, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change arriving
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataBurnTimeInt0DataBurnBooleanFalse = false;
        java.lang.String dataSenderName = null;
        int dataBurnViewGONEViewVISIBLE = 0;
        boolean dataBurn = false;
        java.lang.String dataGetSenderBgColor = null;
        java.lang.String dataGetSenderHead = null;
        boolean DataBurn1 = false;
        com.galvatra.mliao.data.ItemMsgContentData data = mData;
        int dataBurnTimeInt0DataBurnBooleanFalseViewVISIBLEViewGONE = 0;
        java.lang.String dataGetSenderName = null;
        int dataBurnViewVISIBLEViewGONE = 0;
        long dataBurnTime = 0;
        int dataSendState = 0;
        boolean dataBurnTimeInt0 = false;

        // 0x1f is the union of all five input bits. When data is null, every value below keeps its
        // default: false, 0 or null.
        if (((dirtyFlags & 0x1fL) != 0)) {


                // The name text reacts to a new object, to field 112 or to a full refresh.
                if (((dirtyFlags & 0x13L) != 0)) {
                        if (data != null) {
                            // read data.senderName
                            dataSenderName = data.getSenderName();
                        }
                }
                // The head image depends only on a new object or a full refresh, so field-level
                // changes never reload it.
                if (((dirtyFlags & 0x11L) != 0)) {
                        if (data != null) {
                            // read data.senderName
                            dataGetSenderName = data.getSenderName();
                            // read data.senderHead
                            dataGetSenderHead = data.getSenderHead();
                            // read data.senderBgColor
                            dataGetSenderBgColor = data.getSenderBgColor();
                        }
                }
                if (((dirtyFlags & 0x15L) != 0)) {
                        if (data != null) {
                            // read data.burn
                            DataBurn1 = data.getBurn();
                            // read data.burnTime
                            dataBurnTime = data.burnTime;
                        }
                        // Of the bits set here and below, only 0x1000 is read later in this
                        // method, to decide whether the inverted burn flag is computed.
                        if(((dirtyFlags & 0x15L) != 0)) {
                            if(DataBurn1) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                        }
                            // read DataBurn ? View.GONE : View.VISIBLE
                            dataBurnViewGONEViewVISIBLE = ((DataBurn1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read DataBurn ? View.VISIBLE : View.GONE
                            dataBurnViewVISIBLEViewGONE = ((DataBurn1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read data.burnTime > 0
                            dataBurnTimeInt0 = (dataBurnTime) > (0);
                        // Example: with burnTime 30, the value is greater than 0, so bit 0x1000 is
                        // set. With burnTime 0, only 0x800 is set and dataBurn stays false.
                        if(((dirtyFlags & 0x15L) != 0)) {
                            if(dataBurnTimeInt0) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
                // The send state reacts to a new object, to field 109 or to a full refresh.
                if (((dirtyFlags & 0x19L) != 0)) {
                        if (data != null) {
                            // read data.sendState
                            dataSendState = data.getSendState();
                        }
                }
        }
        // batch finished
        if (((dirtyFlags & 0x1000L) != 0)) {
                // This runs only when burnTime was positive, so dataBurn holds !burn only in that
                // case.
                dataBurn = !DataBurn1;
        }
        // Worked example: with burn false and burnTime 30, the burn-show icon is VISIBLE. With
        // burn true, or with burnTime 0, it is GONE.
        if (((dirtyFlags & 0x15L) != 0)) {
                // read data.burnTime > 0 ? !data.burn : false
                dataBurnTimeInt0DataBurnBooleanFalse = ((dataBurnTimeInt0) ? (dataBurn) : (false));
                if(((dirtyFlags & 0x15L) != 0)) {
                    if(dataBurnTimeInt0DataBurnBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (data.burnTime > 0 ? !data.burn : false) ? View.VISIBLE : View.GONE
                dataBurnTimeInt0DataBurnBooleanFalseViewVISIBLEViewGONE = ((dataBurnTimeInt0DataBurnBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The hint and the content are exclusive. With burn true the hint is VISIBLE and the
        // content is GONE. With burn false, or with null data, the reverse applies.
        if ((dirtyFlags & 0x15L) != 0) {
            this.burnHint.setVisibility(dataBurnViewVISIBLEViewGONE);
            this.itemMsgBurnShow.setVisibility(dataBurnTimeInt0DataBurnBooleanFalseViewVISIBLEViewGONE);
            this.itemMsgContent.setVisibility(dataBurnViewGONEViewVISIBLE);
        }
        // loadHead receives the head, name and background color together. With null data all three
        // are null.
        if ((dirtyFlags & 0x11L) != 0) {
            ImgBindingAdapter.loadHead(this.itemMsgHead, dataGetSenderHead, dataGetSenderName, dataGetSenderBgColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.itemMsgName, dataSenderName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the previous and the new send state so the adapter can compare them. The
            // previous value is 0 before the first pass.
            MsgBindingAdapter.sendMsgState(this.itemMsgSendState, mOldDataSendState, dataSendState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Records the state just applied, so the next call receives it as the old value. This
            // only happens when the send-state mask matched.
            this.mOldDataSendState = dataSendState;
        }
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMsgSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte holding 1 or 0 to fit the proxy's Object argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1969, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMsgSendBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgSendBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMsgSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1970, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemMsgSendBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgSendBinding) proxyResult.result;
        }
        // Inflates through DataBindingUtil, which creates this binding for the layout and may
        // attach the view to root.
        return (com.galvatra.mliao.databinding.ItemMsgSendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_msg_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMsgSendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1971, new Class[]{LayoutInflater.class}, ItemMsgSendBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgSendBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMsgSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1972, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemMsgSendBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgSendBinding) proxyResult.result;
        }
        // Inflates with no parent and does not attach, then validates the root tag through bind.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_msg_send, null, false), bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMsgSendBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1973, new Class[]{View.class}, ItemMsgSendBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgSendBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemMsgSendBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1974, new Class[]{View.class, DataBindingComponent.class}, ItemMsgSendBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgSendBinding) proxyResult.result;
        }
        // The root view must carry this layout's binding tag. Any other tag, or null, throws
        // RuntimeException before a binding is created.
        if (!"layout/item_msg_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.galvatra.mliao.databinding.ItemMsgSendBinding(bindingComponent, view);
    }
}
