/*
 * Keeps the group-members views in step with a GroupMembersVm. The vm's title string becomes the
 * title bar's middle text, and the side bar is hidden when the members list is empty or absent.
 * The title field, the vm and the members list each get a listener slot (0, 1, 2). A change
 * reported on a slot sets that slot's bit in mDirtyFlags. executeBindings later snapshots and
 * clears those bits and refreshes only the views that depend on them. All view writes happen in
 * executeBindings.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityGroupMembersBindingImpl extends ActivityGroupMembersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps three view ids to slots 3–5 of the array that mapBindings fills. Slots 0–2 hold the
    // root, the title and the side bar, and the private constructor reads all six by these same
    // indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_members_line, 3);
    sViewsWithIds.put(R.id.contacts_friend_list, 4);
    sViewsWithIds.put(R.id.contacts_letter, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityGroupMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots, one for each view this binding keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityGroupMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the count of observable slots, matching the local field ids 0–2 handled in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ListView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.valdator.mchatmessenger.widget.SideBar) bindings[2]
        , (android.view.View) bindings[3]
        , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
        );
    // Tags on the three views held in slots 0–2 are cleared once those views sit in the array.
    this.contactsSideBar.setTag(null);
    this.groupMembersTitle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a first full bind. Even with no vm set, that pass gives the title null and sets the
    // side bar to View.GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the catch-all bit and falls inside both masks. 0x8 & 0xb and 0x8 & 0xe are both
        // nonzero, so the next pass refreshes the title and the side bar.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads mDirtyFlags under the same lock its writers hold.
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
    // 149 is the only variable id this binding accepts. Any other id returns false, telling the
    // caller the value was not applied.
    if (149 == variableId) {
      setVm((com.valdator.mchatmessenger.vm.GroupMembersVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.valdator.mchatmessenger.vm.GroupMembersVm Vm) {
    // Moves listener slot 1 from the previous vm to the new one before bit 0x2 is marked, so later
    // change notices from this vm reach onChangeVm.
    updateRegistration(1, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies with the same id that setVariable accepts, then schedules the rebind that applies
    // the new vm.
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration (0 title, 1 vm, 2 members). The return
    // value tells whether anything was marked dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVm((com.valdator.mchatmessenger.vm.GroupMembersVm) object, fieldId);
      case 2 :
        return onChangeVmMembers((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemFriendVm>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
    // Only field id 0 sets the title bit 0x1. Other ids leave the flags unchanged and return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
          }
    return false;
  }
  private boolean onChangeVm(com.valdator.mchatmessenger.vm.GroupMembersVm Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
          }
    return false;
  }
  private boolean onChangeVmMembers(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemFriendVm> Vm, int fieldId) {
    if (fieldId == 0) {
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
    // Takes the snapshot and resets under one lock, so a change that arrives during this pass sets
    // a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valdator.mchatmessenger.vm.GroupMembersVm vm = mVm;
    androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemFriendVm> vmMembers = null;
    androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
    java.lang.String vmTitleGet = null;
    boolean vmMembersIsEmpty = false;
    int contactsSideBarVisibility = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmMembersIsEmpty = false;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xb covers the catch-all, vm and vm.title bits. For a title-only change the flags are 0x1:
      // 0x1 & 0xb is nonzero, so the title is re-read, while 0x1 & 0xe is zero, so the side bar is
      // skipped.
      if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
          // read vm.title
          vmTitle = vm.title;
        }
        // Re-registers slot 0 on the current title field, or clears it when the vm is null, so a
        // replaced vm no longer reports title changes.
        updateRegistration(0, vmTitle);


        if (vmTitle != null) {
          // read vm.title.get()
          vmTitleGet = vmTitle.get();
        }
      }
      // 0xe covers the catch-all, vm and vm.members bits.
      if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
          // read vm.members
          vmMembers = vm.members;
        }
        // Re-registers slot 2 on the current members list in the same way, so adding or removing
        // members triggers another pass.
        updateRegistration(2, vmMembers);


        // read vm.members.isEmpty(), a missing list counts as empty
        vmMembersIsEmpty = vmMembers == null || vmMembers.isEmpty();
        if((dirtyFlags & 0xeL) != 0) {
          if(vmMembersIsEmpty) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.members.isEmpty())
        androidxDatabindingViewDataBindingSafeUnboxVmMembersIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(vmMembersIsEmpty);
        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.members.isEmpty()) ? View.GONE : View.VISIBLE
        contactsSideBarVisibility = ((androidxDatabindingViewDataBindingSafeUnboxVmMembersIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    // Writes the side bar only when a members-related bit was set: View.GONE for an empty or
    // missing list, otherwise View.VISIBLE.
    if ((dirtyFlags & 0xeL) != 0) {

      this.contactsSideBar.setVisibility(contactsSideBarVisibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // A null vm or a null title value passes null as the middle text.
      this.groupMembersTitle.setMidText(vmTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.title
      flag 1 (0x2L): vm
      flag 2 (0x4L): vm.members
      flag 3 (0x8L): null
    flag mapping end*/
}
