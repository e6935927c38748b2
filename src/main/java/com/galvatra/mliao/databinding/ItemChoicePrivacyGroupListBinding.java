/*
 * Binds one row of a group-choice list to an ItemChoiceGroupVm: the group name and member count go
 * into two text views, and a check icon is picked from the vm's show-check and check state. setVm
 * or an observed change sets bits in mDirtyFlags, one bit per source (1 the vm itself, 2
 * groupSize, 4 groupName, 8 a vm property change with id 18, 16 a full invalidate), and then
 * requests a rebind. executeBindings later copies the flags and resets them to zero under the
 * lock, then rewrites only the views whose sources are dirty. Each method except
 * hasPendingBindings and getVm first hands the call to the Robust PatchProxy; when that reports
 * isSupported, the patched result is used and the body is skipped. The static inflate and bind
 * factories build this binding from the item_choice_privacy_group_list layout.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemChoiceGroupVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemChoicePrivacyGroupListBinding extends ViewDataBinding {
    /**
     * Robust patch hook passed to every PatchProxy.proxy call, together with a distinct number for
     * each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the item_group_head id to bindings slot 4, so mapBindings finds that view by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout groupItem;
    @NonNull
    public final TextView groupMembersSize;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final ImageView itemGroupCheck;
    @NonNull
    public final CircleImageView itemGroupHead;
    /**
     * Bit set of stale sources, with the bit meanings used by the masks in executeBindings; it
     * starts at -1 until the constructor's invalidateAll sets it to 16.
     */
    private long mDirtyFlags;
    private ItemChoiceGroupVm mVm;

    static {
        sViewsWithIds.put(R.id.item_group_head, 4);
    }

    public ItemChoicePrivacyGroupListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of observable slots: 0 for the vm, 1 for groupSize and 2 for
        // groupName, matching the updateRegistration indices and the onFieldChange switch.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Returns the 5 bound views in slot order, and the casts below depend on that order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.groupItem = (RelativeLayout) bindings[0];
        this.groupItem.setTag((Object) null);
        this.groupMembersSize = (TextView) bindings[3];
        this.groupMembersSize.setTag((Object) null);
        this.groupName = (TextView) bindings[2];
        this.groupName.setTag((Object) null);
        this.itemGroupCheck = (ImageView) bindings[1];
        this.itemGroupCheck.setTag((Object) null);
        // itemGroupHead is found by id, so its tag is left untouched, unlike the four views above.
        this.itemGroupHead = (CircleImageView) bindings[4];
        setRootTag(root);
        // Starts with flag 16, so the first executeBindings fills every view even before setVm is
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1683, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Bit 16 passes each of the 31, 19, 21 and 25 masks in executeBindings, so the
                // next pass rewrites all three views.
                this.mDirtyFlags = 16;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // Stays true until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1684, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted and routed to setVm; any other id returns false to show
        // it was not bound here.
        if (133 == variableId) {
            setVm((ItemChoiceGroupVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ItemChoiceGroupVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1685, new Class[]{ItemChoiceGroupVm.class}, Void.TYPE).isSupported) {
            // Registers the vm in slot 0 before storing it, so its property changes reach
            // onFieldChange.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                // Bit 1 is in every mask, so a new vm refreshes all three views: with flags 1, the
                // masks 19, 21 and 25 each AND to 1.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemChoiceGroupVm getVm() {
        return this.mVm;
    }

    /**
     * Dispatches a change by the slot it was registered in and returns true only when a dirty bit
     * was set, which tells the base class a rebind is needed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1686, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemChoiceGroupVm) object, fieldId);
            case 1:
                return onChangeVmGroupSize((ObservableField) object, fieldId);
            case 2:
                return onChangeVmGroupName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ItemChoiceGroupVm VM, int fieldId) {
        // Field id 0 means the whole vm changed and is treated like a new vm; field id 18 sets
        // only bit 8, which just the 25 mask holds, so only the check icon is redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId != 18) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 2 is held only by mask 19, so a groupSize change rewrites just the member-count text;
     * other field ids are ignored.
     */
    private boolean onChangeVmGroupSize(ObservableField<String> groupSize, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is held only by mask 21, so a groupName change rewrites just the name text.
     */
    private boolean onChangeVmGroupName(ObservableField<String> groupName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1687, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                // Copying and clearing in one locked step means a change arriving during this pass
                // sets fresh bits for the next pass instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ItemChoiceGroupVm vm = this.mVm;
            Drawable itemGroupCheckDrawable = null;
            Drawable vmIsCheckDrawable = null;
            boolean vmIsCheck = false;
            String vmGroupNameGet = null;
            ObservableField<String> vmGroupSize = null;
            ObservableField<String> vmGroupName = null;
            boolean vmIsShowCheck = false;
            String vmGroupSizeGet = null;
            // 31 covers bits 1 to 16; the masks below are 19 = 16|2|1 for the size text, 21 =
            // 16|4|1 for the name text and 25 = 16|8|1 for the check icon.
            if ((31 & dirtyFlags) != 0) {
                if ((19 & dirtyFlags) != 0) {
                    if (vm != null) {
                        vmGroupSize = vm.groupSize;
                    }
                    // Re-registers slot 1 on the current field, so swapping the vm moves the
                    // listener to the new field; a null vm or field leaves the text null.
                    updateRegistration(1, vmGroupSize);
                    if (vmGroupSize != null) {
                        vmGroupSizeGet = vmGroupSize.get();
                    }
                }
                if ((21 & dirtyFlags) != 0) {
                    if (vm != null) {
                        vmGroupName = vm.groupName;
                    }
                    // Same pattern for slot 2 and the name field.
                    updateRegistration(2, vmGroupName);
                    if (vmGroupName != null) {
                        vmGroupNameGet = vmGroupName.get();
                    }
                }
                if ((25 & dirtyFlags) != 0) {
                    if (vm != null) {
                        vmIsShowCheck = vm.isShowCheck;
                    }
                    if ((25 & dirtyFlags) != 0) {
                        // The show-check choice is folded into the local flags: with flags 1 and
                        // isShowCheck true, dirtyFlags becomes 65 and the 64 branch below runs.
                        if (vmIsShowCheck) {
                            dirtyFlags |= 64;
                        } else {
                            dirtyFlags |= 32;
                        }
                    }
                }
            }
            // flag 64: the check state is only needed while the check box is shown
            if ((64 & dirtyFlags) != 0) {
                if (vm != null) {
                    vmIsCheck = vm.isCheck();
                }
                if ((64 & dirtyFlags) != 0) {
                    if (vmIsCheck) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // isCheck() true picks ic_add_friend_check and false picks ic_add_friend_default.
                if (vmIsCheck) {
                    vmIsCheckDrawable = getDrawableFromResource(this.itemGroupCheck, R.drawable.ic_add_friend_check);
                } else {
                    vmIsCheckDrawable = getDrawableFromResource(this.itemGroupCheck, R.drawable.ic_add_friend_default);
                }
            }
            if ((25 & dirtyFlags) != 0) {
                // When the box is hidden the icon is ic_add_friend_check_false whatever isCheck
                // returns, because vmIsCheckDrawable is only filled under bit 64.
                if (vmIsShowCheck) {
                    itemGroupCheckDrawable = vmIsCheckDrawable;
                } else {
                    itemGroupCheckDrawable = getDrawableFromResource(this.itemGroupCheck, R.drawable.ic_add_friend_check_false);
                }
            }
            // Views are written only after all values are read; a null vm writes null text.
            if ((19 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.groupMembersSize, vmGroupSizeGet);
            }
            if ((21 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.groupName, vmGroupNameGet);
            }
            // With flags 4 alone, 19&4 and 25&4 are 0, so this pass sets only the groupName text.
            if ((25 & dirtyFlags) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.itemGroupCheck, itemGroupCheckDrawable);
            }
        }
    }

    @NonNull
    public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1688, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemChoicePrivacyGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoicePrivacyGroupListBinding) proxyResult.result;
        }
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1689, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemChoicePrivacyGroupListBinding.class);
        // DataBindingUtil inflates the layout and returns its binding, cast to this class.
        return proxyResult.isSupported ? (ItemChoicePrivacyGroupListBinding) proxyResult.result : (ItemChoicePrivacyGroupListBinding) DataBindingUtil.inflate(inflater, R.layout.item_choice_privacy_group_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1690, new Class[]{LayoutInflater.class}, ItemChoicePrivacyGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoicePrivacyGroupListBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChoicePrivacyGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1691, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemChoicePrivacyGroupListBinding.class);
        // Inflates with no parent and no attach, then binds the new root view.
        return proxyResult.isSupported ? (ItemChoicePrivacyGroupListBinding) proxyResult.result : bind(inflater.inflate(R.layout.item_choice_privacy_group_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChoicePrivacyGroupListBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1692, new Class[]{View.class}, ItemChoicePrivacyGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoicePrivacyGroupListBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChoicePrivacyGroupListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1693, new Class[]{View.class, DataBindingComponent.class}, ItemChoicePrivacyGroupListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChoicePrivacyGroupListBinding) proxyResult.result;
        }
        // The root must carry this layout's binding tag; any other view, including an untagged
        // one, throws with the tag it found.
        if ("layout/item_choice_privacy_group_list_0".equals(view.getTag())) {
            return new ItemChoicePrivacyGroupListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
