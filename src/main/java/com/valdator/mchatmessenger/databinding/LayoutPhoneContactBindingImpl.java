/*
 * Binds one phone-contact row from an ItemPhoneContactVm observed at local field 0. Setters and
 * change callbacks set bits in mDirtyFlags: 0x1 for the whole vm, 0x2 for field 87 (name), 0x4 for
 * field 94 (phone), 0x8 for field 105 (relation state) and 0x10 for a full refresh.
 * executeBindings clears the bits under the lock, reads only the vm values whose masks match, and
 * turns the relation state into the button's visibility, background, text colour and label.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemPhoneContactVm;
import com.teltano.bxlib.widget.CircleImageView;

public class LayoutPhoneContactBindingImpl extends LayoutPhoneContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar is mapped by id to slot 4; the other four views are found by tag and take
        // slots 0 to 3.
        sViewsWithIds.put(R.id.item_phone_contact_head, 4);
    }

    public LayoutPhoneContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPhoneContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding vm. The casts read container from slot 0, name from 1,
        // phone from 2, button from 3 and avatar from 4.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The avatar was found by id rather than by tag, so it has no tag to clear.
        this.itemPhoneContactBtn.setTag(null);
        this.itemPhoneContactContainer.setTag(null);
        this.itemPhoneContactName.setTag(null);
        this.itemPhoneContactPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used later (0x13, 0x15 and 0x19), so it forces the
                // name, the phone and the button to refresh.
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
        // 149 is the only variable id accepted here; any other id returns false.
        if (149 == variableId) {
            setVm((ItemPhoneContactVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemPhoneContactVm Vm) {
        // Moves the observer to the new vm so that its field changes arrive at onChangeVm.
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
                return onChangeVm((ItemPhoneContactVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ItemPhoneContactVm Vm, int fieldId) {
        // fieldId 0 means the whole vm changed and sets 0x1, which is in all three view masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes during this pass set fresh bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        ItemPhoneContactVm vm = mVm;
        int btnVisibility = 0;
        int btnTextColor = 0;
        Drawable btnBackground = null;
        String btnText = null;
        String vmPhone = null;
        int vmRelationState = 0;
        boolean relationStateIsOne = false;
        String vmName = null;
        boolean relationStateIsTwo = false;

        // 0x1f covers all five bits; if none is set, no vm value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is vm, phone field or full refresh.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        vmPhone = vm.getPhone();
                    }
            }
            // 0x19 is vm, relation-state field or full refresh; with a null vm the state stays 0.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    vmRelationState = vm.getRelationState();
                }
                relationStateIsOne = vmRelationState == 1;
                relationStateIsTwo = vmRelationState == 2;
                if(relationStateIsOne) {
                        // These higher bits go only into the local copy and are not written back
                        // to mDirtyFlags.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(relationStateIsTwo) {
                        dirtyFlags |= 0x40L | 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x200L | 0x800L;
                }
                // relation state 1 hides the button
                btnVisibility = relationStateIsOne ? View.GONE : View.VISIBLE;
                // State 2 gets the green add background, white text and the add string. Any other
                // state gets the invite background, text_mobile colour and the invitation string.
                // For example, 0 from a null vm shows a visible invite button, and 1 gets the same
                // styling but is GONE.
                if(relationStateIsTwo) {
                        btnBackground = AppCompatResources.getDrawable(itemPhoneContactBtn.getContext(), R.drawable.bg_add_green);
                }
                else {
                        btnBackground = AppCompatResources.getDrawable(itemPhoneContactBtn.getContext(), R.drawable.bg_invite);
                }
                if(relationStateIsTwo) {
                        btnTextColor = getColorFromResource(itemPhoneContactBtn, R.color.white_primary);
                }
                else {
                        btnTextColor = getColorFromResource(itemPhoneContactBtn, R.color.text_mobile);
                }
                if(relationStateIsTwo) {
                        btnText = itemPhoneContactBtn.getResources().getString(R.string.add);
                }
                else {
                        btnText = itemPhoneContactBtn.getResources().getString(R.string.invitation);
                }
            }
            // 0x13 is vm, name field or full refresh.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (vm != null) {
                        vmName = vm.getName();
                    }
            }
        }
        // All four button properties are applied together under the same mask they were computed
        // under, so they stay consistent.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.itemPhoneContactBtn, btnBackground);
            TextViewBindingAdapter.setText(this.itemPhoneContactBtn, btnText);
            this.itemPhoneContactBtn.setTextColor(btnTextColor);
            this.itemPhoneContactBtn.setVisibility(btnVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.itemPhoneContactName, vmName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.itemPhoneContactPhone, vmPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
