/*
 * Binds the create-group screen's views to a CreateGroupVm. The constructor maps the inflated
 * layout into final view fields. setVm and the observable checks list register observers whose
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and updates only the views whose inputs changed:
 * add-friend and empty-state visibility from the friends list, and the confirm button's enabled
 * state and label from the checks list. A confirm click is routed through _internalCallbackOnClick
 * to vm.createGroup(), and every public method except the constructor, hasPendingBindings and
 * getVm first offers its call to PatchProxy.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//CHECKSTYLE:OFF Generated code
public class ActivityCreateGroupBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {
/**
 * Static hook shared by all instances and passed to PatchProxy at the top of each guarded method;
 * whenever the returned result reports isSupported, that method returns early, using the proxy's
 * result where it has a return value, instead of running its own body.
 */
public static ChangeQuickRedirect changeQuickRedirect;
 
    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 4 to 9 are located by id, while slots 0
     * to 3 are the root and the three views whose properties this class sets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray()
;
    static {
        sViewsWithIds.put(R.id.create_group_title, 4);
        sViewsWithIds.put(R.id.create_group_title_line, 5);
        sViewsWithIds.put(R.id.create_group_members, 6);
        sViewsWithIds.put(R.id.create_group_side_bar, 7);
        sViewsWithIds.put(R.id.create_group_hint, 8);
        sViewsWithIds.put(R.id.create_group_choice_members, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView addFriend;
    @NonNull
    public final android.support.v7.widget.RecyclerView createGroupChoiceMembers;
    @NonNull
    public final android.widget.TextView createGroupConfirm;
    @NonNull
    public final android.widget.TextView createGroupHint;
    @NonNull
    public final android.support.v7.widget.RecyclerView createGroupMembers;
    @NonNull
    public final android.widget.TextView createGroupNone;
    @NonNull
    public final com.galvatra.mliao.widget.SideBar createGroupSideBar;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout createGroupTitle;
    @NonNull
    public final android.view.View createGroupTitleLine;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.CreateGroupVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // long
    private long mDirtyFlags = -1L;
    /**
     * Root layout of the screen, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityCreateGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, 0 for the view model and 1 for its checks list,
        // matching the cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the 10-slot view tree once; every index read below must agree with
        // sViewsWithIds and the layout, or the cast fails at runtime.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addFriend = (android.widget.TextView) bindings[3];
        // Views found by tag (slots 0 to 3) have that tag cleared once mapped; views found by id
        // keep theirs.
        this.addFriend.setTag(null);
        this.createGroupChoiceMembers = (android.support.v7.widget.RecyclerView) bindings[9];
        this.createGroupConfirm = (android.widget.TextView) bindings[1];
        this.createGroupConfirm.setTag(null);
        this.createGroupHint = (android.widget.TextView) bindings[8];
        this.createGroupMembers = (android.support.v7.widget.RecyclerView) bindings[6];
        this.createGroupNone = (android.widget.TextView) bindings[2];
        this.createGroupNone.setTag(null);
        this.createGroupSideBar = (com.galvatra.mliao.widget.SideBar) bindings[7];
        this.createGroupTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[4];
        this.createGroupTitleLine = (android.view.View) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last because the first executeBindings attaches mCallback under the 0x8 bit, so the
        // listener must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Early return when the patch hook handles this call; the same check opens the other
        // guarded methods.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 663, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-rebind bit, and every first-level mask
                // tested in executeBindings (0xf, 0xd, 0xb, 0x8) includes it, so each view is
                // rewritten and the click listener attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; executeBindings zeroes the field
            // at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 664, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only variable id 133 is recognised; any other id leaves the binding untouched and
        // returns false so the caller knows it was not consumed.
        boolean variableSet = true;
        // 133: id of the "vm" variable
        if (133 == variableId) {
            // Throws ClassCastException if the object passed under id 133 is not a CreateGroupVm.
            setVm((com.galvatra.mliao.vm.CreateGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.CreateGroupVm Vm) {
        // Check if changeQuickRedirect exists
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 665, new Class[]{com.galvatra.mliao.vm.CreateGroupVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-0 observer to Vm, so its later property notifications arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Only the vm bit is set, yet both lists get re-read, because masks 0xd and 0xb both
            // contain 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm variable changed; requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.CreateGroupVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 666, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // localFieldId is the slot given to updateRegistration, 0 for the view model and 1 for the
        // checks list; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.CreateGroupVm) object, fieldId);
            case 1 :
                return onChangeVmChecks((android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.CreateGroupVm Vm, int fieldId) {
        // 0: all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change marks the vm bit, which makes executeBindings re-read
                    // both the friends and the checks lists.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 19: vm.checks
        else if (fieldId == 19) {
            synchronized(this) {
                    // Only the confirm button (mask 0xb) is refreshed for this property.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 44: vm.friends
        else if (fieldId == 44) {
            synchronized(this) {
                    // Only the friends-driven visibility (mask 0xd) is refreshed for this
                    // property.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other view-model property ids do not affect this layout and are reported as unhandled.
        return false;
    }
    private boolean onChangeVmChecks(android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm> VmChecks, int fieldId) {
        // Slot 1 is the ObservableArrayList itself; its notifications that arrive with field id 0
        // mark the checks bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Check if changeQuickRedirect exists
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot and clear under the lock: changes arriving while views are being updated set
        // fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults when their input bits are clear; the matching setter blocks
        // below are then skipped, so defaults are never written to views.
        int vmFriendsEmptyViewGONEViewVISIBLE = 0;
        com.galvatra.mliao.vm.CreateGroupVm vm = mVm;
        boolean vmFriendsEmpty = false;
        boolean girlsshuo = false;
        android.databinding.ObservableArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm> vmChecks = null;
        java.util.ArrayList<com.galvatra.mliao.vm.ItemChoiceMemberVm> vmFriends = null;
        int vmFriendsSizeInt0 = 0;
        int vmChecksSize = 0;
        java.lang.String createGroupConfirmGetStringConfirmChoice = null;
        java.lang.String createGroupConfirmGetStringConfirmLong = null;
        java.lang.String createGroupConfirmGetStringConfirmRightBrackets = null;

        // 0xf is any of the four input bits: vm, checks, friends, full rebind.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is vm, friends or full rebind (0x1|0x4|0x8); the friends list is a plain
                // ArrayList, so only vm notifications bring it here.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read vm.friends
                        vmFriends = vm != null ? vm.getFriends() : null;


                        // read vm.friends.size()
                        vmFriendsSizeInt0 = vmFriends != null ? vmFriends.size() : 0;
                        // read vm.friends.size() == 0
                        vmFriendsEmpty = (vmFriendsSizeInt0) == (0);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmFriendsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read vm.friends.size() == 0 ? View.VISIBLE : View.GONE
                        vmFriendsEmptyViewGONEViewVISIBLE = ((vmFriendsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xb is vm, checks or full rebind (0x1|0x2|0x8).
                if ((dirtyFlags & 0xbL) != 0) {

                        // read vm.checks
                        vmChecks = vm != null ? vm.getChecks() : null;
                        // Re-registering slot 1 on each pass moves the list observer to whichever
                        // checks list the view model returns now.
                        updateRegistration(1, vmChecks);
                        // read vm.checks.size()
                        vmChecksSize = vmChecks != null ? vmChecks.size() : 0;
                        // read vm.checks.size() > 0
                        girlsshuo = (vmChecksSize) > (0);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(girlsshuo) {
                                // 0x80 marks a non-empty checks list and gates the bracketed label
                                // below; it is only set inside this block.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                // Example: three checked members give confirm + left_brackets + "3", and the next
                // block appends right_brackets; the resource strings are joined with no separator.
                if ((dirtyFlags & 0x80L) != 0) {


                        // read confirm + left_brackets + vm.checks.size()
                        createGroupConfirmGetStringConfirmLong = ((createGroupConfirm.getResources().getString(R.string.confirm))) + ((createGroupConfirm.getResources().getString(R.string.left_brackets))) + (vmChecksSize);
                }
                if ((dirtyFlags & 0x80L) != 0) {

                        // read confirm + left_brackets + vm.checks.size() + right_brackets
                        createGroupConfirmGetStringConfirmRightBrackets = (createGroupConfirmGetStringConfirmLong) + ((createGroupConfirm.getResources().getString(R.string.right_brackets)));
                }
                // With zero checks the label falls back to the plain confirm string and the button
                // is disabled below, so the click path cannot fire without a selection.
                if ((dirtyFlags & 0xbL) != 0) {

                    // read vm.checks.size() > 0 ? confirm + left_brackets + vm.checks.size() + right_brackets : confirm
                    createGroupConfirmGetStringConfirmChoice = ((girlsshuo) ? (createGroupConfirmGetStringConfirmRightBrackets) : ((createGroupConfirm.getResources().getString(R.string.confirm))));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views share one visibility value, shown together exactly when there are no
            // friends.
            this.addFriend.setVisibility(vmFriendsEmptyViewGONEViewVISIBLE);
            this.createGroupNone.setVisibility(vmFriendsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.createGroupConfirm.setEnabled(girlsshuo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createGroupConfirm, createGroupConfirmGetStringConfirmChoice);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after
        // each full invalidation, not on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.createGroupConfirm.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Check if changeQuickRedirect exists
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 668, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm
        com.galvatra.mliao.vm.CreateGroupVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.createGroup();
        }
    }
    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0)}, null, changeQuickRedirect, true, 669, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ActivityCreateGroupBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGroupBinding) result.result;
        }
        // Delegates with the default binding component taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 670, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ActivityCreateGroupBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGroupBinding) result.result;
        }
        // DataBindingUtil inflates activity_create_group and returns its binding; attachToRoot
        // decides whether the inflated tree is added to root.
        return android.databinding.DataBindingUtil.<ActivityCreateGroupBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_create_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 671, new Class[]{android.view.LayoutInflater.class}, ActivityCreateGroupBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGroupBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 672, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityCreateGroupBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGroupBinding) result.result;
        }
        // Inflates with no parent and attachToRoot false, so the tree stays detached, then goes
        // through the tag-checked bind path.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_create_group, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreateGroupBinding bind(@NonNull android.view.View view) {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 673, new Class[]{android.view.View.class}, ActivityCreateGroupBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGroupBinding) result.result;
        }
        // Delegates with the default binding component taken from DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateGroupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Check if changeQuickRedirect exists
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 674, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivityCreateGroupBinding.class);
        if (result.isSupported) {
            return (ActivityCreateGroupBinding) result.result;
        }
        // check tag
        if (!"layout/activity_create_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateGroupBinding(bindingComponent, view);
    }
}
//CHECKSTYLE:ON
