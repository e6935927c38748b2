/*
 * Binds the private-space screen layout to a PrivacySpaceVm, and shows the friend section only
 * when the view model holds friends and the group section only when it holds groups. Instances
 * come from the static inflate and bind factories, which reach the constructor only after the root
 * view's layout tag is checked. setVm and observable changes reported through onFieldChange set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * sets the visibility of the two sections. Most methods first offer their call to PatchProxy and
 * return its result instead when that result reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.view.TestLinearlayout;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.vm.ItemGroupVm;
import com.galvatra.mliao.vm.PrivacySpaceVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ActivityPrivateSpaceBinding extends ViewDataBinding {
    /**
     * Shared by all instances and handed to every PatchProxy.proxy call here, and each call site
     * adds its own fixed integer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of id-only views to slots 3 to 9 of the array built by mapBindings. Slots 0 to
     * 2 hold the root and the two bound sections.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iconAddPrivacyFriend;
    @NonNull
    public final ImageView iconAddPrivacyGroup;
    @NonNull
    public final LinearLayout llPrivacyFriend;
    @NonNull
    public final TestLinearlayout llPrivacyGroup;
    /**
     * Root of the layout at slot 0. Unlike the other views, it is not exposed as a public field.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Pending-work bits guarded by synchronized(this). Bit 1 is set for a new or changed view
     * model and bit 2 for invalidateAll. Any bit within mask 3 makes executeBindings update the
     * sections.
     */
    private long mDirtyFlags;
    @Nullable
    private PrivacySpaceVm mVm;
    @NonNull
    public final TitleLayout privateSpaceTitle;
    @NonNull
    public final RecyclerView rcvPrivateFriendList;
    @NonNull
    public final RecyclerView rcvPrivateGroupList;
    @NonNull
    public final RelativeLayout rlAddPrivateFriend;
    @NonNull
    public final RelativeLayout rlAddPrivateGroup;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.private_space_title, 3);
        sViewsWithIds.put(R.id.rl_add_private_friend, 4);
        sViewsWithIds.put(R.id.icon_add_privacy_friend, 5);
        sViewsWithIds.put(R.id.rl_add_private_group, 6);
        sViewsWithIds.put(R.id.icon_add_privacy_group, 7);
        sViewsWithIds.put(R.id.rcv_private_friend_list, 8);
        sViewsWithIds.put(R.id.rcv_private_group_list, 9);
    }

    public ActivityPrivateSpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which setVm fills at local field 0.
        super(bindingComponent, root, 1);
        // Starting with all bits set means the binding reports pending work until its first pass.
        // invalidateAll below then replaces the value with 2.
        this.mDirtyFlags = -1;
        // Gathers the ten views into slots, by tag or through sViewsWithIds. Each cast below
        // assumes the layout's view at that slot has that type, otherwise a ClassCastException is
        // thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.iconAddPrivacyFriend = (ImageView) bindings[5];
        this.iconAddPrivacyGroup = (ImageView) bindings[7];
        this.llPrivacyFriend = (LinearLayout) bindings[1];
        // Tags on the views found through binding tags are cleared once they are mapped.
        this.llPrivacyFriend.setTag(null);
        this.llPrivacyGroup = (TestLinearlayout) bindings[2];
        this.llPrivacyGroup.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.privateSpaceTitle = (TitleLayout) bindings[3];
        this.rcvPrivateFriendList = (RecyclerView) bindings[8];
        this.rcvPrivateGroupList = (RecyclerView) bindings[9];
        this.rlAddPrivateFriend = (RelativeLayout) bindings[4];
        this.rlAddPrivateGroup = (RelativeLayout) bindings[6];
        // Records this binding on the root view's tag.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1144, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Overwrites all pending bits with 2. That bit alone passes the mask 3 test, so
                // both sections are recomputed on the next pass.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    /**
     * Reads the flags under the lock that executeBindings uses to clear them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1145, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Only id 133, the id setVm notifies, is recognised. Its value is cast to PrivacySpaceVm,
        // so an object of another type throws ClassCastException, while any other id returns
        // false.
        if (133 == variableId) {
            setVm((PrivacySpaceVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers Vm at local field 0 so that its property changes reach onFieldChange, then stores
     * it, sets bit 1 and asks for a rebind. A null value is allowed: it makes both lists count as
     * empty and hides both sections.
     */
    public void setVm(@Nullable PrivacySpaceVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1146, new Class[]{PrivacySpaceVm.class}, Void.TYPE).isSupported) {
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public PrivacySpaceVm getVm() {
        return this.mVm;
    }

    /**
     * Routes changes from local field 0 to onChangeVm. Other slots return false, meaning nothing
     * became dirty.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1147, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((PrivacySpaceVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(PrivacySpaceVm Vm, int fieldId) {
        // Only fieldId 0 sets bit 1. A change reported under any other field id returns false and
        // does not refresh the sections.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1148, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Takes and clears the flags in one locked step, so a change that arrives mid-pass
            // sets bits for the next pass.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            PrivacySpaceVm vm = this.mVm;
            int vmFriendsSizeInt0ViewVISIBLEViewGONE = 0;
            int vmGroupsSizeInt0ViewVISIBLEViewGONE = 0;
            int vmGroupsSize = 0;
            // Runs when bit 1 or bit 2 is set. A null view model, or a null friends or groups
            // list, counts as size zero.
            if ((3 & dirtyFlags) != 0) {
                ArrayList<ItemFriendVm> vmFriends;
                ArrayList<ItemGroupVm> vmGroups;
                int vmFriendsSize;
                boolean vmFriendsSizeInt0;
                boolean vmGroupsSizeInt0;
                if (vm != null) {
                    vmFriends = vm.friends;
                } else {
                    vmFriends = null;
                }
                if (vm != null) {
                    vmGroups = vm.groups;
                } else {
                    vmGroups = null;
                }
                if (vmFriends != null) {
                    vmFriendsSize = vmFriends.size();
                } else {
                    vmFriendsSize = 0;
                }
                if (vmGroups != null) {
                    vmGroupsSize = vmGroups.size();
                }
                // Despite the Int0 in their names, these two flags are true when the list is
                // non-empty, because the tests are size greater than zero.
                if (vmFriendsSize > 0) {
                    vmFriendsSizeInt0 = true;
                } else {
                    vmFriendsSizeInt0 = false;
                }
                if (vmGroupsSize > 0) {
                    vmGroupsSizeInt0 = true;
                } else {
                    vmGroupsSizeInt0 = false;
                }
                if ((3 & dirtyFlags) != 0) {
                    if (vmFriendsSizeInt0) {
                        dirtyFlags |= 8;
                    } else {
                        dirtyFlags |= 4;
                    }
                }
                if ((3 & dirtyFlags) != 0) {
                    if (vmGroupsSizeInt0) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // True gives VISIBLE (0) and false gives GONE (8). With 2 friends and no groups,
                // the friend section shows and the group section is gone. With both lists empty,
                // neither section shows.
                if (vmFriendsSizeInt0) {
                    vmFriendsSizeInt0ViewVISIBLEViewGONE = 0;
                } else {
                    vmFriendsSizeInt0ViewVISIBLEViewGONE = 8;
                }
                if (vmGroupsSizeInt0) {
                    vmGroupsSizeInt0ViewVISIBLEViewGONE = 0;
                } else {
                    vmGroupsSizeInt0ViewVISIBLEViewGONE = 8;
                }
            }
            // Visibility is written only when bit 1 or bit 2 was set, so a pass without a relevant
            // change leaves both sections as they were.
            if ((3 & dirtyFlags) != 0) {
                this.llPrivacyFriend.setVisibility(vmFriendsSizeInt0ViewVISIBLEViewGONE);
                this.llPrivacyGroup.setVisibility(vmGroupsSizeInt0ViewVISIBLEViewGONE);
            }
        }
    }

    @NonNull
    public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1149, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityPrivateSpaceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateSpaceBinding) proxyResult.result;
        }
        // Fills in the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1150, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityPrivateSpaceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateSpaceBinding) proxyResult.result;
        }
        // DataBindingUtil inflates activity_private_space and builds its binding, and the result
        // is cast to this class.
        return (ActivityPrivateSpaceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_private_space, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1151, new Class[]{LayoutInflater.class}, ActivityPrivateSpaceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateSpaceBinding) proxyResult.result;
        }
        // Fills in the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1152, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityPrivateSpaceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateSpaceBinding) proxyResult.result;
        }
        // Inflates without a parent and without attaching, then passes the root to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_private_space, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrivateSpaceBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1153, new Class[]{View.class}, ActivityPrivateSpaceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateSpaceBinding) proxyResult.result;
        }
        // Fills in the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivateSpaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1154, new Class[]{View.class, DataBindingComponent.class}, ActivityPrivateSpaceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateSpaceBinding) proxyResult.result;
        } else if ("layout/activity_private_space_0".equals(view.getTag())) {
            return new ActivityPrivateSpaceBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
