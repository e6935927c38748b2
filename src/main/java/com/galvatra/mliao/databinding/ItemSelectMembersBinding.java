/*
 * Binds one row of a member-selection list to an ItemChoiceMemberVm: a letter text, a name text
 * and a choice icon whose drawable depends on whether checking is enabled and whether the member
 * is checked. setVm and observed changes on the vm only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values to the views. Instances come from the static inflate and bind methods, which end
 * in the constructor that maps the layout's views into fields. Methods that call PatchProxy.proxy
 * return its result and skip their own body when it reports the call as supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemSelectMembersBinding extends ViewDataBinding  {

    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; the static inflate and
     * bind methods pass it with a null instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions; each value is the view's slot in the bindings
        // array filled by mapBindings, so slots 4 to 6 here and slots 0 to 3 for the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_members_container, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.item_members_head, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline guideline2;
    @NonNull
    public final android.widget.ImageView itemFriendsChoice;
    @NonNull
    public final android.support.constraint.ConstraintLayout itemMembersContainer;
    @NonNull
    public final com.galvatra.bxlib.widget.CircleImageView itemMembersHead;
    @NonNull
    public final android.widget.TextView itemMembersLetter;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView3;
    // variables
    @Nullable
    private ItemChoiceMemberVm mVm;

    public ItemSelectMembersBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; only slot 0, the vm, is registered in setVm
        // and handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots, one per view the layout exposes, including the three listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideline2 = (android.support.constraint.Guideline) bindings[5];
        this.itemFriendsChoice = (android.widget.ImageView) bindings[2];
        // Bound views have their binding tags cleared once they are mapped, as with the root and
        // the two text views below.
        this.itemFriendsChoice.setTag(null);
        this.itemMembersContainer = (android.support.constraint.ConstraintLayout) bindings[4];
        this.itemMembersHead = (com.galvatra.bxlib.widget.CircleImageView) bindings[6];
        this.itemMembersLetter = (android.widget.TextView) bindings[1];
        this.itemMembersLetter.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, and replaces that with 0x4
        // so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2114, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes both the 0x7 and 0x5 masks in
                // executeBindings, so text and icon are both rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setVm, onChangeVm or invalidateAll, means executeBindings still
            // has work to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2115, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Returns false for any id other than the vm so the caller can tell the variable is not
        // declared by this layout; a value of the wrong type for id 133 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
            // 133: binding id of the "vm" variable
            if (133 == variableId) {
                setVm((ItemChoiceMemberVm) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    public void setVm(@Nullable ItemChoiceMemberVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2116, new Class[]{ItemChoiceMemberVm.class}, Void.TYPE).isSupported) {
            return;
        }

        // Moves observation of local field 0 to the new vm, so later property changes on that
        // object reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
                // 0x1 marks the whole vm as changed, which selects both the text and the icon
                // updates.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public ItemChoiceMemberVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2117, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only local field 0 exists, registered in setVm; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ItemChoiceMemberVm) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true flags that a rebind is needed; fields other than 0 and 18 are ignored, so a
     * change to letter or name alone does not refresh the views here.
     */
    private boolean onChangeVm(ItemChoiceMemberVm Vm, int fieldId) {
        // 0: whole vm changed
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 18: vm.check changed
            else if (fieldId == 18) {
                synchronized(this) {
                        // 0x2 lies outside the 0x5 mask, so a check change updates only the icon,
                        // not the texts.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2118, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmLetter = null;
        boolean vmCheck = false;
        String vmName = null;
        boolean vmIsCheckEnable = false;

        ItemChoiceMemberVm vm = mVm;
        android.graphics.drawable.Drawable vmCheckDrawableAddFriendCheckDrawableAddFriendCheckFalse = null;
        android.graphics.drawable.Drawable androidDatabindingaddExpressionIfElsevmIsCheckGetDrawableItemFriendsChoiceDrawableIcAddFriendCheckGetDrawableItemFriendsChoiceDrawableIcAddFriendDefault = null;

        // Example: after setVm the flags are 0x1, which passes 0x7 and 0x5, so letter, name and
        // isCheckEnable are read. After a check-only change the flags are 0x2, which passes 0x7
        // but not 0x5, so only the icon is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                if (vm != null) {
                    // read vm.letter
                    vmLetter = vm.letter;
                    // read vm.name
                    vmName = vm.name;
                }
            }

                // Read whenever any of bits 0x1, 0x2 or 0x4 is set, because the icon choice
                // depends on it whichever one changed; a null vm leaves it false.
                if (vm != null) {
                    // read vm.isCheckEnable
                    vmIsCheckEnable = vm.isCheckEnable();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmIsCheckEnable) {
                            // 0x40 and 0x20 are local markers for the two branches of
                            // isCheckEnable; 0x40 gates the read of the check state below.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // vm.check is read and the check or default drawable loaded only when checking is enabled;
        // otherwise the temporary stays null and is never used.
        if ((dirtyFlags & 0x40L) != 0) {

                if (vm != null) {
                        // read vm.check
                        vmCheck = vm.isCheck();
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(vmCheck) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                    androidDatabindingaddExpressionIfElsevmIsCheckGetDrawableItemFriendsChoiceDrawableIcAddFriendCheckGetDrawableItemFriendsChoiceDrawableIcAddFriendDefault = vmCheck ? getDrawableFromResource(itemFriendsChoice, com.galvatra.mliao.R.drawable.ic_add_friend_check) : getDrawableFromResource(itemFriendsChoice, com.galvatra.mliao.R.drawable.ic_add_friend_default);
        }

        // Example: with isCheckEnable true and check false the icon is ic_add_friend_default; with
        // isCheckEnable false it is ic_add_friend_check_false whatever the check state, which
        // includes a null vm.
        if ((dirtyFlags & 0x7L) != 0) {
            // read vm.isCheckEnable ? (vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default) : @drawable/ic_add_friend_check_false
            vmCheckDrawableAddFriendCheckDrawableAddFriendCheckFalse = vmIsCheckEnable ? androidDatabindingaddExpressionIfElsevmIsCheckGetDrawableItemFriendsChoiceDrawableIcAddFriendCheckGetDrawableItemFriendsChoiceDrawableIcAddFriendDefault : getDrawableFromResource(itemFriendsChoice, com.galvatra.mliao.R.drawable.ic_add_friend_check_false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemFriendsChoice, vmCheckDrawableAddFriendCheckDrawableAddFriendCheckFalse);
        }
        // Texts are set only for bits 0x1 or 0x4, so after a null vm both views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMembersLetter, vmLetter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, vmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default binding component; the overload below inflates item_select_members through
     * DataBindingUtil, attaching to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemSelectMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2119, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ItemSelectMembersBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersBinding) result.result;
        }

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2120, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ItemSelectMembersBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersBinding) result.result;
        }

        return android.databinding.DataBindingUtil.<ItemSelectMembersBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_select_members, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectMembersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2121, new Class[]{android.view.LayoutInflater.class}, ItemSelectMembersBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersBinding) result.result;
        }

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then passes the new root view through bind, so it
     * gets the same tag check.
     */
    @NonNull
    public static ItemSelectMembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2122, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemSelectMembersBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersBinding) result.result;
        }

        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_select_members, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectMembersBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2123, new Class[]{android.view.View.class}, ItemSelectMembersBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersBinding) result.result;
        }

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMembersBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2124, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ItemSelectMembersBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersBinding) result.result;
        }

        // The root's tag must equal this layout's tag string, or the view is not from this layout
        // and a RuntimeException reporting the actual tag is thrown; a view with no tag fails the
        // same way.
        if (!"layout/item_select_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectMembersBinding(bindingComponent, view);
    }
}
