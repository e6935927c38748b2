/*
 * Binds one selectable member row: the view model's letter and name go into two text views, and
 * its check-enabled and checked states pick the icon of the choice image. setVm and onFieldChange
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, reads only the view-model values that the set bits need, and updates only
 * the matching views. Instances come from the inflate and bind factories, which check the layout's
 * root tag before running the constructor.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemChoiceMemberExVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemSelectMembersexBinding extends ViewDataBinding  {

    /**
     * Robust hot-patch hook. In every method that opens with a PatchProxy.proxy check, an
     * installed patch that reports isSupported replaces the rest of the body, and its result is
     * returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are looked up by id and stored in slots 4 to 6 of the
        // bindings array; slots 0 to 3 are the root and the three bound views, found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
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
    // variables
    @Nullable
    private ItemChoiceMemberExVm mVm;

    /**
     * Bits follow the flag mapping at the end of the class. The value starts as -1L with all bits
     * set, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView3;

    public ItemSelectMembersexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: indices 0 to 6 cover the four tagged views and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guideline2 = (android.support.constraint.Guideline) bindings[5];
        this.itemFriendsChoice = (android.widget.ImageView) bindings[2];
        // Each bound view's binding tag is cleared once it has been mapped; the root instead gets
        // the binding's own tag from setRootTag.
        this.itemFriendsChoice.setTag(null);
        this.itemMembersContainer = (android.support.constraint.ConstraintLayout) bindings[4];
        this.itemMembersHead = (com.galvatra.bxlib.widget.CircleImageView) bindings[6];
        this.itemMembersLetter = (android.widget.TextView) bindings[1];
        this.itemMembersLetter.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2125, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // This assigns instead of ORing. Bit 0x4 is inside both the 0x7 mask and the 0x5
                // mask in executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2126, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean variableSet = true;
        // Only variable id 133 is accepted. For any other id the method returns false and leaves
        // the binding unchanged. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (133 == variableId) {
            setVm((ItemChoiceMemberExVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ItemChoiceMemberExVm Vm) {
        if(PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2127, new Class[]{ItemChoiceMemberExVm.class}, Void.TYPE).isSupported){
            return;
        }

        // Registers the view model as observed local field 0, so its property changes come back
        // through onFieldChange. Passing null drops the listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before requestRebind, so the scheduled executeBindings sees it.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public ItemChoiceMemberExVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2128, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Local field 0 is the only registration this class makes, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ItemChoiceMemberExVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ItemChoiceMemberExVm Vm, int fieldId) {
            // A fieldId of 0 means the whole object changed and marks bit 0x1, which refreshes
            // both texts and the icon. Field 18 marks only 0x2, which is inside the 0x7 mask but
            // outside the 0x5 mask. It therefore redraws the icon and leaves the texts alone.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            else if (fieldId == 18) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2129, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives while
            // the views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmLetter = null;
        boolean VmIsCheckEnable = false;
        java.lang.String VmName = null;
        boolean VmIsCheck = false;
        // vm.isCheck() ? ic_add_friend_check : ic_add_friend_default
        Drawable checkDrawable = null;
        // vm.isCheckEnable() ? checkDrawable : ic_add_friend_check_false
        Drawable choiceDrawable = null;

        ItemChoiceMemberExVm Vm = mVm;


        if ((dirtyFlags & 0x7L) != 0) {

            // The texts are read only for a new view model (0x1) or a full refresh (0x4). A
            // check-only change (0x2) skips them.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (Vm != null) {
                        // read vm.letter
                        VmLetter = Vm.letter;
                        // read vm.name
                        VmName = Vm.name;
                    }
            }

                // When mVm is null, VmIsCheckEnable stays false, so the icon falls back to the
                // disabled drawable and both texts are set to null.
                if (Vm != null) {
                    // read vm.isCheckEnable()
                    VmIsCheckEnable = Vm.isCheckEnable();
                }
            // Bits 0x20 and 0x40 exist only in this local copy. They record which branch the
            // enabled test took, so later steps know whether isCheck must be read.
            if((dirtyFlags & 0x7L) != 0) {
                if(VmIsCheckEnable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // isCheck is read only when the row is enabled. For a disabled row checkDrawable stays
        // null and is never used.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Vm != null) {
                    // read vm.isCheck()
                    VmIsCheck = Vm.isCheck();
                }
            if((dirtyFlags & 0x40L) != 0) {
                if(VmIsCheck) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: if enabled is true and checked is false, bit 0x8 is set and
                // checkDrawable is ic_add_friend_default.
                checkDrawable = VmIsCheck ? getDrawableFromResource(itemFriendsChoice, R.drawable.ic_add_friend_check) : getDrawableFromResource(itemFriendsChoice, R.drawable.ic_add_friend_default);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Enabled rows get checkDrawable; disabled rows get ic_add_friend_check_false
                // whatever isCheck says.
                choiceDrawable = VmIsCheckEnable ? checkDrawable : getDrawableFromResource(itemFriendsChoice, R.drawable.ic_add_friend_check_false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.itemFriendsChoice, choiceDrawable);
        }
        // The letter and name are set only under the same 0x5 condition that read them, so a
        // check-only pass does not overwrite the texts with null.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.itemMembersLetter, VmLetter);
            TextViewBindingAdapter.setText(this.textView3, VmName);
        }
    }
    @NonNull
    public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2130, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSelectMembersexBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersexBinding) result.result;
        }

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2131, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemSelectMembersexBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersexBinding) result.result;
        }

        // With a parent, DataBindingUtil inflates the layout and attaches it to root only when
        // attachToRoot is true. Otherwise the parent is used just for layout parameters.
        return (ItemSelectMembersexBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_select_membersex, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2132, new Class[]{LayoutInflater.class}, ItemSelectMembersexBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersexBinding) result.result;
        }

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMembersexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2133, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemSelectMembersexBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersexBinding) result.result;
        }

        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_select_membersex, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectMembersexBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2134, new Class[]{View.class}, ItemSelectMembersexBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersexBinding) result.result;
        }

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMembersexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2135, new Class[]{View.class, DataBindingComponent.class}, ItemSelectMembersexBinding.class);
        if (result.isSupported) {
            return (ItemSelectMembersexBinding) result.result;
        }

        // The root must carry this layout's binding tag. Binding a view inflated from any other
        // layout throws RuntimeException before any field is cast.
        if (!"layout/item_select_membersex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectMembersexBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.check
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.isCheck() == false
        flag 4 (0x10L): vm.isCheck() == true
        flag 5 (0x20L): vm.isCheckEnable() == false
        flag 6 (0x40L): vm.isCheckEnable() == true
    flag mapping end*/
}
