/*
 * Binds one row layout to an ItemMsgContentData: it shows the sender's name and head image, and
 * switches three views between VISIBLE and GONE from the message's burn flag and burnTime. The
 * static inflate and bind methods produce an instance whose constructor maps the layout's views
 * and calls invalidateAll. setData, or a property-change callback from the observed data, records
 * which parts are stale as bits in mDirtyFlags. executeBindings later reads and clears those bits
 * and updates only the views they cover. Each method except getData and hasPendingBindings first
 * asks PatchProxy whether to run a replacement result instead of its own body.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMsgRecBinding extends ViewDataBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id; the value 6 is the slot they take in
        // the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_msg_check, 6);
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
    public final TextView itemMsgName;
    @NonNull
    public final CircleImageView itemMsgRecHead;
    // variables
    @Nullable
    private ItemMsgContentData mData;

    // status bit map
    private long mDirtyFlags = -1L;
    /**
     * Passed to every PatchProxy.proxy call below; when the returned result reports isSupported,
     * that result replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemMsgRecBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one setData registers the data
        // object in.
        super(bindingComponent, root, 1);
        // Returns 7 views indexed by their binding position: 0 to 5 are tagged views, and 6 is the
        // id-mapped check image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.burnHint = (TextView) bindings[4];
        // The binding tag is cleared once it has been used to locate the view; itemMsgCheck has no
        // such tag, so it is left alone.
        this.burnHint.setTag(null);
        this.itemMsgBackground = (ConstraintLayout) bindings[0];
        this.itemMsgBackground.setTag(null);
        this.itemMsgBurnShow = (ImageView) bindings[5];
        this.itemMsgBurnShow.setTag(null);
        this.itemMsgCheck = (ImageView) bindings[6];
        this.itemMsgContent = (RelativeLayout) bindings[3];
        this.itemMsgContent.setTag(null);
        this.itemMsgName = (TextView) bindings[2];
        this.itemMsgName.setTag(null);
        this.itemMsgRecHead = (CircleImageView) bindings[1];
        this.itemMsgRecHead.setTag(null);
        setRootTag(root);
        // Marks everything stale, so the first executeBindings fills every view even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1953, new Class[0], Void.TYPE).isSupported) return;
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is in every mask that executeBindings tests, so
                // each view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1L initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1954, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (MTPatchProxy.isSupported) {
            return (Boolean) MTPatchProxy.result;
        }
        boolean variableSet = true;
        // 29 is the only variable id this layout accepts; any other id returns false and changes
        // nothing.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1955, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) return;
        // Moves the change listener from the old data object to the new one, so property changes
        // on Data reach onFieldChange with local id 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask below, so a new data object refreshes all bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings instead of running it now; several setData calls before the
        // next frame bind only once.
        super.requestRebind();
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object,new Integer(fieldId)}, this, changeQuickRedirect, false, 1956, new Class[]{Integer.TYPE,Object.class,Integer.TYPE}, Boolean.TYPE);
        if (MTPatchProxy.isSupported) {
            return (Boolean) MTPatchProxy.result;
        }
        // Local id 0 is the slot filled by updateRegistration in setData; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // Field id 0 stands for a change to the whole object, so it marks the same bit as setData.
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
        // An unknown field id leaves the flags as they are and reports that nothing was consumed.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1957, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBurnTimeInt0DataBurnBooleanFalseViewVISIBLEViewGONE = 0;
        java.lang.String dataSenderName = null;
        int dataBurnViewGONEViewVISIBLE = 0;
        java.lang.String dataGetSenderName = null;
        boolean dataBurnFlag = false;
        com.galvatra.mliao.data.ItemMsgContentData data = mData;
        boolean dataBurn = false;
        java.lang.String dataGetSenderHead = null;
        long dataBurnTime = 0;
        java.lang.String dataGetSenderBgColor = null;
        int dataBurnViewVISIBLEViewGONE = 0;
        boolean dataBurnTimeInt0 = false;
        boolean dataBurnTimeInt0DataBurnBooleanFalse = false;

        // 0xf covers the four input bits; with none set, every value keeps its default and none of
        // the view updates below runs.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is 0x8, 0x2 or 0x1: a full invalidate, a change with field id 112, or new
                // data.
                if (((dirtyFlags & 0xbL) != 0)) {
                        if (data != null) {
                            // read data.senderName
                            dataSenderName = data.getSenderName();
                        }
                }
                // 0x9 is a full invalidate or new data; the name is read a second time here
                // because loadHead receives it apart from the text.
                if (((dirtyFlags & 0x9L) != 0)) {
                        if (data != null) {
                            // read data.senderName
                            dataGetSenderName = data.getSenderName();
                            // read data.senderHead
                            dataGetSenderHead = data.getSenderHead();
                            // read data.senderBgColor
                            dataGetSenderBgColor = data.getSenderBgColor();
                        }
                }
                // 0xd is a full invalidate, a change with field id 11, or new data; with null data
                // the burn flag stays false and burnTime stays 0.
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (data != null) {
                            // read data.burn
                            dataBurnFlag = data.getBurn();
                            // read data.burnTime
                            dataBurnTime = data.burnTime;
                        }
                    // Bits 0x40 to 0x200 only record which branch was taken; the code below does
                    // not test them.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(dataBurnFlag) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read data.burn ? View.GONE : View.VISIBLE
                        dataBurnViewGONEViewVISIBLE = ((dataBurnFlag) ? (View.GONE) : (View.VISIBLE));
                        // read data.burn ? View.VISIBLE : View.GONE
                        dataBurnViewVISIBLEViewGONE = ((dataBurnFlag) ? (View.VISIBLE) : (View.GONE));

                        // read data.burnTime > 0
                        dataBurnTimeInt0 = (dataBurnTime) > (0);
                    // Bit 0x800 marks burnTime > 0, so the negated burn flag is computed only in
                    // that case.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(dataBurnTimeInt0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        if((dirtyFlags & 0x800L) != 0) {
                                // read !data.burn
                                dataBurn = !dataBurnFlag;
                        }
                        // With burn false and burnTime 5 this yields true, so itemMsgBurnShow is
                        // VISIBLE; with burn true or burnTime 0 it yields false, and the image is
                        // GONE.
                        if((dirtyFlags & 0xdL) != 0) {
                                // read data.burnTime > 0 ? !data.burn : false
                                dataBurnTimeInt0DataBurnBooleanFalse = ((dataBurnTimeInt0) ? (dataBurn) : (false));
                            if((dirtyFlags & 0xdL) != 0) {
                                if(dataBurnTimeInt0DataBurnBooleanFalse) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }
                            // read data.burnTime > 0 ? !data.burn : false ? View.VISIBLE : View.GONE
                            dataBurnTimeInt0DataBurnBooleanFalseViewVISIBLEViewGONE = ((dataBurnTimeInt0DataBurnBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                        }
                }
        }
        // burnHint follows the burn flag and itemMsgContent takes the opposite, so when burn is
        // true the hint shows in place of the content.
        if ((dirtyFlags & 0xdL) != 0) {
            this.burnHint.setVisibility(dataBurnViewVISIBLEViewGONE);
            this.itemMsgBurnShow.setVisibility(dataBurnTimeInt0DataBurnBooleanFalseViewVISIBLEViewGONE);
            this.itemMsgContent.setVisibility(dataBurnViewGONEViewVISIBLE);
        }
        // The name is written through the binding adapter, so a null name from null data is passed
        // to the TextView as it stands.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.itemMsgName, dataSenderName);
        }
        // The head image, name and background colour go to loadHead together, so all three refresh
        // on new data or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {
            ImgBindingAdapter.loadHead(this.itemMsgRecHead, dataGetSenderHead, dataGetSenderName, dataGetSenderBgColor);
        }
    }

    /**
     * Throws a RuntimeException unless the root carries the tag for this layout, so a view
     * inflated from some other layout is never bound as this row.
     */
    @NonNull
    public static ItemMsgRecBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{view,bindingComponent}, null, changeQuickRedirect, true, 1963, new Class[]{View.class,DataBindingComponent.class}, ItemMsgRecBinding.class);
        if (MTPatchProxy.isSupported) {
            return (ItemMsgRecBinding) MTPatchProxy.result;
        }
        if (!"layout/item_msg_rec_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgRecBinding(bindingComponent, view);
    }
    /**
     * Uses the default binding component and passes the parent and attach choice on to
     * DataBindingUtil.inflate.
     */
    @NonNull
    public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1958, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ItemMsgRecBinding.class);
        if (MTPatchProxy.isSupported) {
            return (ItemMsgRecBinding) MTPatchProxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates R.layout.item_msg_rec into the given parent and returns the
     * binding for it.
     */
    @NonNull
    public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0),bindingComponent}, null, changeQuickRedirect, true, 1959, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE,DataBindingComponent.class}, ItemMsgRecBinding.class);
        if (MTPatchProxy.isSupported) {
            return (ItemMsgRecBinding) MTPatchProxy.result;
        }
        return DataBindingUtil.<ItemMsgRecBinding>inflate(inflater, R.layout.item_msg_rec, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent given, the row is inflated unattached through the two-argument inflate.
     */
    @NonNull
    public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater) {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1960, new Class[]{LayoutInflater.class}, ItemMsgRecBinding.class);
        if (MTPatchProxy.isSupported) {
            return (ItemMsgRecBinding) MTPatchProxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the root's layout params are not taken from any container,
     * then checks the tag through bind.
     */
    @NonNull
    public static ItemMsgRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{inflater,bindingComponent}, null, changeQuickRedirect, true, 1961, new Class[]{LayoutInflater.class,DataBindingComponent.class}, ItemMsgRecBinding.class);
        if (MTPatchProxy.isSupported) {
            return (ItemMsgRecBinding) MTPatchProxy.result;
        }
        return bind(inflater.inflate(R.layout.item_msg_rec, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component; fails like the two-argument bind if the tag does not
     * match.
     */
    @NonNull
    public static ItemMsgRecBinding bind(@NonNull View view) {
        final PatchProxyResult MTPatchProxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1962, new Class[]{View.class}, ItemMsgRecBinding.class);
        if (MTPatchProxy.isSupported) {
            return (ItemMsgRecBinding) MTPatchProxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
