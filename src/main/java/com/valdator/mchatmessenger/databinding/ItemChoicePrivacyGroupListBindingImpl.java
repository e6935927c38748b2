/*
 * Keeps a privacy group row in step with an ItemChoiceGroupVm through a dirty bit mask. setVm and
 * the change handlers set bits under the object lock and request a rebind. executeBindings takes
 * and clears the mask, reads only the parts whose bits are set and writes them to the views. Three
 * observable slots are registered (0 group size, 1 group name, 2 the model). The check state is
 * read through a method call, so it has no slot of its own and is refreshed only through the
 * model's bits.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemChoiceGroupVm;
import com.teltano.bxlib.widget.CircleImageView;

public class ItemChoicePrivacyGroupListBindingImpl extends ItemChoicePrivacyGroupListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 of the bindings array is the head image, found by its id rather than by a binding
        // tag.
        sViewsWithIds.put(R.id.item_group_head, 4);
    }

    public ItemChoicePrivacyGroupListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up all five view slots in one pass over root before the private constructor takes
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChoicePrivacyGroupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observable slot count; array order gives slot 1 the check icon, 2 the name
        // text and 3 the member count.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[4]
            );
        // Clears the lookup tags once the views are held in the fields.
        this.groupItem.setTag(null);
        this.groupMembersSize.setTag(null);
        this.groupName.setTag(null);
        this.itemGroupCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x10, which every mask below contains, so the next
                // pass rebinds all three views.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 is accepted; other ids return false and change nothing.
        if (149 == variableId) {
            setVm((ItemChoiceGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemChoiceGroupVm Vm) {
        // Slot 2 is moved to the new model first, so the old model's listener is dropped before
        // the field changes.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in every view mask, so a new model refreshes the name, the member count and
            // the check icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler; true means the change set a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGroupSize((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmGroupName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVm((ItemChoiceGroupVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGroupSize(ObservableField<String> VmGroupSize, int fieldId) {
        // ObservableField reports a new value with fieldId 0; bit 0x1 is only in mask 0x15, so
        // just the member count text updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupName(ObservableField<String> VmGroupName, int fieldId) {
        // Bit 0x2 is only in mask 0x16, so a name change rewrites the name text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(ItemChoiceGroupVm Vm, int fieldId) {
        // fieldId 0 on the model marks the whole model as changed, bit 0x4, which every view mask
        // holds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // A model property change with id 20 sets 0x8, which only mask 0x1c contains, so only
            // the check icon is recomputed and both texts stay untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change arriving mid-pass
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmGroupSizeGet = null;
        String vmGroupNameGet = null;
        ItemChoiceGroupVm vm = mVm;
        boolean vmIsCheckGet = false;
        Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableItemGroupCheckGetContextVmIsCheckGetComMchatMchatmessengerRDrawableIcAddFriendCheckItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendDefault = null;
        ObservableField<String> vmGroupSize = null;
        ObservableField<String> vmGroupName = null;
        boolean isShowCheckJavaLangObjectNull = false;
        Drawable DrawableNullableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalseAndroidxAppcompatContentResAppCompatResourcesGetDrawableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalse = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read Vm.isShowCheck
                        isShowCheckJavaLangObjectNull = vm.isShowCheck;
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    // Bit 0x100 marks a shown check box and 0x80 a hidden one; only 0x100 lets the
                    // check state block run.
                    if(isShowCheckJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read Vm.groupSize
                        vmGroupSize = vm.groupSize;
                    }
                    // Re-registers slot 0 with the value just read, which is null when vm is null,
                    // so the old field is no longer observed.
                    updateRegistration(0, vmGroupSize);
                    if (vmGroupSize != null) {
                        // read Vm.groupSize.get()
                        vmGroupSizeGet = vmGroupSize.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (vm != null) {
                        // read Vm.groupName
                        vmGroupName = vm.groupName;
                    }
                    // Same for slot 1; a null vm leaves the name slot registered to nothing and
                    // the text set to null.
                    updateRegistration(1, vmGroupName);
                    if (vmGroupName != null) {
                        // read Vm.groupName.get()
                        vmGroupNameGet = vmGroupName.get();
                    }
            }
        }
        // the check state is only read while the check box is shown
        if ((dirtyFlags & 0x100L) != 0) {

                // isCheck() is a plain call with no registration, so a new check state only
                // reaches the screen after a change with id 20, fieldId 0, setVm or invalidateAll.
                if (vm != null) {
                    // read Vm.isCheck()
                    vmIsCheckGet = vm.isCheck();
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(vmIsCheckGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read AppCompatResources.getDrawable(itemGroupCheck.getContext(), Vm.isCheck() ? R.drawable.ic_add_friend_check : R.drawable.ic_add_friend_default)
                androidxAppcompatContentResAppCompatResourcesGetDrawableItemGroupCheckGetContextVmIsCheckGetComMchatMchatmessengerRDrawableIcAddFriendCheckItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendDefault = AppCompatResources.getDrawable(itemGroupCheck.getContext(), vmIsCheckGet ? R.drawable.ic_add_friend_check : R.drawable.ic_add_friend_default);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // Shown boxes use the icon chosen from isCheck(); hidden ones always get
                // ic_add_friend_check_false.
                if(isShowCheckJavaLangObjectNull) {
                        DrawableNullableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalseAndroidxAppcompatContentResAppCompatResourcesGetDrawableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalse = androidxAppcompatContentResAppCompatResourcesGetDrawableItemGroupCheckGetContextVmIsCheckGetComMchatMchatmessengerRDrawableIcAddFriendCheckItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendDefault;
                }
                else {
                        DrawableNullableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalseAndroidxAppcompatContentResAppCompatResourcesGetDrawableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalse = AppCompatResources.getDrawable(itemGroupCheck.getContext(), R.drawable.ic_add_friend_check_false);
                }
        }
        // Mask 0x15 covers size, model and full refresh, so a name change does not touch the
        // member count text.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.groupMembersSize, vmGroupSizeGet);
        }
        // Unlike the plain group row, the name text here holds only the group name, with no size
        // joined to it.
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.groupName, vmGroupNameGet);
        }
        // The icon is written only for bits in 0x1c: the model, the id 20 property or a full
        // refresh.
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.itemGroupCheck, DrawableNullableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalseAndroidxAppcompatContentResAppCompatResourcesGetDrawableItemGroupCheckGetContextComMchatMchatmessengerRDrawableIcAddFriendCheckFalse);
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x10 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
