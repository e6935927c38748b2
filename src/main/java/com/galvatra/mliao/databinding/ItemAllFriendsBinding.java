/*
 * Binds an item layout whose root LinearLayout holds a text view and a list view, which are
 * exposed as the public fields groupName and scrollList. The static inflate and bind methods
 * create the binding, and bind accepts only a view carrying the layout's root tag. Pending work is
 * kept as bits in one long that is guarded by synchronized(this): invalidateAll and a reported
 * change on the view model set bits, and executeBindings clears them. invalidateAll, setVariable,
 * onFieldChange and the static factories first call PatchProxy.proxy, and when its result is
 * supported they return that result instead of running their own body.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.widget.InnerScrollListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemAllFriendsBinding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class, from both static and instance methods;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView groupName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final InnerScrollListView scrollList;
    /**
     * Bit 1 marks a reported change on the view model, and bit 2 marks a full invalidation; zero
     * means nothing is pending. Apart from the constructor, it is only read or written inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Only getVm reads this. setVm stores the value here without registering a listener, setting a
     * dirty bit or requesting a rebind.
     */
    @Nullable
    private ItemFriendVm mVm;

    public ItemAllFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields, which matches the single index 0 handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // -1 sets every bit; invalidateAll below then overwrites it with 2.
        this.mDirtyFlags = -1;
        // Collects the inflated tree into a 3-slot array: slot 0 is the root, and slots 1 and 2
        // come from the ids registered in sViewsWithIds, so the casts below depend on those
        // indices.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.groupName = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so a later bind on the same view no
        // longer matches the tag that bind expects and reaches its exception.
        this.mboundView0.setTag(null);
        this.scrollList = (InnerScrollListView) bindings[2];
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings returns true from construction
        // until executeBindings runs.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the mapBindings array; slot 0 needs no entry because it
        // is the root itself.
        sViewsWithIds.put(R.id.group_name, 1);
        sViewsWithIds.put(R.id.scroll_list, 2);
    }

    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the flags are left untouched and no
        // rebind is requested.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1641, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // This assigns rather than ORs, so bit 1 from an earlier change is dropped; the
                // value stays nonzero, which is all hasPendingBindings tests.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true only for variable id 133, which goes to setVm through an unchecked cast, so a
     * non-null value of another type throws ClassCastException. Any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1642, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (variableId) {
            case 133:
                setVm((ItemFriendVm) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setVm(@Nullable ItemFriendVm Vm) {
        this.mVm = Vm;
    }

    @Nullable
    public ItemFriendVm getVm() {
        return this.mVm;
    }

    /**
     * Dispatches listener callbacks by local field index: index 0 is the view model, and any other
     * index returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1643, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemFriendVm) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 1 and returns true. Any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeVm(ItemFriendVm Vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Copies and zeroes the flags under the lock but writes to no view.
     */
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1644, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemAllFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAllFriendsBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates R.layout.item_all_friends into root, attaching it only when
     * attachToRoot is true, and its returned binding is cast to this class.
     */
    @NonNull
    public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1645, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemAllFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAllFriendsBinding) proxyResult.result;
        }
        return (ItemAllFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.item_all_friends, root, attachToRoot, bindingComponent);
    }

    /**
     * Equivalent to passing the default component to the two-argument overload.
     */
    @NonNull
    public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1646, new Class[]{LayoutInflater.class}, ItemAllFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAllFriendsBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so no parent's layout params apply, then
     * passes the new view through bind for the tag check.
     */
    @NonNull
    public static ItemAllFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1647, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemAllFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAllFriendsBinding) proxyResult.result;
        }
        return bind(inflater.inflate(R.layout.item_all_friends, null, false), bindingComponent);
    }

    /**
     * Fills in the default component and delegates to the two-argument bind.
     */
    @NonNull
    public static ItemAllFriendsBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1648, new Class[]{View.class}, ItemAllFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAllFriendsBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout's root tag. Because equals is called on the
     * literal, a null tag does not throw NullPointerException but reaches the RuntimeException,
     * whose message includes the tag that was found.
     */
    @NonNull
    public static ItemAllFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1649, new Class[]{View.class, DataBindingComponent.class}, ItemAllFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAllFriendsBinding) proxyResult.result;
        }
        if ("layout/item_all_friends_0".equals(view.getTag())) {
            return new ItemAllFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
