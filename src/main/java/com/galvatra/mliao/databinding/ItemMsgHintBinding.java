/*
 * Connects a message-hint row layout to an ItemMsgData object so that the row's TextView shows
 * that object's item name. The views are looked up once, when a tagged root view is bound or
 * inflated. After that, setData and the observed object's change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * pushes the current name into the TextView. Each overridable method first offers the call to
 * PatchProxy and runs its own body only when the proxy result is not supported.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemMsgHintBinding extends ViewDataBinding  {
    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class; the returned
     * result's isSupported decides whether the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null: the layout has no included layouts and no views looked up by ID, so
        // mapBindings finds its two views without an ID table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout itemMsgBackground;
    @NonNull
    public final TextView itemMsgHint;
    @Nullable
    private ItemMsgData mData;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any binding pass. Bit 0x1 marks a new or changed data object, 0x2 a change of its
     * property 61 and 0x4 a full refresh; later reads and writes are made under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ItemMsgHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one slot for observed objects, which setData fills as local
        // field 0.
        super(bindingComponent, root, 1);
        // Collects 2 views from the root: index 0 is the root LinearLayout and index 1 is the hint
        // TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemMsgBackground = (LinearLayout) bindings[0];
        this.itemMsgBackground.setTag(null);
        this.itemMsgHint = (TextView) bindings[1];
        this.itemMsgHint.setTag(null);
        // The two captured views had their tags cleared above; the root now gets this binding's
        // own tag.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the TextView even if setData
        // is never called; with mData still null the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags instead of ORing them: 0x4 alone already passes every 0x7 check in
        // executeBindings, so other pending bits need not be kept.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1930, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call or accepted field change.
            return mDirtyFlags != 0;
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1931, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // Only variable ID 29 is handled. Any other ID returns false so the caller knows this
            // binding has no such variable, and a value of the wrong class makes the cast throw
            // ClassCastException.
            if (29 == variableId) {
                setData((ItemMsgData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setData(@Nullable ItemMsgData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1932, new Class[]{ItemMsgData.class}, Void.TYPE).isSupported) {
            // Moves the change listener to the new object under local field 0, so its
            // notifications arrive in onFieldChange with localFieldId 0; a null Data only drops
            // the old registration.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 29 changed, then schedules
            // executeBindings.
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }
    @Nullable
    public ItemMsgData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1933, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            // Only local field 0 is registered, so any other ID reports no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeData((ItemMsgData) object, fieldId);
            }
            return false;
        }
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1, and fieldId 61 sets 0x2. Both return
     * true, which makes the base class schedule a rebind; any other field returns false and leaves
     * the flags alone.
     */
    private boolean onChangeData(ItemMsgData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1934, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Copies and clears the flags under the lock, so flags raised while the views are
            // being updated stay set for the next pass instead of being lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            String dataItemName = null;
            ItemMsgData data = mData;

            // Mask 0x7 covers all three bits. For example, after only a property-61 change
            // dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2, so the name is read again and set again.
            if ((dirtyFlags & 0x7L) != 0) {

                    // With no data object the name stays null and the TextView is cleared.
                    if (data != null) {
                        // read data.itemName
                        dataItemName = data.getItemName();
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.itemMsgHint, dataItemName);
            }
        }
    }

    @NonNull
    public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1935, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMsgHintBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgHintBinding) proxyResult.result;
        } else {
            // Fills in the default DataBindingComponent and delegates to the four-argument
            // inflate.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1936, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemMsgHintBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgHintBinding) proxyResult.result;
        } else {
            // DataBindingUtil inflates item_msg_hint into root, attaching it only if attachToRoot,
            // and returns the binding it creates for that layout, cast to this class.
            return (ItemMsgHintBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_msg_hint, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1937, new Class[]{LayoutInflater.class}, ItemMsgHintBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgHintBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemMsgHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1938, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemMsgHintBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgHintBinding) proxyResult.result;
        } else {
            // Inflates with no parent and without attaching, then goes through bind, so the new
            // root must still pass the tag check.
            return bind(inflater.inflate(R.layout.item_msg_hint, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ItemMsgHintBinding bind(@NonNull View view) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1939, new Class[]{View.class}, ItemMsgHintBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgHintBinding) proxyResult.result;
        } else {
            // Uses the default component for the two-argument bind.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ItemMsgHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1940, new Class[]{View.class, DataBindingComponent.class}, ItemMsgHintBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMsgHintBinding) proxyResult.result;
        } else {
            // Only a root that carries this layout's binding tag is accepted. Any other view
            // throws before the constructor indexes views from it, including an untagged one,
            // whose message then shows null.
            if (!"layout/item_msg_hint_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ItemMsgHintBinding(bindingComponent, view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data property 61
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
