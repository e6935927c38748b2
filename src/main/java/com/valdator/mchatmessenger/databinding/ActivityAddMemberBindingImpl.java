/*
 * Binds the add-member screen to an AddMemberVm. Whether the friends list is empty decides the
 * visibility of the add-friend prompt, the side bar and a text view. The chosen-members list sets
 * the confirm button's enabled state and text, and clicks on that button go to the view model.
 * setVm and the change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose inputs changed.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;

/**
 * Implements the click callback interface, so the listener made in the constructor with source id
 * 1 sends confirm clicks back into _internalCallbackOnClick.
 */
public class ActivityAddMemberBindingImpl extends ActivityAddMemberBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots 5 to 11. Slots 0 to 4 hold the root and
        // the four views that executeBindings updates, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contacts_title, 5);
        sViewsWithIds.put(R.id.select, 6);
        sViewsWithIds.put(R.id.recyclerViewHead, 7);
        sViewsWithIds.put(R.id.ll_search_bar, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.contacts_friend_list, 10);
        sViewsWithIds.put(R.id.contacts_letter, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    /**
     * Gathers the layout's 12 views into an array indexed by slot and passes it to the private
     * constructor.
     */
    public ActivityAddMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observation slots: confireBtn is 0, the Vm is 1 and addList is 2.
        // Each array index here must match the slot numbering, or a cast would land on the wrong
        // view.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.valdator.mchatmessenger.widget.SideBar) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.addFriend.setTag(null);
        this.confirmDelete.setTag(null);
        this.contactsSideBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Resets mDirtyFlags from all ones to 0x8 and schedules the first pass. Because 0x8 falls
        // inside the 0xa, 0xe and 0xf masks, that pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to snapshot and clear, so a full
        // invalidation is not wiped between that read and reset.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 149 is the id this class accepts for the Vm variable; any other id is reported as not
        // set.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.AddMemberVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.AddMemberVm Vm) {
        // Points observation slot 1 at the new Vm, so its change notifications reach onChangeVm
        // and set bit 0x2.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers that variable 149 changed, then schedules a rebind that reruns every
        // branch keyed on bit 0x2.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfireBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.AddMemberVm) object, fieldId);
            case 2 :
                return onChangeVmAddList((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfireBtn(androidx.databinding.ObservableField<java.lang.String> VmConfireBtn, int fieldId) {
        // Only a whole-object change (BR._all) marks confireBtn dirty. Any other field id returns
        // false, reporting that nothing needs rebinding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.AddMemberVm Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddList(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> VmAddList, int fieldId) {
        // Bit 0x4 falls in the 0xe and 0xf masks but not in 0xa. An addList change therefore
        // recomputes the button's enabled state and text but leaves the friends visibility alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Changes that arrive while views are being updated set fresh bits for the next pass
        // instead of being cleared with this snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmFriendsSize = 0;
        java.lang.String vmMChatJid = null;
        int vmAddListGetSize = 0;
        int vmFriendsSizeInt0Vm1Vm2 = 0;
        boolean vmFriendsSizeInt0Vm = false;
        java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> vmFriends = null;
        java.lang.String vmConfireBtnGet = null;
        boolean vmMChatJidEqualsContactsFriendListGetRe = false;
        boolean vmAddListGetSizeInt0 = false;
        boolean booleanVm = false;
        int vmFriendsSizeInt0Vm9Vm10 = 0;
        java.lang.String confirmDeleteGetResourcesGetStr = null;
        java.lang.String androidStringConfirm = null;
        androidx.databinding.ObservableField<java.lang.String> VmConfireBtn = null;
        androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> VmAddList = null;
        com.valdator.mchatmessenger.vm.AddMemberVm Vm = mVm;

        // 0xf covers all four input bits; an empty snapshot reads nothing and touches no view.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs only for a new Vm (0x2) or a full invalidation (0x8). friends is not observed
            // here, so edits to it show only after one of those.
            if ((dirtyFlags & 0xaL) != 0) {
                    // read Vm.friends
                    vmFriends = (Vm != null) ? Vm.friends : null;


                    // read Vm.friends.size()
                    vmFriendsSize = ((vmFriends) != null) ? vmFriends.size() : 0;
                // read Vm.friends.size() == 0
                vmFriendsSizeInt0Vm = (vmFriendsSize) == (0);
                // Example: a null Vm or null friends gives size 0, so the prompt and mboundView3
                // get 0 (visible) and the side bar gets 8 (gone). With 3 friends these values
                // swap.
                if((dirtyFlags & 0xaL) != 0) {
                    if(vmFriendsSizeInt0Vm) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read Vm.friends.size() == 0 ? View.VISIBLE : View.GONE
                    vmFriendsSizeInt0Vm1Vm2 = ((vmFriendsSizeInt0Vm) ? (0) : (8));
                    // read Vm.friends.size() == 0 ? View.GONE : View.VISIBLE
                    vmFriendsSizeInt0Vm9Vm10 = ((vmFriendsSizeInt0Vm) ? (8) : (0));
            }

            // read Vm.addList
            VmAddList = (Vm != null) ? Vm.addList : null;
            // Registers slot 2 with the list the current Vm holds, so changes to it arrive in
            // onChangeVmAddList.
            updateRegistration(2, VmAddList);


            // A null Vm or null list leaves the size at 0. That selects the default confirm text
            // and a disabled button.
            if (VmAddList != null) {
                    // read Vm.addList.size()
                    vmAddListGetSize = VmAddList.size();
            }
            // read Vm.addList.size() > 0
            vmAddListGetSizeInt0 = (vmAddListGetSize) > (0);
            // The local bits 0x80 (non-empty list) and 0x40 (empty list) decide whether the button
            // text comes from confireBtn or from R.string.confirm.
            if((dirtyFlags & 0xfL) != 0) {
                if(vmAddListGetSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // mChatJid is compared with the R.string.choose_friends text. A null mChatJid
                // counts as not equal and takes the 0x400 branch.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read Vm.mChatJid
                        vmMChatJid = (Vm != null) ? Vm.mChatJid : null;


                        // read Vm.mChatJid.equals(confirmDelete.getResources().getString(R.string.choose_friends))
                        vmMChatJidEqualsContactsFriendListGetRe = (vmMChatJid != null) ? (vmMChatJid.equals(confirmDelete.getResources().getString(R.string.choose_friends))) : false;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmMChatJidEqualsContactsFriendListGetRe) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }

                // confireBtn is read and registered in slot 0 only while addList is non-empty, the
                // only case in which its value is shown.
                if ((dirtyFlags & 0x80L) != 0) {


                        // read Vm.confireBtn
                        VmConfireBtn = (Vm != null) ? Vm.confireBtn : null;
                        updateRegistration(0, VmConfireBtn);


                        if (VmConfireBtn != null) {
                                // read Vm.confireBtn.get()
                                vmConfireBtnGet = VmConfireBtn.get();
                        }
                }

        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {
                // read Vm.addList.size() != 0
                booleanVm = (vmAddListGetSize) != (0);
        }

        if ((dirtyFlags & 0x40L) != 0) {

                    // read confirmDelete.getResources().getString(R.string.confirm)
                    confirmDeleteGetResourcesGetStr = confirmDelete.getResources().getString(R.string.confirm);
        }
        // Example: with 2 members in addList, the button shows confireBtn's text; with an empty
        // list it shows R.string.confirm, whatever confireBtn holds.
        if ((dirtyFlags & 0xfL) != 0) {
                // read Vm.addList.size() > 0 ? Vm.confireBtn.get() : confirmDelete.getResources().getString(R.string.confirm)
                androidStringConfirm = ((vmAddListGetSizeInt0) ? (vmConfireBtnGet) : (confirmDeleteGetResourcesGetStr));
        }
        // Both branches come down to whether addList has members, since a size is never negative.
        // Example: 2 members enable the button and 0 members disable it.
        if (((dirtyFlags & 0xeL) != 0)) {
                // read Vm.mChatJid.equals(...) ? Vm.addList.size() > 0 : Vm.addList.size() != 0
                booleanVm = ((vmMChatJidEqualsContactsFriendListGetRe) ? (vmAddListGetSizeInt0) : (booleanVm));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The prompt and mboundView3 share one visibility value and the side bar takes the
            // opposite one.
            this.addFriend.setVisibility(vmFriendsSizeInt0Vm1Vm2);
            this.contactsSideBar.setVisibility(vmFriendsSizeInt0Vm9Vm10);
            this.mboundView3.setVisibility(vmFriendsSizeInt0Vm1Vm2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.confirmDelete.setEnabled(booleanVm);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 0x8 is set only by invalidateAll, so the listener is attached only on the pass
            // after it, whether or not a Vm exists.
            this.confirmDelete.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmDelete, androidStringConfirm);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm
        com.valdator.mchatmessenger.vm.AddMemberVm Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // sourceId goes unchecked because only one callback is created. The Vm is read once into a
        // local, so the null test and the call use the same object, and a click before any Vm is
        // set does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            Vm.confirmAddMember();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.confireBtn
        flag 1 (0x2L): Vm
        flag 2 (0x4L): Vm.addList
        flag 3 (0x8L): null
        flag 4 (0x10L): Vm.friends.size() != 0
        flag 5 (0x20L): Vm.friends.size() == 0
        flag 6 (0x40L): Vm.addList.size() <= 0
        flag 7 (0x80L): Vm.addList.size() > 0
        flag 8 (0x100L): Vm.friends.size() != 0
        flag 9 (0x200L): Vm.friends.size() == 0
        flag 10 (0x400L): Vm.mChatJid does not equal R.string.choose_friends
        flag 11 (0x800L): Vm.mChatJid equals R.string.choose_friends
    flag mapping end*/
}
