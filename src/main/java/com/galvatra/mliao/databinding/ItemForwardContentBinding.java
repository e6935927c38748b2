/*
 * Keeps the views of one forward-list content row in step with an ItemForwardContentData,
 * rewriting only the views whose inputs changed. setData and onChangeData record what changed as
 * bits in mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes
 * and clears those bits and, per mask, reads the data and updates the check icon, head image,
 * letter and name. Bit 0x20 means everything is stale and bit 0x1 means the data object itself was
 * replaced; both lie inside every view's mask. Most methods first ask PatchProxy whether a
 * replacement is supported and, if so, return its result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("unchecked")
public class ItemForwardContentBinding extends ViewDataBinding {
    /**
     * Handed to each PatchProxy.proxy call in this class, together with that call's arguments and
     * their types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the view with id item_forward_line slot 5 of the six-slot bindings array, so
     * mapBindings can find it by id; slots 0 to 4 are the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_forward_line, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView itemForwardCheck;
    @NonNull
    public final com.galvatra.bxlib.widget.CircleImageView itemForwardHead;
    @NonNull
    public final android.widget.TextView itemForwardLetter;
    @NonNull
    public final android.view.View itemForwardLine;
    @NonNull
    public final android.widget.TextView itemForwardName;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private ItemForwardContentData mData;

    /**
     * The 1 passed to super is the number of observed objects, matching the single registration
     * slot 0 that setData uses.
     */
    public ItemForwardContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot numbers must match the layout: 0 root, 1 letter, 2 check, 3 head, 4 name, 5 line;
        // setTag(null) clears the tag each bound view was found by, while the line view, found by
        // id, keeps its own.
        this.itemForwardCheck = (android.widget.ImageView) bindings[2];
        this.itemForwardCheck.setTag(null);
        this.itemForwardHead = (com.galvatra.bxlib.widget.CircleImageView) bindings[3];
        this.itemForwardHead.setTag(null);
        this.itemForwardLetter = (android.widget.TextView) bindings[1];
        this.itemForwardLetter.setTag(null);
        this.itemForwardLine = (android.view.View) bindings[5];
        this.itemForwardName = (android.widget.TextView) bindings[4];
        this.itemForwardName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass fill every view even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with 0x20, which each update mask in executeBindings
        // contains, so the next pass refreshes all views even if mData is unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change recorded by setData, onChangeData or invalidateAll has not yet
            // been applied by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1785, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 29 is taken; any other id changes nothing and returns false so the
        // caller knows the variable was not used, and a value of another type fails the cast with
        // ClassCastException.
        if (29 == variableId) {
            setData((ItemForwardContentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemForwardContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1786, new Class[]{ItemForwardContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation slot 0 to Data, so later property changes of this object arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new data object refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings rather than running it now, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }
    @Nullable
    public ItemForwardContentData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1787, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only slot 0, registered in setData, exists; a change from any other slot is ignored and
        // reported as false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemForwardContentData) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit; returning true tells the framework a rebind is needed,
     * and an id not listed returns false with no bit set. Example: fieldId 64 sets 0x2, which only
     * the letter mask 0x23 contains, so only the letter text and visibility are redone.
     */
    private boolean onChangeData(ItemForwardContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change recorded while views are
        // being updated sets fresh bits and is applied by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataCheck = false;
        android.graphics.drawable.Drawable itemForwardNameAndroidDrawableIcPriChat = null;
        android.graphics.drawable.Drawable itemForwardCheckAndroidDrawableIcAddFriendCheckItemForwardCheckAndroidDrawableIcAddFriendDefault = null;
        java.lang.String dataLetter = null;
        java.lang.String dataName = null;
        java.lang.String dataBgColor = null;
        java.lang.String dataImgUrl = null;
        int itemForwardLetterAndroidVisibilityDataLetterIsEmptyItemForwardLetterAndroidVisibilityDataLetterIsEmptyVISIBLEGONE = 0;
        byte dataType = 0;
        boolean dataTypeJavaLangObjectNullBoolean3 = false;
        // mData is read once; if it is null every local keeps its default: unchecked icon, no name
        // drawable, a null letter hidden with GONE, and null name and head inputs.
        com.galvatra.mliao.data.ItemForwardContentData data = mData;
        boolean dataLetterIsEmpty = false;

        // 0x3f covers bits 0x1 through 0x20; every update mask below lies inside it, so with none
        // of these bits set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 is 0x20, 0x10, 0x8 and 0x1: the bits that can change the head image inputs.
            if (((dirtyFlags & 0x39L) != 0)) {

                    if (data != null) {
                        // read data.imgUrl
                        dataImgUrl = data.getImgUrl();
                        // read data.name
                        dataName = data.getName();
                        // read data.bgColor
                        dataBgColor = data.getBgColor();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (data != null) {
                        // read data.check
                        dataCheck = data.getCheck();
                    }
                if (((dirtyFlags & 0x25L) != 0)) {
                    if (dataCheck) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read data.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                    itemForwardCheckAndroidDrawableIcAddFriendCheckItemForwardCheckAndroidDrawableIcAddFriendDefault = dataCheck ? getDrawableFromResource(itemForwardCheck, R.drawable.ic_add_friend_check) : getDrawableFromResource(itemForwardCheck, R.drawable.ic_add_friend_default);
            }
            // Example: type 3 gives true and the ic_pri_chat drawable beside the name; any other
            // type, including 0 when data is null, gives null, which clears a drawable left from
            // earlier data.
            if (((dirtyFlags & 0x21L) != 0)) {

                    if (data != null) {
                        // read data.type
                        dataType = data.getType();
                    }


                    // read (data.type) == (3)
                    dataTypeJavaLangObjectNullBoolean3 = ((dataType) == (3)) ? true : false;
                if (((dirtyFlags & 0x21L) != 0)) {
                    if (dataTypeJavaLangObjectNullBoolean3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (data.type) == (3) ? @drawable/ic_pri_chat : null
                    itemForwardNameAndroidDrawableIcPriChat = dataTypeJavaLangObjectNullBoolean3 ? getDrawableFromResource(itemForwardName, R.drawable.ic_pri_chat) : null;
            }
            // Example: letter "A" gives VISIBLE, while null or "" gives GONE, since
            // TextUtils.isEmpty treats both as empty.
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (data != null) {
                        // read data.letter
                        dataLetter = data.getLetter();
                    }


                    // read TextUtils.isEmpty(data.letter)
                    dataLetterIsEmpty = TextUtils.isEmpty(dataLetter);
                if (((dirtyFlags & 0x23L) != 0)) {
                    if (dataLetterIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read TextUtils.isEmpty(data.letter) ? View.GONE : View.VISIBLE
                    itemForwardLetterAndroidVisibilityDataLetterIsEmptyItemForwardLetterAndroidVisibilityDataLetterIsEmptyVISIBLEGONE = dataLetterIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Each update runs only when its own mask overlaps this pass's flags, so a single-property
        // change touches one view.
        if ((dirtyFlags & 0x25L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.itemForwardCheck, itemForwardCheckAndroidDrawableIcAddFriendCheckItemForwardCheckAndroidDrawableIcAddFriendDefault);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Url, name and background colour go in one call, so a change to any of them reloads
            // the head with all three current values.
            ImgBindingAdapter.loadHead(this.itemForwardHead, dataImgUrl, dataName, dataBgColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.itemForwardLetter, dataLetter);
            this.itemForwardLetter.setVisibility(itemForwardLetterAndroidVisibilityDataLetterIsEmptyItemForwardLetterAndroidVisibilityDataLetterIsEmptyVISIBLEGONE);
        }
        // The name text and its left drawable share mask 0x21, so they are redone only on a new
        // data object or a full invalidate.
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.itemForwardName, itemForwardNameAndroidDrawableIcPriChat);
            TextViewBindingAdapter.setText(this.itemForwardName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default DataBindingComponent and hands the work to the four-argument overload.
     */
    @NonNull
    public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1789, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemForwardContentBinding.class);
        return proxy.isSupported ? (ItemForwardContentBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1790, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemForwardContentBinding.class);
        // DataBindingUtil inflates item_forward_content under root, attaching only if attachToRoot
        // is true, and returns the binding for it.
        return proxy.isSupported ? (ItemForwardContentBinding) proxy.result : (ItemForwardContentBinding)DataBindingUtil.<ItemForwardContentBinding>inflate(inflater, R.layout.item_forward_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1791, new Class[]{LayoutInflater.class}, ItemForwardContentBinding.class);
        return proxy.isSupported ? (ItemForwardContentBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemForwardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1792, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemForwardContentBinding.class);
        // Inflates with no parent and no attach, then goes through bind, so the layout tag check
        // below still applies.
        return proxy.isSupported ? (ItemForwardContentBinding) proxy.result : bind(inflater.inflate(R.layout.item_forward_content, null, false), bindingComponent);
    }
    @NonNull
    public static ItemForwardContentBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1793, new Class[]{View.class}, ItemForwardContentBinding.class);
        // Same as the two-argument bind, with the default DataBindingComponent.
        return proxy.isSupported ? (ItemForwardContentBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemForwardContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1794, new Class[]{View.class, DataBindingComponent.class}, ItemForwardContentBinding.class);
        if (proxy.isSupported) {
            return (ItemForwardContentBinding) proxy.result;
        }
        // The root must carry the tag of item_forward_content; a view from another layout, or one
        // without a tag, raises RuntimeException naming the tag found.
        if (!"layout/item_forward_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemForwardContentBinding(bindingComponent, view);
    }
}
