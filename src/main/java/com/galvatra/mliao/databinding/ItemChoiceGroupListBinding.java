/*
 * Binds one row of a group-choice list to an ItemGroupVm, showing the group name, the member-count
 * text and a check icon. Views are looked up once in the constructor, and the view model arrives
 * through setVm or setVariable. Each change to the model or to one of its observable fields sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and redraws only the views whose inputs changed. Every public entry point except getVm
 * and hasPendingBindings first offers the call to PatchProxy, and returns that result whenever it
 * reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemGroupVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemChoiceGroupListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Hook handed to every PatchProxy.proxy call below; when the proxy does not report
     * isSupported, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        // Puts the head image at slot 4 of the bindings array, so it is found by its id instead of
        // a binding tag.
        sViewsWithIds.put(R.id.item_group_head, 4);
    }
    
    // views
    @NonNull
    public final android.widget.RelativeLayout groupItem;
    @NonNull
    public final android.widget.TextView groupMembersSize;
    @NonNull
    public final android.widget.TextView groupName;
    @NonNull
    public final android.widget.ImageView itemGroupCheck;
    @NonNull
    public final com.galvatra.bxlib.widget.CircleImageView itemGroupHead;
    // variables
    @Nullable
    private ItemGroupVm mVm;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemChoiceGroupListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable listener slots, 0 to 3, used by updateRegistration
        // below.
        super(bindingComponent, root, 4);
        // Five views are mapped: 0 root, 1 check icon, 2 name, 3 member count, 4 head image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.groupItem = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags the layout placed on bound views; the head image at slot 4 had
        // no such tag, so it is left alone.
        this.groupItem.setTag(null);
        this.groupMembersSize = (android.widget.TextView) bindings[3];
        this.groupMembersSize.setTag(null);
        this.groupName = (android.widget.TextView) bindings[2];
        this.groupName.setTag(null);
        this.itemGroupCheck = (android.widget.ImageView) bindings[1];
        this.itemGroupCheck.setTag(null);
        this.itemGroupHead = (com.galvatra.bxlib.widget.CircleImageView) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
       if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1672, new Class[0], Void.TYPE).isSupported) {
            return ;
       }
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10 falls inside every mask
                // tested in executeBindings (0x1f, 0x15, 0x19, 0x13), so one pass redraws all
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the 0x10 from invalidateAll, counts as unbound work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1673, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean)proxyResult.result;
        }
        boolean variableSet = true;
        // 133 is the only variable id this row accepts; any other id returns false and leaves mVm
        // unchanged.
        if (133 == variableId) {
            setVm((ItemGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ItemGroupVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1674, new Class[]{ItemGroupVm.class}, Void.TYPE).isSupported) {
            return ;
        }
        // Slot 0 moves the property listener from the previous view model to the new one; a null
        // Vm just drops it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The listener is registered before the field is set and the dirty bit raised, so changes
        // made after this point are not lost.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public ItemGroupVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1675, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean)proxyResult.result;
        }
        // Slot numbers match the updateRegistration calls: 0 vm, 1 isCheck, 2 groupSize, 3
        // groupName; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ItemGroupVm) object, fieldId);
            case 1 :
                return onChangeVmIsCheck((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmGroupSize((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmGroupName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ItemGroupVm Vm, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false so no rebind is
        // scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCheck(ObservableBoolean VmIsCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupSize(ObservableField<String> VmGroupSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupName(ObservableField<String> VmGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1676, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh
            // bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemGroupVm Vm = mVm;
        java.lang.String VmGroupSizeGet = null;
        android.graphics.drawable.Drawable itemGroupCheckIsCheckItemGroupCheckDrawableItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendDefault = null;
        android.databinding.ObservableField<java.lang.String> VmGroupSize = null;
        android.databinding.ObservableField<java.lang.String> VmGroupName = null;
        boolean VmIsShowCheck = false;
        android.databinding.ObservableBoolean VmIsCheck = null;
        android.graphics.drawable.Drawable VmIsShowCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckFalseItemGroupCheckDrawableItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendDefault = null;
        boolean VmIsCheckGet = false;
        java.lang.String VmGroupNameGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x15 is vm, groupSize or full rebind; a null Vm leaves both the field and its
                // text null, which later clears the member-count view.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (Vm != null) {
                        // read Vm.groupSize
                        VmGroupSize = Vm.groupSize;
                    }
                    // Re-registering slot 2 on every pass keeps the listener on whichever
                    // ObservableField the current Vm holds, or removes it when that is null.
                    updateRegistration(2, VmGroupSize);
                    if (VmGroupSize != null) {
                        // read Vm.groupSize.get()
                        VmGroupSizeGet = VmGroupSize.get();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (Vm != null) {
                        // read Vm.groupName
                        VmGroupName = Vm.groupName;
                    }
                    updateRegistration(3, VmGroupName);
                    if (VmGroupName != null) {
                        // read Vm.groupName.get()
                        VmGroupNameGet = VmGroupName.get();
                    }
                }
                // isShowCheck is a plain field, not observable, so it is only re-read when vm,
                // isCheck or a full rebind is dirty.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (Vm != null) {
                        // read Vm.isShowCheck
                        VmIsShowCheck = Vm.isShowCheck;
                    }
                    // 0x40 marks that the shown-check branch is taken, which the next block uses
                    // to decide whether to read isCheck at all.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(VmIsShowCheck) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }
        // the check state is only observed while the check icon is shown
        if ((dirtyFlags & 0x40L) != 0) {
                if (Vm != null) {
                    // read Vm.isCheck
                    VmIsCheck = Vm.isCheck;
                }
                // Slot 1 is only re-registered on the shown-check branch; when isShowCheck is
                // false this block is skipped.
                updateRegistration(1, VmIsCheck);
                if (VmIsCheck != null) {
                    // read Vm.isCheck.get()
                    VmIsCheckGet = VmIsCheck.get();
                }
                // The 0x100 and 0x80 bits record which icon branch was taken; nothing later in
                // this method reads them.
                if((dirtyFlags & 0x40L) != 0) {
                    if(VmIsCheckGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // Example: isShowCheck true and isCheck.get() true loads ic_add_friend_check;
                    // a false or null isCheck loads ic_add_friend_default.
                    itemGroupCheckIsCheckItemGroupCheckDrawableItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendDefault = ((VmIsCheckGet) ? (getDrawableFromResource(itemGroupCheck, R.drawable.ic_add_friend_check)) : (getDrawableFromResource(itemGroupCheck, R.drawable.ic_add_friend_default)));
        }
        // When the check is hidden, the icon is always ic_add_friend_check_false, whatever isCheck
        // holds; a null Vm also lands here, since VmIsShowCheck stays false.
        if ((dirtyFlags & 0x13L) != 0) {
                if(VmIsShowCheck) {
                        VmIsShowCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckFalseItemGroupCheckDrawableItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendDefault = itemGroupCheckIsCheckItemGroupCheckDrawableItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendDefault;
                }
                else {
                        VmIsShowCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckFalseItemGroupCheckDrawableItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendDefault = getDrawableFromResource(itemGroupCheck, R.drawable.ic_add_friend_check_false);
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Same 0x13 mask as the choice above, so the icon is only touched when its inputs may
            // have changed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemGroupCheck, VmIsShowCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckFalseItemGroupCheckDrawableItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendCheckItemGroupCheckDrawableGetDrawableFromResourceItemGroupCheckRDrawableIcAddFriendDefault);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null VmGroupSizeGet is passed through, leaving the member-count view with no text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupMembersSize, VmGroupSizeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Name text follows the same 0x19 mask that gated reading groupName above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, VmGroupNameGet);
        }
    }
    @NonNull
    public static ItemChoiceGroupListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1677, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemChoiceGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoiceGroupListBinding)proxyResult.result;
        }
        // Uses the app-wide default component, which may be null if none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChoiceGroupListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1678, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ItemChoiceGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoiceGroupListBinding)proxyResult.result;
        }
            // DataBindingUtil inflates the row layout and builds this binding through the
            // library's own lookup.
            return DataBindingUtil.<ItemChoiceGroupListBinding>inflate(inflater, R.layout.item_choice_group_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChoiceGroupListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1679, new Class[]{LayoutInflater.class}, ItemChoiceGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoiceGroupListBinding)proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChoiceGroupListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1680, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemChoiceGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoiceGroupListBinding)proxyResult.result;
        }
            // Inflates with no parent and no attach, then binds the detached view; the parent's
            // layout params are not applied.
            return bind(inflater.inflate(R.layout.item_choice_group_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChoiceGroupListBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1681, new Class[]{View.class}, ItemChoiceGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoiceGroupListBinding)proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChoiceGroupListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1682, new Class[]{View.class, DataBindingComponent.class}, ItemChoiceGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoiceGroupListBinding)proxyResult.result;
        }
        // The root must carry the layout tag written for this row; binding any other view throws
        // with that view's tag in the message.
        if (!"layout/item_choice_group_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and calls invalidateAll, so the new binding is already
        // marked for a full first pass.
        return new ItemChoiceGroupListBinding(bindingComponent, view);
    }
}
