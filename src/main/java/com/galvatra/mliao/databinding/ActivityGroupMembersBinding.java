/*
 * Binds a group-members screen to a GroupMembersVm. The view model's title text goes to the title
 * bar's middle text, and the side bar is hidden when the members list is empty and shown
 * otherwise. setVm registers the view model, and executeBindings re-registers the members list and
 * title field it reads. A change in any of the three arrives through onFieldChange, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed; instances come from the static inflate and bind methods,
 * which check the root view's tag first.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.GroupMembersVm;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityGroupMembersBinding extends ViewDataBinding {
    /**
     * Static redirect handed to each PatchProxy.proxy call below; when the proxy reports a call as
     * supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.group_members_line, 3);
        sViewsWithIds.put(R.id.contacts_friend_list, 4);
        sViewsWithIds.put(R.id.contacts_letter, 5);
    }

    @NonNull
    public final ListView contactsFriendList;
    @NonNull
    public final TextView contactsLetter;
    @NonNull
    public final SideBar contactsSideBar;
    @NonNull
    public final View groupMembersLine;
    @NonNull
    public final TitleLayout groupMembersTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private GroupMembersVm mVm;
    /**
     * Dirty bits: 0x1 view model, 0x2 members list, 0x4 title field, 0x8 full rebind. Starts at
     * -1, with every bit set, until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupMembersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree for 6 views and returns them at the indexes the
        // private constructor casts below.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityGroupMembersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration and onFieldChange: 0
        // view model, 1 members list, 2 title field.
        super(bindingComponent, root, 3);
        this.contactsFriendList = (ListView) bindings[4];
        this.contactsLetter = (TextView) bindings[5];
        this.contactsSideBar = (SideBar) bindings[2];
        // The binding tags were needed only while mapping, so they are cleared on each tagged view
        // once it is held in a field.
        this.contactsSideBar.setTag(null);
        this.groupMembersLine = (View) bindings[3];
        this.groupMembersTitle = (TitleLayout) bindings[1];
        this.groupMembersTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both the side bar visibility
        // and the title, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x8 alone selects both branches of executeBindings, because it is part of both
                // masks, 0xb and 0xd.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change since the last executeBindings, means
            // the views do not yet show the current data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 826, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted, and it goes to setVm; any other id leaves the binding
        // unchanged and returns false so the caller knows the variable was not taken.
        if (133 == variableId) {
            setVm((GroupMembersVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable GroupMembersVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 827, new Class[]{GroupMembersVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-0 listener to the new view model before storing it, so later changes
        // reported by it reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Only bit 0x1 is set, yet executeBindings treats it as dirtying both the members and
            // the title, since 0x1 is in masks 0xb and 0xd; both are re-read from the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the vm variable changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public GroupMembersVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 828, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for
        // vm.members, 2 for vm.title. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((GroupMembersVm) object, fieldId);
            case 1 :
                return onChangeVmMembers((ObservableArrayList<ItemFriendVm>) object, fieldId);
            case 2 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(GroupMembersVm Vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty; any other field id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMembers(ObservableArrayList<ItemFriendVm> VmMembers, int fieldId) {
        // A list notification with fieldId 0 sets bit 0x2, after which the side bar visibility is
        // recomputed from the list's current size.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        // Bit 0x4 falls only in mask 0xd, so a title change updates the title bar and leaves the
        // side bar alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that lands while the views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTitleGet = null;
        int vmMembersEmptyViewGONEViewVISIBLE = 0;
        ObservableArrayList<ItemFriendVm> vmMembers = null;
        GroupMembersVm Vm = mVm;
        boolean vmMembersEmpty = false;
        ObservableField<String> vmTitle = null;
        int vmMembersSize = 0;

        // 0xf covers every input bit; with none set, nothing is read or registered here.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is vm, members and full rebind together. Example: a title-only change gives
                // dirtyFlags 0x4, and 0x4 & 0xb is 0, so the members list is neither re-read nor
                // re-registered.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (Vm != null) {
                            // read vm.members
                            vmMembers = Vm.members;
                        }
                        // Re-registers slot 1 on the list the view model holds now, so if
                        // vm.members was replaced, later list changes come from the new list.
                        updateRegistration(1, vmMembers);


                        // A null view model or a null list leaves the size at 0, so it counts as
                        // empty. Size 0 gives View.GONE for the side bar, and size 5 gives
                        // View.VISIBLE.
                        if (vmMembers != null) {
                            // read vm.members.size()
                            vmMembersSize = vmMembers.size();
                        }

                    // read vm.members.empty
                    vmMembersEmpty = (vmMembersSize) == (0);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmMembersEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read vm.members.empty ? View.GONE : View.VISIBLE
                        vmMembersEmptyViewGONEViewVISIBLE = ((vmMembersEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xd is vm, title and full rebind together; a members-only change (0x2) skips
                // this branch and leaves the title as it was.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (Vm != null) {
                            // read vm.title
                            vmTitle = Vm.title;
                        }
                        // Slot 2 follows whichever ObservableField the view model holds now, so
                        // replacing vm.title keeps title updates arriving.
                        updateRegistration(2, vmTitle);


                        // With no view model or no field, vmTitleGet stays null and the title
                        // bar's middle text is set to null.
                        if (vmTitle != null) {
                            // read vm.title.get()
                            vmTitleGet = vmTitle.get();
                        }
                }
        }
        // The masks here repeat the ones above, so each view is written only with a value computed
        // in this same pass.
        if ((dirtyFlags & 0xbL) != 0) {

            this.contactsSideBar.setVisibility(vmMembersEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.groupMembersTitle.setMidText(vmTitleGet);
        }
    }

    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 830, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityGroupMembersBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityGroupMembersBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 831, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityGroupMembersBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityGroupMembersBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns this binding type for it.
        return (ActivityGroupMembersBinding)DataBindingUtil.<ActivityGroupMembersBinding>inflate(inflater, R.layout.activity_group_members, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 832, new Class[]{LayoutInflater.class}, ActivityGroupMembersBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityGroupMembersBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 833, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityGroupMembersBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityGroupMembersBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_group_members, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGroupMembersBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 834, new Class[]{View.class}, ActivityGroupMembersBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityGroupMembersBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupMembersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 835, new Class[]{View.class, DataBindingComponent.class}, ActivityGroupMembersBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityGroupMembersBinding) proxyResult.result;
        }
        // The root of this layout must carry this tag; a view from any other layout fails here
        // with a RuntimeException naming the tag it found.
        if (!"layout/activity_group_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupMembersBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.members
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.members.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): vm.members.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
