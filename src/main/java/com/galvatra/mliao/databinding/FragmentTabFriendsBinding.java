/*
 * Binds the friends-tab layout to a FriendVm and turns the size of its friends list into a count
 * text and into visibility for the empty prompt, the count and the side bar. The constructor looks
 * up all ten views once and keeps them in public fields. setVm and observed changes on the vm set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates the views. Each method first hands its call to PatchProxy through
 * changeQuickRedirect, and when the result reports isSupported it returns that result instead of
 * running its own body.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FragmentTabFriendsBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, so one value governs all
     * instances and the static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
@Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is built.
        sIncludes = null;
        // Gives views that have only an id their slots 4-9 in the bindings array; the constructor
        // reads slots 0-3 without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_contacts_title, 4);
        sViewsWithIds.put(R.id.contacts_friend_add, 5);
        sViewsWithIds.put(R.id.contacts_search_bar, 6);
        sViewsWithIds.put(R.id.contacts_line1, 7);
        sViewsWithIds.put(R.id.contacts_friend_list, 8);
        sViewsWithIds.put(R.id.contacts_letter, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView contactsAddEmptyPrompt;
    @NonNull
    public final android.widget.ImageView contactsFriendAdd;
    @NonNull
    public final android.widget.TextView contactsFriendCount;
    @NonNull
    public final android.widget.ListView contactsFriendList;
    @NonNull
    public final android.widget.TextView contactsLetter;
    @NonNull
    public final android.view.View contactsLine1;
    @NonNull
    public final android.widget.LinearLayout contactsSearchBar;
    @NonNull
    public final com.galvatra.mliao.widget.SideBar contactsSideBar;
    @NonNull
    public final android.widget.LinearLayout fragmentContactsTitle;
    @NonNull
    public final android.widget.RelativeLayout relParent;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.FriendVm mVm;
    @Nullable
    private com.galvatra.mliao.ui.fragment.TabFriendsFragment mFragment;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4. Bit 0x1
     * means the vm was set or changed and 0x4 means a full refresh; executeBindings acts when
     * either bit is present (mask 0x5).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabFriendsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field; index 0 is the vm, registered in setVm and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Ten slots, one for each view field below, filled from the inflated hierarchy under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contactsAddEmptyPrompt = (android.widget.TextView) bindings[3];
        // Views in slots 0-3 have their tags cleared once found; the views found by id keep
        // theirs.
        this.contactsAddEmptyPrompt.setTag(null);
        this.contactsFriendAdd = (android.widget.ImageView) bindings[5];
        this.contactsFriendCount = (android.widget.TextView) bindings[1];
        this.contactsFriendCount.setTag(null);
        this.contactsFriendList = (android.widget.ListView) bindings[8];
        this.contactsLetter = (android.widget.TextView) bindings[9];
        this.contactsLine1 = (android.view.View) bindings[7];
        this.contactsSearchBar = (android.widget.LinearLayout) bindings[6];
        this.contactsSideBar = (com.galvatra.mliao.widget.SideBar) bindings[2];
        this.contactsSideBar.setTag(null);
        this.fragmentContactsTitle = (android.widget.LinearLayout) bindings[4];
        this.relParent = (android.widget.RelativeLayout) bindings[0];
        this.relParent.setTag(null);
        // Attaches this binding to the root view, and invalidateAll then sets the full-refresh bit
        // so the first executeBindings fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1595, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 adds nothing, because 0x4 alone already
                // passes the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the 0x4 left by the constructor before
            // the first pass.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1596, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
             return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 133 selects the vm and 41 the fragment; any other id returns false. A value of the wrong
        // type for a matched id fails on the cast.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.FriendVm) variable);
        }
        else if (41 == variableId) {
            setFragment((com.galvatra.mliao.ui.fragment.TabFriendsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.FriendVm Vm) {
        if(PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1597, new Class[]{com.galvatra.mliao.vm.FriendVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observation of local field 0 to the new vm, so later changes on it arrive in
        // onFieldChange with localFieldId 0; passing null only drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 133, the same id setVariable maps to the vm.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.FriendVm getVm() {
        return mVm;
    }
    public void setFragment(@Nullable com.galvatra.mliao.ui.fragment.TabFriendsFragment Fragment) {
        // Stores the fragment only: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mFragment = Fragment;
    }
    @Nullable
    public com.galvatra.mliao.ui.fragment.TabFriendsFragment getFragment() {
        return mFragment;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1598, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
             return (boolean) proxyResult.result;
        }
        // Only local field 0, the vm registered in setVm, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.FriendVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.FriendVm Vm, int fieldId) {
        // Only field id 0 marks the vm dirty, and returning true lets the base class schedule a
        // rebind. Any other field id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies and clears the flags inside one lock, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmFriendsEmpty = false;
        java.util.ArrayList<com.galvatra.mliao.vm.ItemFriendVm> vmFriends = null;
        int vmFriendsEmptyViewGONEViewVISIBLE = 0;
        int vmFriendsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String vmFriendsSizeContactsFriendsCount = null;
        int vmFriendsSize = 0;
        // The vm is read once into a local, so every read in this pass comes from the same
        // instance even if setVm runs concurrently.
        com.galvatra.mliao.vm.FriendVm vm = mVm;

        // Everything below runs only for a vm change (0x1) or a full refresh (0x4); a pass with
        // neither bit set leaves the views unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read vm.friends
                    vmFriends = ((vm != null) ? vm.friends : null);

                    // read vm.friends.size()
                    vmFriendsSize = vmFriends != null ? vmFriends.size() : 0;
                    // A null vm or a null friends list gives size 0, so both count as empty.
                    vmFriendsEmpty = vmFriendsSize == 0;
                    // read (vm.friends.size()) + (@string/contacts_friends_count)
                    vmFriendsSizeContactsFriendsCount = vmFriendsSize + this.contactsFriendCount.getResources().getString(R.string.contacts_friends_count);
            if((dirtyFlags & 0x5L) != 0) {
                if(vmFriendsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                    // read vm.friends.size() == 0 ? View.VISIBLE : View.GONE
                    vmFriendsEmptyViewVISIBLEViewGONE = ((vmFriendsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.friends.size() == 0 ? View.GONE : View.VISIBLE
                    vmFriendsEmptyViewGONEViewVISIBLE = ((vmFriendsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With 3 friends the count reads "3" followed by the contacts_friends_count string, the
        // prompt is GONE, and the count and side bar are VISIBLE. With a null vm or an empty list
        // the text starts with "0", the prompt is VISIBLE, and the count and side bar are GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.contactsAddEmptyPrompt.setVisibility(vmFriendsEmptyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactsFriendCount, vmFriendsSizeContactsFriendsCount);
            this.contactsFriendCount.setVisibility(vmFriendsEmptyViewGONEViewVISIBLE);
            this.contactsSideBar.setVisibility(vmFriendsEmptyViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static FragmentTabFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1600, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, FragmentTabFriendsBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabFriendsBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1601, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, FragmentTabFriendsBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabFriendsBinding) proxyResult.result;
        }
        // Inflates the layout, attaching it to root when attachToRoot is true, and returns the
        // binding built for it.
        return (FragmentTabFriendsBinding)android.databinding.DataBindingUtil.<FragmentTabFriendsBinding>inflate(inflater, R.layout.fragment_tab_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTabFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1602, new Class[]{android.view.LayoutInflater.class}, FragmentTabFriendsBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabFriendsBinding) proxyResult.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1603, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, FragmentTabFriendsBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabFriendsBinding) proxyResult.result;
        }
        // Inflates with no parent, then goes through bind, so the root's tag is checked as well.
        return bind(inflater.inflate(R.layout.fragment_tab_friends, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTabFriendsBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1604, new Class[]{android.view.View.class}, FragmentTabFriendsBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabFriendsBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTabFriendsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1605, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, FragmentTabFriendsBinding.class);
        if (proxyResult.isSupported) {
             return (FragmentTabFriendsBinding) proxyResult.result;
        }
        // The root must carry this layout's binding tag; any other view, including an untagged
        // one, gets a RuntimeException that shows the tag it found.
        if (!"layout/fragment_tab_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabFriendsBinding(bindingComponent, view);
    }
}
