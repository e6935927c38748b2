/*
 * Binds a friend-picking screen to a PrivacyFriendVm. It maps the inflated layout's views into
 * fields and watches both the view model and its checks list. On each rebind it shows the
 * empty-state views when the friends list is empty, and sets the confirm button's enabled state
 * and label from the number of checks. Changes arrive through setVm and onFieldChange, which OR
 * bits into mDirtyFlags; executeBindings takes and clears those bits under the lock and updates
 * only the views they cover. Most public methods first ask PatchProxy whether a patch handles the
 * call and, if so, return that result instead of running their body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemChoiceMemberExVm;
import com.galvatra.mliao.vm.PrivacyFriendVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ActivitySelectPrivacyFriendBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Passed to each PatchProxy call in this class so that a patch installed here can redirect
     * those methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the untagged views' ids to their slots (4 to 9) in the array that mapBindings fills;
     * slots 0 to 3 hold the views found by binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_privacy_friend_title, 4);
        sViewsWithIds.put(R.id.select_privacy_friend_title_line, 5);
        sViewsWithIds.put(R.id.select_privacy_friend_members, 6);
        sViewsWithIds.put(R.id.select_privacy_friend_side_bar, 7);
        sViewsWithIds.put(R.id.select_privacy_friend_hint, 8);
        sViewsWithIds.put(R.id.select_privacy_friend_choice_members, 9);
    }
    // views
    @NonNull
    public final TextView addFriend;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView selectPrivacyFriendChoiceMembers;
    @NonNull
    public final TextView selectPrivacyFriendConfirm;
    @NonNull
    public final TextView selectPrivacyFriendHint;
    @NonNull
    public final RecyclerView selectPrivacyFriendMembers;
    @NonNull
    public final TextView selectPrivacyFriendNone;
    @NonNull
    public final SideBar selectPrivacyFriendSideBar;
    @NonNull
    public final TitleLayout selectPrivacyFriendTitle;
    @NonNull
    public final View selectPrivacyFriendTitleLine;
    // variables
    @Nullable
    private PrivacyFriendVm mVm;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8. The
     * bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The only click callback in this binding, built with source id 1; the confirm button gets it
     * on the first full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivitySelectPrivacyFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 watches the view model and slot 1 its
        // checks list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects all 10 views of the layout into one array, indexed by their tags or by the
        // sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addFriend = (TextView) bindings[3];
        // Clears the binding tag that mapBindings used to find this view; the other tagged views
        // are cleared the same way below.
        this.addFriend.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectPrivacyFriendChoiceMembers = (RecyclerView) bindings[9];
        this.selectPrivacyFriendConfirm = (TextView) bindings[1];
        this.selectPrivacyFriendConfirm.setTag(null);
        this.selectPrivacyFriendHint = (TextView) bindings[8];
        this.selectPrivacyFriendMembers = (RecyclerView) bindings[6];
        this.selectPrivacyFriendNone = (TextView) bindings[2];
        this.selectPrivacyFriendNone.setTag(null);
        this.selectPrivacyFriendSideBar = (SideBar) bindings[7];
        this.selectPrivacyFriendTitle = (TitleLayout) bindings[4];
        this.selectPrivacyFriendTitleLine = (View) bindings[5];
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // click listener.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1228, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs 0x8, a bit that falls inside every mask executeBindings
                // tests (0xf, 0xd, 0xb and 0x8), so the next pass redoes every view.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any nonzero bit means a pass is
        // still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1229, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Id 133 is the only variable this layout accepts. Any other id leaves the binding
        // unchanged and returns false to tell the caller so.
        if (133 == variableId) {
            setVm((PrivacyFriendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PrivacyFriendVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1230, new Class[]{PrivacyFriendVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation in slot 0 from the old view model to this one, so its property changes
        // reach onFieldChange; passing null stops watching.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding know that its vm variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public PrivacyFriendVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1231, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for its
        // checks list. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PrivacyFriendVm) object, fieldId);
            case 1 :
                return onChangeVmChecks((ObservableArrayList<ItemChoiceMemberExVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PrivacyFriendVm Vm, int fieldId) {
        // fieldId 0 means the whole object changed and sets the vm bit, which covers every view.
        // Field 19 sets only the checks bit (0x2) and field 44 only the friends bit (0x4),
        // following the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChecks(ObservableArrayList<ItemChoiceMemberExVm> VmChecks, int fieldId) {
        // Any change to the list arrives with fieldId 0. Its size may have changed, so the checks
        // bit is set to redo the confirm button.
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1232, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a change flagged while views are being
        // set raises new bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmFriendsEmptyVisibility = 0;
        PrivacyFriendVm vm = mVm;
        boolean vmChecksNotEmpty = false;
        ArrayList<ItemChoiceMemberExVm> vmFriends = null;
        ObservableArrayList<ItemChoiceMemberExVm> vmChecks = null;
        int vmChecksSize = 0;
        String vmChecksButtonConfirmWithCount = null;
        String vmChecksButtonConfirm = null;
        int vmFriendsSize = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is vm, friends or full-invalidate. For example, a change to the checks list
            // alone sets 0x2, and 0x2 & 0xd is 0, so the friends views keep their state.
            if ((dirtyFlags & 0xdL) != 0) {
                // read vm.friends.size == 0
                if (vm != null) {
                    vmFriends = vm.getFriends();
                }
                if (vmFriends != null) {
                    vmFriendsSize = vmFriends.size();
                }
                // A null view model or a null friends list leaves the size at 0, so both count as
                // empty and the empty-state views are shown.
                boolean vmFriendsIsEmpty = vmFriendsSize == 0;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmFriendsIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read vm.friends.size == 0 ? VISIBLE : GONE
                vmFriendsEmptyVisibility = vmFriendsIsEmpty ? View.VISIBLE : View.GONE;
            }
            // 0xb is vm, checks or full-invalidate. For example, setVm sets 0x1, which passes both
            // this mask and 0xd, so both groups of views update.
            if ((dirtyFlags & 0xbL) != 0) {
                // read vm.checks.size > 0
                if (vm != null) {
                    vmChecks = vm.getChecks();
                }
                // Re-registers slot 1 on whichever checks list the view model now returns, so
                // edits to a replaced list are still observed.
                updateRegistration(1, vmChecks);
                if (vmChecks != null) {
                    vmChecksSize = vmChecks.size();
                }
                vmChecksNotEmpty = vmChecksSize > 0;
                if ((dirtyFlags & 0xbL) != 0) {
                    if (vmChecksNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // 0x80 is set in this pass only when the checks list has at least one entry, so the
        // counted label is built only when it will be shown.
        if ((dirtyFlags & 0x80L) != 0) {
            // confirm + "(" + vm.checks.size + ")"
            vmChecksButtonConfirmWithCount = selectPrivacyFriendConfirm.getResources().getString(R.string.confirm)
                    + selectPrivacyFriendConfirm.getResources().getString(R.string.left_brackets) + vmChecksSize
                    + selectPrivacyFriendConfirm.getResources().getString(R.string.right_brackets);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no checks the button shows the plain confirm string; in the same step below it
            // is disabled.
            vmChecksButtonConfirm = vmChecksNotEmpty ? vmChecksButtonConfirmWithCount
                    : selectPrivacyFriendConfirm.getResources().getString(R.string.confirm);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The add-friend view and the no-friends view share one visibility: VISIBLE for an
            // empty list, otherwise GONE.
            this.addFriend.setVisibility(vmFriendsEmptyVisibility);
            this.selectPrivacyFriendNone.setVisibility(vmFriendsEmptyVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.selectPrivacyFriendConfirm.setEnabled(vmChecksNotEmpty);
            TextViewBindingAdapter.setText(this.selectPrivacyFriendConfirm, vmChecksButtonConfirm);
        }
        // The listener is set only on a full invalidation, because it never depends on view-model
        // data.
        if ((dirtyFlags & 0x8L) != 0) {
            this.selectPrivacyFriendConfirm.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 1233, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm
        com.galvatra.mliao.vm.PrivacyFriendVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // A click with no view model bound does nothing.
            vm.savePrivacyFriends();
        }
    }
    @NonNull
    public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false, along
        // with the other arguments.
        Object[] parames = new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(parames, null, changeQuickRedirect, true, 1234, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivitySelectPrivacyFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectPrivacyFriendBinding) result.result;
        }
        // Fills in the default component and goes on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        Object[] parames = new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent};
        PatchProxyResult result = PatchProxy.proxy(parames, null, changeQuickRedirect, true, 1235, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivitySelectPrivacyFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectPrivacyFriendBinding) result.result;
        }
        // Lets DataBindingUtil inflate the layout and build this binding on its root.
        return DataBindingUtil.<ActivitySelectPrivacyFriendBinding>inflate(inflater, R.layout.activity_select_privacy_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] parames = new Object[]{inflater};
        PatchProxyResult result = PatchProxy.proxy(parames, null, changeQuickRedirect, true, 1236, new Class[]{LayoutInflater.class}, ActivitySelectPrivacyFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectPrivacyFriendBinding) result.result;
        }
        // Fills in the default component and goes on to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPrivacyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        Object[] parames = new Object[]{inflater, bindingComponent};
        PatchProxyResult result = PatchProxy.proxy(parames, null, changeQuickRedirect, true, 1237, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivitySelectPrivacyFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectPrivacyFriendBinding) result.result;
        }
        // Inflates the layout without a parent or attaching it, then binds its root through bind.
        return bind(inflater.inflate(R.layout.activity_select_privacy_friend, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectPrivacyFriendBinding bind(@NonNull View view) {
        Object[] parames = new Object[]{view};
        PatchProxyResult result = PatchProxy.proxy(parames, null, changeQuickRedirect, true, 1238, new Class[]{View.class}, ActivitySelectPrivacyFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectPrivacyFriendBinding) result.result;
        }
        // Fills in the default component and goes on to the two-argument bind, which checks the
        // root tag.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPrivacyFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object[] parames = new Object[]{view, bindingComponent};
        PatchProxyResult result = PatchProxy.proxy(parames, null, changeQuickRedirect, true, 1239, new Class[]{View.class, DataBindingComponent.class}, ActivitySelectPrivacyFriendBinding.class);
        if (result.isSupported) {
            return (ActivitySelectPrivacyFriendBinding) result.result;
        }
        // The root view must carry this layout's tag. A view from another layout, or one without
        // the tag, throws here before any binding is built.
        if (!"layout/activity_select_privacy_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectPrivacyFriendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.checks
        flag 2 (0x4L): vm.friends
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.friends.size != 0 (GONE)
        flag 5 (0x20L): vm.friends.size == 0 (VISIBLE)
        flag 6 (0x40L): vm.checks.size <= 0 (confirm)
        flag 7 (0x80L): vm.checks.size > 0 (confirm + '(' + vm.checks.size + ')')
    flag mapping end*/
}
