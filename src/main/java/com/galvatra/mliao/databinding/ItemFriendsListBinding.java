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

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds one friend row of the item_friends_list layout to an ItemFriendVm. A method that starts
 * with PatchProxy.proxy skips its own body when the result reports isSupported, and uses the
 * patch's result instead.
 */
public class ItemFriendsListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView itemFriendsChoice;
    @NonNull
    public final TextView itemFriendsChoiceManager;
    @NonNull
    public final LinearLayout itemFriendsContainer;
    @NonNull
    public final CircleImageView itemFriendsHead;
    @NonNull
    public final TextView itemFriendsLetter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bit 1 marks a vm change and bit 2 a full invalidate. Starting at -1 sets every bit, so the
     * first executeBindings pass writes all views.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ItemFriendVm mVm;

    static {
        // Views found by id get indexes 3 to 6. Indexes 0 to 2 are the tagged views that take
        // bound values.
        sViewsWithIds.put(R.id.item_friends_container, 3);
        sViewsWithIds.put(R.id.item_friends_choice, 4);
        sViewsWithIds.put(R.id.item_friends_head, 5);
        sViewsWithIds.put(R.id.item_friends_choice_manager, 6);
    }

    public ItemFriendsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, slot 0, which setVm and onFieldChange use for
        // the vm.
        super(bindingComponent, root, 1);
        // 7 is the total count of indexed views, 0 through 6, so it must match the highest index
        // plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemFriendsChoice = (ImageView) bindings[4];
        this.itemFriendsChoiceManager = (TextView) bindings[6];
        this.itemFriendsContainer = (LinearLayout) bindings[3];
        this.itemFriendsHead = (CircleImageView) bindings[5];
        this.itemFriendsLetter = (TextView) bindings[1];
        // Bound views lose their layout tags once mapped. Views found only by id keep theirs.
        this.itemFriendsLetter.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemFriendsListBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1815, new Class[]{View.class}, ItemFriendsListBinding.class);
        return (ItemFriendsListBinding) (result.isSupported ? result.result : bind(view, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static ItemFriendsListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, component}, null, changeQuickRedirect, true, 1816, new Class[]{View.class, DataBindingComponent.class}, ItemFriendsListBinding.class);
        if (result.isSupported) {
            return (ItemFriendsListBinding) result.result;
        } else if (!"layout/item_friends_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemFriendsListBinding(component, view);
        }
    }

    @NonNull
    public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1813, new Class[]{LayoutInflater.class}, ItemFriendsListBinding.class);
        return (ItemFriendsListBinding) (result.isSupported ? result.result : inflate(inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, component}, null, changeQuickRedirect, true, 1814, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemFriendsListBinding.class);
        // Inflated without a parent, so the root gets no layout params from a container.
        return (ItemFriendsListBinding) (result.isSupported ? result.result : bind(inflater.inflate(R.layout.item_friends_list, (ViewGroup) null, false), component));
    }

    @NonNull
    public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 1811, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFriendsListBinding.class);
        return (ItemFriendsListBinding) (result.isSupported ? result.result : inflate(inflater, (ViewGroup) parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0, component}, null, changeQuickRedirect, true, 1812, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ItemFriendsListBinding.class);
        return (ItemFriendsListBinding) (result.isSupported ? result.result : (ItemFriendsListBinding) DataBindingUtil.inflate(inflater, R.layout.item_friends_list, (ViewGroup) parent, attachToParent, component));
    }

    public void executeBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1810, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            long dirtyFlags;
            // Flags are read and cleared under the lock. A change that arrives mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            ItemFriendVm vm = this.mVm;
            String vmLetter = null;
            String vmName = null;
            // letter and name are plain fields read once per pass. Editing them shows nothing
            // until setVm or a field-0 notification marks the binding dirty.
            if ((3L & dirtyFlags) != 0L && vm != null) {
                vmLetter = vm.letter;
                vmName = vm.name;
            }

            // Mask 3 covers both bits. With a null vm both texts are set to null, which blanks the
            // row.
            if ((3L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.itemFriendsLetter, vmLetter);
                TextViewBindingAdapter.setText(this.mboundView2, vmName);
            }

        }
    }

    @Nullable
    public ItemFriendVm getVm() {
        return this.mVm;
    }

    public void invalidateAll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1806, new Class[0], Void.TYPE);
        if (!result.isSupported) {
            synchronized (this) {
                // This assigns rather than ORs, so a pending vm bit is replaced. Mask 3 in
                // executeBindings still rebinds every view.
                this.mDirtyFlags = 2L;
            }

            this.requestRebind();
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 1809, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        boolean changed;
        if (result.isSupported) {
            changed = (Boolean) result.result;
        } else {
            switch (localFieldId) {
                case 0:
                    changed = this.onChangeVm((ItemFriendVm) object, fieldId);
                    break;
                default:
                    changed = false;
            }

        }
        return changed;
    }

    /**
     * Not routed through PatchProxy, so a patch cannot replace this check.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 1807, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 133 is the same id that setVm announces through notifyPropertyChanged. Any other id
        // returns false as unhandled.
        if (133 == variableId) {
            this.setVm((ItemFriendVm) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ItemFriendVm vm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vm}, this, changeQuickRedirect, false, 1808, new Class[]{ItemFriendVm.class}, Void.TYPE);
        if (!result.isSupported) {
            // Registration comes first so the listener moves from the old vm to the new one. A
            // null vm only drops it.
            this.updateRegistration(0, vm);
            this.mVm = vm;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            // Observers of this binding learn of the new vm before the rebind is scheduled.
            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    private boolean onChangeVm(ItemFriendVm vm, int fieldId) {
        // Only field id 0 dirties the row. Notifications for other ids return false and leave the
        // views untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }
}
