/*
 * Keeps a group row in step with an ItemGroupVm using a bit mask of pending changes. setVm and the
 * four change handlers only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears the mask, reads just the view model parts whose bits are
 * set, and writes the results to the views. Each observable it reads is re-registered in a
 * numbered slot (0 group size, 1 check state, 2 group name, 3 the view model), so a later change
 * reports back through onFieldChange with that slot number.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.teltano.bxlib.widget.CircleImageView;

public class ItemChoiceGroupListBindingImpl extends ItemChoiceGroupListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_group_head, 4);
    }

    public ItemChoiceGroupListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All five view slots are looked up in one pass over root, and the resulting array feeds
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChoiceGroupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots; the casts follow the array order, so slot 1 is
        // the check icon, 2 the name text and 3 the member count.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[4]
            );
        // The tags used to find these views during lookup are cleared once the fields hold them.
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
                // Replaces any pending bits with 0x10, a bit that every mask in executeBindings
                // includes, so the next pass rewrites all three bound views.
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
        // 149 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (149 == variableId) {
            setVm((ItemGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemGroupVm Vm) {
        // Moves slot 3 to the new model, which drops the listener on the old one, before the field
        // is swapped.
        updateRegistration(3, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of every view mask, so a new model refreshes the name, the member
            // count and the check icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the result reports whether the
        // change marked anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGroupSize((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmIsCheck((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmGroupName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVm((ItemGroupVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGroupSize(ObservableField<String> VmGroupSize, int fieldId) {
        // ObservableField announces a new value with fieldId 0, so a new member count sets 0x1,
        // which then passes masks 0x19 and 0x1d and updates both the count text and the name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCheck(ObservableBoolean VmIsCheck, int fieldId) {
        // A check state change sets 0x2, which only mask 0x1a contains, so the texts are left
        // alone and only the icon is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupName(ObservableField<String> VmGroupName, int fieldId) {
        // The name bit 0x4 sits only in mask 0x1d, so just the name text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(ItemGroupVm Vm, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the mask under the lock means a change that lands during this
            // pass sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmGroupSizeGet = null;
        boolean isShowCheckJavaLangObjectNull = false;
        Drawable colorImageViewItemGroupCheckCheckEdrawableIcAddFriendCheckColorImageViewItemGroupCheckCheckEdrawableIcAddFriendDefault = null;
        boolean vmIsCheckGet = false;
        Drawable colorImageViewItemGroupCheckGetDrawableIcAddFriendCheckFalseColorImageViewItemGroupCheckGetDrawableIcAddFriendCheck = null;
        ItemGroupVm vm = mVm;
        String vmGroupNameJavaLangObjectNullvmGroupNameGetJavaLangObjectNullvmGroupSizeGet = null;
        ObservableField<String> vmGroupSize = null;
        ObservableField<String> vmGroupName = null;
        ObservableBoolean vmIsCheck = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read Vm.isShowCheck
                        isShowCheckJavaLangObjectNull = vm.isShowCheck;
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    // Records whether the check box is shown as bit 0x100 (shown) or 0x80
                    // (hidden), and only the shown case runs the check state block below.
                    if(isShowCheckJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read Vm.groupSize
                        vmGroupSize = vm.groupSize;
                        // read Vm.groupName
                        vmGroupName = vm.groupName;
                    }
                    // Registration is redone with whatever was read, so with a null vm both slots
                    // move to null and stop tracking the old fields.
                    updateRegistration(0, vmGroupSize);
                    updateRegistration(2, vmGroupName);


                    if (vmGroupSize != null) {
                        // read Vm.groupSize.get()
                        vmGroupSizeGet = vmGroupSize.get();
                    }


                    // read (Vm.groupName.get()) + (Vm.groupSize.get())
                    vmGroupNameJavaLangObjectNullvmGroupNameGetJavaLangObjectNullvmGroupSizeGet = (vmGroupName != null ? vmGroupName.get() : null) + (vmGroupSizeGet);
            }
        }
        // the check state is only read while the check box is shown
        if ((dirtyFlags & 0x100L) != 0) {

                if (vm != null) {
                    // read Vm.isCheck
                    vmIsCheck = vm.isCheck;
                }
                // When the check box is hidden this block is skipped, so slot 1 keeps whatever it
                // was last registered to.
                updateRegistration(1, vmIsCheck);


                if (vmIsCheck != null) {
                    // read Vm.isCheck.get()
                    vmIsCheckGet = vmIsCheck.get();
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(vmIsCheckGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read Vm.isCheck.get() ? ic_add_friend_check : ic_add_friend_default
                colorImageViewItemGroupCheckCheckEdrawableIcAddFriendCheckColorImageViewItemGroupCheckCheckEdrawableIcAddFriendDefault = AppCompatResources.getDrawable(itemGroupCheck.getContext(), vmIsCheckGet ? R.drawable.ic_add_friend_check : R.drawable.ic_add_friend_default);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A shown check box takes the icon picked from the check state; a hidden one gets
            // ic_add_friend_check_false whatever isCheck holds.
            if(isShowCheckJavaLangObjectNull) {
                colorImageViewItemGroupCheckGetDrawableIcAddFriendCheckFalseColorImageViewItemGroupCheckGetDrawableIcAddFriendCheck = colorImageViewItemGroupCheckCheckEdrawableIcAddFriendCheckColorImageViewItemGroupCheckCheckEdrawableIcAddFriendDefault;
            }
            else {
                colorImageViewItemGroupCheckGetDrawableIcAddFriendCheckFalseColorImageViewItemGroupCheckGetDrawableIcAddFriendCheck = AppCompatResources.getDrawable(itemGroupCheck.getContext(), R.drawable.ic_add_friend_check_false);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 leaves out the name bit, so a change to the name alone leaves the member
            // count text as it is.
            TextViewBindingAdapter.setText(this.groupMembersSize, vmGroupSizeGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The name text is also rewritten on size changes, because it joins the group name and
            // the group size; for example "Team" and "(5)" become "Team(5)".
            TextViewBindingAdapter.setText(this.groupName, vmGroupNameJavaLangObjectNullvmGroupNameGetJavaLangObjectNullvmGroupSizeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // isShowCheck is a plain field with no listener here, so a new value only shows after
            // a check change, setVm, a fieldId 0 change on the model or invalidateAll.
            ImageViewBindingAdapter.setImageDrawable(this.itemGroupCheck, colorImageViewItemGroupCheckGetDrawableIcAddFriendCheckFalseColorImageViewItemGroupCheckGetDrawableIcAddFriendCheck);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
