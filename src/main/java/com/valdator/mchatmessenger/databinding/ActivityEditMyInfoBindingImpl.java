/*
 * Implements the my-info binding: it maps the layout's 27 views, observes an EditMyInfoVm and its
 * username field, and copies model values into seven views on each rebind. Change notifications
 * arrive through onFieldChange, which turns each property id into its own bit of mDirtyFlags.
 * executeBindings then takes the mask and, for each view, re-reads and re-sets only what a
 * matching bit calls for. Bits 0x1 (a new model) and 0x200 (invalidateAll) are in every view's
 * mask, so either one refreshes all seven views. All access to the flags is synchronized on the
 * binding itself.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityEditMyInfoBindingImpl extends ActivityEditMyInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 26 hold views found by id. Slots 0 to 7 hold the root and the seven
        // expression-bound views, which are located by their binding tags.
        sViewsWithIds.put(R.id.edit_title, 8);
        sViewsWithIds.put(R.id.edit_line1, 9);
        sViewsWithIds.put(R.id.edit_head, 10);
        sViewsWithIds.put(R.id.edit_line5, 11);
        sViewsWithIds.put(R.id.edit_nick_name_title, 12);
        sViewsWithIds.put(R.id.edit_line6, 13);
        sViewsWithIds.put(R.id.edit_user_name_title, 14);
        sViewsWithIds.put(R.id.edit_line11, 15);
        sViewsWithIds.put(R.id.qr_code, 16);
        sViewsWithIds.put(R.id.qr_code_img, 17);
        sViewsWithIds.put(R.id.edit_line12, 18);
        sViewsWithIds.put(R.id.edit_sex_title, 19);
        sViewsWithIds.put(R.id.edit_line7, 20);
        sViewsWithIds.put(R.id.edit_age_title, 21);
        sViewsWithIds.put(R.id.edit_line8, 22);
        sViewsWithIds.put(R.id.edit_sign, 23);
        sViewsWithIds.put(R.id.edit_line9, 24);
        sViewsWithIds.put(R.id.edit_address, 25);
        sViewsWithIds.put(R.id.edit_line10, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityEditMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, covering indices 0 through 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityEditMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are slot 0, which holds the model (see setVm), and slot 1, which
        // holds vm.username (see executeBindings).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (com.valdator.mchatmessenger.widget.CircleTextImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        // Each tagged view used by mapBindings has its tag cleared after mapping.
        this.editAge.setTag(null);
        this.editHeadImg.setTag(null);
        this.editNickName.setTag(null);
        this.editSex.setTag(null);
        this.editSignContent.setTag(null);
        this.editUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 has no public field. It displays vm.getCity(), set at the end of executeBindings.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // This runs only after every field above is assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidation bit, and it appears in every mask that
                // executeBindings checks.
                mDirtyFlags = 0x200L;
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
        // Only id 149 is accepted; any other id returns false to show that the variable is not
        // part of this layout.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.EditMyInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.EditMyInfoVm Vm) {
        // Slot 0's listener moves to the new model before the model is stored, so changes on the
        // previous model stop marking this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 on its own refreshes every view, because each mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the model and 1 for
        // its username field. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.EditMyInfoVm) object, fieldId);
            case 1 :
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.EditMyInfoVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 maps to 0x1, the same bit setVm uses, so a notification with id 0
                    // refreshes all seven views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    // Ids 57 (0x4) and 56 (0x8) are found only in the 0x20d mask, so either one
                    // reloads just the avatar image.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    // Id 89 sets 0x10, which only the nickname mask 0x211 contains.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    // Id 76 sets 0x20, which only the sex mask 0x221 contains.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    // Id 3 sets 0x40, which affects only age (mask 0x241). The next branches work
                    // the same way: 129 sets 0x80 for the signature and 22 sets 0x100 for the
                    // city.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Returning false for unlisted ids tells the caller that this change does not affect the
        // binding.
        return false;
    }
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> Vmusername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The username field reports its own change as fieldId 0, which maps to bit
                    // 0x2. Only the username mask 0x203 contains that bit, so no other view is
                    // touched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so changes reported during this pass
            // set new bits and request another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.EditMyInfoVm vm = mVm;
        java.lang.String vmAge = null;
        java.lang.String vmHead = null;
        java.lang.String vmCity = null;
        java.lang.String vmNickName = null;
        java.lang.String vmSign = null;
        boolean isMale = false;
        android.graphics.drawable.Drawable vmHeadDrawable = null;
        java.lang.String vmUsernameGet = null;
        java.lang.String androidStringMaleEditMyInfoEditSexString = null;
        androidx.databinding.ObservableField<java.lang.String> vmUsername = null;

        // 0x3ff covers bits 0x1 through 0x200. If none of them is set, no model value is read and
        // no view is updated.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // For example, after id 76 the mask is 0x20, and 0x20 & 0x221 is not zero, so isMale
            // is read. With a null model isMale stays false and the female string is chosen.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (vm != null) {
                        // read vm.isMale
                        isMale = vm.isMale();
                    }
                if((dirtyFlags & 0x221L) != 0) {
                    if(isMale) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // Both strings are resolved through editSex's own Resources, so they follow that
                // view's configuration.
                androidStringMaleEditMyInfoEditSexString = ((isMale) ? (editSex.getResources().getString(R.string.male)) : (editSex.getResources().getString(R.string.female)));
            }
            // head and headDrawable are read together because loadHeadThumb takes both of them in
            // a single call.
            if ((dirtyFlags & 0x20d) != 0) {

                if (vm != null) {
                    // read vm.headDrawable
                    vmHeadDrawable = vm.getHeadDrawable();
                    // read vm.head
                    vmHead = vm.getHead();
                }
            }
            if ((dirtyFlags & 0x281) != 0) {

                if (vm != null) {
                    // read vm.sign
                    vmSign = vm.getSign();
                }
            }
            if ((dirtyFlags & 0x241) != 0) {

                if (vm != null) {
                    // read vm.age
                    vmAge = vm.getAge();
                }
            }
            if ((dirtyFlags & 0x301) != 0) {

                if (vm != null) {
                    // read vm.city
                    vmCity = vm.getCity();
                }
            }
            if ((dirtyFlags & 0x211) != 0) {

                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                }
            }
            // username is an ObservableField read as a field, not through a getter, so it needs
            // its own registration in slot 1 to be observed.
            if ((dirtyFlags & 0x203) != 0) {

                    if (vm != null) {
                        // read vm.username
                        vmUsername = vm.username;
                    }
                // This runs even when vm is null. Slot 1 then registers null, which drops the
                // listener on a previous model's username field.
                updateRegistration(1, vmUsername);


                    // A null model or a null field leaves vmUsernameGet null, and setText receives
                    // it as it is.
                    if (vmUsername != null) {
                        // read vm.username.get()
                        vmUsernameGet = vmUsername.get();
                    }
            }
        }
        // Each setter checks the same mask as its read above, so a view is touched only when the
        // value it shows was just re-read; the other views keep their current content.
        if ((dirtyFlags & 0x241) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAge, vmAge);
        }
        if ((dirtyFlags & 0x20d) != 0) {
            // The avatar view receives both head values at once from the 0x20d read block.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.editHeadImg, vmHead, vmHeadDrawable);
        }
        if ((dirtyFlags & 0x211) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNickName, vmNickName);
        }
        if ((dirtyFlags & 0x221) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSex, androidStringMaleEditMyInfoEditSexString);
        }
        if ((dirtyFlags & 0x281) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSignContent, vmSign);
        }
        if ((dirtyFlags & 0x203) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editUserName, vmUsernameGet);
        }
        if ((dirtyFlags & 0x301) != 0) {
            // The city value goes to the untyped-field view in slot 7, not to editAddress.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
