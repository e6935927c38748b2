/*
 * Binds one row of the select-friend list. It inflates or wraps the item_select_friend_list
 * layout, holds the FriendItem to show, and writes that friend's name into the row's text view.
 * setFriend and invalidateAll mark dirty bits and request a rebind. executeBindings later takes
 * and clears those bits under the object lock, and updates the text only when a bit inside mask 3
 * is set. Apart from the constructor, hasPendingBindings, getFriend and onFieldChange, each method
 * first offers the call to PatchProxy; when the returned result reports isSupported, it returns
 * that result instead of running its own body.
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

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vo.FriendItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemSelectFriendListBinding extends ViewDataBinding {
    /**
     * Redirect passed to every PatchProxy.proxy call here; the static inflate and bind methods
     * pass it with a null receiver and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the head image's view id to slot 2 of the bindings array, so mapBindings can find that
     * view by id; slots 0 and 1 are the root and the name text view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set (-1) so hasPendingBindings is true even before the constructor's
     * invalidateAll; afterwards value 1 means the friend changed and value 2 means a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final CircleImageView ivHead;
    /**
     * May stay null; the next binding pass then clears the name text.
     */
    @Nullable
    private FriendItem mFriend;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
    }

    public ItemSelectFriendListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the name text view and the head image, which is looked up through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivHead = (CircleImageView)bindings[2];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The views are now held in fields, so their binding tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        // Ties this binding to the root view so data binding can hand it back for that view later.
        this.setRootTag(root);
        // Forces a first pass, so the text is written even if no friend is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, so right after this the flags are exactly 2 until a setter
            // adds bit 1.
            this.mDirtyFlags = 2L;
        }

        // Schedules executeBindings instead of running it now.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, ItemSelectFriendListBinding.changeQuickRedirect, false, 2095, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        boolean variableSet;
        if(changeQuickRedirect.isSupported) {
            variableSet = (Boolean)changeQuickRedirect.result;
        } else if(42 == variableId) {
            this.setFriend((FriendItem)variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFriend(@Nullable FriendItem Friend) {
        if (PatchProxy.proxy(new Object[]{Friend}, this, changeQuickRedirect, false, 2096, new Class[]{FriendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the dirty bits are guarded by the lock; the field itself is written outside it.
        this.mFriend = Friend;
        synchronized(this) {
            // Example: after the constructor the flags are 2; setting a friend makes them 2 | 1 =
            // 3, and either bit passes the mask 3 check in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        // Listeners hear of the change before the rebind is requested.
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public FriendItem getFriend() {
        return this.mFriend;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Reading and zeroing in one locked step means a setFriend racing with this pass is either
        // bound now or sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FriendItem Friend = this.mFriend;
        String FriendName = null;
        // With a null friend the name stays null, and the text view is cleared below.
        if ((dirtyFlags & 3L) != 0L && Friend != null) {
            FriendName = Friend.getName();
        }

        // Example: flags 1, 2 or 3 all give a nonzero result and write the text; flags 0 skip the
        // write entirely.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, FriendName);
        }

    }

    @NonNull
    public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((byte) (attachToRoot ? 1 : 0))}, null, ItemSelectFriendListBinding.changeQuickRedirect, true, 2098, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSelectFriendListBinding.class);
        // Falls back to the default binding component.
        return changeQuickRedirect.isSupported?(ItemSelectFriendListBinding) changeQuickRedirect.result:inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((byte) (attachToRoot ? 1 : 0)), bindingComponent}, null, ItemSelectFriendListBinding.changeQuickRedirect, true, 2099, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemSelectFriendListBinding.class);
        // Inflates under the given parent and lets DataBindingUtil build the binding for this
        // layout.
        return changeQuickRedirect.isSupported?(ItemSelectFriendListBinding) changeQuickRedirect.result:(ItemSelectFriendListBinding)DataBindingUtil.inflate(inflater, R.layout.item_select_friend_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater}, null, ItemSelectFriendListBinding.changeQuickRedirect, true, 2100, new Class[]{LayoutInflater.class}, ItemSelectFriendListBinding.class);
        return changeQuickRedirect.isSupported?(ItemSelectFriendListBinding) changeQuickRedirect.result:inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, ItemSelectFriendListBinding.changeQuickRedirect, true, 2101, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemSelectFriendListBinding.class);
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return changeQuickRedirect.isSupported?(ItemSelectFriendListBinding) changeQuickRedirect.result:bind(inflater.inflate(R.layout.item_select_friend_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectFriendListBinding bind(@NonNull View view) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{view}, null, ItemSelectFriendListBinding.changeQuickRedirect, true, 2102, new Class[]{View.class}, ItemSelectFriendListBinding.class);
        // Uses the default binding component for the tag check and construction.
        return changeQuickRedirect.isSupported?(ItemSelectFriendListBinding) changeQuickRedirect.result:bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectFriendListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, ItemSelectFriendListBinding.changeQuickRedirect, true, 2103, new Class[]{View.class, DataBindingComponent.class}, ItemSelectFriendListBinding.class);
        if(changeQuickRedirect.isSupported) {
             return (ItemSelectFriendListBinding)changeQuickRedirect.result;
        } else if(!"layout/item_select_friend_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemSelectFriendListBinding(bindingComponent, view);
        }
    }
}
