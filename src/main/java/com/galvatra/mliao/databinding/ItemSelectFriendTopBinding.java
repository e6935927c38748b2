/*
 * Binds one header row of the select-friend list. It inflates or wraps the item_select_friend_top
 * layout, holds a nullable letter string, and copies it into tvLetter. setLetter sets dirty bit 1
 * and requests a rebind, and invalidateAll sets the flags to 2. executeBindings then takes and
 * clears the flags under the lock, and writes the text when either bit is set. Apart from the
 * constructor, hasPendingBindings, getLetter and onFieldChange, each method first lets PatchProxy
 * handle the call; when the returned result reports isSupported, it returns that result instead.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemSelectFriendTopBinding extends ViewDataBinding {
    /**
     * Redirect handed to every PatchProxy.proxy call in this class; static methods pass it with a
     * null receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first, so a pending pass is reported even before the constructor
     * invalidates; later, 1 means the letter changed and 2 means a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvLetter;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * A null letter clears tvLetter on the next pass.
     */
    @Nullable
    private String mLetter;

    static {
        sIncludes = null;
        // Null because no view needs an id lookup; both views are reached without an id map.
        sViewsWithIds = null;
    }

    public ItemSelectFriendTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 is the letter text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvLetter = (TextView)bindings[1];
        // Both views are now held in fields, so their binding tags are cleared.
        this.tvLetter.setTag((Object)null);
        // Links this binding to the root view so data binding can return it for that view.
        this.setRootTag(root);
        // Guarantees one initial pass that writes the current letter, even while it is null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Replaces the flags outright, so any earlier bits are folded into this full pass.
            this.mDirtyFlags = 2L;
        }

        // Defers the actual view update to executeBindings.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, ItemSelectFriendTopBinding.changeQuickRedirect, false, 2105, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        boolean variableSet;
        if(changeQuickRedirect.isSupported) {
            variableSet = (Boolean)changeQuickRedirect.result;
        } else if(64 == variableId) {
            this.setLetter((String)variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLetter(@Nullable String Letter) {
        if (PatchProxy.proxy(new Object[]{Letter}, this, changeQuickRedirect, false, 2106, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The string is stored outside the lock; only the flags are synchronized.
        this.mLetter = Letter;
        synchronized(this) {
            // Example: after the constructor the flags are 2; setLetter makes them 3, and a later
            // setLetter after a pass makes them 1.
            this.mDirtyFlags |= 1L;
        }

        // Listeners are notified before the rebind is requested.
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Nullable
    public String getLetter() {
        return this.mLetter;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never dirty this binding.
        return false;
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Snapshot and reset happen together, so a setLetter arriving mid-pass sets a new bit and
        // causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String Letter = this.mLetter;
        // Example: flags 1 & 3 = 1 writes the text; a second call with no change sees 0 & 3 = 0
        // and leaves tvLetter alone.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLetter, Letter);
        }

    }

    @NonNull
    public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((byte) (attachToRoot ? 1 : 0))}, null, ItemSelectFriendTopBinding.changeQuickRedirect, true, 2108, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSelectFriendTopBinding.class);
        // Uses the default binding component.
        return changeQuickRedirect.isSupported?(ItemSelectFriendTopBinding) changeQuickRedirect.result:inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((byte) (attachToRoot ? 1 : 0)), bindingComponent}, null, ItemSelectFriendTopBinding.changeQuickRedirect, true, 2109, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemSelectFriendTopBinding.class);
        // Inflates under the given parent and lets DataBindingUtil create the binding.
        return changeQuickRedirect.isSupported?(ItemSelectFriendTopBinding) changeQuickRedirect.result:(ItemSelectFriendTopBinding)DataBindingUtil.inflate(inflater, R.layout.item_select_friend_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater}, null, ItemSelectFriendTopBinding.changeQuickRedirect, true, 2110, new Class[]{LayoutInflater.class}, ItemSelectFriendTopBinding.class);
        // Delegates to the overload taking a component, with the default one.
        return changeQuickRedirect.isSupported?(ItemSelectFriendTopBinding) changeQuickRedirect.result:inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectFriendTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, ItemSelectFriendTopBinding.changeQuickRedirect, true, 2111, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemSelectFriendTopBinding.class);
        // Inflates unattached with no parent, then binds; bind rejects a root whose tag does not
        // match.
        return changeQuickRedirect.isSupported?(ItemSelectFriendTopBinding) changeQuickRedirect.result:bind(inflater.inflate(R.layout.item_select_friend_top, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectFriendTopBinding bind(@NonNull View view) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{view}, null, ItemSelectFriendTopBinding.changeQuickRedirect, true, 2112, new Class[]{View.class}, ItemSelectFriendTopBinding.class);
        // Binds with the default component, after the same tag check.
        return changeQuickRedirect.isSupported?(ItemSelectFriendTopBinding) changeQuickRedirect.result:bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectFriendTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, ItemSelectFriendTopBinding.changeQuickRedirect, true, 2113, new Class[]{View.class, DataBindingComponent.class}, ItemSelectFriendTopBinding.class);
        if(changeQuickRedirect.isSupported) {
             return (ItemSelectFriendTopBinding)changeQuickRedirect.result;
        } else if(!"layout/item_select_friend_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemSelectFriendTopBinding(bindingComponent, view);
        }
    }
}
