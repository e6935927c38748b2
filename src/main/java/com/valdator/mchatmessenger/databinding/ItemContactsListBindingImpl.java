/*
 * Fills a contact row from an ItemContactsVm: the head view gets an image from the vm's head
 * string with its defaultHead drawable as the extra argument, and three text views get its
 * idnumber, memoname and nickname. The vm object itself is observed in slot 0, so a whole-object
 * change notification sets bit 0x1 and rebinds every bound view, as does setVm. Three more views
 * are found by id and handed to the base class but never bound. Only dirty bits drive work:
 * executeBindings takes and clears them under the lock, then reads the vm once.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemContactsListBindingImpl extends ItemContactsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids put three views into slots 5, 6 and 7 by id; they are held by the base class
        // but executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_nickname, 5);
        sViewsWithIds.put(R.id.tv_hint_nick, 6);
        sViewsWithIds.put(R.id.lin_id, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemContactsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 are bound views and 5 to 7 the id-mapped ones above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContactsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order head, idnumber, linId,
        // linNickname, memoname, nickname, tvHintNick, so for example slot 7 becomes linId and
        // slot 2 memoname.
        super(bindingComponent, root, 1
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.head.setTag(null);
        this.idnumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoname.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the first pass binds all four views.
                mDirtyFlags = 0x2L;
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
        // 149: id of the "Vm" variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemContactsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemContactsVm Vm) {
        // Registering before storing swaps the slot-0 observer from the old vm to the new one;
        // passing null drops it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemContactsVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemContactsVm Vm, int fieldId) {
        // Only a whole-object change, id 0, triggers a rebind; notifications for single property
        // ids return false and leave the row as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }


        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVmDefaultHead = null;
        android.text.SpannableStringBuilder VmIdnumber = null;
        android.text.SpannableStringBuilder VmNickname = null;
        android.text.SpannableStringBuilder VmMemoname = null;
        com.valdator.mchatmessenger.vm.ItemContactsVm Vm = mVm;
        java.lang.String VmHead = null;

        // Both bits lead to the same full rebind, since every bound view is refreshed from the one
        // mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm every value stays null, so the texts are cleared and
                // loadHeadThumb receives two nulls.
                if (Vm != null) {
                    // read Vm.idnumber
                    VmIdnumber = Vm.idnumber;
                    // read Vm.head
                    VmHead = Vm.head;
                    // read Vm.defaultHead
                    androidxDatabindingViewDataBindingSafeUnboxVmDefaultHead = Vm.defaultHead;
                    // read Vm.nickname
                    VmNickname = Vm.nickname;
                    // read Vm.memoname
                    VmMemoname = Vm.memoname;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.head, VmHead, androidxDatabindingViewDataBindingSafeUnboxVmDefaultHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idnumber, VmIdnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoname, VmMemoname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, VmNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
