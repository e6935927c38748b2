/*
 * Binds the private-friends screen layout to a FriendVm, and switches between an empty prompt and
 * a friend count with side bar according to how many friends the view model holds. Instances come
 * from the static inflate and bind factories, which reach the constructor only after the root
 * view's layout tag is checked. setVm and observable changes reported through onFieldChange only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * and pushes text and visibility to the views. Most methods first offer their call to PatchProxy
 * and return the proxy's result instead whenever that result reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.galvatra.mliao.vm.FriendVm;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ActivityPrivateFriendsBinding extends ViewDataBinding {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class, and each
     * call site adds its own fixed integer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 4 to 7 of the array built by
     * mapBindings. Slots 0 to 3 hold the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView contactsAddEmptyPrompt;
    @NonNull
    public final TextView contactsFriendCount;
    @NonNull
    public final ListView contactsFriendList;
    @NonNull
    public final TextView contactsLetter;
    @NonNull
    public final View contactsLine1;
    @NonNull
    public final SideBar contactsSideBar;
    @NonNull
    public final TitleLayout contactsTitle;
    /**
     * Pending-work bits guarded by synchronized(this). Bit 1 means the view model was set or
     * changed, and bit 2 means invalidateAll ran. executeBindings updates the views when either
     * bit of mask 3 is set.
     */
    private long mDirtyFlags;
    @Nullable
    private FriendVm mVm;
    @NonNull
    public final RelativeLayout relParent;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contacts_title, 4);
        sViewsWithIds.put(R.id.contacts_line1, 5);
        sViewsWithIds.put(R.id.contacts_friend_list, 6);
        sViewsWithIds.put(R.id.contacts_letter, 7);
    }

    public ActivityPrivateFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, which setVm fills at local field id 0
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Starting with every bit set makes hasPendingBindings true until the first pass.
        // invalidateAll below then replaces the value with 2.
        this.mDirtyFlags = -1;
        // Collects the eight views into slots, tagged views by their tag index and id-only views
        // by sViewsWithIds. Each cast below assumes the layout has that view type at that slot,
        // otherwise a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contactsAddEmptyPrompt = (TextView) bindings[3];
        // Views found through a binding tag have that tag cleared once they are mapped.
        this.contactsAddEmptyPrompt.setTag(null);
        this.contactsFriendCount = (TextView) bindings[1];
        this.contactsFriendCount.setTag(null);
        this.contactsFriendList = (ListView) bindings[6];
        this.contactsLetter = (TextView) bindings[7];
        this.contactsLine1 = (View) bindings[5];
        this.contactsSideBar = (SideBar) bindings[2];
        this.contactsSideBar.setTag(null);
        this.contactsTitle = (TitleLayout) bindings[4];
        this.relParent = (RelativeLayout) bindings[0];
        this.relParent.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Overwrites any pending bits with 2 alone. That bit still passes the mask 3 test in
        // executeBindings, so every bound view is refreshed on the next pass.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1133, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    /**
     * Reads the flags under the same lock that executeBindings holds while clearing them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 133, which is the id setVm also notifies. The value is cast to
     * FriendVm, so an object of another type throws ClassCastException. Any other id returns false
     * and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1134, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        if (133 == variableId) {
            setVm((FriendVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers Vm as the observable at local field 0 so that its changes reach onFieldChange. It
     * then stores Vm, sets bit 1 and schedules a rebind. Null is allowed and rebinds the views to
     * the empty state.
     */
    public void setVm(@Nullable FriendVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1135, new Class[]{FriendVm.class}, Void.TYPE).isSupported) {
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
    public FriendVm getVm() {
        return this.mVm;
    }

    /**
     * Only local field 0, the slot filled by setVm, is handled. The method returns true only when
     * the change marked the binding dirty.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1136, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((FriendVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(FriendVm Vm, int fieldId) {
        // Only fieldId 0 sets bit 1. A change reported under any other field id returns false, and
        // on its own it causes no refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        FriendVm vm;
        int vmFriendsSizeInt0ViewVISIBLEViewGONE;
        int vmFriendsSizeInt0ViewGONEViewVISIBLE;
        String vmFriendsSizeContactsFriendCountAndroidStringContactsFriendsCount;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1137, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Reads and clears the flags in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            int vmFriendsSize = 0;
            vm = this.mVm;
            vmFriendsSizeInt0ViewVISIBLEViewGONE = 0;
            vmFriendsSizeInt0ViewGONEViewVISIBLE = 0;
            vmFriendsSizeContactsFriendCountAndroidStringContactsFriendsCount = null;
            // Runs when bit 1 or bit 2 is set. A null view model or a null friends list counts as
            // zero friends, which gives the empty layout.
            if ((3 & dirtyFlags) != 0) {
                ArrayList<ItemFriendVm> vmFriends;
                boolean vmFriendsSizeInt0;
                if (vm != null) {
                    vmFriends = vm.friends;
                } else {
                    vmFriends = null;
                }
                if (vmFriends != null) {
                    vmFriendsSize = vmFriends.size();
                }
                if (vmFriendsSize == 0) {
                    vmFriendsSizeInt0 = true;
                } else {
                    vmFriendsSizeInt0 = false;
                }
                // The number and the string resource are joined with no separator. With 3 friends,
                // the text is 3 followed directly by the contacts_friends_count string.
                vmFriendsSizeContactsFriendCountAndroidStringContactsFriendsCount = vmFriendsSize + this.contactsFriendCount.getResources().getString(R.string.contacts_friends_count);
                if ((3 & dirtyFlags) != 0) {
                    if (vmFriendsSizeInt0) {
                        dirtyFlags = (dirtyFlags | 8) | 32;
                    } else {
                        dirtyFlags = (dirtyFlags | 4) | 16;
                    }
                }
                // An empty list shows the prompt (VISIBLE, 0) and hides the count and side bar
                // (GONE, 8). A non-empty list does the opposite, so the prompt and the count never
                // show together.
                if (vmFriendsSizeInt0) {
                    vmFriendsSizeInt0ViewVISIBLEViewGONE = 0;
                } else {
                    vmFriendsSizeInt0ViewVISIBLEViewGONE = 8;
                }
                if (vmFriendsSizeInt0) {
                    vmFriendsSizeInt0ViewGONEViewVISIBLE = 8;
                } else {
                    vmFriendsSizeInt0ViewGONEViewVISIBLE = 0;
                }
            }
            // Views are written only when bit 1 or bit 2 was set, so a pass without either bit
            // leaves them untouched.
            if ((3 & dirtyFlags) != 0) {
                this.contactsAddEmptyPrompt.setVisibility(vmFriendsSizeInt0ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.contactsFriendCount, vmFriendsSizeContactsFriendCountAndroidStringContactsFriendsCount);
                this.contactsFriendCount.setVisibility(vmFriendsSizeInt0ViewGONEViewVISIBLE);
                this.contactsSideBar.setVisibility(vmFriendsSizeInt0ViewGONEViewVISIBLE);
            }
        }
    }

    @NonNull
    public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1138, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityPrivateFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateFriendsBinding) proxyResult.result;
        }
        // Fills in the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1139, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityPrivateFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateFriendsBinding) proxyResult.result;
        }
        // DataBindingUtil inflates the layout and builds its binding, and the result is cast to
        // this class.
        return (ActivityPrivateFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_private_friends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1140, new Class[]{LayoutInflater.class}, ActivityPrivateFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateFriendsBinding) proxyResult.result;
        }
        // Fills in the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivateFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1141, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityPrivateFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateFriendsBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_private_friends, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrivateFriendsBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1142, new Class[]{View.class}, ActivityPrivateFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateFriendsBinding) proxyResult.result;
        }
        // Fills in the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivateFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1143, new Class[]{View.class, DataBindingComponent.class}, ActivityPrivateFriendsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPrivateFriendsBinding) proxyResult.result;
        } else if ("layout/activity_private_friends_0".equals(view.getTag())) {
            return new ActivityPrivateFriendsBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
