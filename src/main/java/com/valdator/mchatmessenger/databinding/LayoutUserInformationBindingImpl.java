/*
 * Binds the user-information layout to a UserInfoVm, which is the only observed object. Each vm
 * property change sets one bit in mDirtyFlags. executeBindings then reads only the getters behind
 * set bits and writes the head image, nickname label, special-care icon, displayed name and user
 * id. The displayed name falls back from the show name to the nick name when the show name is
 * empty. setVm and invalidateAll only mark bits and schedule the pass. Bits 0x100 to 0x800 exist
 * only on the local copy during a pass, to record which branch was taken.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.UserInfoVm;
import com.teltano.bxlib.widget.CircleImageView;

public class LayoutUserInformationBindingImpl extends LayoutUserInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; every slot is filled from the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutUserInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold the root in slot 0 and the five bound views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutUserInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the vm itself, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.specialCare.setTag(null);
        this.tvNickname.setTag(null);
        this.userInfoHead.setTag(null);
        this.userInfoMemoName.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set only here and belongs to every mask, so the next pass rewrites all
                // five views.
                mDirtyFlags = 0x80L;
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
        // 149 is the only variable id accepted; any other id returns false and changes nothing.
        if (149 == variableId) {
            setVm((UserInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UserInfoVm Vm) {
        // Registers the vm as local field 0 before storing it, so its notifications reach
        // onChangeVm; bit 0x1 then dirties every view.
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
                return onChangeVm((UserInfoVm) object, fieldId);
        }
        return false;
    }
    /**
     * Ids 57 and 56 set 0x2 and 0x4, which only the head mask 0x87 contains. Id 89 sets 0x10,
     * which appears in both 0x91 (nickname label) and 0x99 (displayed name) because the name can
     * fall back to the nick name. Id 145 reaches only the user id and 131 only the special-care
     * icon.
     */
    private boolean onChangeVm(UserInfoVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsSpecialCare = false;
        boolean vmShowNameIsEmpty = false;
        String vmUserId = null;
        Drawable vmIsSpecialCareIconCareIconCareNo = null;
        String nickNameGetResourcesGetStringRStringNickname = null;
        Drawable vmHeadDrawable = null;
        UserInfoVm vm = mVm;
        String vmHead = null;
        String nickName = null;
        String vmNickName = null;
        String vmShowNameIsEmptyVmNickNameVmShowName = null;
        String vmShowName = null;

        // 0xff covers all eight stored bits.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x87L) != 0) {
                    if (vm != null) {
                        // read vm.headDrawable
                        vmHeadDrawable = vm.getHeadDrawable();
                        // read vm.head
                        vmHead = vm.getHead();
                    }
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.specialCare
                        vmIsSpecialCare = vm.isSpecialCare();
                    }
                // 0x200 and 0x100 are branch bits only; the drawable is chosen from
                // vmIsSpecialCare directly, and a null vm gets the icon_care_no drawable.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(vmIsSpecialCare) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read vm.specialCare ? @drawable/icon_care : @drawable/icon_care_no
                    vmIsSpecialCareIconCareIconCareNo = ((vmIsSpecialCare)) ? (AppCompatResources.getDrawable(specialCare.getContext(), R.drawable.icon_care)) : (AppCompatResources.getDrawable(specialCare.getContext(), R.drawable.icon_care_no));
            }

            // The user id is shown as returned, with no label.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vm != null) {
                        // read vm.userId
                        vmUserId = vm.getUserId();
                    }
            }


            // Builds the label from the nickname string, a colon and a space, and the nick name.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (vm != null) {
                        // read vm.nickName
                        nickName = vm.getNickName();
                    }


                    // read (@string/nickname) + ": " + (nickName)
                    nickNameGetResourcesGetStringRStringNickname = ((tvNickname.getResources().getString(R.string.nickname)) + (": ")) + (nickName);
            }

            // Mask 0x99 also holds the nick-name bit 0x10, so the displayed name is recomputed
            // when either name changes.
            if ((dirtyFlags & 0x99L) != 0) {
                    if (vm != null) {
                        // read vm.showName
                        vmShowName = vm.getShowName();
                    }
                    // read TextUtils.isEmpty(vm.showName)
                    vmShowNameIsEmpty = TextUtils.isEmpty(vmShowName);
                // 0x800 marks an empty show name (null or zero length) and enables the nick-name
                // read below; 0x400 marks a non-empty one.
                if((dirtyFlags & 0x99L) != 0) {
                    if(vmShowNameIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // the nick name is read again only when it replaces an empty show name
        vmNickName = nickName;
        // Example: if only bit 0x8 is set and the show name is empty, the 0x91 block was skipped
        // and nickName is still null, so this read supplies the fallback.
        if ((dirtyFlags & 0x800L) != 0 && vm != null) {
                // read vm.nickName
                vmNickName = vm.getNickName();
        }
        // Example: an empty show name with nick name set shows the nick name; any non-empty show
        // name is shown as is.
        if ((dirtyFlags & 0x99L) != 0) {
                // read TextUtils.isEmpty(vm.showName) ? vm.nickName : vm.showName
                vmShowNameIsEmptyVmNickNameVmShowName = ((vmShowNameIsEmpty)) ? (vmNickName) : (vmShowName);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            // Head url and drawable go to ImgBindingAdapter.loadHeadThumb together.
            ImgBindingAdapter.loadHeadThumb(this.userInfoHead, vmHead, vmHeadDrawable);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.tvNickname, nickNameGetResourcesGetStringRStringNickname);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.specialCare, vmIsSpecialCareIconCareIconCareNo);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            // userInfoMemoName receives the displayed name chosen above, not the memo text.
            TextViewBindingAdapter.setText(this.userInfoMemoName, vmShowNameIsEmptyVmNickNameVmShowName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The username view receives vm.getUserId() unchanged.
            TextViewBindingAdapter.setText(this.username, vmUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
