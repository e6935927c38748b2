/*
 * Binds a user profile screen to a UserInfoDetailsVm. It maps the inflated layout into view fields
 * and watches both the view model and an included user-information binding. Each change it hears
 * about is turned into bits in mDirtyFlags. A later executeBindings pass reads and clears those
 * bits, recomputes only the visibility and clickability values whose inputs changed, writes them
 * to the views and then runs the included binding. Bits 0x1 to 0x40 record inputs: view-model
 * replacement, the included layout, four view-model properties and full invalidation. Higher bits
 * are set only on the local copy during a pass, to note which branch a condition took.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.valdator.mchatmessenger.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    /**
     * Tells mapBindings to put the included user-information layout, found inside slot 1, into
     * slot 11 of the 17-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by their id rather than by a binding tag, placed in slots 12 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_information"},
            new int[] {11},
            new int[] {R.layout.layout_user_information});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_info_title, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.ll_option_buttons, 14);
        sViewsWithIds.put(R.id.iv_voice_call, 15);
        sViewsWithIds.put(R.id.iv_video_call, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    /**
     * mapBindings walks the root once and fills a 17-slot array, which the private constructor
     * unpacks.
     */
    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as the local field count gives two observed slots: 0 for the view model and
        // 1 for the included binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[7]
            , (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.valdator.mchatmessenger.databinding.LayoutUserInformationBinding) bindings[11]
            , (android.widget.ScrollView) bindings[13]
            , (com.valdator.mchatmessenger.widget.CenterDrawableTextView) bindings[9]
            , (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[6]
            , (com.valdator.mchatmessenger.widget.ItemLayoutView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[12]
            );
        // Each view mapped through its binding tag has that tag cleared here; the id-mapped views
        // in slots 12 to 16 are not touched.
        this.addFriend.setTag(null);
        this.idMoreInfo.setTag(null);
        this.ilvUserGroup.setTag(null);
        this.ivShareContact.setTag(null);
        this.llOperate.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        // The included layout is attached as a contained binding instead of being tag-cleared like
        // the other views.
        setContainedBinding(this.relUserInfo);
        this.tvMosaicChat.setTag(null);
        this.userInfoDynamic.setTag(null);
        this.userInfoMark.setTag(null);
        this.userInfoSend.setTag(null);
        // The first pass is requested only after every field is assigned, and it uses flag 0x40 so
        // every branch runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so any pending bits are replaced by 0x40. Every mask
        // in executeBindings includes 0x40, so the next pass recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so both layouts refresh on the same request.
        relUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, which matches executeBindings running
        // it at the end of each pass.
        if (relUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.UserInfoDetailsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.UserInfoDetailsVm Vm) {
        // Registers the new view model in local slot 0 so its property changes arrive in
        // onFieldChange; this happens before mVm is assigned and the dirty bit is set.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every mask in executeBindings, so any new view model, including null,
            // recomputes all outputs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        relUserInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.UserInfoDetailsVm) object, fieldId);
            case 1 :
                return onChangeRelUserInfo((com.valdator.mchatmessenger.databinding.LayoutUserInformationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit; ids not listed return false and request no pass.
     * Example: id 144 sets 0x10, which only the 0x51 mask contains, so only ivShareContact's
     * clickability is recomputed.
     */
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.UserInfoDetailsVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelUserInfo(com.valdator.mchatmessenger.databinding.LayoutUserInformationBinding RelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass, instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.UserInfoDetailsVm vm = mVm;
        boolean vmIsSelf = false;
        boolean vmIsFriend = false;
        boolean vmIsFriendNot = false;
        boolean vmIsUnregisteredNot = false;
        boolean vmIsShowAddFriend = false;
        int vmIsFriendViewVISIBLEViewGONE = 0;
        int vmShowAddFriendViewVISIBLEViewGONE = 0;
        int vmIsSelfOrNotFriendViewGONEViewVISIBLE = 0;
        int vmNotFriendOrSelfViewGONEViewVISIBLE = 0;
        int vmIsSelfOrFriendViewVISIBLEViewGONE = 0;
        int vmIsSelfViewGONEVmIsFriendViewVISIBLEViewGONE = 0;

        // 0x7d combines every input bit except the included-layout bit 0x2. The inner masks each
        // pick the inputs one value depends on: 0x4d for isSelf and isFriend, 0x51 for
        // isUnregistered and 0x61 for isShowAddFriend.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x4dL) != 0) {
                // With a null view model every flag stays false. Every visibility bound here then
                // becomes GONE, and ivShareContact stays clickable.
                if (vm != null) {
                    // read vm.isSelf()
                    vmIsSelf = vm.isSelf();
                    // read vm.isFriend()
                    vmIsFriend = vm.isFriend();
                }
                // These high bits only record which branch was taken, in this pass's local copy;
                // of them, 0x2000 is read again at the friend-visibility step below.
                if (vmIsSelf) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                if ((dirtyFlags & 0x2049L) != 0) {
                    if (vmIsFriend) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Runs for a new view model, full invalidation or bit 0x8. When only 0x4 is dirty
                // this step is skipped, and the value is filled in later by the 0x2000 branch.
                if ((dirtyFlags & 0x49L) != 0) {
                    // read vm.isFriend() ? View.VISIBLE : View.GONE
                    vmIsFriendViewVISIBLEViewGONE = ((vmIsFriend) ? (View.VISIBLE) : (View.GONE));
                }
                // read !vm.isFriend()
                vmIsFriendNot = !vmIsFriend;
                if (vmIsFriendNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                boolean vmIsUnregistered = false;
                if (vm != null) {
                    // read vm.isUnregistered()
                    vmIsUnregistered = vm.isUnregistered();
                }
                // Clickability is the inverse, so an unregistered user's share item cannot be
                // clicked; a null view model counts as registered.
                vmIsUnregisteredNot = !vmIsUnregistered;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.isShowAddFriend()
                    vmIsShowAddFriend = vm.isShowAddFriend();
                }
                if (vmIsShowAddFriend) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // Add-friend visibility depends on isShowAddFriend alone, not on the friend or
                // self checks.
                vmShowAddFriendViewVISIBLEViewGONE = ((vmIsShowAddFriend) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // not the own profile: the more-info item depends only on friendship
        if ((dirtyFlags & 0x2000L) != 0) {
            // For a profile that is not the user's own, this refills the friend visibility. That
            // keeps the tvMosaicChat and userInfoSend value below correct even when the 0x49 step
            // above did not run.
            vmIsFriendViewVISIBLEViewGONE = ((vmIsFriend) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x4dL) != 0) {
            // The three ternaries are plain ORs: isSelf || !isFriend, !isFriend || isSelf and
            // isSelf || isFriend. For the own profile, llOperate, ilvUserGroup, chat and send are
            // GONE while dynamic and mark are VISIBLE. For a friend, all are VISIBLE; for a
            // stranger, all are GONE.
            boolean vmIsSelfOrNotFriend = vmIsSelf ? true : vmIsFriendNot;
            boolean vmNotFriendOrSelf = vmIsFriendNot ? true : vmIsSelf;
            boolean vmIsSelfOrFriend = vmIsSelf ? true : vmIsFriend;
            if (vmIsSelfOrNotFriend) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if (vmNotFriendOrSelf) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if (vmIsSelfOrFriend) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            vmIsSelfOrNotFriendViewGONEViewVISIBLE = ((vmIsSelfOrNotFriend) ? (View.GONE) : (View.VISIBLE));
            vmNotFriendOrSelfViewGONEViewVISIBLE = ((vmNotFriendOrSelf) ? (View.GONE) : (View.VISIBLE));
            vmIsSelfOrFriendViewVISIBLEViewGONE = ((vmIsSelfOrFriend) ? (View.VISIBLE) : (View.GONE));
            // A nested choice: GONE for the own profile, otherwise whatever the friend visibility
            // is.
            vmIsSelfViewGONEVmIsFriendViewVISIBLEViewGONE = ((vmIsSelf) ? (View.GONE) : (vmIsFriendViewVISIBLEViewGONE));
        }
        // Views are written only when a mask covering their inputs is dirty, so a single property
        // change touches only its own views.
        if ((dirtyFlags & 0x61L) != 0) {
            this.addFriend.setVisibility(vmShowAddFriendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.idMoreInfo.setVisibility(vmIsFriendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            this.ilvUserGroup.setVisibility(vmNotFriendOrSelfViewGONEViewVISIBLE);
            this.llOperate.setVisibility(vmIsSelfOrNotFriendViewGONEViewVISIBLE);
            this.tvMosaicChat.setVisibility(vmIsSelfViewGONEVmIsFriendViewVISIBLEViewGONE);
            this.userInfoDynamic.setVisibility(vmIsSelfOrFriendViewVISIBLEViewGONE);
            this.userInfoMark.setVisibility(vmIsSelfOrFriendViewVISIBLEViewGONE);
            this.userInfoSend.setVisibility(vmIsSelfViewGONEVmIsFriendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.ivShareContact.setClickable(vmIsUnregisteredNot);
        }
        // The view model is passed to the included binding only when it is replaced or on full
        // invalidation, not on property changes.
        if ((dirtyFlags & 0x41L) != 0) {
                this.relUserInfo.setVm(vm);
        }
        // Runs the included binding's pending work after this layout's, on every pass.
        executeBindingsOn(relUserInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
