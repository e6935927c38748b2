/*
 * Binds a row to an ItemChoiceNewsVm: a head image, a title, and a check icon whose picture and
 * visibility depend on two ObservableBoolean fields of the view model. Three local fields are
 * observed: the two booleans and the view model itself, each feeding its own bits in mDirtyFlags.
 * executeBindings first reads isShowCheck and reads isCheck only when the check is shown. It then
 * writes each view only when that view's mask matches, so a title change leaves the check icon
 * alone.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemForwardBindingImpl extends ItemForwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is looked up by id alone; all four views come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is isShowCheck, slot 1 is isCheck and slot 2 is the view
        // model. Bindings slot 0 is the root RelativeLayout, 1 the check icon, 2 the head and 3
        // the title.
        super(bindingComponent, root, 3
            , (com.teltano.bxlib.widget.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.itemForwardHead.setTag(null);
        this.itemForwardTitle.setTag(null);
        this.itemNewsCheck.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every write mask (0x47, 0x45, 0x5c, 0x64), so a full invalidation
                // refreshes all views.
                mDirtyFlags = 0x40L;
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
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemChoiceNewsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemChoiceNewsVm Vm) {
        // The view model takes slot 2 because slots 0 and 1 belong to its two ObservableBoolean
        // fields; bit 0x4 is in every mask, so a new model refreshes everything.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 receive the set() notifications of the two booleans, each routed
                // to its own handler.
                return onChangeVmIsShowCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemChoiceNewsVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowCheck(androidx.databinding.ObservableBoolean VmIsShowCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in 0x47 and 0x45 only, so toggling isShowCheck redraws the check
                    // icon and its visibility but not the head or title.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCheck(androidx.databinding.ObservableBoolean VmIsCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in 0x47 but not in 0x45, so toggling isCheck picks a new drawable
                    // without touching visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemChoiceNewsVm Vm, int fieldId) {
        // Field id 0 dirties everything; 32 and 56 set bits that only mask 0x5c (head) includes,
        // and 137 a bit that only 0x64 (title) includes; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change made during this pass schedules
        // another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmIsShowCheck = null;
        androidx.databinding.ObservableBoolean vmIsCheck = null;
        java.lang.String vmHead = null;
        com.valdator.mchatmessenger.vm.ItemChoiceNewsVm vm = mVm;
        java.lang.String vmTitle = null;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        android.graphics.drawable.Drawable vmIsCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendDefault = null;
        boolean vmIsCheckGet = false;
        android.graphics.drawable.Drawable vmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVm2VmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendDefaultComMchatMchatmessengerRDrawableIcAddFriendCheckFalseVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVm2VmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendDefault = null;
        boolean vmIsShowCheckGet = false;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x47L) != 0) {

                    if (vm != null) {
                        // read vm.isShowCheck
                        vmIsShowCheck = vm.isShowCheck;
                    }
                    // Runs each time this block runs, so slot 0 follows the isShowCheck object of
                    // the current model; with a null model, null is passed.
                    updateRegistration(0, vmIsShowCheck);


                    if (vmIsShowCheck != null) {
                        // read vm.isShowCheck.get()
                        vmIsShowCheckGet = vmIsShowCheck.get();
                    }
                // Bit 0x400 records the shown case and gates the isCheck block below. Example:
                // isShowCheck true sets 0x400; false sets 0x200, and the isCheck block is skipped.
                if((dirtyFlags & 0x47L) != 0) {
                    if(vmIsShowCheckGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(vmIsShowCheckGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // The head URL and the default drawable are read together because loadHeadThumb takes
            // both.
            if ((dirtyFlags & 0x5cL) != 0) {

                    if (vm != null) {
                        // read vm.defaultHead
                        vmDefaultHead = vm.getDefaultHead();
                        // read vm.head
                        vmHead = vm.getHead();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
            }
        }
        // vm.isCheck is only read while the check box is shown
        if ((dirtyFlags & 0x400L) != 0) {

                if (vm != null) {
                    // read vm.isCheck
                    vmIsCheck = vm.isCheck;
                }
                // Slot 1 is registered only on this path, that is, when isShowCheck read true in
                // this pass.
                updateRegistration(1, vmIsCheck);


                if (vmIsCheck != null) {
                    // read vm.isCheck.get()
                    vmIsCheckGet = vmIsCheck.get();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(vmIsCheckGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.isCheck.get() ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                vmIsCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendDefault = ((vmIsCheckGet) ? (AppCompatResources.getDrawable(itemNewsCheck.getContext(), R.drawable.ic_add_friend_check)) : (AppCompatResources.getDrawable(itemNewsCheck.getContext(), R.drawable.ic_add_friend_default)));
        }
        // Example: isShowCheck false picks ic_add_friend_check_false and ignores isCheck;
        // isShowCheck true picks ic_add_friend_check when isCheck is true and
        // ic_add_friend_default when it is false.
        if ((dirtyFlags & 0x47L) != 0) {

                // read vm.isShowCheck.get() ? (vm.isCheck drawable) : @drawable/ic_add_friend_check_false
                vmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVm2VmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendDefaultComMchatMchatmessengerRDrawableIcAddFriendCheckFalseVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVm2VmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendDefault = ((vmIsShowCheckGet) ? (vmIsCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendDefault) : (AppCompatResources.getDrawable(itemNewsCheck.getContext(), R.drawable.ic_add_friend_check_false)));
        }
        if ((dirtyFlags & 0x5cL) != 0) {

            // With a null model, both the URL and the fallback drawable passed here are null.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.itemForwardHead, vmHead, vmDefaultHead);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemForwardTitle, vmTitle);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemNewsCheck, vmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVm2VmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendDefaultComMchatMchatmessengerRDrawableIcAddFriendCheckFalseVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendCheckVm2VmIsShowCheckComMchatMchatmessengerRDrawableIcAddFriendDefault);
        }
        // Visibility uses mask 0x45, which lacks bit 0x2, so an isCheck change never alters it; a
        // null model or a null isShowCheck reads as false and hides the icon.
        if ((dirtyFlags & 0x45L) != 0) {

            this.itemNewsCheck.setVisibility(((vmIsShowCheckGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
